/*
 * Shows one page of a shared gift list in a grid. The adapter is built with a page index and page
 * size, and grid position p maps to list index curIndex * pageSize + p for item lookup, id and
 * binding. Each cell shows the gift's name, cost and image. The cell at the position given to
 * setItemPositionUpdate gets the gift_shappe frame and all others gift_frame.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Gift;
import com.app.util.ImageLoader;

import java.util.List;

public class GiftGridViewAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Gift> mDatas;
	private int pageSize;
	private int curIndex;
	private int positionUpdate=-1;


	/**
	 * 构造适配器
	 * @param context
	 * @param mDatas 要显示的数据
	 * @param curIndex 当前显示的第几页
	 * @param pageSize 每页数据的大小
	 */
	public GiftGridViewAdapter(Context context, List<Gift> mDatas,int curIndex,int pageSize) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.mDatas = mDatas;
		this.curIndex=curIndex;
		this.pageSize=pageSize;
	}
	
	@Override
	public int getCount() {
		// Full pages hold pageSize cells and the last page holds the remainder, e.g. 20 gifts with
		// pageSize 8 give 8 cells for page 1 (20 > 16) and 20 - 16 = 4 for page 2 (20 is not >
		// 24).
		return mDatas.size() > (curIndex + 1) * pageSize ? pageSize
				: (mDatas.size() - curIndex * pageSize);
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position + curIndex * pageSize);
	}

	@Override
	public long getItemId(int position) {
		// The id is the absolute list index, so it stays unique across pages.
		return position + curIndex * pageSize;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		/**
		 * 1、加载布局 2、绑定数据
		 */
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.gift_item_gridview, parent, false);

			holder = new ViewHolder();

			holder.tv_name = (TextView) convertView.findViewById(ResourceIds.tv_gift_name);
			holder.tv_diamonds = (TextView) convertView.findViewById(ResourceIds.tv_gift_diamonds);
			holder.iv = (ImageView) convertView.findViewById(ResourceIds.imageView);
			holder.ll_item_frame = (LinearLayout) convertView.findViewById(ResourceIds.ll_item_frame);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Converts the page-relative position to the list index, e.g. page 2, size 8, position 3
		// reads gift 19.
		int placePosition=curIndex * pageSize + position;
		final Gift gift = mDatas.get(placePosition);
		holder.tv_name.setText(gift.getGiftName());
		holder.tv_diamonds.setText(gift.getCost()+"");

		setImageByUrl(holder.iv,gift.getImageUrl());
		// positionUpdate is compared with the page-relative position; the initial -1 matches no
		// cell, so nothing is highlighted until it is set.
		if(positionUpdate==position){
			holder.ll_item_frame.setBackground(context.getResources().getDrawable(DrawableRes.gift_shappe));
		}else{
			holder.ll_item_frame.setBackground(context.getResources().getDrawable(DrawableRes.gift_frame));
		}
		return convertView;
	}

	//加载网络图片
	public void setImageByUrl(ImageView iv,String userPhoto){
		// Only values starting with "http" are loaded; anything else clears the image so a reused
		// cell drops the previous gift's picture.
		if(userPhoto.startsWith("http")){
			ImageLoader.getInstance().displayByUrl(context,iv,userPhoto);
		}else{
			iv.setImageDrawable(null);
		}
	}

	/**
	 * Only stores the position; the highlight moves after the grid is redrawn, for example via
	 * notifyDataSetChanged.
	 */
	public void setItemPositionUpdate(int positionUpdate) {
		this.positionUpdate = positionUpdate;
	}

	class ViewHolder {
		public TextView tv_name;
		public TextView tv_diamonds;
		public ImageView iv;
		public LinearLayout ll_item_frame;
	}

}
