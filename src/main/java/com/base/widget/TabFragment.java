/*
 * Builds a bottom tab bar from a list of TabItem and keeps one tab's fragment shown above it,
 * while the other fragments stay added but hidden. onCreateView must run first, because initTabs
 * fills the tabBar view that it looks up. initTabs adds every fragment in one transaction and then
 * selects a tab through setCurrentTab, which is the only place that changes the selection, the
 * selected flags and the focus listener. Taps reach onTabClick, which turns a quick second tap on
 * the current tab into a double-click callback instead of a selection.
 */
package com.base.widget;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.base.model.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar with the pages above it. Each tab shows its fragment and hides the others
 * (the fragments stay alive). Tapping the current tab twice in quick succession is reported as
 * a double click.
 */
public class TabFragment extends Fragment {

	/**
	 * Milliseconds allowed between two taps on the current tab, compared against
	 * SystemClock.elapsedRealtime differences.
	 */
	private static final long DOUBLE_CLICK_INTERVAL = 500L;

	/**
	 * Hears the selected tab change; lastTabId is -1 for the first selection.
	 */
	public interface FocusChangeListener {
		void OnFocusChange(int tabId, int lastTabId);
	}

	/**
	 * Hears a quick second tap on the current tab.
	 */
	public interface DoubleClickListener {
		void onDoubleClick(int tabId);
	}

