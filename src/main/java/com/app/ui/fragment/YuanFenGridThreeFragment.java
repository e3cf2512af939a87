/*
 * Shows a two-column grid of recommended users for the current area, loaded page by page from
 * "/search/getCityPopularUser" and driven by pull-to-refresh and load-more. Each time the fragment
 * becomes visible, onInitCreated registers for bus events, reads the area, wires the views in init
 * and requests the current page. Results come back through the HttpCallback methods: page 1 clears
 * the adapter, later pages append, and failures or empty pages roll back loadPageNum. Bus events
 * (country change, VIP change, refresh, scroll-to-top, greeting sent) change the area, flags or
 * list and often reload page 1. onDestroy cancels this fragment's requests and unregisters from
 * the bus.
 */
package com.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import com.app.BCApplication;
import com.app.DrawableResources;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringResources;
import com.app.event.CountryChangeEvent;
import com.app.event.HotRemindEvent;
import com.app.event.ListTopEvent;
import com.app.event.MatcherEvent;
import com.app.event.NoticeEvent;
import com.app.event.RefreshEvent3;
import com.app.event.SayHelloEvent;
import com.app.event.UploadEnvEvent;
import com.app.event.VipChangeEvent;
import com.app.model.Area;
import com.app.model.HotRemind;
import com.app.model.ReplyCfg;
import com.app.model.UserBase;
import com.app.model.Yuanfen;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.CheckPositionResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.RequestManager;
import com.app.ui.activity.HomeActivity;
import com.app.ui.adapter.YuanFenRlvAdapter;
import com.app.util.AnimationHelper;
import com.app.util.AppOptionsProvider;
import com.app.util.BranchEventLogger;
import com.app.util.EnvironmentUtil;
import com.app.util.EventBusHelper;
import com.app.util.ImageLoader;
import com.app.util.config.FeatureFlags;
import com.app.widget.UploadUserImage;
import com.app.widget.WrapRecyclerView;
import com.base.ui.fragment.BaseFragment;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.LoadingDialog;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YuanFenGridThreeFragment extends BaseFragment implements View.OnClickListener, HttpCallback, FeatureFlags {
    /**
     * Page size sent with every recommendation request, so each page asks for up to 80 users.
     */
    public static final int initSize = 80;
    private View view;
    private WrapRecyclerView recyclerView;
    private TextView net_error;
    private TextView img_regin;
    private ImageView mImgReMeiLi;
    private RefreshLayout smartRefreshLayout;
    private LinearLayout footer_layout;
    private LinearLayout home_open_draw_lin;
    private LinearLayout menuLinear;
    private HomeActivity mContext;
    private YuanFenRlvAdapter adapter;
    private MatcherEvent matcherEvent;
    private Area mArea = null;
    /**
     * Gates the loading dialog in onResponeStart so it shows only for the first request; a failed
     * page-1 load sets it back to true so the next attempt shows the dialog again.
     */
    private boolean isInit = true;
    /**
     * One-based page counter shared by the refresh, load-more and response handlers; refresh sets
     * it to 1, load-more raises it before sending, and failed or empty loads lower it again
     * without going below 1.
     */
    private int loadPageNum = 1;
    private boolean isOnDestroy = false;
    public UploadUserImage userImage;
    private UserBase onClickMember = null;
    private Handler uiHandler = new Handler();
    private Runnable delayRunable;
    private boolean isUploadEnvent;
    private Handler mHandler;
    /**
     * When true, the next page-1 result passes true to the adapter for the hot list and clears
     * this flag; it starts true and a country change sets it again.
     */
    private boolean isAnim = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (HomeActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, so the layout is inflated once and later calls
        // reuse it.
        if (view == null) {
            view = inflater.inflate(LayoutIds.yuanfen_grid_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // A reused view may still be attached to the previous container, and returning it while
        // attached would fail when the framework adds it again, so it is detached first.
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    private boolean isClicked = false;

    /**
     * 按钮防止重复点击
     */
    protected boolean checkClick() {
        // Returns true only when no click is pending. Each call posts the same reset runnable
        // again, so the flag clears 500 ms after the earliest pending post: clicks at 0 and 400 ms
        // give true then false, and a click at 600 ms gives true again.
        boolean temp = isClicked;
        isClicked = true;
        if (delayRunable == null) {
            delayRunable = new Runnable() {
                @Override
                public void run() {
                    isClicked = false;
                }
            };
        }
        uiHandler.postDelayed(delayRunable, 500);
        return !temp;
    }

    //初始化控件
    private void init() {
        // mHandler is created here, so setListViewTop relies on init having run before a
        // scroll-to-top event comes in.
        mHandler = new Handler();
        menuLinear = view.findViewById(ResourceIds.yuanfen_menu_view);
        footer_layout = view.findViewById(ResourceIds.yuanfen_grid_footer_layout);
        home_open_draw_lin = view.findViewById(ResourceIds.home_open_draw_lin);
        mImgReMeiLi = view.findViewById(ResourceIds.img_re_meili);
        img_regin = view.findViewById(ResourceIds.img_yuanfen_regin);
        home_open_draw_lin.setOnClickListener(this);
        smartRefreshLayout = view.findViewById(ResourceIds.yuanfen_grid_sr_layout);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(mContext));
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        //配置RecyclerView
        recyclerView = view.findViewById(ResourceIds.yuanfen_grid_grid_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        //配置占列数 这里设置第一个Item 占2列，第一个Item之后的Item占1列
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 fills the whole row of two columns and every later item takes one
                // column, so items 1 and 2 share the second row.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);//设置每行显示的个数
        // Because init runs on every visible call, the adapter is only created once and keeps its
        // data across re-initialisation.
        if (adapter == null)
            adapter = new YuanFenRlvAdapter(mContext);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from the first page, which makes onSuccess clear
                // the adapter before adding results.
                loadPageNum = 1;
                loadYuanFenData(loadPageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is raised before the request; if the page comes back failed or
                // empty, the response handlers lower it again so the same page is requested next
                // time.
                loadPageNum += 1;
                loadYuanFenData(loadPageNum);
            }
        });
        //打开侧边栏
        home_open_draw_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With regions enabled the tap opens the drawer; otherwise it logs a custom event
                // and opens the charm screen instead.
                if (FeatureFlags.REGION_ENABLED) {
                    if (null != mContext && null != mImgReMeiLi) {
                        mContext.openDrawerLayout();
                    }

                } else {
                    BranchEventLogger.getInstance().logCustomEvent("HomeClickCharm");
                    mContext.jumpCharmActivity();
                }

            }
        });

        net_error = view.findViewById(ResourceIds.search_fragment_net_error_tv);
        net_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry view reloads page 1 and shows the loading dialog, which onSuccess or
                // onFailure later dismisses.
                if (mContext != null) {
                    mContext.showLoadingDialog("");
                    refreshYuanFenData();
                }
            }
        });

        showUpLoadUserImage();


    }

    private boolean isHaveData() {
        // Data counts as present when the adapter has any item; the response handlers use this to
        // choose between a toast (list kept on screen) and the full error view.
        if (null != adapter && adapter.getItemCount() != 0) {
            return true;
        }
        return false;
    }

    private boolean isHaveHead(){
        BCApplication    application = BCApplication.getInstance();
        if (application != null) {
            UserBase base = application.getCurrentUser();
            if (base != null) {
                if (base.getImage() != null) {
                    String remotePath = base.getImage().getImageUrl();

                    // Returns true only when the current user's image URL ends with neither listed
                    // name and does not contain the third; a missing application, user or image
                    // gives false.
                    if (!remotePath.endsWith("girl122.png") && !remotePath.endsWith("man122.png") && !remotePath.contains("nohead1.png"))
                        return true;
                }
            }
        }
    return false;
    }

    /**
     * 加载友缘推荐
     */
    private void loadYuanFenData(final int number) {
        // Nothing is sent while the area is unknown, so no callback arrives and the refresh or
        // load-more indicator is not finished by this call.
        if (mArea != null) {
            Logger.info("Text" + mArea.getCountryId());
            // The request carries the country id, the full area, the page number and the page
            // size; its result comes back to onSuccess or onFailure under
            // "/search/getCityPopularUser".
            RequestManager.getInstance().sendRequest(
                    new GetYuanfenRequest(mArea.getCountryId(), mArea, number, initSize),
                    GetYuanfenResponse.class, false, this);
        }
    }
    /**
     * Runs on every onVisible(true), so bus registration, view wiring and a load of the current
     * page repeat each time the fragment is shown.
     */
    private void onInitCreated() {
        EventBusHelper.getInstance().register(this);

        // The area must be set before init, because showUpLoadUserImage inside init reads it to
        // choose the region logo.
        mArea = AppOptionsProvider.getInstance().getAreaOrDefault();
        init();
        loadYuanFenData(loadPageNum);
    }

    private void refreshYuanFenData(){
        loadPageNum = 1;
        loadYuanFenData(loadPageNum);
    }

    private void setListViewTop() {
        if (null != recyclerView) {
            // Posting with a 1 ms delay lets the scroll run after the current main-thread work,
            // such as a pending layout pass, has finished.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(0);
                }
            }, 1);
        }
    }

    private void setOnBackCancelListener(final String apiName) {
        // Does nothing when the activity has no loading dialog; otherwise pressing back on the
        // dialog cancels this fragment's request for the given API name.
        LoadingDialog dialog = mContext.getLoadingDialog();
        if (dialog == null)
            return;

        dialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
            @Override
            public void onBackCancel(DialogInterface dialog) {
                RequestManager.getInstance().cancelRequest(YuanFenGridThreeFragment.this, apiName);
            }
        });
    }

    //回存用户信息
    private void setRecallBackUser(List<Yuanfen> list) {
        List<UserBase> userList = new ArrayList<>();
        // Null entries and entries without a user base are skipped, so only real users are passed
        // on; an exception from saving is printed and the list update continues.
        for (Yuanfen user : list) {
            UserBase userBase = user != null ? user.getUserBase() : null;
            if (userBase != null) {
                userList.add(userBase);
            }
        }
        try {
            BCApplication.getInstance().saveUserBases(userList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     *上传头像
     */
    private void showUpLoadUserImage() {
        userImage = view.findViewById(ResourceIds.popup_upload_image_view);
        userImage.setYybase(mContext);
        /*** 城市选择界面 是否打开*/
        if (FeatureFlags.REGION_ENABLED) {

            if (null != mArea) {
                if (BCApplication.getInstance().getCountries() != null && BCApplication.getInstance().getCountries().size() > 0) {
                    img_regin.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mArea.getCountryLogo())) {
                        ImageLoader.getInstance().display(mContext, mImgReMeiLi, mArea.getCountryLogo());
                        AnimationHelper.getInstance().startAnimation(mImgReMeiLi, 1);
                    }
                } else {
                    img_regin.setVisibility(View.GONE);
                    mImgReMeiLi.setBackgroundResource(DrawableResources.remen_bang);
                }

            }
        } else {
            img_regin.setVisibility(View.GONE);
            mImgReMeiLi.setBackgroundResource(DrawableResources.remen_bang);
        }

        // Every branch here ends with the upload view hidden; the checks still read the reply
        // config, the user's head image and gender.
        if (BCApplication.getInstance().getCurrentUser() != null) {
            ReplyCfg replyCfg = EnvironmentUtil.getReplyCfg();
            if (replyCfg != null && !isHaveHead() && replyCfg.getNoImgUploadVoice() == 1 && BCApplication.getInstance().getCurrentUser().getGender() == 1) {
                if (TextUtils.isEmpty(replyCfg.getVoiceUrl()))
                    userImage.setVisibility(View.GONE);
                else
                    userImage.setVisibility(View.GONE);
            } else {
                userImage.setVisibility(View.GONE);
            }

        } else {
            userImage.setVisibility(View.GONE);
        }
        userImage.getTimerTask();
    }

    //上传资料
    private void uploadMyInfo(Area area) {
        // The current user's area is updated in memory before the request is sent, so the local
        // copy changes even if the upload later fails.
        UploadMyInfoRequest request = new UploadMyInfoRequest();
        BCApplication application = BCApplication.getInstance();
        if (application != null) {
            UserBase myInfo = application.getCurrentUser();
            if (myInfo != null) {
                myInfo.setArea(area);
            }
        }
        request.setArea(area);
        RequestManager.getInstance().sendRequest(request, UploadMyInfoResponse.class, this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

    }

    /**
     * Receives every object posted on the bus while registered and checks its type in order; a
     * type not listed is ignored.
     */
    public void onEventMainThread(Object object) {
        if (object instanceof SayHelloEvent) {
            SayHelloEvent event = (SayHelloEvent) object;
            // The matching user is marked as greeted and the list redrawn once, then the reference
            // is cleared so a later event for the same user changes nothing.
            if (onClickMember != null && onClickMember.getId().equals(event.getUserId())) {
                onClickMember.setSayHello(true);
                if (null != adapter)
                    adapter.notifyDataSetChanged();
                onClickMember = null;
            }
        } else if (object instanceof MatcherEvent) {
            matcherEvent = (MatcherEvent) object;
        } else if (object instanceof NoticeEvent) {
        } else if (object instanceof UploadEnvEvent) {
            UploadEnvEvent uploadEnvEvent = (UploadEnvEvent) object;
            // Only an enabled event sets the flag, and a disabled one never clears it; onVisible
            // or onResume, whichever runs first, clears it and refreshes the upload view.
            if (uploadEnvEvent.isEnabled())
                isUploadEnvent = uploadEnvEvent.isEnabled();
        } else if (object instanceof ListTopEvent) {
            ListTopEvent listTopEvent = (ListTopEvent) object;
            if (listTopEvent.getType() == 1) {
                setListViewTop();
            }
        }else if (object instanceof VipChangeEvent) {
            VipChangeEvent vipChangeEvent = (VipChangeEvent) object;
            if (vipChangeEvent == null)
                return;
            // Asks the activity for the service config; only a response with isVip equal to 1
            // marks the current user as VIP and reloads page 1.
            mContext.judgeServiceByType(0, 0, false, new Response.Listener<ServiceConfigResponse>() {
                @Override
                public void onResponse(ServiceConfigResponse object) {
                    if (object == null)
                        return;
                    if (object.getIsVip() == 1) {
                        UserBase userBase = BCApplication.getInstance().getCurrentUser();
                        if (null != userBase) {
                            userBase.setIsVipUser(1);
                        }
                        refreshYuanFenData();
                    }
                }
            });
        }
    }

    public MatcherEvent getMatcherEvent() {
        return matcherEvent;
    }

    @Override
    public void onResponeStart(String apiName) {
        if (!isAdded())
            return;
        // Only the first recommendation request shows the blocking dialog and allows back to
        // cancel it; refreshes and later pages rely on the refresh layout's own indicator.
        if ("/search/getCityPopularUser".equals(apiName) && isInit) {
            mContext.showLoadingDialog("");
            isInit = false;
            setOnBackCancelListener(apiName);
        }

    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object object) {
        // The dialog is dismissed for any API before the name is checked, so uploads and position
        // checks also close it.
        mContext.dismissLoadingDialog();
        if (footer_layout.getVisibility() == View.VISIBLE) {
            footer_layout.setVisibility(View.GONE);
        }
        if ("/search/getCityPopularUser".equals(apiName)) {
            if (object == null) {
                // A null result counts as a failed page: on page 3 the counter returns to 2, so
                // the next load-more asks for page 3 again.
                if (loadPageNum > 1) {
                    loadPageNum = loadPageNum - 1;
                }

                if (isHaveData()) {
                    ToastUtil.show(getString(StringResources.str_network_b));
                } else {
                    recyclerView.setVisibility(View.GONE);
                    net_error.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (object instanceof GetYuanfenResponse) {
                GetYuanfenResponse response = (GetYuanfenResponse) object;
                // finishRefresh is only called for page 1, the page a pull-to-refresh always
                // requests.
                if (loadPageNum == 1) {
                    smartRefreshLayout.finishRefresh(true);
                }
                ArrayList<Yuanfen> listYuanfen = response.getListYuanfen();
                List<UserBase> driverViewList = response.getHotDriverViewList();
                if (listYuanfen != null && listYuanfen.size() > 0) {
                    // Page 1 replaces the list: the adapter is cleared and the hot list set before
                    // the new users are added, and isAnim decides whether that hot list is passed
                    // with true.
                    if (loadPageNum == 1) {
                        //清除列表 重新布局刷新
                        adapter.clearData();
                        if (isAnim){
                            isAnim = false;
                            adapter.setHotDriverViewListData(driverViewList,true);
                        } else {
                            adapter.setHotDriverViewListData(driverViewList,false);
                        }

                    }
                    setRecallBackUser(listYuanfen);
                    adapter.setData(listYuanfen);
                    adapter.notifyDataSetChanged();
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (net_error.getVisibility() == View.VISIBLE) {
                        net_error.setVisibility(View.GONE);
                    }
                    // Load-more is finished as successful for every non-empty page, including page
                    // 1.
                    smartRefreshLayout.finishLoadMore(true);

                } else {
                    // An empty page with items already shown means the end of the list, and the
                    // layout stops offering load-more; with no items, the page is rolled back and
                    // the error view shown.
                    if (isHaveData()) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        ToastUtil.show(mContext.getString(StringResources.str_no_more));
                    } else {
                        if (loadPageNum > 1) {
                            loadPageNum = loadPageNum - 1;
                        }
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            recyclerView.setVisibility(View.GONE);
                        }
                        if (net_error.getVisibility() == View.GONE) {
                            net_error.setVisibility(View.VISIBLE);
                        }
                    }

                }

                // A hot reminder in the response is posted on the bus as a HotRemindEvent, whether
                // or not the list was empty.
                HotRemind hotRemind = response.getHotRemind();
                if (hotRemind != null) {
                    EventBusHelper.getInstance().post(new HotRemindEvent(hotRemind));
                }

            }
        } else if ("/setting/uploadMyInfo".equals(apiName)) {
            if (object instanceof UploadMyInfoResponse) {
                Logger.error("上传资料成功");
                UploadMyInfoResponse response = (UploadMyInfoResponse) object;
                // An isSucceed of 0 shows the server's message; any other value shows nothing.
                if (response.getIsSucceed() == 0) {
                    ToastUtil.show(response.getMsg());
                }

                mContext.dismissLoadingDialog();
            }
        } else if ("/setting/checkPosition".equals(apiName)) {
            if (object instanceof CheckPositionResponse) {
                CheckPositionResponse checkPositionResponse = (CheckPositionResponse) object;
                Area area = checkPositionResponse.getArea();
                if (area != null && (!BCApplication.getInstance().isLoggedIn())) {
                    area.getProvinceId();
                    Area oldArea = AppOptionsProvider.getInstance().getAreaFromUser();
                    if (oldArea != null) {
                        oldArea.getProvinceId();
                    }
                }
            }

        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        mContext.dismissLoadingDialog();

        if ("/search/getCityPopularUser".equals(apiName)) {
            footer_layout.setVisibility(View.GONE);
            // Each indicator is finished as failed only if it is running, since a retry from the
            // error view starts neither.
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh(false);
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore(false);
            }
            // Resetting isInit on a page-1 failure makes the next page-1 start show the loading
            // dialog again.
            if (loadPageNum == 1) {
                isInit = true;
            }
            if (isHaveData()) {//有数据
                // With items on screen the list stays and a toast explains the failure, using the
                // server message when not blank and a generic network string otherwise.
                if (!UrlUtils.isBlank(strMsg)) {
                    ToastUtil.show(strMsg);
                } else {
                    ToastUtil.show(getString(StringResources.str_network_b));
                }
            } else {
                Logger.debug("Test","LOAD_ERROR");
                recyclerView.setVisibility(View.GONE);
                net_error.setVisibility(View.VISIBLE);
            }
            // Like the rollbacks in onSuccess, this decrement never takes the counter below 1.
            if (loadPageNum > 1) {
                loadPageNum = loadPageNum - 1;
            }
        } else if ("/setting/uploadMyInfo".equals(apiName)) {
            Logger.error("上传资料失败");
        }
    }

    @Override
    protected void onVisible(boolean visible) {

        // Becoming visible fully re-initialises the screen through onInitCreated, which also
        // reloads the current page.
        if (visible) {
            onInitCreated();
            BCApplication.getInstance().getCurrentUser();
        }
        // The upload view is refreshed at most once per enabled UploadEnvEvent, because the flag
        // is cleared here or in onResume before the refresh.
        if (isUploadEnvent) {
            isUploadEnvent = false;
            if (null != userImage) {
                userImage.refresh();
            }
        }
    }

    @Override
    public void setInitialSavedState(SavedState state) {
        super.setInitialSavedState(state);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUploadEnvent) {
            isUploadEnvent = false;
            if (null != userImage) {
                userImage.refresh();
            }
        }


    }

    @Override
    public void setUserVisibleHint(boolean isUiVisible) {
        super.setUserVisibleHint(isUiVisible);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending click reset is removed so it cannot run after destruction, all requests
        // using this callback are cancelled, and bus delivery stops.
        isOnDestroy = true;
        if (delayRunable != null) {
            uiHandler.removeCallbacks(delayRunable);
            delayRunable = null;
        }
        RequestManager.getInstance().cancelAll(this);

        EventBusHelper.getInstance().unregister(this);

    }

    public void onEventMainThread(RefreshEvent3 event) {
        if (event != null) {
            // Types 18 and 17 both reload page 1; any other type is ignored.
            if (event.getType() == 18) {
                refreshYuanFenData();
            } else if (event.getType() == 17) {

                refreshYuanFenData();
            }
        }
    }

    /**
     * 更换国家
     */
    public void onEventMainThread(CountryChangeEvent event) {

        // The new country id is written into the stored area before the refresh, so the request
        // made by the refresh listener uses it; isAnim is set again for the next page-1 result.
        if (event != null) {
            Logger.debug("EventUpCountry", "EventUpCountry----------one");
            if (null != smartRefreshLayout) {
                if (null != mArea) {
                    mArea.setCountryId(event.getCountryId());
                }
                isAnim = true;
                // autoRefresh starts the refresh animation and calls the onRefresh listener set in
                // init, which resets the page to 1 and reloads.
                smartRefreshLayout.autoRefresh();
            }
            if (null != mImgReMeiLi) {
                ImageLoader.getInstance().display(mContext, mImgReMeiLi, event.getCountryLogo());
            }
        }
    }
}
