/*
 * Shows one post's detail: a header built from the post, its comment list and a bottom bar for
 * praising it, greeting its publisher or writing a comment. onCreate reads dynamicId, builds the
 * bar and views, and only then requests the detail, since the response handler fills those views.
 * The praise, greeting and comment requests go through RequestManager with this activity as the
 * callback. Responses are told apart by their API path string, each path gets a loading dialog
 * that Back can cancel, and each handled success cancels its request afterwards.
 * bottomIsShowComment swaps the bar between the action row and the comment input.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.event.agent.Analytics;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.Dynamic;
import com.app.model.DynamicComment;
import com.app.model.request.DynamicCommentRequest;
import com.app.model.request.DynamicDetailRequest;
import com.app.model.request.DynamicPraiseRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.DynamicCommentResponse;
import com.app.model.response.DynamicDetailResponse;
import com.app.model.response.DynamicPraiseResponse;
import com.app.model.response.SayHelloResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.DynamicCommentListAdapter;
import com.app.widget.viewflow.DynamicInfoTopLayout;
import com.base.util.ToastUtil;
import com.base.util.date.DateUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.LoadingDialog;
import com.base.widget.pullrefresh.PullRefreshListView;
import com.base.widget.pullrefresh.TowHeadRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */
public class DynamicInfoActivity extends BCBaseActivity implements View.OnClickListener, HttpCallback, TowHeadRefreshListView.RefreshListener {

