/*
 * Keeps a horizontally scrolling row of equal-width text tabs in step with a ViewPager.
 * setViewPager unhooks any earlier pager, registers this view as the new pager's page-change
 * listener, and rebuilds one tab per page from the page titles. A tab click turns the pager. The
 * pager's onPageSelected then calls setCurrentItem, which recolours the tabs and scrolls the
 * chosen one toward the centre. The other page events are only forwarded to the optional listener.
 * The pager must already have an adapter when it is attached.
 */
package com.app.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs named by the pager adapter's page titles, kept in step with a ViewPager: a tap
 * on a tab turns the pager to it, and a page turn selects its tab. Page-change events are passed
 * on to the listener given with setOnPageChangeListener.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.parseColor("#FF5C7C");
    private static final int NORMAL_COLOR = Color.parseColor("#838383");

    /**
     * The single child of this scroll view. Tabs are added to it in page order, so a child's index
     * equals its page index.
     */
    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Index of the highlighted tab; a rebuild cuts it back to the last page if pages were removed.
     */
    private int selectedIndex;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            // Checked before viewPager is replaced, because notifyDataSetChanged reads the
            // adapter's count and titles.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab, so the tab count still matches the page count.
            addTab(i, title == null ? "" : title);
        }
        // The old selection is kept while it still exists. For example, with tab 4 selected and
        // the adapter shrinking to 3 pages, tab 2 is selected. With zero pages the index drops to
        // -1, and the max below passes 0.
        if (selectedIndex >= count) {
            selectedIndex = count - 1;
        }
        setCurrentItem(Math.max(selectedIndex, 0));
        requestLayout();
    }

    private void addTab(final int index, CharSequence text) {
        TextView tabView = new TextView(getContext());
        tabView.setText(text);
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tabView.setPadding(padding, 0, padding, 0);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        // Width 0 with weight 1 splits the row evenly among the tabs.
        tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private void setCurrentItem(int item) {
        if (viewPager == null) {
            return;
        }
        selectedIndex = item;
        // Also turns the pager, which is how setViewPager(view, position) moves it; when called
        // from onPageSelected, the pager is already on that item.
        viewPager.setCurrentItem(item);
        int tabCount = tabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = tabLayout.getChildAt(i);
            boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
            }
            if (isSelected) {
                // Centres the selected tab by scrolling to its left edge minus half the space
                // beside it. For example, a 100 px tab at left 500 in a 400 px view scrolls to
                // 350. HorizontalScrollView clamps the target to its scroll range.
                smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
