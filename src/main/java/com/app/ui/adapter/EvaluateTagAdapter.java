/*
 * Shows a list of IdNamePair tags as text cells, with checked tags on the tag_back_color
 * background in color_EC572D text and unchecked ones on register_bak_qianhui_circle in
 * color_B9B9B9. The list is held by reference, so flipping a pair's check flag and redrawing
 * restyles its tag.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ColorRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.IdNamePair;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTagAdapter extends BaseAdapter {
	private List<IdNamePair> datas = new ArrayList<>();
	private Context context;

	public EvaluateTagAdapter(Context context, List<IdNamePair> datas){
		this.datas = datas;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return datas != null ? datas.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		// All items share id 0.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// Each call inflates a new row and ignores convertView, so background and text color
		// always start from the layout defaults.
		view = View.inflate(context, LayoutIds.online_play_tag_item, null);
		TextView tv_text_tag = (TextView) view.findViewById(ResourceIds.tv_text_tag);
		IdNamePair data = datas.get(i);
		// A null entry leaves the row blank with default styling.
		if(data != null){
			tv_text_tag.setText(data.getName());
			if(data.isCheck()) {
				tv_text_tag.setBackgroundResource(DrawableRes.tag_back_color);
				tv_text_tag.setTextColor(context.getResources().getColor(ColorRes.color_EC572D));
			}else {
				tv_text_tag.setBackgroundResource(DrawableRes.register_bak_qianhui_circle);
				tv_text_tag.setTextColor(context.getResources().getColor(ColorRes.color_B9B9B9));
			}
		}

		return view;
	}


	/**
	 * Replaces the held list; a redraw needs notifyDataSetChanged.
	 */
	public void setData(List<IdNamePair> list) {
		this.datas = list;
	}
}
