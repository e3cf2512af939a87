/*
 * Settings screen whose rows open user info, the security and help web pages, online service,
 * about, complaint feedback and a logout confirmation. It can be closed from outside in two ways:
 * the shared close broadcast, and a LogoutEvent delivered through EventBusHelper. Both
 * registrations are undone in onDestroy. Logout goes from the confirm dialog to
 * RequestManager.logout, and its result arrives in onSuccess. There a successful response signs
 * out of Firebase and restarts login. Every exit through onBackPressed clears the app's stored
 * version-check response.
 */
package com.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.AboutCfg;
import com.app.model.UserBase;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.ReturnMsgResponse;
import com.app.net.RequestManager;
import com.app.config.UrlConfig;
import com.app.event.LogoutEvent;
import com.app.ui.BCBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.FirebaseAuthHelper;
import com.app.widget.dialog.ConfirmDialog;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.LoadingDialog;

public class SettingActivity extends BCBaseActivity implements HttpCallback, View.OnClickListener {
    private RelativeLayout rv_setting_userinfo;
    private RelativeLayout rv_setting_safety;
    private RelativeLayout rv_setting_help;
    private RelativeLayout rv_setting_online_service;
    private RelativeLayout rv_setting_about;
    private RelativeLayout rv_setting_switch_user;
    private RelativeLayout rv_setting_feedback_rl;

    /**
     * Returns false for every user, so this screen shows no head menu. The gender check does not
     * change the result.
     */
    @Override
    protected boolean canShowHeadMenu() {
        UserBase user = BCApplication.getInstance().getCurrentUser();
        if (user != null) {
            if (user.getGender() == 1) {

            }
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);


        setContentView(LayoutIds.setting_layout);


        /**
         * ----------------EventBus----------------------
         */
        EventBusHelper.getInstance().register(this);


        ActionBarFragment abFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
                ResourceIds.action_bar_fragment);
        // The action bar fragment may be absent. Its back button logs an event and then goes
        // through onBackPressed, so the version-check response is cleared on that path too.
        if (abFragment != null) {
            abFragment.setLeftButton(DrawableRes.btn_back_selector,
                    new ActionBarFragment.ActionBarClickListener() {
                        @Override
                        public void onClick(View v) {

                            Analytics.logEvent(mContext,
                                    "btnBack");

                            SettingActivity.this.onBackPressed();
                        }
                    });
            abFragment.setTitle(StringRes.str_setting);
        }

        // Initialised at creation, before a logout response can reach signOut2 in onSuccess.
        FirebaseAuthHelper.getInstance().initFirebaseAuth();

