/*
 * Hosts a ViewPager of child fragments behind a two-tab header, but builds only one page, a
 * VideoPlayFragment titled str_online_title, and hides both the second tab and the page indicator.
 * initView runs each time the fragment becomes visible, reusing the page list and title array
 * while creating a new adapter. Header taps and page changes go through the indicator bound to the
 * pager, and page changes restyle the header and report to Analytics. It also routes the
 * RECORD_AUDIO permission flow through the PermissionsDispatcher annotations, and its network
 * callbacks only cancel the finished request.
 */
package com.app.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.ColorRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.net.RequestManager;
import com.app.event.ListTopEvent;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.PersonalLetterTabFragmentAdapter;
import com.app.util.prefs.AppPrefs;
import com.app.util.EventBusHelper;
import com.app.widget.indicator.TabPageIndicator;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.ui.fragment.BaseFragment;

import java.util.ArrayList;

import analytics.event.agent.Analytics;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation processor generates
 * OnlinePlayTabFragmentPermissionsDispatcher, which calls the annotated methods below.
 */
@RuntimePermissions
public class OnlinePlayTabFragment extends BaseFragment implements HttpCallback, View.OnClickListener {
    private View rootView;
    private ArrayList<BaseFragment> fragmentsList;
    private ViewPager mPager;
    private TabPageIndicator indicator;
    private BCBaseActivity mActivity;

    /**
     * Page indices read by setTitleState, onClick and the page-change listener.
     */
    private final int PAGE_DYNAMIC = 0; // 视频
    private final int PAGE_PRIVATE = 1; // 私聊视频

    private boolean isChangePage;

    private CountDownTimer countDownTimer;

    private LinearLayout menuLinear;
    private LinearLayout tab_dynamic;
    private TextView tab_dynamic_title;
    private ImageView tab_dynamic_line;
    private LinearLayout tab_private;
    private TextView tab_private_title;
    private ImageView tab_private_line;

