/*
 * Holds a feed page: a list of Dynamic items, an optional topic and a notice. parse turns the flat
 * list into DynamicMode rows of two items each and then drops the flat list. It must therefore run
 * after setDynamicList and before getDynamicModes is read; after a non-empty parse, getDynamicList
 * returns null.
 */
package com.app.model.response;

import com.app.model.Dynamic;
import com.app.model.DynamicMode;
import com.app.model.TopicModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicIndexResponse {
	private List<Dynamic> dynamicList;
	private ArrayList<DynamicMode> dynamicModes;
	private TopicModel topic;
	private String notice;
	public List<Dynamic> getDynamicList() {
		return dynamicList;
	}
	public ArrayList<DynamicMode> getDynamicModes() {
		return dynamicModes;
	}
	public String getNotice() {
		return notice;
	}
	public TopicModel getTopic() {
		return topic;
	}
	/**
	 * 将动态列表两两分组为 DynamicMode（键 "1" 与 "2"），之后清空原列表
	 */
	public void parse(){
		if(dynamicList!=null){
			int size=dynamicList.size(); 
			// An empty list returns early, leaving dynamicModes unchanged and the empty list still
			// in place.
			if(size<=0)
				return;
			dynamicModes=new ArrayList<>();
			HashMap<String,Dynamic> mCachelist=null;
			DynamicMode dynamicMode=null;
			for(int i=0;i<size;i++){
				Dynamic d=dynamicList.get(i);
				// Because 10 is even, n always equals i modulo 2, so the item's position parity
				// picks key "1" (even) or "2" (odd).
				int m=i%10;
				// A null item is skipped but still uses up its index. For [A, null, C, D], C
				// overwrites A under key "1", D fills key "2", and only {C, D} becomes a row.
				if(d!=null){
					int n=m%2;
					if(dynamicMode==null){
						mCachelist=new HashMap<>();
						dynamicMode=new DynamicMode();
					}
					if(mCachelist!=null){
						if(n==0){
							mCachelist.put("1", d);
						}else if(n==1){
							mCachelist.put("2", d);
						}
					}
					// A row is added only once both keys are filled, so a trailing unpaired item,
					// such as the fifth of five, is never added.
					if(mCachelist!=null&&mCachelist.size()==2){
						dynamicMode.setItemMap(mCachelist);
						dynamicModes.add(dynamicMode);
						mCachelist=null;
						dynamicMode=null;
					}
				}
			}
			// clear empties the very list object passed to the setter, so any other holder of it
			// sees an empty list.
			dynamicList.clear();
			dynamicList=null;
		}
	}
	public void setDynamicList(List<Dynamic> dynamicList) {
		this.dynamicList = dynamicList;
	}

	public void setDynamicModes(ArrayList<DynamicMode> dynamicModes) {
		this.dynamicModes = dynamicModes;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
	public void setTopic(TopicModel topic) {
		this.topic = topic;
	}
	
	
}
