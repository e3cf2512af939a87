/*
 * Shows a list of IdNamePair gifts as image cells, drawing each image by the pair's name through
 * ImageLoader. Checked pairs get the shape_round_theme_bg background and the rest gift_back_color.
 * The list is held by reference, so changing a pair's check flag and redrawing restyles its cell.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.IdNamePair;
import com.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EvaluateGiftAdapter extends BaseAdapter {
	private List<IdNamePair> datas = new ArrayList<>();
	private Context context;

	public EvaluateGiftAdapter(Context context, List<IdNamePair> datas){
		this.datas = datas;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, whether it came from the constructor or setData.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return datas != null ? datas.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A fresh row is inflated on every call and convertView is not reused, so no image or
		// background carries over between items.
		view = View.inflate(context, LayoutIds.evaluate_gift_item, null);
		RelativeLayout rv_evaluate_gift_item = (RelativeLayout) view.findViewById(ResourceIds.rv_evaluate_gift_item);
		ImageView iv_evaluate_gift_image = (ImageView) view.findViewById(ResourceIds.iv_evaluate_gift_image);
		IdNamePair data = datas.get(i);
		// A null entry leaves the new row with its layout's default look.
		if(data != null){
			ImageLoader.getInstance().displayByName(context,iv_evaluate_gift_image,data.getName());
			if(data.isCheck()) rv_evaluate_gift_item.setBackgroundResource(DrawableRes.shape_round_theme_bg);
			else rv_evaluate_gift_item.setBackgroundResource(DrawableRes.gift_back_color);
		}

		return view;
	}


	/**
	 * Swaps the held list reference; the view redraws after notifyDataSetChanged.
	 */
	public void setData(List<IdNamePair> list) {
		this.datas = list;
	}
}
