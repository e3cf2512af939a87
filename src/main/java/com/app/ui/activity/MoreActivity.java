/*
 * Shows another user's avatar and nickname and lets the current user follow or unfollow and block
 * or unblock that user with two switches, report the user, or open their profile. start() passes
 * the user as an intent extra; initData reads it back, fills the header and requests the full
 * profile. When the profile arrives, onSuccess stores it in userBaseSpace and sets both switches
 * from its follow and blacklist flags. Toggling a switch sends one of four requests keyed by URL,
 * and the shared HttpCallback methods dispatch on that URL string to show or hide the loading
 * dialog and to keep or restore the switch state. Follow changes are also posted on the event bus.
 */
package com.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.event.agent.Analytics;

import com.app.DrawableRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.CanFollowRequest;
import com.app.model.request.CancelBlackListRequest;
import com.app.model.request.DragBlackListRequest;
import com.app.model.request.FollowRequest;
import com.app.model.request.UserInfoRequest;
import com.app.model.response.CanFollowResponse;
import com.app.model.response.CancelBlackListResponse;
import com.app.model.response.DragBlackListResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.UserInfoResponse;
import com.app.net.RequestManager;
import com.app.event.FollowChangedEvent;
import com.app.event.FollowCountEvent;
import com.app.ui.newbase.MyBaseActivity;
import com.app.util.ImageLoader;
import com.app.util.EventBusHelper;
import com.app.widget.SwitchButton;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.ui.fragment.ActionBarFragment;

/**
 * 更多界面（屏蔽/解除屏蔽，关注/取消关注）
 * 
 */
public class MoreActivity extends MyBaseActivity implements HttpCallback {

    private ImageView more_head_im;//头像
    private TextView more_name_tv;//昵称
    private RelativeLayout more_report_rl;//举报

    private SwitchButton shield_swbutton,attention_swbutton;//开关

    /**
     * Holds the full profile from the "/space/userInfo" response and stays null until then, or for
     * good if that request fails. Both switch listeners check it, and its id is the target of
     * every follow and block request and of the follow events.
     */
    private User userBaseSpace = null;
    /**
     * Set from the intent extra and used for the header, the profile request, reporting and the
     * avatar jump. When it is null, none of these act.
     */
    private UserBase userBase;
    private ActionBarFragment actionBarFragment;

    /**
     * Stores the user under the key "userBase", which is the same key initData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, UserBase userBase) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("userBase", userBase);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_more;
    }

    @Override
    protected void initView() {
        // The action bar fragment may be absent, in which case no back button is set. When it is
        // present, its back button logs an analytics event before closing the screen.
        actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);

        if (actionBarFragment != null) {
            actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.onEvent(mContext, "btnBack");
                    finish();
                }
            });
        }
        more_report_rl = (RelativeLayout) findViewById(ResourceIds.more_report_rl);
        more_head_im = (ImageView) findViewById(ResourceIds.more_head_im);
        more_name_tv = (TextView) findViewById(ResourceIds.more_name_tv);
        shield_swbutton = (SwitchButton) findViewById(ResourceIds.shield_swbutton);
        attention_swbutton = (SwitchButton) findViewById(ResourceIds.attention_swbutton);


        //动画
        shield_swbutton.setEnableEffect(false);
        attention_swbutton.setEnableEffect(false);

        // Both listeners only send requests once userBaseSpace is set, so attaching them here
        // before any data is loaded does not trigger requests.
        setButtonLis();
        // Registers the report row and the avatar so that the view-id checks in onClick handle
        // them.
        setClickListeners(more_report_rl, more_head_im);
    }

    @Override
    protected void initData() {
        // If the extra is missing, this is null and setData and getSpaceUserInfo do nothing, so
        // the switches stay in their default state.
        userBase = (UserBase) getIntent().getSerializableExtra("userBase");

        setData();

        //获取对方的个人资料
        getSpaceUserInfo();

    }

    /**
     * 获取用户个人资料
     */
    private void getSpaceUserInfo() {
        if (userBase != null) {
            // The reply is handled in onSuccess under "/space/userInfo". Unlike the four switch
            // requests, it shows no loading dialog.
            RequestManager.getInstance().sendRequest(new UserInfoRequest(userBase.getId(), 0, 3), UserInfoResponse.class, this);

        }
    }

