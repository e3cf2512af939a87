/*
 * Shows one entry of the online show list from its intent extras and lets the viewer like it. The
 * like request goes out only with a non-blank trendsId and a publisher, and onSuccess then sets
 * the like label from the server's isSucceed code. The avatar area opens the publisher's space and
 * the send button opens a chat with the publisher, both through helpers given the UserBase built
 * here.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.UserBase;
import com.app.model.request.OnlinePlayPraiseRequest;
import com.app.model.response.ReturnMsgResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

/**
 * One entry of the online "show" list ("trendsId", publisher "publishUserId" and "nickName"):
 * like it (OnlinePlayPraiseRequest, a second like takes it back), open the publisher's space or
 * chat with the publisher.
 */
public class OnlinePlayDetailsActivity extends BCBaseActivity implements HttpCallback {
    private String trendsId;
    /**
     * Built from the extras only when publishUserId is non-blank, and null otherwise; it carries
     * just the id and the nickname.
     */
    private UserBase publishUser;
    /**
     * The like control; its text switches between liked and not liked as the server answers each
     * tap.
     */
    private TextView praiseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_online_play_details_layout);
        trendsId = getIntent().getStringExtra("trendsId");
        String publishUserId = getIntent().getStringExtra("publishUserId");
        String nickName = getIntent().getStringExtra("nickName");
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(nickName);
        ((TextView) findViewById(ResourceIds.tv_online_play_details_name)).setText(nickName);
        praiseView = (TextView) findViewById(ResourceIds.tv_online_play_details_praise_count);
        if (!UrlUtils.isBlank(publishUserId)) {
            publishUser = new UserBase();
            publishUser.setId(publishUserId);
            publishUser.setNickName(nickName);
        }
        praiseView.setOnClickListener(v -> {
            // Without an entry id or a publisher there is nothing to like, so the tap is ignored.
            if (!UrlUtils.isBlank(trendsId) && publishUser != null) {
                RequestManager.getInstance().sendRequest(new OnlinePlayPraiseRequest(trendsId, publishUser.getId()),
                        ReturnMsgResponse.class, OnlinePlayDetailsActivity.this);
            }
        });
        findViewById(ResourceIds.rv_online_play_details_head).setOnClickListener(v -> jumpUserSpace(publishUser, 2));
        findViewById(ResourceIds.tv_online_play_details_comment_send).setOnClickListener(v -> jumpMessagePage(publishUser));
    }

    @Override
    public void onResponeStart(String path) {
        showLoadingDialog("");
    }

    @Override
    public void onLoading(String path, long count, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        dismissLoadingDialog();
        if (response instanceof ReturnMsgResponse) {
            ReturnMsgResponse praise = (ReturnMsgResponse) response;
            // 1 means the like was recorded and 2 means an earlier like was taken back; any other
            // code leaves the label as it was.
            if (praise.getIsSucceed() == 1) {
                praiseView.setText(R.string.str_praised);
            } else if (praise.getIsSucceed() == 2) {
                praiseView.setText(R.string.str_praise);
            }
            // The server's message is toasted whatever the code was.
            if (!UrlUtils.isBlank(praise.getMsg())) {
                ToastUtil.show(praise.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        // A failed like leaves the label unchanged and shows only a non-blank message.
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
    }
}
