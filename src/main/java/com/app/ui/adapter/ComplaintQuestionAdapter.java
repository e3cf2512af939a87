/*
 * Binds complaint question options through BaseQuickAdapter, which inflates the layout passed to
 * the constructor and calls convert once per item.
 */
package com.app.ui.adapter;

import com.app.ColorRes;
import com.app.DrawableRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.model.response.ComplaintQuResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ComplaintQuestionAdapter extends BaseQuickAdapter<ComplaintQuResponse, BaseViewHolder> {

	public ComplaintQuestionAdapter() {
		super(LayoutIds.item_complaint_question_layout);
	}

	@Override
	protected void convert(BaseViewHolder holder, ComplaintQuResponse item) {
		if (item != null) {
			//选中
			if (item.getIsSelects() == 1) {
				holder.setBackgroundResource(ResourceIds.complaint_quest_rl, DrawableRes.item_complaint_select_two);
				holder.setTextColor(ResourceIds.complaint_quest_tv, getContext().getResources().getColor(ColorRes.white));
			} else {
				holder.setBackgroundResource(ResourceIds.complaint_quest_rl, DrawableRes.item_complaint_select_one);
				holder.setTextColor(ResourceIds.complaint_quest_tv, getContext().getResources().getColor(ColorRes.black));
			}
			holder.setText(ResourceIds.complaint_quest_tv, item.getName());
		}
	}
}
