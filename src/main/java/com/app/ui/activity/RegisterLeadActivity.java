/*
 * Shows a full-screen entry screen that offers either the normal registration screen or Facebook
 * sign-in, and finishes itself when the shared close broadcast arrives. At creation it looks up
 * the advertising ID on a background thread, wires the clicks, registers the close receiver, asks
 * for storage permissions through RegisterLeadActivityPermissionsDispatcher and installs a
 * Facebook login callback. A Facebook token goes to fbLogin, whose server request reports back
 * through the HttpCallback methods here. A returned user opens HomeActivity and broadcasts the
 * close action so other listening screens finish too. onActivityResult and
 * onRequestPermissionsResult must keep forwarding results, or the Facebook and permission flows
 * never complete.
 */
package com.app.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import analytics.event.agent.Analytics;

import com.app.AdIdHelper;
import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.LocationInfo;
import com.app.model.request.LoginFbRequest;
import com.app.model.response.InitAppResponse;
import com.app.model.response.UserReturnResponse;
import com.app.net.RequestManager;
import com.app.third.fackbook.FaceBookEventUtil;
import com.app.third.fackbook.FaceBookLoginManager;
import com.app.third.fackbook.OnLoginSuccessListener;
import com.app.ui.BCBaseActivity;
import com.app.util.prefs.AppPrefs;
import com.base.BaseApplication;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.LoadingDialog;
import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions library annotations mark needs, showRationale, denied and neverAskAgain as the
 * methods that RegisterLeadActivityPermissionsDispatcher calls, depending on whether the storage
 * permissions are held, refused or permanently refused.
 */
