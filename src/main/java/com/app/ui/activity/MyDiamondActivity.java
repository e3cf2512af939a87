/*
 * Shows the user's diamond balance, a grid of diamond packages and a poster carousel, and sends
 * purchases to a second-level buy page. onCreate sets up one default poster and the grid, then
 * requests the package config. onSuccess fills in the balance on every successful reply but fills
 * the grid only while it is empty. A tap on a grid item, or on a poster whose click flag is 1,
 * goes through submitBuyPay, which uses checkClick to ignore repeat taps within 500 ms. A
 * CloseEvent re-requests the config, which in practice refreshes only the balance once the grid is
 * filled.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import analytics.event.agent.Analytics;

import com.app.DrawableRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.PosterInfo;
import com.app.model.ServiceConfig;
import com.app.model.request.ServiceConfigRequest;
import com.app.model.response.ServiceConfigResponse;
import com.app.net.RequestManager;
import com.app.event.CloseEvent;
import com.app.event.FaceBookBindEvent;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.BuyPosterViewPagerAdapter;
import com.app.ui.adapter.DiamondAdapter;
import com.app.util.EventBusHelper;
import com.app.widget.ReleaseThemeImageGridView;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.ui.fragment.ActionBarFragment;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明: 我的钻石
 */

public class MyDiamondActivity extends BCBaseActivity implements View.OnClickListener, HttpCallback {
    /**
     * 钻石套餐
     */
    private DiamondAdapter diamondAdapter;
    /**
     * The package grid is hidden when the config reply carries no packages.
     */
    private ReleaseThemeImageGridView gird_my_diamond;
    /**
     * Holds the list last put into the adapter and is set only from a non-empty reply. It is used
     * to find the recommended package for a poster tap.
     */
    private List<ServiceConfig> serviceConfigList;
    /**
     * Set by a grid tap or by getCurrentRecommendConfig. submitBuyPay proceeds only when it is
     * non-null.
     */
    private ServiceConfig currentConfig;
    /**
     * This is the auto-scroll interval in milliseconds, used only when there is more than one
     * poster.
     */
    private int ROLL_TIME = 4000;
    private UltraViewPager loopScrollViewPager;
    /**
     * Comes from the intent and is passed to analytics and to the buy page. It is null if the
     * extra is absent.
     */
    private String fromSrc;
    private TextView tv_my_diamond_count;