	/**
	 * tabs and tabViews are parallel lists: index i of one belongs to index i of the other, and
	 * setCurrentTab and setTabBadge rely on this when they reach a view through its tab's index.
	 */
	private final List<TabItem> tabs = new ArrayList<TabItem>();
	private final List<View> tabViews = new ArrayList<View>();
	private LinearLayout tabBar;
	private FocusChangeListener focusChangeListener;
	private DoubleClickListener doubleClickListener;
	/**
	 * -1 stands for no selection; initTabs resets to it so that the first setCurrentTab goes
	 * through and reports lastTabId -1.
	 */
	private int currentTabId = -1;
	/**
	 * Time of the last tap on the current tab or of the last switch; it is reset to 0 after a
	 * double click, so a third quick tap starts a new pair instead of firing again.
	 */
	private long lastTabClickTime;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// tabBar is set only here, so initTabs can run only after the view has been created.
		View root = inflater.inflate(LayoutIds.tab_layout, container, false);
		tabBar = (LinearLayout) root.findViewById(ResourceIds.tabs_rg);
		return root;
	}

	/**
	 * Builds the tabs and selects the one marked selected (else the first).
	 */
	public void initTabs(FragmentActivity activity, ArrayList<TabItem> items, FocusChangeListener listener) {
		// Clearing everything lets initTabs be called again with a new list; resetting
		// currentTabId lets even the previously current id be selected again.
		focusChangeListener = listener;
		tabs.clear();
		tabViews.clear();
		tabBar.removeAllViews();
		currentTabId = -1;

		// The child manager makes the tab fragments belong to this fragment rather than to the
		// activity.
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		LayoutInflater inflater = LayoutInflater.from(activity);
		int selectedId = -1;
		for (final TabItem item : items) {
			tabs.add(item);
			String tag = "tab_" + item.getTabId();
			// A fragment already held under the same tag is removed in the same transaction, so
			// each tag ends up holding only the new item's fragment.
			Fragment old = fm.findFragmentByTag(tag);
			if (old != null) {
				transaction.remove(old);
			}
			if (item.getFragment() != null) {
				// Each page is added hidden and only setCurrentTab shows one; an item without a
				// fragment still gets a tab view but switches no content.
				transaction.add(ResourceIds.tab_content_pager, item.getFragment(), tag);
				transaction.hide(item.getFragment());
			}
			View tabView = inflater.inflate(LayoutIds.tab_item_layout, tabBar, false);
			ImageView icon = (ImageView) tabView.findViewById(R.id.base_tab_icon);
			TextView title = (TextView) tabView.findViewById(R.id.base_tab_title);
			if (item.getIconRes() != 0) {
				icon.setImageResource(item.getIconRes());
			}
			title.setText(item.getTitle());
			if (item.getTextColorRes() != 0) {
				ColorStateList colors = ContextCompat.getColorStateList(activity, item.getTextColorRes());
				if (colors != null) {
					title.setTextColor(colors);
				}
			}
			tabView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onTabClick(item.getTabId());
				}
			});
			// Width 0 with weight 1 splits the bar evenly; with four tabs, each takes a quarter of
			// the width.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
			tabBar.addView(tabView, lp);
			tabViews.add(tabView);
			// Only the first item marked selected counts.
			if (selectedId == -1 && item.isSelected()) {
				selectedId = item.getTabId();
			}
		}
		// Committed now, before setCurrentTab, so the fragments are already added when its
		// show/hide transaction runs; allowing state loss lets this run after the state has been
		// saved.
		transaction.commitNowAllowingStateLoss();
		// If no item is marked selected, the first one is used; an empty list selects nothing.
		if (selectedId == -1 && !tabs.isEmpty()) {
			selectedId = tabs.get(0).getTabId();
		}
		if (selectedId != -1) {
			setCurrentTab(selectedId);
		}
	}

	/**
	 * Example: the current tab is 2, with taps at 1000 ms and 1300 ms. The first tap records 1000;
	 * the second sees 300 < 500, fires onDoubleClick and resets the time to 0. Without a listener,
	 * a quick second tap only records its time. A tap on another tab also records its time, so a
	 * quick tap right after a switch counts as the second of a pair.
	 */
	private void onTabClick(int tabId) {
		long now = SystemClock.elapsedRealtime();
		if (tabId == currentTabId) {
			if (now - lastTabClickTime < DOUBLE_CLICK_INTERVAL && doubleClickListener != null) {
				doubleClickListener.onDoubleClick(tabId);
				lastTabClickTime = 0;
				return;
			}
			lastTabClickTime = now;
			return;
		}
		lastTabClickTime = now;
		setCurrentTab(tabId);
	}

	/**
	 * Selects the tab with tabId; an unknown id or the current tab changes nothing.
	 */
	public void setCurrentTab(int tabId) {
		// Before the fragment is added, this returns with currentTabId unchanged, so a later call
		// can still make the selection.
		if (tabId == currentTabId || indexOf(tabId) < 0 || !isAdded()) {
			return;
		}
		int lastTabId = currentTabId;
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		for (int i = 0; i < tabs.size(); i++) {
			TabItem item = tabs.get(i);
			boolean selected = item.getTabId() == tabId;
			// Keeps TabItem.isSelected and the view's selected state, which a ColorStateList title
			// colour can react to, in step with the selection.
			item.setSelected(selected);
			tabViews.get(i).setSelected(selected);
			Fragment fragment = item.getFragment();
			if (fragment != null) {
				if (selected) {
					transaction.show(fragment);
				} else if (!fragment.isHidden()) {
					transaction.hide(fragment);
				}
			}
		}
		// Unlike in initTabs, this commit runs later, so currentTabId and the listener change
		// before the fragments actually switch.
		transaction.commitAllowingStateLoss();
		currentTabId = tabId;
		if (focusChangeListener != null) {
			focusChangeListener.OnFocusChange(tabId, lastTabId);
		}
	}

	public int getCurrentTabId() {
		return currentTabId;
	}

	/**
	 * Height of the tab bar in pixels (its laid-out height, or its set height before layout).
	 */
	public int getTabBarHeight() {
		if (tabBar == null) {
			return 0;
		}
		// getHeight is 0 before the first layout, so the layout param is used instead; a
		// WRAP_CONTENT or MATCH_PARENT param is negative and yields 0.
		if (tabBar.getHeight() > 0) {
			return tabBar.getHeight();
		}
		ViewGroup.LayoutParams lp = tabBar.getLayoutParams();
		return lp != null && lp.height > 0 ? lp.height : 0;
	}

	public void setOnDoubleClickListener(DoubleClickListener listener) {
		this.doubleClickListener = listener;
	}

	/**
	 * Shows count on the tab's badge ("99+" above 99, hidden at 0) with text of textSizeSp.
	 */
	public void setTabBadge(int tabId, int count, int textSizeSp) {
		int index = indexOf(tabId);
		if (index < 0) {
			return;
		}
		// The tab view is found by index, so this works only after initTabs. A count of 0 or below
		// hides the badge, 150 shows "99+" and 7 shows "7"; a textSizeSp of 0 keeps the current
		// size.
		TextView badge = (TextView) tabViews.get(index).findViewById(R.id.base_tab_badge);
		if (count <= 0) {
			badge.setVisibility(View.GONE);
			return;
		}
		badge.setText(count > 99 ? "99+" : String.valueOf(count));
		if (textSizeSp > 0) {
			badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
		}
		badge.setVisibility(View.VISIBLE);
	}

	/**
	 * Linear search in which the first match wins; -1 means unknown, and both callers then do
	 * nothing.
	 */
	private int indexOf(int tabId) {
		for (int i = 0; i < tabs.size(); i++) {
			if (tabs.get(i).getTabId() == tabId) {
				return i;
			}
		}
		return -1;
	}
}