        // Same action string that RegisterLeadActivity broadcasts after a Facebook login. It is
        // registered here and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("com.alw.CLOSE_ACTIVITY");
        registerReceiver(closeActivityReceiver, filter);
        initView();


    }

    private void initView() {
        rv_setting_userinfo = (RelativeLayout) findViewById(ResourceIds.rv_setting_userinfo);
        rv_setting_safety = (RelativeLayout) findViewById(ResourceIds.rv_setting_safety);
        rv_setting_help = (RelativeLayout) findViewById(ResourceIds.rv_setting_help);
        rv_setting_online_service = (RelativeLayout) findViewById(ResourceIds.rv_setting_online_service);
        rv_setting_about = (RelativeLayout) findViewById(ResourceIds.rv_setting_about);
        rv_setting_switch_user = (RelativeLayout) findViewById(ResourceIds.rv_setting_switch_user);//切换用户
        rv_setting_feedback_rl = (RelativeLayout) findViewById(ResourceIds.rv_setting_feedback_rl);

        rv_setting_userinfo.setOnClickListener(this);
        rv_setting_safety.setOnClickListener(this);
        rv_setting_help.setOnClickListener(this);
        rv_setting_online_service.setOnClickListener(this);
        rv_setting_about.setOnClickListener(this);
        rv_setting_switch_user.setOnClickListener(this);
        rv_setting_feedback_rl.setOnClickListener(this);
    }

    private final BroadcastReceiver closeActivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.alw.CLOSE_ACTIVITY".equals(intent.getAction())) {
                // Closes through onBackPressed rather than finish, so a broadcast close also
                // clears the stored version-check response.
                onBackPressed();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Clears the stored version-check response on every exit through this method, then
        // finishes.
        BCApplication.getInstance().setCheckVersionResponse((CheckVersionResponse) null);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.rv_setting_userinfo) {
            Analytics.logEvent(mContext,
                    "settingUserInfoClick");
            startActivity(new Intent(getApplicationContext(), SettingUserInfoActivity.class));
        } else if (id == ResourceIds.rv_setting_safety) {
            Analytics.logEvent(mContext,
                    "securityCenterClick");
            // The security and help rows need the config info and its about section. If either is
            // missing, the tap is logged but nothing opens. The security page title is a
            // hard-coded literal.
            GetConfigInfoResponse mInfoResponse = BCApplication.getInstance().getConfigInfo();
            if (mInfoResponse != null) {
                AboutCfg mAboutCfg = mInfoResponse.getAboutCfg();
                if (mAboutCfg != null) {
                    showWebViewActivity(mAboutCfg.getSecurityCenter(), "" + "安全中心");
                }
            }
        } else if (id == ResourceIds.rv_setting_help) {
            Analytics.logEvent(mContext,
                    "helpAnswerClick");
            GetConfigInfoResponse mInfoResponse = BCApplication.getInstance().getConfigInfo();
            if (mInfoResponse != null) {
                AboutCfg mAboutCfg = mInfoResponse.getAboutCfg();
                if (mAboutCfg != null) {
                    showWebViewActivity(mAboutCfg.getHelpAnswer(), getString(StringRes.setting_help_feedback) + "");
                }
            }
        } else if (id == ResourceIds.rv_setting_online_service) {
            Intent intent = new Intent(getApplicationContext(), HelpFeedbackActivity.class);
            // The online-service address is built as ONLINE_SERVICE_URL plus the application's
            // page path plus ".html", and passed to HelpFeedbackActivity as the "url" extra.
            intent.putExtra("url", UrlConfig.ONLINE_SERVICE_URL + BCApplication.getInstance().getPagePath(false) + ".html");
            startActivity(intent);
        } else if (id == ResourceIds.rv_setting_about) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
        } else if (id == ResourceIds.rv_setting_switch_user) {
            changeUser();
        } else if (id == ResourceIds.rv_setting_feedback_rl) {
            jumpComplaintActivity(BCApplication.getInstance().getCurrentUser(), 1, 0);
        }
    }

    private void changeUser() {
        // The confirm dialog gets five strings. Only OK acts: it logs the tap and sends the logout
        // request, whose result comes back to this activity.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(5, new String[]{ // 退出登录
                getString(StringRes.str_logout_describe),
                getString(StringRes.str_notification_message),
                getString(StringRes.str_notification_desc),
                getString(StringRes.str_ok),
                getString(StringRes.str_cancel),}, new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void onClickOk() {// 确定
                Analytics.logEvent(
                        mContext,
                        "changeUserBtnClick");
                RequestManager.getInstance().logout(ReturnMsgResponse.class, SettingActivity.this);
            }

            @Override
            public void onClickCancal() {
            }
        });
        // Shown through the support fragment manager under the tag "dialog".
        confirmDialog.show(getSupportFragmentManager(), "dialog");
    }

    //--------------------------EventBus 回调----------------------------------------------

    /**
     * 收到事件后关闭当前界面
     */
    public void onEventMainThread(LogoutEvent event) {
        // Registered through EventBusHelper in onCreate and unregistered in onDestroy. A
        // LogoutEvent finishes this screen without clearing the version-check response.
        finish();
    }

    @Override
    public void onResponeStart(String actionTag) {
        // The loading dialog is shown only for logout. The back-cancel listener cancels whichever
        // request tag started it.
        if ("/user/logout".equals(actionTag)) {
            showLoadingDialog("");
        }
        LoadingDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface di) {
                    RequestManager.getInstance().cancel(SettingActivity.this, actionTag);
                }
            });
        }
    }

    @Override
    public void onSuccess(String actionTag, Object responseObj) {
        dismissLoadingDialog();

        // A CheckVersionResponse is handled by its type, whatever the tag. It is stored, and the
        // update flag set, only when isUpdate equals 1. Any other value leaves the stored state
        // unchanged.
        if (responseObj instanceof CheckVersionResponse) {
            CheckVersionResponse checkVersionResponse = (CheckVersionResponse) responseObj;
            if (checkVersionResponse != null) {
                if (checkVersionResponse.getIsUpdate() == 1) {
                    BCApplication.getInstance().setCheckVersionResponse(checkVersionResponse);
                    if (checkVersionResponse.getIsUpdate() == 1) {//有更新
                        BCApplication.getInstance().setHasUpdate(true);
                    }
                }
            }
        } else if ("/user/logout".equals(actionTag)) {
            if (responseObj != null && responseObj instanceof ReturnMsgResponse) {
                ReturnMsgResponse response = (ReturnMsgResponse) responseObj;
                if (response != null) {
                    // Only isSucceed equal to 1 shows the server message, signs out of Firebase
                    // and restarts login. Any other value shows nothing. A response of the wrong
                    // type shows the network message.
                    if (response.getIsSucceed() == 1) {
                        ToastUtil.show(response.getMsg());
                        FirebaseAuthHelper.getInstance().signOut2();
                        restartLogin();
                    }
                } else {
                    ToastUtil.show("" + getString(StringRes.str_network_b));
                }
            } else {
                ToastUtil.show("" + getString(StringRes.str_network_b));
            }
        }
    }

    @Override
    public void onFailure(String actionTag, Throwable error, int stateCode, String errMsg) {
        // Dismisses the dialog first, then shows errMsg as given, with no blank check.
        dismissLoadingDialog();
        ToastUtil.show(errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from either unregister call are printed and not rethrown, so teardown still
        // completes.
        try {
            EventBusHelper.getInstance().unregister(this);
            unregisterReceiver(closeActivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoading(String actionTag, long count, long current) {

    }

}
