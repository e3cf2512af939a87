/*
 * Shows the admin match user's messages in a RecyclerView inside a pull-to-refresh layout.
 * initData starts an automatic refresh. Each refresh sets isRes and sends a GetMsgListRequest.
 * onSuccess clears listAll when isRes is set, appends the returned messages and attaches a new
 * adapter over listAll. Loading more only clears isRes and closes the footer after one second, so
 * the shown code never requests a further page.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.agent.Analytics;

import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.DrawableRes;
import com.app.StringRes;
import com.app.model.Message;
import com.app.model.request.GetMsgListRequest;
import com.app.model.response.GetMsgListResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.PairingLittleHelperAdapter;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.ui.fragment.ActionBarFragment;
import com.base.util.Logger;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 配对小助手
 */
public class PairingLittleHelperActivity extends BCBaseActivity implements HttpCallback {

    private RecyclerView mRvLittleHelperInform;
    private RefreshLayout mSrlParingLittleHelper;
    /**
     * The refresh listener sets this and the load-more listener clears it. onSuccess reads it to
     * decide whether to empty listAll first.
     */
    private boolean isRes = false;
    private PairingLittleHelperAdapter pairingLittleHelperAdapter;
    private BCBaseActivity mBcontext;
    /**
     * Every message shown on screen; each adapter is built over this same list.
     */
    private ArrayList<Message> listAll = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.pairing_little_helper_layout);
        mBcontext = this;
        ActionBarFragment fragment = (ActionBarFragment) this.getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
        fragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
            @Override
            public void onClick(View v) {
                // The back button logs an analytics event before the normal back handling.
                Analytics.onEvent(mContext,"btnBack");
                onBackPressed();
            }
        });
        fragment.setTitle(""+ getString(StringRes.str_matching_assistant));
        initView();
        initData();
    }

    private void initView(){
            mRvLittleHelperInform = (RecyclerView) findViewById(ResourceIds.rv_little_helper_inform);
            mSrlParingLittleHelper = (RefreshLayout) findViewById(ResourceIds.srl_paring_little_helper);
    }

    private void initData(){
        //下拉刷新基础属性的设置
        mSrlParingLittleHelper.autoRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvLittleHelperInform.setLayoutManager(layoutManager);
        mSrlParingLittleHelper.setRefreshHeader(new MaterialHeader(this));
        BallPulseFooter ballPulseFooter = new BallPulseFooter(this);
        ballPulseFooter.setSpinnerStyle(SpinnerStyle.Scale);
        mSrlParingLittleHelper.setRefreshFooter(ballPulseFooter);
        //刷新监听
        mSrlParingLittleHelper.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRes = true;
                getMatchMessage();
                // The header closes after 1000 ms, whether or not the response has arrived by
                // then.
                refreshLayout.finishRefresh(1000);
            }
        });

        //加载监听
        mSrlParingLittleHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRes = false;
                // Load more changes only isRes; the footer closes after 1000 ms.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }
    /** 配对小助手列表数据请求 */
    private void getMatchMessage() {
        // Sends 0 and the admin match user's id. The reply comes back to onSuccess with this
        // activity as the callback.
        GetMsgListRequest request = new GetMsgListRequest(0, getAdminMatchUser().getId());
        RequestManager.getInstance().sendRequest(request, GetMsgListResponse.class, this);
    }
    @Override
    public void onFailure(String url, Throwable t, int errorNo, String strMsg) {
        Logger.info("配对小助手我页面=======请求失败");
    }

    @Override
    public void onResponeStart(String url) {
        Logger.info("配对小助手我页面=======请求重启中");
    }

    @Override
    public void onSuccess(String url, Object response) {
        Logger.info("配对小助手我页面=======请求成功");
        // Only a GetMsgListResponse for /msg/getMsgList is handled.
        if ("/msg/getMsgList".equals(url) && response instanceof GetMsgListResponse){
            GetMsgListResponse msgListResponse = (GetMsgListResponse)response;
            ArrayList<Message> listMsg = msgListResponse.getListMsg();
            Logger.info("配对小助手我页面赋值前长度====="+listMsg.size());
            // A refresh empties listAll and redraws the existing adapter, so an empty reply leaves
            // an empty list on screen.
            if(isRes){
                listAll.clear();
                if (pairingLittleHelperAdapter != null) {
                    pairingLittleHelperAdapter.notifyDataSetChanged();
                }
            }
            // An empty reply shows a no-more toast and keeps the current adapter.
            if(listMsg.size() == 0){
                ToastUtil.show(""+getString(StringRes.str_no_more));
                return;
            }
            listAll.addAll(listMsg);
            Logger.info("配对小助手我页面赋值后集合长度"+listAll.size());
            // A new adapter is built over the shared listAll on every non-empty reply, so it shows
            // both the earlier and the new messages.
            pairingLittleHelperAdapter = new PairingLittleHelperAdapter(mContext,listAll,mBcontext);
            mRvLittleHelperInform.setAdapter(pairingLittleHelperAdapter);
            pairingLittleHelperAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoading(String url, long count, long current) {
        Logger.info("配对小助手我页面=======请求加载中");
    }
}