    private ImageView iv_dynamic_comment;
    private RelativeLayout rv_dynamic_info_fun;
    private DynamicCommentListAdapter dynamicCommentListAdapter;
    private LinearLayout ll_dynamic_info_comment;
    private EditText et_dynamic_comment;
    private ImageView tv_dynamic_comment_back;
    private TextView tv_dynamic_comment_send, tv_dynamic_sayhello;
    /**
     * Taken from the intent and reused for the detail, praise and comment requests.
     */
    private String dynamicId;
    /**
     * Stays null until the detail response arrives; until then, taps on the greeting button are
     * ignored.
     */
    private Dynamic dynamicDetail;
    /**
     * Starts as an empty list handed to the adapter; loaded comments are set through the adapter
     * instead of this field.
     */
    private List<DynamicComment> dynamicComments;
    private PullRefreshListView dynamic_comment_list;
    private ImageView iv_dynamic_zan;
    private LinearLayout ll_dynamic_sayhello;
    private ImageView iv_dynamic_sayhello_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // creation runs.
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dynamic_activity_layout);
        // Passed through as is, even when the extra is missing.
        dynamicId = getIntent().getStringExtra("dynamicId");
        initActionBarView();
        initView();
        // Issued last, after the views and adapter exist, because onSuccess writes straight into
        // them.
        getDynamicDetail(dynamicId);
    }


    /**
     * 初始化Title
     */
    private void initActionBarView() {
        // The right button is hidden, the title is fixed, and back logs an analytics event and
        // closes.
        ActionBarFragment actionBarFragment = (ActionBarFragment) this.getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
        actionBarFragment.setRightVisibility(View.GONE);
        actionBarFragment.setTitle("" + getString(StringRes.str_dynamic_details));
        actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {

            @Override
            public void onClick(View v) {
                Analytics.onEvent(mContext, "btnBack");
                finish();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rv_dynamic_info_fun = (RelativeLayout) findViewById(ResourceIds.rv_dynamic_info_fun);
        ll_dynamic_info_comment = (LinearLayout) findViewById(ResourceIds.ll_dynamic_info_comment);
        et_dynamic_comment = (EditText) findViewById(ResourceIds.et_dynamic_info_comment);
        tv_dynamic_comment_back = (ImageView) findViewById(ResourceIds.tv_dynamic_info_comment_back);
        tv_dynamic_comment_send = (TextView) findViewById(ResourceIds.tv_dynamic_info_comment_send);
        tv_dynamic_comment_back.setOnClickListener(this);
        tv_dynamic_comment_send.setOnClickListener(this);

        iv_dynamic_zan = (ImageView) findViewById(ResourceIds.iv_dynamic_zan);
        iv_dynamic_comment = (ImageView) findViewById(ResourceIds.iv_dynamic_comment);
        ll_dynamic_sayhello = (LinearLayout) findViewById(ResourceIds.ll_dynamic_sayhello);
        iv_dynamic_sayhello_icon = (ImageView) findViewById(ResourceIds.iv_dynamic_sayhello_icon);
        tv_dynamic_sayhello = (TextView) findViewById(ResourceIds.tv_dynamic_sayhello);
        iv_dynamic_zan.setOnClickListener(this);
        iv_dynamic_comment.setOnClickListener(this);
        ll_dynamic_sayhello.setOnClickListener(this);

        // Both pull-to-refresh and load-more are turned off, and footer and header dividers are
        // hidden. The refresh time is still stamped with the current time.
        dynamic_comment_list = (PullRefreshListView) findViewById(ResourceIds.lv_dynamic_comment_list);
        dynamic_comment_list.setFooterDividersEnabled(false);
        dynamic_comment_list.setHeaderDividersEnabled(false);
        dynamic_comment_list.setPullRefreshEnable(false);
        dynamic_comment_list.setPullLoadEnable(false);
        dynamic_comment_list.setPullLoadFooterView(false);
        dynamic_comment_list.setRefreshTime(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm"));
        dynamicComments = new ArrayList<>();
        // The adapter is created only once and shares the empty dynamicComments list at first.
        if (dynamicCommentListAdapter == null) {
            dynamicCommentListAdapter = new DynamicCommentListAdapter(dynamicComments, this);
        }
        dynamic_comment_list.setAdapter(dynamicCommentListAdapter);
        // Opens with the action row visible and the comment input hidden.
        bottomIsShowComment(false);
    }

    private void getDynamicDetail(String dynamicId) {
        RequestManager.getInstance().execute(new DynamicDetailRequest(dynamicId), DynamicDetailResponse.class, this);
    }

    @Override
    public void onRefresh() {
        // Returns early when checkClickInterval(1000) is true; otherwise it fetches the whole
        // detail again.
        if (ToastUtil.checkClickInterval(1000))
            return;
        getDynamicDetail(dynamicId);
    }

    @Override
    public void onLoadMore() {
        // Apart from the interval check, load-more does nothing, because all comments arrive with
        // the detail.
        if (ToastUtil.checkClickInterval(500))
            return;
    }

    @Override
    public void onResponeStart(String apiName) {
        // Each of the four endpoints shows the same blank loading dialog.
        if ("/dynamic/getDynamicDetail".equals(apiName)) {
            showLoadingDialog("");
        } else if ("/dynamic/praiseDynamic".equals(apiName)) {
            showLoadingDialog("");
        } else if ("/msg/sayHello".equals(apiName)) {
            showLoadingDialog("");
        } else if ("/dynamic/commentDynamic".equals(apiName)) {
            showLoadingDialog("");
        }
        // Whatever dialog exists gets a Back handler that cancels the request for this apiName, so
        // closing the dialog with Back abandons the call.
        LoadingDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface dialog) {
                    RequestManager.getInstance().cancel(DynamicInfoActivity.this, apiName);
                }
            });
        }
    }

    @Override
    public void onSuccess(String apiName, Object object) {
        // The dialog is dismissed first, then nothing else runs if the activity is closing, so no
        // views are touched after finish.
        dismissLoadingDialog();
        if (isFinishing()) {
            return;
        }
        // Ends any refresh indicator whichever endpoint answered.
        dynamic_comment_list.onRefreshComplete();
        if ("/dynamic/getDynamicDetail".equals(apiName)) {
            if (object instanceof DynamicDetailResponse) {
                DynamicDetailResponse response = (DynamicDetailResponse) object;
                if (response != null) {
                    dynamicDetail = response.getDynamicDetail();
                    if (dynamicDetail != null) {
                        // isPraise 0 shows the unpraised icon; any other value shows the praised
                        // one.
                        if (dynamicDetail.getIsPraise() == 0) {
                            iv_dynamic_zan.setBackgroundResource(DrawableRes.dynamic_zan_d);
                        } else {
                            iv_dynamic_zan.setBackgroundResource(DrawableRes.dynamic_zan_p);
                        }
                        // The post header is added to the list from the fresh detail on every
                        // detail response.
                        DynamicInfoTopLayout.addHeader(dynamic_comment_list, dynamicDetail);
                        List<DynamicComment> dynamicComments = dynamicDetail.getCommentList();
                        // Comments are replaced only when the server returns at least one; an
                        // empty or null list leaves the ones already shown.
                        if (dynamicComments != null && dynamicComments.size() != 0) {
                            dynamicCommentListAdapter.clearDynamicComments();
                            dynamicCommentListAdapter.setDynamicComments(dynamicDetail.getCommentList());
                            dynamicCommentListAdapter.notifyDataSetChanged();
                        }
                    }
                    dynamic_comment_list.setVisibility(View.VISIBLE);
                } else {
                    dynamic_comment_list.setVisibility(View.GONE);
                }
            } else {
                // A response of the wrong type hides the whole list.
                dynamic_comment_list.setVisibility(View.GONE);
            }
        } else if ("/dynamic/praiseDynamic".equals(apiName)) {
            if (object instanceof DynamicPraiseResponse) {
                DynamicPraiseResponse response = (DynamicPraiseResponse) object;
                if (response != null) {
                    int isSucceed = response.getIsSucceed();
                    // Praise toggles: 1 means now praised (zan_p) and 2 means praise removed
                    // (zan_d). The same code goes to updateZanCount, and any other value gets the
                    // generic network toast.
                    if (isSucceed == 1 || isSucceed == 2) {
                        if (isSucceed == 2) {
                            iv_dynamic_zan.setBackgroundResource(DrawableRes.dynamic_zan_d);
                        } else {
                            iv_dynamic_zan.setBackgroundResource(DrawableRes.dynamic_zan_p);
                        }
                        DynamicInfoTopLayout.updateZanCount(isSucceed);
                        ToastUtil.show(response.getMsg());
                    } else {
                        ToastUtil.show("" + getString(StringRes.str_network_b));
                    }
                } else {
                    ToastUtil.show("" + getString(StringRes.str_network_b));
                }
            } else {
                ToastUtil.show("" + getString(StringRes.str_network_b));
            }

        } else if ("/msg/sayHello".equals(apiName)) {
            if (object instanceof SayHelloResponse) {
                SayHelloResponse response = (SayHelloResponse) object;

                // Success (1) disables the greeting button so it can't be sent twice, and 0
                // re-enables it. The server message is shown either way.
                if (response.getIsSucceed() == 1) {
                    ll_dynamic_sayhello.setClickable(false);
                } else if (response.getIsSucceed() == 0) {

                    ll_dynamic_sayhello.setClickable(true);
                }

                ToastUtil.show(response.getMsg());

            }
        } else if ("/dynamic/commentDynamic".equals(apiName)) {
            if (object != null) {
                if (object instanceof DynamicCommentResponse) {
                    DynamicCommentResponse dynamicCommentDetail = (DynamicCommentResponse) object;
                    if (dynamicCommentDetail != null) {
                        // A successful comment only clears the input; the comment list is not
                        // reloaded here.
                        if (dynamicCommentDetail.getIsSucceed() == 1) {
                            et_dynamic_comment.setText("");
                        }
                        ToastUtil.show(dynamicCommentDetail.getMsg());
                    }
                }
            }
        }
        // Runs after every handled success, including the paths that return nothing matching.
        RequestManager.getInstance().cancel(this, apiName);
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorCode, String strMsg) {
        // Each endpoint gets its own failure toast. A failed detail load also ends the refresh and
        // hides the list.
        if ("/dynamic/getDynamicDetail".equals(apiName)) {
            ToastUtil.show("" + getString(StringRes.str_network_b));
            dynamic_comment_list.onRefreshComplete();
            dynamic_comment_list.setVisibility(View.GONE);
        } else if ("/dynamic/praiseDynamic".equals(apiName)) {
            ToastUtil.show("" + getString(StringRes.str_network_b));
        } else if ("/msg/sayHello".equals(apiName)) {
            ToastUtil.show("" + getString(StringRes.str_sayhello_error));
        } else if ("/dynamic/commentDynamic".equals(apiName)) {
            ToastUtil.show("" + getString(StringRes.str_nearby_hint));
        }
        // The dialog is dismissed after the toast, whichever endpoint failed.
        dismissLoadingDialog();
    }

    private void bottomIsShowComment(boolean b) {
        // true shows the comment input and hides the action row, and false does the reverse; only
        // one row is visible at a time.
        if (b) {
            rv_dynamic_info_fun.setVisibility(View.GONE);
            ll_dynamic_info_comment.setVisibility(View.VISIBLE);
        } else {
            rv_dynamic_info_fun.setVisibility(View.VISIBLE);
            ll_dynamic_info_comment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.ll_dynamic_sayhello) {
            if (dynamicDetail != null) {
                // The greeting goes to the post's publisher and needs the detail to be loaded
                // first.
                sayHello(dynamicDetail.getPublishUser().getId());
            }
        } else if (id == ResourceIds.iv_dynamic_zan) {
            // One tap sends the praise request; the response code, not this click, decides which
            // icon is shown.
            doDynamicPraise(dynamicId);
        } else if (id == ResourceIds.iv_dynamic_comment) {
            bottomIsShowComment(true);
        } else {
            if (id == ResourceIds.tv_dynamic_info_comment_back) {
                bottomIsShowComment(false);
            } else if (id == ResourceIds.tv_dynamic_info_comment_send) {
                // Trimmed before the blank check, so input made only of spaces is rejected with a
                // prompt.
                String content = et_dynamic_comment.getText().toString().trim();
                if (!UrlUtils.isBlank(content)) {
                    doDynamicComment(dynamicId, content);
                } else {
                    ToastUtil.show("" + getString(StringRes.str_please_enter_cotent));
                }
            }
        }
    }

    /**
     * 点赞
     */
    private void doDynamicPraise(String dynamicId) {
        RequestManager.getInstance().execute(new DynamicPraiseRequest(dynamicId), DynamicPraiseResponse.class, this);
    }

    private void sayHello(String userId) {
        RequestManager.getInstance().execute(new SayHelloRequest(userId, 16), SayHelloResponse.class, this);
    }

    private void doDynamicComment(String dynamicId, String comment) {
        RequestManager.getInstance().execute(new DynamicCommentRequest(dynamicId, comment), DynamicCommentResponse.class, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

}
