/*
 * Hosts two gift pages, GiftReceiveFragment and GiftSendFragment, in a ViewPager driven by a tab
 * indicator under the action bar. onCreate sets the back button and title first. initView then
 * pairs the tab titles with the fragments by index and hands both to the adapter before wiring the
 * pager to the indicator.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import analytics.event.agent.Analytics;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.PersonalLetterTabFragmentAdapter;
import com.app.ui.fragment.GiftReceiveFragment;
import com.app.ui.fragment.GiftSendFragment;
import com.app.widget.indicator.TabPageIndicator;
import com.base.ui.fragment.ActionBarFragment;
import com.base.ui.fragment.BaseFragment;

import java.util.ArrayList;

public class GiftMeActivity extends BCBaseActivity {

    private TabPageIndicator  mIndicator;
    private ViewPager mPage;
    private LinearLayout mCommentBar;

    /**
     * Built in initView; entry i is the tab title for entry i of fragmentsList.
     */
    private String[] tabContent = null;
    private ActionBarFragment actionBarFragment;

    private ArrayList<BaseFragment> fragmentsList;
    private PersonalLetterTabFragmentAdapter mAdapter;

    public LinearLayout getmCommentBar() {
        return mCommentBar;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.gift_me_activity_layout);
        initTitle();
        initView();
    }


    private void initTitle(){
        actionBarFragment = (ActionBarFragment)getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
        // If the layout has no action bar fragment, neither the back button nor the title is set.
        if (actionBarFragment == null) return;
        actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(mContext, "btnBack");
                GiftMeActivity.this.finish();
            }
        });
        actionBarFragment.setTitle("" + getString(StringRes.str_gift_title));
    }
    private void initView(){
        mIndicator = (TabPageIndicator) findViewById(ResourceIds.indicator);
        mPage = (ViewPager) findViewById(ResourceIds.pager);

        if (tabContent == null) {
            tabContent = new String[]{"" + getString(StringRes.str_gifts_received), "" + getString(StringRes.str_gift_from_someone)};
        }

        // The list is reused if present and two fragments are appended to it on each initView
        // call; onCreate calls initView once.
        if (fragmentsList == null) {
            fragmentsList = new ArrayList<BaseFragment>();
        }


        GiftReceiveFragment giftReceiveFragment = new GiftReceiveFragment();
        fragmentsList.add(giftReceiveFragment);
        GiftSendFragment  sendFragment = new GiftSendFragment();
        fragmentsList.add(sendFragment);
        mAdapter = new PersonalLetterTabFragmentAdapter(getSupportFragmentManager());
        mAdapter.setData(tabContent, fragmentsList);
        // The limit equals the page count, 2, so the pager keeps both fragments alive while the
        // user swipes between them.
        mPage.setOffscreenPageLimit(fragmentsList.size());
        mPage.setAdapter(mAdapter);
        // The indicator is bound to the pager only after the adapter holds its titles and pages.
        mIndicator.setViewPager(mPage);

    }
}