@RuntimePermissions
public class RegisterLeadActivity extends BCBaseActivity implements HttpCallback, View.OnClickListener {
    private TextView mTvRegister;
    private LinearLayout ll_reg_lead_fb;
    /**
     * Written by the background lookup in onCreate and read later in fbLogin. If the lookup has
     * not finished or threw, it is still null when the login request is built.
     */
    private String mAdid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag and the no-title feature are set before super.onCreate and
        // setContentView, because a window feature must be requested before content is added.
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_register_lead);
        LinearLayout mSurfaceView = (LinearLayout) findViewById(ResourceIds.mSurfaceView);


        ExecutorService adIdExecutor = Executors.newSingleThreadExecutor();
        adIdExecutor.execute(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.DONUT)
            @Override
            public void run() {
                try {
                    // Any exception is only printed, so a failed lookup leaves mAdid null and does
                    // not stop the screen from starting.
                    mAdid = AdIdHelper.getAdvertisingId(getApplicationContext());
                    Logger.info("adid=========facebook============" + mAdid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // shutdown lets the one queued lookup finish but accepts no new tasks, so the thread ends
        // once the lookup returns.
        adIdExecutor.shutdown();
        initView();
        // 注册相关广播接收
        registCloseActivityReceiver();

        // If both storage permissions are already held, needs() runs right away. Otherwise the
        // dispatcher asks the system, and the answer comes back through
        // onRequestPermissionsResult.
        RegisterLeadActivityPermissionsDispatcher.needsWithPermissionCheck(this);


        // Facebook reports the outcome of this callback only after onActivityResult forwards the
        // login activity's result to FaceBookLoginManager.
        FaceBookLoginManager.getInstance().initRegisterCallback(this, new OnLoginSuccessListener() {
            @Override
            public void onCancel() {
                Logger.debug("Test", "onCancel");
            }

            @Override
            public void onError(FacebookException e) {
                Logger.debug("Test", "FacebookException:" + e.getMessage());
                Logger.debug("Test", "FacebookException:" + e.getLocalizedMessage());
                ToastUtil.show("Logon failed and retry later");
                // On an authorization error with a current token, the existing Facebook session is
                // logged out, so the next tap starts from no session.
                if (e instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        FaceBookLoginManager.getInstance().faceBookLogOut();
                    }
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Server login is sent only for a non-null result, a non-null token object and a
                // non-blank token string. Every other case returns silently with no message.
                if (loginResult != null) {
                    AccessToken accessToken = loginResult.getAccessToken();
                    if (accessToken != null) {
                        String token = accessToken.getToken();
                        if (!UrlUtils.isBlank(token)) {
                            Logger.debug("Test", "LoginResult: token received");
                            fbLogin(token);
                        }
                    }
                }
            }
        });

    }

    /**
     * Finds the rows and attaches their listeners. The register row and the Facebook row both use
     * this activity as their listener and are told apart by view id in onClick.
     */
    private void initView() {
        mTvRegister = (TextView) findViewById(ResourceIds.tv_reg_lead_register);
        ll_reg_lead_fb = (LinearLayout) findViewById(ResourceIds.ll_reg_lead_fb);

        TextView tv_reg_lead_protocal = (TextView) findViewById(ResourceIds.tv_reg_lead_protocal);
        tv_reg_lead_protocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement and privacy pages are opened by relative path, each titled with
                // its string resource.
                showWebViewActivity("/about/sampleapp/sampleapp_agreement.html", "" + getString(StringRes.apps_user_agreement));
            }
        });
        TextView tv_reg_lead_privacy = (TextView) findViewById(ResourceIds.tv_reg_lead_privacy);
        tv_reg_lead_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebViewActivity("/about/sampleapp/sampleapp_privacy.html", "" + getString(StringRes.apps_privacy_policy));
            }
        });
        mTvRegister.setOnClickListener(this);
        ll_reg_lead_fb.setOnClickListener(this);

        // The Facebook row is visible only when the stored Facebook login state equals 1. Any
        // other value hides it, so the Facebook flow cannot start.
        if (AppPrefs.getInstance().getFbLoginState() == 1) {
            ll_reg_lead_fb.setVisibility(View.VISIBLE);
        } else {
            ll_reg_lead_fb.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the superclass call so FaceBookLoginManager sees every result. Without
        // it, none of the login callbacks above fire.
        FaceBookLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.tv_reg_lead_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == ResourceIds.ll_reg_lead_fb) {  //facebook注册
            FaceBookLoginManager.getInstance().faceBookLogin(this);
        }
    }

    /**
     * 注册关闭界面广播
     */
    private void registCloseActivityReceiver() {
        IntentFilter filter = new IntentFilter();
        // The same action string is broadcast in onSuccess and listened for by SettingActivity.
        // Changing it in only one place would stop screens from closing together.
        filter.addAction("com.alw.CLOSE_ACTIVITY");
        registerReceiver(closeActivityReceiver, filter);
    }

    /**
     * 收到关闭界面广播时结束当前界面。
     */
    private final BroadcastReceiver closeActivityReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored.
            if (intent == null)
                return;
            if ("com.alw.CLOSE_ACTIVITY".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The empty catch keeps teardown from failing.
            unregisterReceiver(closeActivityReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * The loading dialog is shown only for the Facebook login call. A back-cancel listener is
     * still attached to whatever dialog the base class holds, so backing out of it cancels the
     * request named by apiName.
     */
    @Override
    public void onResponeStart(String apiName) {
        if ("/user/fbLogin".equals(apiName)) {
            showLoadingDialog("");
        }
        LoadingDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface di) {
                    RequestManager.getInstance().cancel(RegisterLeadActivity.this, apiName);
                }
            });
        }
    }

    @Override
    public void onLoading(String actionTag, long count, long current) {

    }

    /**
     * Only the Facebook login response is handled. Other responses, such as the initApp call from
     * needs(), just dismiss the dialog. A response that is not a UserReturnResponse does nothing.
     */
    @Override
    public void onSuccess(String actionTag, Object responseObj) {
        dismissLoadingDialog();

        if ("/user/fbLogin".equals(actionTag)) {
            if (responseObj != null && responseObj instanceof UserReturnResponse) {
                UserReturnResponse response = (UserReturnResponse) responseObj;
                if (response != null) {
                    // With a user present: log the Facebook event, open HomeActivity carrying this
                    // intent's extras, broadcast the close action to the other screens, and
                    // finish. A missing user shows the network message instead.
                    if (response.getUser() != null) {
                        FaceBookEventUtil.getInstance().logApp_fb_loginEvent();
                        Intent intent = new Intent(mContext,
                                HomeActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);

                        sendBroadcast(new Intent("com.alw.CLOSE_ACTIVITY"));

                        finish();

                    } else {
                        ToastUtil.show("" + getString(StringRes.str_network_b));
                    }
                } else {
                    ToastUtil.show("" + getString(StringRes.str_network_b));
                }
            }
        }
    }

    @Override
    public void onFailure(String actionTag, Throwable error, int stateCode, String errMsg) {
        // Only a non-blank server message is shown. The dialog is dismissed in every case.
        if (!UrlUtils.isBlank(errMsg)) {
            ToastUtil.show(errMsg);
        }
        dismissLoadingDialog();
    }

    /**
     * 通过fb帐号登录服务器
     */
    private void fbLogin(String accessToken) {
        LocationInfo locationInfo = BCApplication.getInstance().getLocationInfo();
        // The request carries the Facebook token, the current location and the advertising ID,
        // which may still be null. Its result arrives in onResponeStart and onSuccess or
        // onFailure.
        RequestManager.getInstance().request(new LoginFbRequest(accessToken, locationInfo, mAdid), UserReturnResponse.class, this);
        // The Facebook session is logged out as soon as the request is queued. The server login
        // uses the token string already passed in.
        FaceBookLoginManager.getInstance().faceBookLogOut();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first. needs() also repeats it when the phone-state
        // permission is granted.
        BCApplication.getInstance().initPlatformInfo();
        Analytics.logActivation(mContext, "jihuo");
    }

    /**
     * 获得存储权限后初始化
     */
    @Override
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void needs() {
        // Platform init, the activation log and initApp run only when READ_PHONE_STATE is already
        // held. That permission is only checked here, not requested.
        boolean hasPermissionReadPhone = ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE);
        if (hasPermissionReadPhone) {
            BCApplication.getInstance().initPlatformInfo();
            Analytics.logActivation(mContext, "jihuo");
            RequestManager.getInstance().initApp(InitAppResponse.class, this);
        }
    }

    /**
     * 显示为什么拒绝了还需要申请权限
     */
    @Override
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showRationale(final PermissionRequest request) {
        // No explanation is shown. The rationale step immediately asks the system again.
        request.proceed();
    }

    /**
     * 拒绝申请权限后
     */
    @Override
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void denied() {
        ToastUtil.show("" + getString(StringRes.str_you_have_disabled_the_permissions));
    }

    @Override
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void neverAskAgain() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The activity forwards the results so the dispatcher can match its request code and call
        // needs, denied or neverAskAgain.
        RegisterLeadActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
