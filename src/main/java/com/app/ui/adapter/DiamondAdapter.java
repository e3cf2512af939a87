/*
 * Lists diamond packages built from ServiceConfig entries. getView inflates a row once, keeps its
 * views in a ViewHolder stored as the view tag, and on reuse binds count, price and recommendation
 * text again. The holder also keeps the bound config, so code holding the row can read it from the
 * tag. setData and clearData change the list in place.
 */
package com.app.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.model.ServiceConfig;
import com.app.ui.BCBaseActivity;
import com.base.util.text.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class DiamondAdapter extends BaseAdapter {

	private BCBaseActivity activity;
	private List<ServiceConfig> configs;
	
	public void clearData(){
		configs.clear();
	}
	
	@Override
	public int getCount() {
		return configs.size();
	}
	
	@Override
	public Object getItem(int position) {
		return configs.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	public DiamondAdapter(BCBaseActivity activity) {
		this.activity = activity;
		// Created here so the list is not null when getCount and getView run before any data
		// arrives.
		configs =  new ArrayList<ServiceConfig>();
	}
	
	
	@Override
	public View getView(int positon, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// taken from the tag.
		if(null == convertView){
			holder = new ViewHolder();
			convertView = View.inflate(activity, LayoutIds.diamond_meal_item, null);
			holder.rv_diamond_item = (RelativeLayout)convertView.findViewById(ResourceIds.rv_diamond_item);
			holder.tv_count = (TextView)convertView.findViewById(ResourceIds.tv_diamond_meal_item_count);
			holder.tv_amount = (TextView)convertView.findViewById(ResourceIds.tv_diamond_meal_item_amount);
			holder.tv_phone_bill = (TextView)convertView.findViewById(ResourceIds.tv_diamond_meal_item_phone_bill);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		ServiceConfig config = configs.get(positon);
		if (config == null) {
		}
		else {
			String count = config.getDiamondCount()+"";
			if(UrlUtils.isBlank(count)){
				holder.tv_count.setVisibility(View.GONE);
				holder.tv_count.setText("");
				
			}else{
				holder.tv_count.setText(count);
				holder.tv_count.setVisibility(View.VISIBLE);
			}
			
		
			// A zero amount hides the price with INVISIBLE, which keeps its space. Otherwise the
			// text is the unit, a space and the decimal amount, or "--" before the amount when no
			// unit is set. For unit CNY and amount 6.0 the text is "CNY 6.0".
			if(config.getAmount() != 0){
				if (activity!=null) {
					if (TextUtils.isEmpty(config.getAmountUnit())) {
						holder.tv_amount.setText(Html.fromHtml("--"+config.getAmountDouble()));
					}
					else {
						holder.tv_amount.setText(Html.fromHtml(config.getAmountUnit() + " "+config.getAmountDouble()));
					}
					holder.tv_amount.setVisibility(View.VISIBLE);
				}
			}else{
				holder.tv_amount.setVisibility(View.INVISIBLE);
			}
			String desc = config.getRecommendDesc();
			// A blank description removes the label with GONE so the row collapses.
			if(!UrlUtils.isBlank(desc)){
				holder.tv_phone_bill.setText(desc);
				holder.tv_phone_bill.setVisibility(View.VISIBLE);
			}
			else {
				holder.tv_phone_bill.setVisibility(View.GONE);
			}
			holder.vipConfig = config;
		}
		return convertView;
	}

	/**
	 * Copies the entries into the existing list; no redraw is requested here.
	 */
	public void setData(List<ServiceConfig> vipConfigs) {
		if (configs != null) {
			configs.clear();
			configs.addAll(vipConfigs);
		}
	}
	
	static public class ViewHolder {
		RelativeLayout rv_diamond_item;
		public ServiceConfig vipConfig;
		TextView tv_count;
		TextView tv_amount;
		TextView tv_phone_bill;
	}
}
