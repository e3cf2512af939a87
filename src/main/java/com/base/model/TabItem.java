package com.base.model;

import androidx.fragment.app.Fragment;

/**
 * One tab of a TabFragment: its id, icon (a selector drawable), title, title colour (a colour
 * state list), the fragment it shows and whether it starts selected.
 */
public class TabItem {

	private int tabId;
	private int iconRes;
	private String title;
	private int textColorRes;
	private Fragment fragment;
	private boolean selected;

	public TabItem(int tabId, int iconRes, String title, int textColorRes, Fragment fragment, boolean selected) {
		this.tabId = tabId;
		this.iconRes = iconRes;
		this.title = title;
		this.textColorRes = textColorRes;
		this.fragment = fragment;
		this.selected = selected;
	}

	public int getTabId() {
		return tabId;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getTitle() {
		return title;
	}

	public int getTextColorRes() {
		return textColorRes;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
