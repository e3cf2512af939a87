/*
 * Shows a paged list of trend posts for the application's current area, fetched from
 * "/trends/getTrendsList" ten at a time, and lets the user praise or unpraise a post through
 * "/trends/praiseTrends". Both requests report back through this fragment's HttpCallback methods,
 * which update the adapter, the pull-to-refresh list and a hint text that also serves as a retry
 * button. pageNum is shared state: refresh and the hint reset it to 1, load-more increments it,
 * and a failed or empty load past page 1 steps it back. initView, run when the fragment becomes
 * visible, must come before any response, since the callbacks use the list, hint and adapter it
 * creates.
 */
package com.app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.OnlinePlayUser;
import com.app.model.UserBase;
import com.app.model.request.OnlinePlayPraiseRequest;
import com.app.model.request.PagingRequest;
import com.app.model.response.OnlinePlayResponse;
import com.app.model.response.ReturnMsgResponse;
import com.app.net.RequestManager;
import com.app.event.CountryChangeEvent;
import com.app.event.OnlinePlayJumpEvent;
import com.app.event.TrendsUpdateEvent;
import com.app.ui.BCBaseActivity;
import com.app.ui.activity.OnlinePlayDetailsActivity;
import com.app.ui.adapter.OnlinePlayAdapter;
import com.app.util.BranchEventLogger;
import com.app.util.EventBusHelper;
import com.app.widget.dialog.MoreHintDialog;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.date.DateUtil;
import com.base.util.net.HttpCallback;
import com.base.ui.fragment.BaseFragment;
import com.base.widget.LoadingDialog;
import com.base.widget.pullrefresh.TowHeadRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OnlinePlayFragment extends BaseFragment implements View.OnClickListener, HttpCallback, TowHeadRefreshListView.RefreshListener {
    /**
     * Kept from onCreateView so onVisible can hand it to initView.
     */
    private LayoutInflater inflater = null;
    private List<OnlinePlayUser> onlinePlayLists;
    private OnlinePlayAdapter onlinePlayAdapter;
    private TowHeadRefreshListView lv_online_play;
    private TextView tv_hint;

    private BCBaseActivity mActivity;
    private View view;

    private static final int LOAD_ERROR = 1;
    private static final int LOAD_EMPTY = 2;
    // 每页请求条数
    private final int PAGE_SIZE = 10;
    /**
     * 1-based index of the last page requested; the response handlers read it to decide whether to
     * clear the adapter (page 1) or to roll it back after a failed or empty load.
     */
    private int pageNum = 1;

    /**
     * Used only to delay refresh and load-more requests by 500 ms.
     */
    private Handler handler = new Handler();
    /**
     * onlineUserPraise is the post whose praise request is in flight, set in onClick and cleared
     * once its response is applied; onlineUserPlayVideo is set only through
     * setOnlineUserPlayVideo.
     */
    private OnlinePlayUser onlineUserPraise, onlineUserPlayVideo;
    private BCApplication application = BCApplication.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BCBaseActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (BCBaseActivity) getActivity();
        // Paired with unregister in onDestroy, so the onEventMainThread handlers receive events
        // for the whole fragment lifetime.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // The root view is inflated once and reused on later onCreateView calls.
        if (view == null) {
            view = inflater.inflate(LayoutIds.online_play_fragment_layout, container, false);
        }
        // A reused view may still be attached to its old container; it is detached first because a
        // view can have only one parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResponeStart(String apiName) {
        if ("/trends/getTrendsList".equals(apiName)) {
            // For the list, the blocking dialog appears only when there are no rows yet, so
            // refresh and load-more over existing rows rely on the list's own animation.
            if (!isHaveData()) {
                mActivity.showLoadingDialog("");
            }
        } else if ("/trends/praiseTrends".equals(apiName)) {
            mActivity.showLoadingDialog("");
        }
        // Pressing back on whichever dialog is showing cancels the request for the apiName that
        // just started.
        LoadingDialog loadingDialog = mActivity.getLoadingDialog();
        if (null != loadingDialog) {
            loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {

                @Override
                public void onBackCancel(DialogInterface dialog) {
                    RequestManager.getInstance().cancelRequest(OnlinePlayFragment.this, apiName);
                }
            });
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object obj) {
        // Runs for both APIs: stops both list animations, stamps the refresh time and dismisses
        // the dialog before the result is examined.
        onLoadFinish();
        if ("/trends/getTrendsList".equals(apiName)) {
            if (obj != null) {
                OnlinePlayResponse response = (OnlinePlayResponse) obj;
                if (response == null) {
                    if (isHaveData()) {
                        ToastUtil.show("" + getString(StringRes.str_network_b));
                    } else {
                        sendHandlerMsg(LOAD_ERROR);
                    }
                    return;
                }

                // 1 delivers rows, 2 or 3 open a hint dialog; any other value leaves the list
                // unchanged.
                final int isSucceed = response.getIsSucceed();
                if (isSucceed == 1) {
                    // Page 1 replaces content, so the adapter is emptied before the new rows are
                    // set.
                    if (pageNum == 1) {
                        onlinePlayAdapter.clearUserInfos();
                    }
                    List<OnlinePlayUser> onlineUserList = response.getTrendsViewList();
                    // Empty page: with rows on screen only a toast appears, otherwise the empty
                    // hint; the page index then rolls back, so after an empty page 3 pageNum is 2
                    // again and the next pull-up asks for 3 again.
                    if (onlineUserList == null || onlineUserList.size() == 0) {
                        if (isHaveData()) {
                            ToastUtil.show("" + getString(StringRes.str_network_b));
                        } else {
                            sendHandlerMsg(LOAD_EMPTY);
                        }

                        if (pageNum > 1) {
                            pageNum--;
                        }
                    } else {
                        onlinePlayAdapter.setUserInfos(onlineUserList);
                        onlinePlayAdapter.notifyDataSetChanged();
                        lv_online_play.setVisibility(View.VISIBLE);
                        tv_hint.setVisibility(View.GONE);
                        // A short page means no more data: 7 rows (fewer than 10) turns pull-up
                        // loading off, while exactly 10 keeps it on, so the next page may come
                        // back empty and take the branch above.
                        if (onlineUserList.size() < PAGE_SIZE) {
                            lv_online_play.setPullLoadEnable(false);
                        } else {
                            lv_online_play.setPullLoadEnable(true);
                        }
                    }
                } else if (isSucceed == 2 || isSucceed == 3) {
                    // The OK button calls jumpBuyService for 2 and showPayDiamondDialog for 3; no
                    // rows arrived, so the page index also rolls back.
                    MoreHintDialog dialog = MoreHintDialog.newInstance();
                    dialog.setListener(new MoreHintDialog.OnDialogClickListener() {

                        @Override
                        public void onOkClick() {
                            if (isSucceed == 2) {
                                mActivity.jumpBuyService(0, 19);
                            } else if (isSucceed == 3) {
                                mActivity.showPayDiamondDialog("10");
                            }
                        }

                        @Override
                        public void onCloseClick() {
                        }
                    });
                    dialog.show(mActivity.getSupportFragmentManager(), "moreHintDialog");

                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            } else {
                // A null result object rolls the page back and replaces the list with the error
                // hint.
                if (pageNum > 1) {
                    pageNum--;
                }
                sendHandlerMsg(LOAD_ERROR);
            }
        } else if ("/trends/praiseTrends".equals(apiName)) {
            // Non-ReturnMsgResponse results are ignored; otherwise the held post is patched
            // locally (count and praise flag) and the adapter redrawn instead of reloading the
            // page.
            if (obj instanceof ReturnMsgResponse) {
                ReturnMsgResponse response = (ReturnMsgResponse) obj;
                final int isSucceed = response.getIsSucceed();
                if (isSucceed == 1) {
                    // 点赞成功
                    if (onlineUserPraise != null && onlinePlayAdapter != null) {
                        int onlinePlayUserPraiseCount = onlineUserPraise.getPraiseCount();
                        onlineUserPraise.setPraiseCount(onlinePlayUserPraiseCount + 1);
                        onlineUserPraise.setIsPraise(1);
                        onlinePlayAdapter.setOnlinePlayUpdate(onlineUserPraise);
                        onlinePlayAdapter.notifyDataSetChanged();
                        // Cleared so a later response cannot apply the same change twice.
                        onlineUserPraise = null;
                    }
                } else if (isSucceed == 2) {
                    // 取消点赞成功
                    if (onlineUserPraise != null && onlinePlayAdapter != null) {
                        int onlinePlayUserPraiseCount = onlineUserPraise.getPraiseCount();
                        if (onlinePlayUserPraiseCount < 0) {
                            onlineUserPraise.setPraiseCount(0);
                        } else {
                            onlineUserPraise.setPraiseCount(onlinePlayUserPraiseCount - 1);
                        }
                        onlineUserPraise.setIsPraise(0);
                        onlinePlayAdapter.setOnlinePlayUpdate(onlineUserPraise);
                        onlinePlayAdapter.notifyDataSetChanged();
                        onlineUserPraise = null;
                    }
                }
                // The server message is toasted for every praise response, whatever its code.
                ToastUtil.show(response.getMsg());
            }
        }
        RequestManager.getInstance().cancelRequest(this, apiName);
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        // For any API, the dialog is dismissed and the error message toasted.
        mActivity.dismissLoadingDialog();
        ToastUtil.show(strMsg);

        if ("/trends/getTrendsList".equals(apiName)) {
            // With rows on screen, only a toast plus stopping animations; with none, the error
            // hint replaces the list (sendHandlerMsg also stops the animations).
            if (isHaveData()) {
                ToastUtil.show("" + getString(StringRes.str_network_b));
                onLoadFinish();
            } else {
                sendHandlerMsg(LOAD_ERROR);
            }
            // Rolls back like an empty page so the failed page is requested again on the next
            // pull-up.
            if (pageNum > 1) {
                pageNum--;
            }

        }
        RequestManager.getInstance().cancelRequest(this, apiName);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ResourceIds.tv_online_play_hint) {
            // Hint taps restart at page 1, but are ignored when isFastClick(1500) reports a repeat
            // tap.
            if (!ToastUtil.isFastClick(1500)) {
                pageNum = 1;
                getOnlinePlayData(pageNum);
            }
        } else if (viewId == ResourceIds.rv_online_play_item_head) {
            // The tag must hold a UserBase; any other tag type throws ClassCastException here.
            UserBase user = (UserBase) v.getTag();
            if (user != null) {
                mActivity.jumpUserSpace(user, -1);
            }
        } else if (viewId == ResourceIds.ll_online_play_item_voice_chat) {
            UserBase userBase = (UserBase) v.getTag();
            if (userBase != null) {
                mActivity.videoChatLaunchApply(userBase, 2, 8);
            }
        } else if (viewId == ResourceIds.iv_online_play_item_praise) {
            // The tapped post is kept so the praise response can update it; posts without a
            // publishing user send no request.
            onlineUserPraise = (OnlinePlayUser) v.getTag();
            if (onlineUserPraise == null || onlineUserPraise == null) {
                return;
            }
            UserBase userBase1 = onlineUserPraise.getUserView();
            if (userBase1 == null) {
                return;
            }
            BranchEventLogger.getInstance().logCustomEvent("DynamicClickLike");
            // The request carries the post id and the publisher's user id.
            trendPraise(onlineUserPraise.getId(), userBase1.getId());
        } else if (viewId == ResourceIds.ll_online_play_item || viewId == ResourceIds.grid_view_online_play_item || viewId == ResourceIds.iv_online_play_item_comment) {
            // Tapping the row, its image grid or its comment icon all open the same details
            // screen.
            OnlinePlayUser onlineUserFeed = (OnlinePlayUser) v.getTag();
            if (onlineUserFeed == null || onlineUserFeed == null) {
                return;
            }
            Logger.d("Test", "点击：" + onlineUserFeed.getTrendsName());
            jumpOnlinePlayDetails(onlineUserFeed);
        }
    }


    @Override
    public boolean isSaveState() {
        return false;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        if (isVisible) {
            // Runs on every call with true, so each time the adapter is rebuilt empty and page 1
            // reloaded.
            initView(inflater, view);
        }
    }

    private void initView(LayoutInflater inflater, View view) {

        // Builds a fresh adapter over a new list, hides both list and hint until the first
        // response chooses one, then requests page 1.
        tv_hint = (TextView) view.findViewById(ResourceIds.tv_online_play_hint);
        tv_hint.setOnClickListener(this);

        lv_online_play = (TowHeadRefreshListView) view
                .findViewById(ResourceIds.lv_online_play_listview);
        // ListView数据适配器
        onlinePlayLists = new ArrayList<OnlinePlayUser>();
        onlinePlayAdapter = new OnlinePlayAdapter(this, onlinePlayLists, mActivity);
        lv_online_play.setAdapter(onlinePlayAdapter);
        // Pull-up loading stays off until a full page of rows arrives.
        lv_online_play.setPullLoadEnable(false);
        lv_online_play.setPullRefreshEnable(true);
        lv_online_play.setXListViewListener(this);

        String currentTime = DateUtil.format("yyyy-MM-dd HH:mm");
        lv_online_play.setRefreshTime(currentTime);

        lv_online_play.setVisibility(View.GONE);
        tv_hint.setVisibility(View.GONE);
        pageNum = 1;
        getOnlinePlayData(pageNum);
    }


    /**
     * 获取用户动态
     */
    private void getOnlinePlayData(int pageIndex) {
        // Without an application or area, no request is sent and no callback fires, so the list
        // and hint stay hidden.
        if (application != null && application.getArea() != null) {
            PagingRequest request = new PagingRequest(application.getArea().getCountryId(), pageIndex, PAGE_SIZE);
            RequestManager.getInstance().sendRequest(request, OnlinePlayResponse.class, this);
        }
    }

    // 动态点赞操作
    private void trendPraise(String trendsId, String userId) {
        OnlinePlayPraiseRequest request = new OnlinePlayPraiseRequest(trendsId, userId);
        RequestManager.getInstance().sendRequest(request, ReturnMsgResponse.class, this);
    }

    /**
     * 动态更新
     * <p>
     * onEventMainThread: worker线程把消息从worker线程转到UI线程 thread mode:
     * onEventMainThread
     */
    public void onEventMainThread(TrendsUpdateEvent event) {
        // Updates the matching row; events before initView creates the adapter are dropped.
        if (event != null) {
            OnlinePlayUser user = event.user;
            if (user != null && onlinePlayAdapter != null) {
                onlinePlayAdapter.setOnlinePlayUpdate(user);
                onlinePlayAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 顶部刷新
     */
    @Override
    public void onRefresh() {
        Logger.d("Test", "onRefresh");
        int fastCount = 1000;
        // 不能下拉太快
        if (ToastUtil.isFastClick(fastCount)) {
            lv_online_play.stopRefresh();
            return;
        }

        // After 500 ms, paging restarts at page 1.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pageNum = 1;
                getOnlinePlayData(pageNum);
            }
        }, 500);
    }

    /**
     * 底部加载更多
     */
    @Override
    public void onLoadMore() {
        // There is no fast-click guard here; after page 2 a pull-up sets pageNum to 3, and a
        // failing or empty response puts it back to 2.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pageNum++;
                getOnlinePlayData(pageNum);
            }
        }, 500);
    }

    // 停止动画
    private void onLoadFinish() {
        // Stops both header and footer animations, stamps the refresh time and dismisses the
        // blocking dialog.
        lv_online_play.stopRefresh();
        lv_online_play.stopLoadMore();
        String currentTime = DateUtil.format("yyyy-MM-dd HH:mm");
        lv_online_play.setRefreshTime(currentTime);
        mActivity.dismissLoadingDialog();
    }

    /**
     * Switches the screen straight to the error or empty state; nothing is posted to handler.
     */
    private void sendHandlerMsg(int what) {
        switch (what) {
            case LOAD_ERROR:
                Logger.d("Test", "LOAD_ERROR");
                lv_online_play.setVisibility(View.GONE);
                tv_hint.setVisibility(View.VISIBLE);
                // The error text doubles as a retry button through onClick.
                tv_hint.setText("" + getString(StringRes.str_net_error_try_again));
                onLoadFinish();
                break;
            case LOAD_EMPTY:
                Logger.d("Test", "LOAD_EMPTY");
                lv_online_play.setVisibility(View.GONE);
                tv_hint.setText("" + getString(StringRes.str_no_data));
                tv_hint.setVisibility(View.VISIBLE);
                // The empty state also switches off pull-up loading.
                lv_online_play.setPullLoadEnable(false);
                onLoadFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    private boolean isHaveData() {
        // True only when the adapter exists and holds at least one row; callers use it to pick a
        // toast over the full-screen hint.
        return onlinePlayAdapter != null && onlinePlayAdapter != null && onlinePlayAdapter.getCount() != 0;
    }

    private void jumpOnlinePlayDetails(OnlinePlayUser onlineUser) {
        if (onlineUser != null) {
            // The details screen gets the post id, plus the publisher's id and nickname when a
            // publisher is present.
            Intent intent = new Intent(mActivity, OnlinePlayDetailsActivity.class);
            intent.putExtra("trendsId", onlineUser.getId());

            UserBase publishUser = onlineUser.getUserView();
            if (publishUser != null) {
                intent.putExtra("publishUserId", publishUser.getId());
                intent.putExtra("nickName", publishUser.getNickName());
            }
            startActivity(intent);
        }
    }

    /**
     * May be null, in which case an OnlinePlayJumpEvent opens nothing.
     */
    public OnlinePlayUser getOnlineUserPlayVideo() {
        return onlineUserPlayVideo;
    }

    public void setOnlineUserPlayVideo(OnlinePlayUser onlineUserPlayVideo) {
        this.onlineUserPlayVideo = onlineUserPlayVideo;
    }

    /**
     * 跳转到当前播放视频的详情界面
     */
    public void onEventMainThread(OnlinePlayJumpEvent event) {
        if (event != null) {
            // Opens the details of the post last passed to setOnlineUserPlayVideo.
            jumpOnlinePlayDetails(getOnlineUserPlayVideo());
        }
    }

    /**
     * 从第一页重新加载数据
     */
    public void onEventMainThread(CountryChangeEvent event) {
        // Restarts paging from page 1 with the area the application holds now. Before the first
        // initView there is no list yet, and initView loads page 1 itself.
        if (event != null && lv_online_play != null) {
            pageNum = 1;
            getOnlinePlayData(pageNum);
        }
    }
}
