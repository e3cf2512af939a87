/*
 * Backs a list or grid of IdNamePair options in a dialog, painting each name with a selected or a
 * normal background depending on its check flag.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ColorRes;
import com.app.DrawableRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.model.IdNamePair;

import java.util.ArrayList;
import java.util.List;

public class CharacterAdapter extends BaseAdapter{

	private List<IdNamePair> datas = new ArrayList<IdNamePair>();
	private Context context;
	
	public CharacterAdapter(Context context,List<IdNamePair> datas) {
		this.datas = datas;
		this.context = context;
	}
	
	
	
	@Override
	public View getView(int positon, View convertView, ViewGroup vg) {
		
		// A new row is inflated on every call, so convertView is never reused and no holder is
		// kept.
		convertView = View.inflate(context, LayoutIds.dialog_item_view, null);
		TextView text = (TextView) convertView.findViewById(ResourceIds.item_text);
		IdNamePair pair = datas.get(positon);
		
		// A null entry leaves the freshly inflated row as it is.
		if (pair == null) {
		}
		else {
			text.setText(pair.getName());
			if(pair.isCheck()){
				text.setBackgroundResource(DrawableRes.grid_button_s);
				// Only checked items change the text color; unchecked rows keep the layout's
				// default color.
				text.setTextColor(context.getResources().getColor(
						ColorRes.characteradapter_text));
			}else{
				text.setBackgroundResource(DrawableRes.grid_button_n);
			}
		}
		return convertView;
	}
	
	@Override
	public int getCount() {
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return datas != null ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Replaces the list reference without redrawing.
	 */
	public void setData(List<IdNamePair>datas){
		this.datas = datas;
	}
	
}