    private String[] tabContent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BCBaseActivity) getActivity();
        // Paired with unregister in onDestroy.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once; if that throws, the error is logged and inflation tried
        // once more, and a second failure propagates.
        try {
            if (rootView == null) {
                rootView = inflater.inflate(LayoutIds.online_play_tab_layout, container,
                        false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rootView = inflater.inflate(LayoutIds.online_play_tab_layout, container,
                    false);
        }
        // A reused root may still sit in its old container and must be detached before being
        // returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResponeStart(String apiName) {

    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object obj) {
        // Results arriving after the host activity starts finishing are dropped without
        // cancelRequest.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        RequestManager.getInstance().cancelRequest(this, apiName);
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        RequestManager.getInstance().cancelRequest(this, apiName);
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        if (isVisible) {
            initView();
        }
    }

    private void initView() {
        // The list survives repeated initView calls, so it is only created once.
        if (fragmentsList == null) {
            fragmentsList = new ArrayList<BaseFragment>();
        }

        menuLinear = (LinearLayout) rootView.findViewById(ResourceIds.online_play_tab_menu_view);
        tab_dynamic = (LinearLayout) rootView.findViewById(ResourceIds.ll_online_play_tab_dynamic);
        tab_dynamic_title = (TextView) rootView.findViewById(ResourceIds.tv_online_play_tab_dynamic_title);
        tab_dynamic_line = (ImageView) rootView.findViewById(ResourceIds.iv_online_play_tab_dynamic_line);
        tab_private = (LinearLayout) rootView.findViewById(ResourceIds.ll_online_play_tab_private);
        tab_private_title = (TextView) rootView.findViewById(ResourceIds.tv_online_play_tab_private_title);
        tab_private_line = (ImageView) rootView.findViewById(ResourceIds.iv_online_play_tab_private_line);

        tab_dynamic.setOnClickListener(this);
        tab_private.setOnClickListener(this);
        // The private tab header is always hidden, leaving only the dynamic tab visible.
        tab_private.setVisibility(View.GONE);

        // Guarded so repeated initView calls do not add a second page.
        if (fragmentsList.isEmpty()) {
            fragmentsList.add(new VideoPlayFragment());
        }

        if (tabContent == null) {
            tabContent = new String[]{mActivity.getString(StringRes.str_online_title)};
        }

        // TabPageIndicator是实现ViewPager加indicate的类
        indicator = (TabPageIndicator) rootView.findViewById(ResourceIds.online_play_tab_indicator);
        // A new adapter per call, over the same list and titles, on the child fragment manager so
        // the pages live inside this fragment.
        PersonalLetterTabFragmentAdapter adapter = new PersonalLetterTabFragmentAdapter(
                OnlinePlayTabFragment.this.getChildFragmentManager());
        adapter.setData(tabContent, fragmentsList);
        mPager = (ViewPager) rootView.findViewById(ResourceIds.online_play_tab_pager);
        mPager.setAdapter(adapter);

        // Hidden but still bound to the pager, since onClick and the page-change listener work
        // through it.
        indicator.setVisibility(View.GONE);
        indicator.setViewPager(mPager, 0);
        setTitleState(0);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (position == PAGE_DYNAMIC) {
                    onRefresh();
                }
                setTitleState(position);
                // Page changes are reported to Analytics only while isChangePage is false.
                if (!isChangePage) {
                    Analytics.trackPage(mActivity, "");
                    // Bounds check against the page list before the page's fragment is reported.
                    if (position > -1 && position < fragmentsList.size()) {
                        Fragment fragment = fragmentsList.get(position);
                        Analytics.trackFragment(mActivity, fragment);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Looks up the fragment on the pager's current page, bounds-checked against fragmentsList, and
     * narrows it by type.
     */
    private void onRefresh() {
        if (null != mPager && null != fragmentsList) {
            int curIndex = mPager.getCurrentItem();
            if (curIndex < fragmentsList.size()) {
                Fragment fragment = fragmentsList.get(curIndex);
                if (fragment instanceof OnlinePlayFragment) {
                    OnlinePlayFragment curListener = (OnlinePlayFragment) fragment;
                } else if (fragment instanceof OnlinePrivateVideoFragment) {
                    OnlinePrivateVideoFragment curListener = (OnlinePrivateVideoFragment) fragment;
                }
            }
        }
    }

    /**
     * The active tab gets a black title and visible underline, the other a grey title and an
     * INVISIBLE underline that keeps its space; positions other than 0 and 1 change nothing.
     */
    private void setTitleState(int position) {
        if (position == PAGE_DYNAMIC) {
            tab_dynamic_title.setTextColor(mActivity.getResources().getColor(ColorRes.black));
            tab_dynamic_line.setVisibility(View.VISIBLE);

            tab_private_title.setTextColor(mActivity.getResources().getColor(ColorRes.color_ff838383));
            tab_private_line.setVisibility(View.INVISIBLE);
        } else if (position == PAGE_PRIVATE) {
            tab_dynamic_title.setTextColor(mActivity.getResources().getColor(ColorRes.color_ff838383));
            tab_dynamic_line.setVisibility(View.INVISIBLE);

            tab_private_title.setTextColor(mActivity.getResources().getColor(ColorRes.black));
            tab_private_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Tab taps rebind the indicator to the pager at the target index and restyle the header.
        if (viewId == ResourceIds.ll_online_play_tab_dynamic) {
            indicator.setViewPager(mPager, 0);
            setTitleState(0);
        } else if (viewId == ResourceIds.ll_online_play_tab_private) {
            indicator.setViewPager(mPager, 1);
            setTitleState(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);

        // Cancelled so a pending onFinish cannot touch views after destroy.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    private void autoChangePrivateVideo() {
        // When the AppPrefs flag is set, a 5000 ms timer ticking every 1000 ms switches to page 1
        // on finish; the flag is cleared right after start, so one set flag yields one switch.
        if (AppPrefs.getInstance().isAutoChange()) {
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int seconds = Integer.parseInt(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    indicator.setViewPager(mPager, 1);
                    setTitleState(1);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            };
            countDownTimer.start();
            AppPrefs.getInstance().setAutoChange(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which then calls needs, denied or
        // neverAskAgain.
        OnlinePlayTabFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({
            Manifest.permission.RECORD_AUDIO
    })
    public void needs() {

    }

    @OnNeverAskAgain({
            Manifest.permission.RECORD_AUDIO
    })
    public void neverAskAgain() {

    }

    @OnShowRationale({
            Manifest.permission.RECORD_AUDIO
    })
    public void showRationale(final PermissionRequest request) {
        // The rationale step shows no UI and goes straight on to the system prompt.
        request.proceed();
    }

    @OnPermissionDenied({
            Manifest.permission.RECORD_AUDIO
    })
    public void denied() {
        // Shown when the user denies microphone access.
        ToastUtil.show("" + getString(StringRes.str_you_have_disabled_microphone));
    }

    public void onEventMainThread(ListTopEvent event) {
    }
}