    /**
     * 填充数据
     */
    private void setData() {
        if (userBase != null) {
            Image image = userBase.getImage();
            // The avatar is loaded only when the user has an image, while the nickname is always
            // set when the text view exists.
            if (image != null) {
                if(more_head_im != null){
                    ImageLoader.getInstance().display(MoreActivity.this, more_head_im, image.getImageUrl());
                }
            }
            if(more_name_tv != null){
                Logger.debug("userBase", "userBase---  " + userBase.getNickName());
                more_name_tv.setText(userBase.getNickName());
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Both branches need userBase, and a click does nothing when it is null.
        if (v.getId() == ResourceIds.more_report_rl) {//举报
            if (userBase != null) {
                jumpComplaintActivity(userBase, 2, 1);
            }

        } else if (v.getId() == ResourceIds.more_head_im) {//他人头像
            if (userBase != null) {
                jumpUserSpace(userBase, 4);
            }
        }

    }


    @Override
    public void onResponeStart(String url) {
        // Only the four switch endpoints show a loading dialog, and each of their branches in
        // onSuccess and onFailure dismisses it again.
        if ("/space/follow".equals(url)) { //关注
            showLoadingDialog("");
        } else if ("/space/canFollow".equals(url)) { //取消关注
            showLoadingDialog("");
        } else if ("/space/dragBlackList".equals(url)) { //屏蔽
            showLoadingDialog("");
        } else if ("/space/cancelBlackList".equals(url)) { //解除屏蔽
            showLoadingDialog("");
        }
    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    @Override
    public void onSuccess(String url, Object object) {
        // Dispatches on the request URL. A response whose type does not match the expected class
        // is ignored for that URL.
        if ("/space/userInfo".equals(url)) {
            if (object instanceof UserInfoResponse) {
                UserInfoResponse userInfoResponse = (UserInfoResponse) object;
                if (userInfoResponse != null) {
                    User currUser = userInfoResponse.getUser();
                    if (currUser != null) {
                        userBaseSpace = currUser;
                        // A flag of 1 checks the switch, and any other value unchecks it. The same
                        // rule applies to isBlackList below.
                        if (userBaseSpace.getIsFollow() == 1) {
                            attention_swbutton.setChecked(true);
                        } else {
                            attention_swbutton.setChecked(false);
                        }
                        if (userBaseSpace.getIsBlackList() == 1) {
                            shield_swbutton.setChecked(true);
                        } else {
                            shield_swbutton.setChecked(false);
                        }
                    }
                }
            }
        } else if ("/space/follow".equals(url)) {
            dismissLoadingDialog();
            if (object instanceof FollowResponse) {
                FollowResponse followResponse = (FollowResponse) object;
                // A value of 1 for getIsSucceed means the server accepted the follow. The switch
                // is forced checked in case it changed meanwhile. userBaseSpace is non-null here
                // because the request is only sent once it is set.
                if (followResponse.getIsSucceed() == 1) {
                    if(!attention_swbutton.isChecked()){
                        attention_swbutton.setChecked(true);
                    }
                    // Follow posts FollowChangedEvent(id, true) and FollowCountEvent(1), and
                    // unfollow below posts FollowCountEvent(0) and FollowChangedEvent(id, false),
                    // so other screens can update their follow state and count.
                    EventBusHelper.getInstance().post(new FollowChangedEvent(userBaseSpace.getId(), true));
                    EventBusHelper.getInstance().post(new FollowCountEvent(1));
                    ToastUtil.show(followResponse.getMsg());

                } else {
                    // On a reported failure the server message is shown and the switch is set back.
                    attention_swbutton.setChecked(false);
                    ToastUtil.show(followResponse.getMsg());
                }

            }
        } else if ("/space/canFollow".equals(url)) {
            dismissLoadingDialog();
            if (object instanceof CanFollowResponse) {
                CanFollowResponse canFollowResponse = (CanFollowResponse) object;
                // Unfollow success leaves the switch unchecked, and a reported failure puts it
                // back to checked.
                if (canFollowResponse.getIsSucceed() == 1) {
                    if(attention_swbutton.isChecked()){
                        attention_swbutton.setChecked(false);
                    }
                    EventBusHelper.getInstance().post(new FollowCountEvent(0));
                    EventBusHelper.getInstance().post(new FollowChangedEvent(userBaseSpace.getId(), false));
                    ToastUtil.show(canFollowResponse.getMsg());
                } else {
                    attention_swbutton.setChecked(true);
                    ToastUtil.show(canFollowResponse.getMsg());
                }
            }

        } else if ("/space/dragBlackList".equals(url)) {
            dismissLoadingDialog();
            if (object instanceof DragBlackListResponse) {
                DragBlackListResponse dragBlackListResponse = (DragBlackListResponse) object;
                // Block and unblock only change the switch and show the server message. They post
                // no events.
                if (dragBlackListResponse.getIsSucceed() == 1) {
                    if(!shield_swbutton.isChecked()){
                        shield_swbutton.setChecked(true);
                    }
                    ToastUtil.show(dragBlackListResponse.getMsg());
                } else {
                    shield_swbutton.setChecked(false);
                    ToastUtil.show(dragBlackListResponse.getMsg());
                }
            }

        } else if ("/space/cancelBlackList".equals(url)) {
            dismissLoadingDialog();
            if (object instanceof CancelBlackListResponse) {
                CancelBlackListResponse cancelBlackListResponse = (CancelBlackListResponse) object;
                if (cancelBlackListResponse.getIsSucceed() == 1) {
                    if(shield_swbutton.isChecked()){
                        shield_swbutton.setChecked(false);
                    }
                    ToastUtil.show(cancelBlackListResponse.getMsg());
                } else {
                    shield_swbutton.setChecked(true);
                    ToastUtil.show(cancelBlackListResponse.getMsg());
                }
            }

        }

    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String strMsg) {
        // A failed profile request shows the server message and leaves userBaseSpace null, so any
        // later toggle is undone without sending a request.
        if ("/space/userInfo".equals(url)) {//用户详情
            ToastUtil.show(strMsg);
        } else if ("/space/follow".equals(url)) { //关注
            // A transport failure on follow shows a local failure string rather than strMsg and
            // resets the switch to unchecked. Unfollow does the reverse.
            dismissLoadingDialog();
            ToastUtil.show("" + getString(StringRes.str_focus_failure));
            attention_swbutton.setChecked(false);
        } else if ("/space/canFollow".equals(url)) { //取消关注
            dismissLoadingDialog();
            ToastUtil.show("" + getString(StringRes.str_unfollow_failed));
            attention_swbutton.setChecked(true);
        } else if ("/space/dragBlackList".equals(url)) { //屏蔽
            // Block and unblock failures show the server message and restore the switch to the
            // state it had before the toggle.
            dismissLoadingDialog();
            ToastUtil.show(strMsg);
            shield_swbutton.setChecked(false);
        } else if ("/space/cancelBlackList".equals(url)) { //解除屏蔽
            dismissLoadingDialog();
            ToastUtil.show(strMsg);
            shield_swbutton.setChecked(true);
        }
    }

    /**
     *开关切换监听
     */
    public synchronized void setButtonLis(){
        // When the shield switch is checked it sends DragBlackListRequest, and when unchecked it
        // sends CancelBlackListRequest. In both cases the id comes from userBaseSpace.
        shield_swbutton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                Logger.debug("shield_swbutton", "shield_swbutton1--- " + isChecked);
                // Toggles made before the profile arrives send no request and are undone.
                if (userBaseSpace != null) {
                    if(isChecked){
                        RequestManager.getInstance().sendRequest(new DragBlackListRequest(userBaseSpace.getId()), DragBlackListResponse.class, MoreActivity.this);
                    }else{
                        RequestManager.getInstance().sendRequest(new CancelBlackListRequest(userBaseSpace.getId()), CancelBlackListResponse.class, MoreActivity.this);
                    }
                } else {
                    switchButton.setChecked(!isChecked);
                }

            }
        });

        // The attention switch logs a separate analytics event for follow and for unfollow before
        // sending the matching request. The reply arrives under "/space/follow" or
        // "/space/canFollow".
        attention_swbutton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                Logger.debug("shield_swbutton", "shield_swbutton2--- " + isChecked);
                if (userBaseSpace != null) {
                    if(isChecked){
                        Analytics.onEvent(mContext, "attentionOppositeSideClick");
                        RequestManager.getInstance().sendRequest(new FollowRequest(userBaseSpace.getId()), FollowResponse.class, MoreActivity.this);
                    }else{
                        Analytics.onEvent(mContext, "unAttentionOppositeSideClick");
                        RequestManager.getInstance().sendRequest(new CanFollowRequest(userBaseSpace.getId()), CanFollowResponse.class, MoreActivity.this);
                    }
                } else {
                    switchButton.setChecked(!isChecked);
                }
            }
        });
    }
}
