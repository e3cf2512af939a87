/*
 * Builds a vertical block of twelve profile rows, each a BaseInfoWidget.BaseInfoItem, and fills
 * their values from a User. Both constructors run initView, which creates the rows in a fixed
 * order, picks titles by BCApplication.getInstance().isUnused() and wires each row's click to the
 * shared listener with its index. setUserInfo turns each coded field into a display name through
 * KvsDataManager lookups. It falls back to the "please write" string when a name is empty and
 * pushes all twelve strings into the rows by position through setItemValue. The row order in
 * initView and the slot order in setUserInfo must stay the same.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.app.BCApplication;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.data.KvsDataManager;
import com.app.model.Area;
import com.app.model.User;

/**
 * 用户详细资料部分
 */
public class DetaileInfoWidget extends LinearLayout {
	/**
	 * Kept so setUserInfo can read strings and initView can build rows after construction.
	 */
	private Context context;
	// 用户信息条Item点击监听
	private BaseInfoWidget.OnItemClickListener itemClickListener;
	public DetaileInfoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	/**
	 * 设置Item条目点击
	 * @param itemClickListener
	 */
	public void setOnItemClickListener(BaseInfoWidget.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	/**
	 * Does nothing when user is null, so rows keep whatever values they showed before.
	 */
	public void setUserInfo(User user) {
		String bac = context.getString(StringRes.please_write);
		// Slot i goes to row i: 0 native place, 1 education, 2 role or work, 3 income, and so on
		// down to 11 children, matching the title arrays in initView.
		String[]value = new String[12];
		if(user!=null) {
			KvsDataManager dataManager = KvsDataManager.getInstance(context);
			Area nativePlace = user.getNativePlace();
			String natural = "";
			// Province, city and area names are joined with no separator, skipping empty parts;
			// for example province "A", empty city and area "C" give "AC".
			if(nativePlace!=null) {
				if(!TextUtils.isEmpty(nativePlace.getProvinceName())) {
					natural += nativePlace.getProvinceName();
				}
				if(!TextUtils.isEmpty(nativePlace.getCityName())) {
					natural += nativePlace.getCityName();
				}
				if(!TextUtils.isEmpty(nativePlace.getAreaName())) {
					natural += nativePlace.getAreaName();
				}
			}
			// A null place or a place whose three names are all empty shows the placeholder.
			if(nativePlace==null||TextUtils.isEmpty(natural)) {
				natural = bac;
			}
			value[0] = natural;
			String eduation = dataManager.getNameOf(dataManager.getEducationList(),user.getDiploma());
			value[1] = eduation;
			if(TextUtils.isEmpty(eduation)) {
				value[1] = bac;
			}
			// Uses the same flag as initView, so the value comes from the role list when the title
			// reads "角色" and from the work list when it reads "职业".
			if (BCApplication.getInstance().isUnused()) {
				String workTitle = dataManager.getNameOf(dataManager.getRoleList(), user.getRole());
				value[2] = workTitle;
				if(TextUtils.isEmpty(workTitle)) {
					value[2] = bac;
				}
			}else {
				String workTitle = dataManager.getNameOf(dataManager.getWorkList(), user.getWork());
				value[2] = workTitle;
				if(TextUtils.isEmpty(workTitle)) {
					value[2] = bac;
				}
			}
			String incomeLevel = dataManager.getNameOf(dataManager.getIncomeList(), user.getIncome());
			value[3] = incomeLevel;
			if(TextUtils.isEmpty(incomeLevel)) {
				value[3] = bac;
			}
			String poserPart = dataManager.getNameOf(dataManager.getBodyPartList(), user.getCharm());
			value[4] = poserPart;
			if(TextUtils.isEmpty(poserPart)) {
				value[4] = bac;
			}
			String marringStatus = dataManager.getNameOf(dataManager.getMarriageList(), user.getMaritalStatus());
			value[5] = marringStatus;
			if(TextUtils.isEmpty(marringStatus)) {
				value[5] = bac;
			}
			String homeStatus = dataManager.getNameOf(dataManager.getHouseList(), user.getHouseStatus());
			value[6] = homeStatus;
			if(TextUtils.isEmpty(homeStatus)) {
				value[6] = bac;
			}
			String receiveLoveType = dataManager.getNameOf(dataManager.getRegionList(), user.getYiDiLian());
			value[7] = receiveLoveType;
			if(TextUtils.isEmpty(receiveLoveType)) {
				value[7] = bac;
			}
			String likeSex = dataManager.getNameOf(dataManager.getLikeSexList(), user.getiLikeType());
			value[8] = likeSex;
			if(TextUtils.isEmpty(likeSex)){
				value[8] = bac;
			}
			String receiveInnerLoving = dataManager.getNameOf(dataManager.getPremaritalSexList(), user.getPremaritalSex());
			value[9] = receiveInnerLoving;
			if(TextUtils.isEmpty(receiveInnerLoving)) {
				value[9] = bac;
			}
			String livewith = dataManager.getNameOf(dataManager.getParentsLiveWithList(), user.getParentsLiveWith());
			value[10] = livewith;
			if(TextUtils.isEmpty(livewith)) {
				value[10] = bac;
			}
			String Child = dataManager.getNameOf(dataManager.getChildStatusList(), user.getChildStatus());
			value[11] = Child;
			if(TextUtils.isEmpty(Child)) {
				value[11] = bac;
			}
			// Writes every slot, so all twelve rows are updated on each call with a non-null user.
			for (int i = 0; i < value.length; i++) {
				setItemValue(value[i], i);
			}
		}
	}
	private void initView() {
		setOrientation(VERTICAL);
		// The two title arrays differ only at index 2.
		String[] titleArray = new String[]{"籍贯","学历","角色","收入","魅力部位","婚姻状况","住房情况","接受异地恋","喜欢的异性","接受亲密行为","和父母同住","是否要小孩"};
		String[] titleArray_1 = new String[]{"籍贯","学历","职业","收入","魅力部位","婚姻状况","住房情况","接受异地恋","喜欢的异性","接受亲密行为","和父母同住","是否要小孩"};
		// Fixed at 12 to match the twelve-slot value array in setUserInfo.
		for (int i = 0; i < 12; i++) {
			final BaseInfoWidget.BaseInfoItem infoItem = new BaseInfoWidget.BaseInfoItem(context);
			View view = infoItem.getView();
			if (BCApplication.getInstance().isUnused()) {
				infoItem.setTitle(titleArray[i]);
				// Only the last row hides its bottom divider, so no line is drawn under the block.
				if(i ==titleArray.length-1){
					((View)view.findViewById(ResourceIds.base_info_view_bottom_line)).setVisibility(View.GONE);
				}else{
					((View)view.findViewById(ResourceIds.base_info_view_bottom_line)).setVisibility(View.VISIBLE);
				}
			}else {
				infoItem.setTitle(titleArray_1[i]);
				if(i ==titleArray_1.length-1){
					((View)view.findViewById(ResourceIds.base_info_view_bottom_line)).setVisibility(View.GONE);
				}else{
					((View)view.findViewById(ResourceIds.base_info_view_bottom_line)).setVisibility(View.VISIBLE);
				}
			}
			// Adding at index i makes child position equal title index, which setItemValue depends
			// on.
			addView(view, i);
			// Final copy of i captured by the click listener, so each row reports its own
			// position.
			final int position  = i;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The field is read at click time, so a listener set after construction still
					// receives clicks.
					if(itemClickListener!=null) {
						itemClickListener.onItemClick(infoItem,position);
					}
				}
			});
		}
	}
	public DetaileInfoWidget(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	/**
	 * 设置信息条目值
	 * @param value 值
	 * @param position 条目位置，0-11依次递增
	 */
	public void setItemValue(String value,int position) {
		try {
			// The cast expects each row view's tag to be its BaseInfoItem; a position outside 0 to
			// 11 or a different tag throws, and the catch prints it and leaves that row unchanged.
			BaseInfoWidget.BaseInfoItem infoItem = (BaseInfoWidget.BaseInfoItem) this.getChildAt(position).getTag();
			infoItem.setValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
