/*
 * Sells a membership service. It shows a poster pager, an optional rolling strip of text from the
 * cached app config, and a list of purchase plans loaded from "/pay/getServiceConfig". onCreate
 * builds the static parts and sends the config request. The HttpCallback methods show and dismiss
 * a loading dialog and fill the plan layout, keeping the list in serviceConfigList. A tap on a
 * plan, or on a poster whose clickFlag is 1, goes through submitBuyPay, which applies a 500 ms tap
 * guard before opening the second-level purchase page. The activity receives CloseEvent and
 * FaceBookBindEvent through the event bus between onCreate and onDestroy.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.event.CloseEvent;
import com.app.event.FaceBookBindEvent;
import com.app.model.PosterInfo;
import com.app.model.ServiceConfig;
import com.app.model.request.ServiceConfigRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.net.RequestManager;
import com.app.third.fackbook.FaceBookEventUtil;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.BuyPosterViewPagerAdapter;
import com.app.util.EventBusHelper;
import com.app.widget.RollBuyServiceView;
import com.app.widget.dialog.ConfirmDialog2;
import com.app.widget.dialog.ConfirmDialogListener;
import com.app.widget.viewflow.BuyVipMealLayout;
import com.base.ui.fragment.ActionBarFragment;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.LoadingDialog;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

public class BuyServiceActivity extends BCBaseActivity implements HttpCallback, View.OnClickListener {

    /**
     * Auto-scroll interval for the poster pager, in milliseconds. It only takes effect when more
     * than one poster is shown.
     */
    private int ROLL_TIME = 4000;
    public Handler uiHandler = new Handler();
    private UltraViewPager loopScrollViewPager;

    private LinearLayout ll_service_pay_roll;

    private RollBuyServiceView rollView;

    /**
     * Read from the "renewFlag" intent extra, with -1 when the extra is absent. It is passed on
     * unchanged to the purchase page together with fromSrc.
     */
    private int renewFlag;
    private String fromSrc;
    private BuyVipMealLayout ll_vip_meal_layout;
    /**
     * Last plan picked by getCurrentRecommendConfig. It is only assigned there.
     */
    private ServiceConfig currentConfig;
    /**
     * Stays null until a successful config response with at least one plan arrives. Until then,
     * poster taps resolve to no plan and do nothing.
     */
    private List<ServiceConfig> serviceConfigList;

    /**
     * The back key does not leave directly. Like the action-bar back button, it asks for
     * confirmation first.
     */
    @Override public void onBackPressed() {
        closeActivty();
    }

    /**
     * 关闭页面
     */
    private void closeActivty() {
        // Only the negative button finishes the activity. The positive callback is empty, so
        // choosing it keeps the page open.
        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setPositiveText(getString(StringRes.str_me_think));
        dialog.setNegativeText(getString(StringRes.str_cruel_miss));
        dialog.setMessage(getString(StringRes.str_are_you_sure_missed));
        dialog.setListener(new ConfirmDialogListener() {
            @Override public void onClickCancal() {
                finish();
            }

            @Override public void onClickOk() {

            }
        });
        dialog.show();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.buy_service_layout);
        EventBusHelper.getInstance().register(this);

        ActionBarFragment actionbar =
                (ActionBarFragment) getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
        if (actionbar != null) {
            actionbar.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
                @Override public void onClick(View v) {
                    closeActivty();
                }
            });
            actionbar.setTitle("" + getString(StringRes.mine_membership_service));
        }
        renewFlag = getIntent().getIntExtra("renewFlag", -1);
        fromSrc = getIntent().getStringExtra("fromSrc");
        // The analytics event records which source opened this page.
        Analytics.onEventValue(mContext, "payPageIntercept", fromSrc);
        //Facebook 统计 埋点
        FaceBookEventUtil.getInstance().logPayment_dialogEvent();
        loopScrollViewPager = (UltraViewPager) findViewById(ResourceIds.vp_svip_service_auto_loop);
        //设置左右滑动的效果
        loopScrollViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        //拿数据源
        PosterInfo posterInfo = new PosterInfo();
        // The poster list is built locally with one fixed image key, not loaded from the server.
        // With a single item, setPosterView takes its no-auto-scroll branch.
        posterInfo.setImageUrl("poster_v_1");
        List<PosterInfo> posterInfoList = new ArrayList<PosterInfo>();
        posterInfoList.add(posterInfo);
        setPosterView(posterInfoList);

        ll_service_pay_roll = (LinearLayout) findViewById(ResourceIds.ll_svip_service_roll);
        // The rolling strip appears only when the cached config and its other-config part exist
        // and the pay shuffle list is non-empty. An empty list hides the strip. If any config part
        // is null, the layout's visibility is left as inflated.
        GetConfigInfoResponse configResponse = BCApplication.getInstance().getConfigInfo();
        if (null != configResponse) {
            if (null != configResponse.getOtherCfg()) {
                List<String> rollViewList = configResponse.getPayShuffList();
                if (null != rollViewList && rollViewList.size() != 0) {
                    ll_service_pay_roll.setVisibility(View.VISIBLE);
                    try {
                        // rollView is reused when it already exists. Otherwise it is created
                        // before being added to the container.
                        if (rollView != null) {
                            ll_service_pay_roll.addView(rollView);
                        } else {
                            rollView = new RollBuyServiceView(this);
                            ll_service_pay_roll.addView(rollView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Data is set outside the try block, so it still runs if addView threw.
                    rollView.setDataList(rollViewList);
                } else {
                    ll_service_pay_roll.setVisibility(View.GONE);
                }
            }
        }

        ll_vip_meal_layout = (BuyVipMealLayout) findViewById(ResourceIds.ll_vip_meal_layout);

        // The page's plans come only from this request. Its response arrives in onResponeStart and
        // then onSuccess or onFailure, with the URL "/pay/getServiceConfig".
        ServiceConfigRequest serviceConfigRequest = new ServiceConfigRequest(1);
        RequestManager.getInstance().sendRequest(serviceConfigRequest, ServiceConfigResponse.class, this);
    }

    /**
     * An empty or null list hides the pager. Otherwise the pager gets an adapter and a dot
     * indicator, and looping and auto-scroll are turned on only when there are at least two
     * posters.
     */
    private void setPosterView(List<PosterInfo> posterInfoList) {
        if (null != posterInfoList && posterInfoList.size() != 0) {
            //取出数据源，创建适配器
            BuyPosterViewPagerAdapter adapter = new BuyPosterViewPagerAdapter(this, posterInfoList);
            adapter.setPosterItemClickListener(new BuyPosterViewPagerAdapter.PosterItemClickListener() {
                @Override public void onItemClick(PosterInfo posterInfo) {
                    // Only posters flagged with clickFlag 1 open the purchase flow, and they use
                    // the recommended plan rather than a chosen one.
                    if (posterInfo == null || posterInfo.getClickFlag() != 1) {
                        return;
                    }
                    //点击创见调到定级页面
                    submitBuyPay(getCurrentRecommendConfig());
                }
            });
            loopScrollViewPager.setAdapter(adapter);

            //使用builder方式构建器
            loopScrollViewPager.initIndicator();
            // The dot radius is 3 dp converted to pixels. For example, at a display density of 2.0
            // it becomes 6 px.
            loopScrollViewPager.getIndicator()
                    .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(0xFFFFFFFF)
                    .setNormalColor(0xFFCCCCCC)
                    .setMargin(0, 0, 2, 12)
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                            getResources().getDisplayMetrics()));
            loopScrollViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            //构造
            loopScrollViewPager.getIndicator().build();

            // With two or more posters the pager loops endlessly and advances every ROLL_TIME ms.
            // With exactly one, auto-scroll is disabled.
            if (null != posterInfoList && posterInfoList.size() > 1) {
                //设置无线循环
                loopScrollViewPager.setInfiniteLoop(true);
                //设置自动滚动
                loopScrollViewPager.setAutoScroll(ROLL_TIME);
            } else {
                loopScrollViewPager.disableAutoScroll();
            }
            loopScrollViewPager.setVisibility(View.VISIBLE);
        } else {
            loopScrollViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Click handler with no cases, so no view id currently triggers anything here.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 收到关闭事件后关闭本页面
     */
    public void onEventMainThread(CloseEvent closeEvent) {
        // Any non-null CloseEvent posted on the event bus closes this page, without the
        // confirmation dialog.
        if (closeEvent != null) {
            finish();
        }
    }

    /**
     * The dialog is dismissed on any failure. A toast appears only when the failure content is
     * non-blank.
     */
    @Override public void onFailure(String url, Throwable error, int statusCode, String content) {
        dismissLoadingDialog();
        if (!UrlUtils.isBlank(content)) {
            ToastUtil.show(content);
        }
    }

    @Override public void onLoading(String url, long bytesWritten, long totalSize) {

    }

    /**
     * The loading dialog is shown only for the service-config request.
     */
    @Override public void onResponeStart(String url) {
        if ("/pay/getServiceConfig".equals(url)) {
            showLoadingDialog("");
        }
        // Pressing back on the loading dialog cancels every pending request in RequestManager, not
        // just the config call.
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
                @Override public void onBackCancel(DialogInterface dialog) {
                    RequestManager.getInstance().cancelAll();
                }
            });
        }
    }

    /**
     * The dialog is dismissed for every URL before checking whether this is the config response.
     */
    @Override public void onSuccess(String url, Object obj) {
        dismissLoadingDialog();
        if ("/pay/getServiceConfig".equals(url)) {
            if (obj == null || !(obj instanceof ServiceConfigResponse)) {
                return;
            }
            ServiceConfigResponse response = (ServiceConfigResponse) obj;
            if (null == response) {
                return;
            }
            // The server marks success with isSucceed == 1. Any other value shows the server's
            // message as a toast and leaves the plans untouched.
            if (response.getIsSucceed() == 1) {
                List<ServiceConfig> configViews = response.getConfigViews();
                // An empty or missing plan list hides the plan layout and leaves serviceConfigList
                // unchanged. Poster taps then keep returning no plan.
                if (null != configViews && configViews.size() != 0) {
                    ll_vip_meal_layout.setData(this, configViews);
                    ll_vip_meal_layout.setOnSvipItemClickListener(new BuyVipMealLayout.OnSvipItemClickListener() {
                        @Override public void onItemClick(ServiceConfig serviceConfig) {
                            if (serviceConfig == null) {
                                return;
                            }
                            //点击创见调到定级页面
                            submitBuyPay(serviceConfig);
                        }
                    });
                    // The list is stored only after the layout has been filled, so the poster path
                    // sees the same plans the user sees.
                    serviceConfigList = configViews;
                } else {
                    ll_vip_meal_layout.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.show(response.getMsg());
            }
        }
    }

    /**
     * Only a positive status triggers setBindingFaceBook. A zero or negative status is ignored.
     */
    public void onEventMainThread(FaceBookBindEvent faceBookBindEvent) {
        if (faceBookBindEvent != null) {
            if (faceBookBindEvent.getStatus() > 0) {
                setBindingFaceBook();
            }
        }
    }

    /**
     * The tap guard runs before the null check. A tap with no plan available still blocks further
     * taps for 500 ms.
     */
    private void submitBuyPay(ServiceConfig serviceConfig) {
        if (!checkClick()) {
            return;
        }
        if (null == serviceConfig) {
            return;
        }
        Logger.debug("Test", "svip-进入二级页面:" + serviceConfig.getAmount());
        Logger.debug("Test", "svip-进入二级页面:" + serviceConfig.getAmountUnit());
        // The string "1" is passed as the last argument, together with the intent's renewFlag and
        // fromSrc.
        jumpBuySecondLevelPage(renewFlag, fromSrc, serviceConfig, "1");
    }

    /**
     * Returns null while no plans have been loaded. Otherwise it returns the recommended plan and
     * remembers it in currentConfig.
     */
    private ServiceConfig getCurrentRecommendConfig() {
        if (null == serviceConfigList || serviceConfigList.size() == 0) {
            return null;
        }
        int index = getRecommendIndex(serviceConfigList);
        currentConfig = serviceConfigList.get(index);
        return currentConfig;
    }

    /**
     * Picks the first plan with isRecommend == 1 and falls back to index 0. For example, flags [0,
     * 1, 1] give 1, and [0, 0] give 0. A null list also gives 0.
     */
    private int getRecommendIndex(List<ServiceConfig> serviceConfigList) {
        int index = 0;
        if (null == serviceConfigList) {
            return index;
        }
        for (int i = 0; i < serviceConfigList.size(); i++) {
            Logger.debug("Test", "index:" + i);
            if (serviceConfigList.get(i).getIsRecommend() == 1) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Debounces taps. The first call returns true, sets isClicked and schedules a reset 500 ms
     * later. A second call 200 ms later sees isClicked already true and returns false. Each call
     * posts its own reset runnable on uiHandler.
     */
    protected boolean checkClick() {
        boolean b = isClicked;
        isClicked = true;
        uiHandler.postDelayed(new Runnable() {
            @Override public void run() {
                isClicked = false;
            }
        }, 500);
        return !b;
    }

    /**
     * Shared between checkClick and the delayed reset runnable. Both run on the main thread
     * through uiHandler.
     */
    private boolean isClicked = false;

    @Override protected void onDestroy() {
        super.onDestroy();
        if (null != uiHandler)
            uiHandler = null;
        // Unregistering here pairs with the registration in onCreate, so event callbacks stop once
        // the activity is destroyed.
        EventBusHelper.getInstance().unregister(this);
    }
}