    /**
     * This is true until the first config request starts, so only that request shows a loading
     * dialog.
     */
    private boolean initFrist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsInitViewShowMenu(false);
        setContentView(LayoutIds.my_diamond_layout);
        EventBusHelper.getInstance().register(this);
        final ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
        if (null != fragment) {
            fragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            fragment.setTitle(getString(StringRes.mine_my_diamond) + "");
        }
        fromSrc = getIntent().getStringExtra("fromSrc");
        // The source is reported before any data is loaded, as the value of the
        // "diamondsIntercept" event.
        Analytics.onEventValue(mContext, "diamondsIntercept", fromSrc);
        loopScrollViewPager = (UltraViewPager) findViewById(ResourceIds.vp_my_diamond_auto_loop_viewpage);
        loopScrollViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        //默认海报
        PosterInfo posterInfo = new PosterInfo();
        posterInfo.setImageUrl("poster_d_1");
        List<PosterInfo> posterInfoList = new ArrayList<>();
        posterInfoList.add(posterInfo);
        setDiamondPosterView(posterInfoList);
        tv_my_diamond_count = (TextView) findViewById(ResourceIds.tv_my_diamond_count);
        // The balance stays hidden until a config request succeeds.
        tv_my_diamond_count.setVisibility(View.GONE);
        gird_my_diamond = (ReleaseThemeImageGridView) findViewById(ResourceIds.gird_my_diamond);
        // The adapter is created only once, so the grid keeps the same instance.
        if (null == diamondAdapter) {
            diamondAdapter = new DiamondAdapter(this);
        }
        gird_my_diamond.setAdapter(diamondAdapter);
        gird_my_diamond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ServiceConfig serviceConfig = null;
                try {
                    // The package is read from the item view's ViewHolder tag. Any failure, such
                    // as a wrong tag type or a null tag, leaves serviceConfig null and the tap is
                    // ignored.
                    DiamondAdapter.ViewHolder holder = (DiamondAdapter.ViewHolder) view.getTag();
                    serviceConfig = holder.vipConfig;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null == serviceConfig) return;
                currentConfig = serviceConfig;
                submitBuyPay(serviceConfig);
            }
        });
        // The reply is handled in onSuccess under "/pay/getServiceConfig".
        getDiamondConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped here, and the activity then unregisters from the event
        // bus.
        if (null != uiHandler) {
            uiHandler = null;
        }
        EventBusHelper.getInstance().unregister(MyDiamondActivity.this);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * This is a refresh request. Since initFrist is already false, no loading dialog is shown, and
     * the grid stays as it is if it was already filled.
     */
    public void onEventMainThread(CloseEvent event) {
        if (null != event) {
            getDiamondConfig();
        }
    }

    /**
     * 获取钻石套餐
     */
    private void getDiamondConfig() {
        ServiceConfigRequest serviceConfigRequest = new ServiceConfigRequest(2);
        RequestManager.getInstance().sendRequest(serviceConfigRequest, ServiceConfigResponse.class, this);
    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String strMsg) {
        // The dialog is dismissed and the server message shown for a failure of any request,
        // whatever its URL.
        dismissLoadingDialog();
        ToastUtil.show(strMsg);
    }

    @Override
    public void onResponeStart(String url) {
        // Only the first config request shows a dialog. Later ones, such as those from CloseEvent,
        // load silently.
        if ("/pay/getServiceConfig".equals(url) && initFrist) {
            showLoadingDialog("");
            initFrist = false;
        }
    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //请求回调
    @Override
    public void onSuccess(String url, Object object) {
        // The dialog is dismissed before the URL check, so a success on any request hides it.
        dismissLoadingDialog();
        if ("/pay/getServiceConfig".equals(url) && null != object && object instanceof ServiceConfigResponse) {
            ServiceConfigResponse response = (ServiceConfigResponse) object;
            if (null != response) {
                if (1 == response.getIsSucceed()) {
                    // The balance is updated before the early return below. Example: the first
                    // reply fills the grid, and a later reply after a CloseEvent changes only the
                    // count text because the adapter already holds items.
                    tv_my_diamond_count.setText("" + response.getUsableCount());
                    tv_my_diamond_count.setVisibility(View.VISIBLE);
                    if (diamondAdapter.getCount() > 0) { //列表已填充数据,无需刷新
                        return;
                    }
                    List<ServiceConfig> config = response.getConfigViews();
                    // A null or empty package list hides the grid and leaves the adapter and
                    // serviceConfigList unchanged.
                    if (null != config && config.size() != 0) {
                        diamondAdapter.clearData();
                        serviceConfigList = config;
                        diamondAdapter.setData(config);
                        diamondAdapter.notifyDataSetChanged();
                        gird_my_diamond.setVisibility(View.VISIBLE);
                    } else {
                        gird_my_diamond.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }
        }

    }

    /**
     * Returns the index of the first package whose isRecommend is 1, or 0 when none is, or when
     * the list is null. Example: flags [0, 1, 1] give 1.
     */
    private int getRecommendIndex(List<ServiceConfig> configList) {
        if (null != configList) {
            for (int i = 0; i < configList.size(); i++) {
                if (configList.get(i).getIsRecommend() == 1) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * 处理绑定facebook账号回调事件
     *
     * @param event
     */
    public void onEventMainThread(FaceBookBindEvent event) {
        if (null != event && event.getCount() > 0) {
            setBindingFaceBook();
        }
    }

    private ServiceConfig getCurrentRecommendConfig() {
        // With no packages loaded this returns null and leaves currentConfig as it is. Otherwise
        // it also overwrites currentConfig with the chosen package.
        if (null == serviceConfigList || 0 == serviceConfigList.size()) return null;
        int recommedIndex = getRecommendIndex(serviceConfigList);
        currentConfig = serviceConfigList.get(recommedIndex);

        return currentConfig;
    }

    private void submitBuyPay(ServiceConfig payConfig) {
        // checkClick is called first, so even a tap that ends up doing nothing starts the 500 ms
        // block.
        boolean status = checkClick();
        if (status) {
            if (null != currentConfig) {
                // payConfig is what gets passed on, and both callers have already set
                // currentConfig to that same object just before the call.
                jumpBuySecondLevelPage(0, fromSrc, payConfig, "2");
            }
        }
    }

    /**
     * The Handler is created when the activity is constructed, so it is bound to that thread's
     * looper and runs the reset on it.
     */
    public Handler uiHandler = new Handler();
    private boolean isClicked = false;

    protected boolean checkClick() {
        // This returns true only if no tap was accepted in the last 500 ms. Every call, even one
        // that is rejected, queues another reset. Example: a tap at 0 ms is accepted, a tap at 200
        // ms is rejected, the reset at 500 ms clears the flag, and a tap at 600 ms is accepted.
        boolean flag = isClicked;
        isClicked = true;
        //500毫秒后重置点击状态，防止重复点击
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isClicked = false;
            }
        }, 500);
        return !flag;
    }

    private void setDiamondPosterView(List<PosterInfo> posterInfo) {
        // A null or empty poster list hides the carousel entirely.
        if (null != posterInfo && posterInfo.size() != 0) {
            BuyPosterViewPagerAdapter pagerAdapter = new BuyPosterViewPagerAdapter(this, posterInfo);
            pagerAdapter.setPosterItemClickListener(new BuyPosterViewPagerAdapter.PosterItemClickListener() {
                @Override
                public void onItemClick(PosterInfo poster) {
                    if (null != poster) {
                        int clickFlag = poster.getClickFlag();//海报点击动作(1立即购买)
                        Logger.info("Test", "点击海报:" + clickFlag);
                        if (1 == clickFlag) {
                            // A poster with click flag 1 buys the recommended package, or the
                            // first one when none is marked as recommended.
                            submitBuyPay(getCurrentRecommendConfig());
                        }
                    }
                }
            });
            loopScrollViewPager.setAdapter(pagerAdapter);
            loopScrollViewPager.initIndicator();
            // The indicator dots are white when focused and grey otherwise, with a 3 dp radius
            // converted to pixels for the current screen.
            loopScrollViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(0xffffffff)
                    .setNormalColor(0xFFCCCCCC)
                    .setMargin(0, 0, 2, 12)
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
            loopScrollViewPager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
            loopScrollViewPager.getIndicator().build();
            // Looping and auto-scroll are enabled only with at least two posters. A single poster
            // stays still.
            if (posterInfo.size() > 1) {
                loopScrollViewPager.setInfiniteLoop(true);
                loopScrollViewPager.setAutoScroll(ROLL_TIME);
            } else {
                loopScrollViewPager.disableAutoScroll();
            }
            loopScrollViewPager.setVisibility(View.VISIBLE);
        } else {
            loopScrollViewPager.setVisibility(View.GONE);
        }
    }


}
