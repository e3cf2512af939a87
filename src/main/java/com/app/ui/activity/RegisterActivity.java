/*
 * Registration screen that collects a gender and an age, then signs up by one of two requests: a
 * texted-code mobile login when the screen was started with a mobile number, or a plain register
 * request otherwise. Server results come back through the HttpCallback methods. A good response is
 * first confirmed by a Firebase custom-token sign-in, and only then are sign-up events logged and
 * the home screen opened. On creation it fetches the advertising id on a background thread,
 * listens for a close broadcast and asks for storage permissions through
 * RegisterActivityPermissionsDispatcher, which calls back into needs(), denied() and the related
 * methods. In debug builds, hidden taps open a server configuration dialog or a country picker
 * whose choice goes into the register request.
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
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.app.AdIdHelper;
import com.app.BCApplication;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.config.AppConfig;
import com.app.model.LocationInfo;
import com.app.model.request.RegisterRequest;
import com.app.model.request.UserMobileLoginRequest;
import com.app.model.response.InitAppResponse;
import com.app.model.response.UserReturnResponse;
import com.app.net.RequestManager;
import com.app.third.fackbook.FaceBookEventUtil;
import com.app.ui.BCBaseActivity;
import com.app.util.AppOptionsProvider;
import com.app.util.BranchEventLogger;
import com.app.util.ClickRateLimiter;
import com.app.util.EventTracker;
import com.app.util.FirebaseAuthHelper;
import com.app.util.WheelView;
import com.app.util.config.FeatureFlags;
import com.app.widget.dialog.ServerConfigDialog;
import com.base.BaseApplication;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.LoadingDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import analytics.event.agent.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RegisterActivity extends BCBaseActivity implements HttpCallback, View.OnClickListener ,FeatureFlags {

    /**
     * Read from the launching intent in onCreate; when non-null, userRegister sends a mobile login
     * with smsCode instead of a register request.
     */
    private String mobile;
    private String smsCode;
    private WheelView mWheelView;
    /**
     * Age sent on register; starts at 25, which is the item at position 7 of the list built by
     * after(), and is replaced on each wheel selection that parses as an integer.
     */
    private int mItem = 25;

    /**
     * Last picked position in the country dialog, kept so that reopening the dialog shows the same
     * item checked.
     */
    private int checkIndex = 0;

    /**
     * Written by the background id thread and read on the main thread when registering, hence
     * volatile; it is still null if the user registers before that thread has finished.
     */
    private volatile String mAdid;
    /**
     * Country id sent with the register request; it stays 0 unless picked in the debug country
     * dialog.
     */
    private int testCountryId;
    /**
     * Finishes this screen when the shared close action arrives, which startHomeActivity sends so
     * that other screens listening for it close too.
     */
    private final BroadcastReceiver closeActivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.alw.CLOSE_ACTIVITY".equals(intent.getAction())) {
                finish();
            }
        }
    };

    private RadioButton btnMen = null;        //男
    private RadioButton btnWomen = null;    //女
    private static final int GENDER_MEN = 0;
    private static final int GENDER_WOMEN = 1;
    private Button btnOk = null;
    private int gender = GENDER_MEN;

    /**
     * Counts taps on the background layout within the current one-second window.
     */
    private int onClickCount = 0;      //点击计数,用于进入配置地址界面
    private boolean isShowConfig = false;


    /**
     * 1秒内连续点击超过3次 然后进入配置页面
     */
    private void clickEnterTest() {
        // Only the first tap of a window schedules the reset, so the window runs 1000 ms from that
        // tap; later taps do not extend it.
        if (onClickCount == 0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isShowConfig = false;
                    onClickCount = 0;
                }
            }, 1000);
        }
        onClickCount++;
        // The fourth tap in the window opens the dialog; for example, taps at 0, 200, 400 and 600
        // ms bring the count to 4, and the counters are cleared at once so the next tap starts
        // over.
        if (onClickCount > 3) {
            isShowConfig = true;
        }
        if (isShowConfig) {
            onClickCount = 0;
            isShowConfig = false;
            ServerConfigDialog.getInstance().showDialog(getSupportFragmentManager(), this);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Taps on the whole background layout feed the hidden config gesture in onClick.
        RelativeLayout rvRegLayout = (RelativeLayout) findViewById(ResourceIds.rv_reg_layout);
        rvRegLayout.setOnClickListener(this);

        TextView loginTv = (TextView) findViewById(ResourceIds.btn_login);
        loginTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Analytics.logEvent(mContext, "loginBtnClick");
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        TextView protocalTv = (TextView) findViewById(ResourceIds.btn_protocal);
        protocalTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // after() must fill the wheel before setSeletion picks an item, because the selection
        // indexes into that list.
        mWheelView = (WheelView) findViewById(ResourceIds.wheelView);
        after();
        mWheelView.setSeletion(7);

        mWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                try {
                    // Non-numeric items are ignored by the empty catch, leaving the previous age
                    // in mItem.
                    mItem = Integer.parseInt(item);
                    Logger.i(selectedIndex + "注册选择的年龄" + item + "传值的年龄" + mItem);
                } catch (Exception e) {
                }
            }
        });

        //添加事件监听
        findViewById(ResourceIds.btn_men_layout).setOnClickListener(this);
        findViewById(ResourceIds.btn_women_layout).setOnClickListener(this);
        findViewById(ResourceIds.register_tv).setOnClickListener(this);
        // Men is checked by default here, matching the initial gender value, so registering
        // without touching either button sends GENDER_MEN.
        btnMen = (RadioButton) findViewById(ResourceIds.btn_men);
        btnWomen = (RadioButton) findViewById(ResourceIds.btn_women);
        btnOk = (Button) findViewById(ResourceIds.btn_register);
        btnOk.setOnClickListener(this);
        gender = GENDER_MEN;
        btnMen.setChecked(true);
        btnWomen.setChecked(false);
        btnOk.setEnabled(true);
    }

    private void registCloseActivityReceiver() {
        IntentFilter filter = new IntentFilter("com.alw.CLOSE_ACTIVITY");
        registerReceiver(closeActivityReceiver, filter);
    }

    private void showSingleChoiceDialog() {

        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);

        builder.addItems(AppOptionsProvider.getInstance().getHomeDrawerItems(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positions are zero-based, so index is the one-based item number; items 7 to 13
                // map to ids 30 to 36 and any other item uses its own number, e.g. which 6 gives
                // index 7 and id 30, while which 2 gives id 3.
                checkIndex = which;
                int index = which+1;
                // 第7到13项对应国家id 30到36
                if (index == 7) {
                    testCountryId = 30;
                }else if (index == 8) {
                    testCountryId = 31;
                }else if (index == 9) {
                    testCountryId = 32;
                }else if (index == 10) {
                    testCountryId = 33;
                }else if (index == 11) {
                    testCountryId = 34;
                }else if (index == 12) {
                    testCountryId = 35;
                }else if (index == 13) {
                    testCountryId = 36;
                }else{
                    testCountryId = index;
                }
                dialog.dismiss();
            }
        });
        builder.setCheckedIndex(checkIndex);
        builder.setTitle("选择国家");
        builder.show();

    }

    /**
     * 进入首页
     */
    private void startHomeActivity() {
        // The bitmap loader is initialised before the home screen starts, and the close broadcast
        // is sent afterwards so that earlier screens in the flow finish as well.
        Intent intent = new Intent(mContext, HomeActivity.class);
        // 初始化图片加载工具
        BCApplication.getInstance().initBitmapLoader();
        startActivity(intent);
        sendBroadcast(new Intent("com.alw.CLOSE_ACTIVITY"));
        finish();
    }

    /**
     * 用户注册
     *
     * @param age 年龄
     */
    private void userRegister(int age, int testCountryId) {
        // Both request kinds carry the current location together with the chosen age and gender;
        // both report to this activity as the callback.
        LocationInfo location = BCApplication.getInstance().getLocationInfo();
        if (mobile != null) {
            // A new phone number from PhoneLoginActivity signs up with its texted code.
            RequestManager.getInstance().request(new UserMobileLoginRequest(mobile, smsCode, age, gender, location),
                    UserReturnResponse.class, this);
            // Returning here keeps the mobile flow from also sending a register request.
            return;
        }
        RegisterRequest mReqObj = new RegisterRequest(age, gender, location,mAdid,testCountryId);
        RequestManager.getInstance().register(mReqObj, UserReturnResponse.class, this);
    }

    public void after() {
        List<String> listStr = new ArrayList<String>();
        // Builds the ages 18 to 99 as strings, 82 items; position 0 is "18".
        for (int i = 18; i < 100; i++) {
            listStr.add("" + i);
        }
        mWheelView.setItems(listStr);
    }

    @Override
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void denied() {
        ToastUtil.showToast("" + getString(StringRes.str_you_have_disabled_the_permissions));
    }

    @Override
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE}
    )
    public void needs() {
// 初始化版本号，设备号信息
        if (ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE)) {
            BCApplication.getInstance().initPlatformInfo();
            Analytics.logActivation(mContext, "jihuo");
            RequestManager.getInstance().initApp(InitAppResponse.class, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Register uses the current wheel age and the country id, which is 0 unless picked in the
        // debug dialog.
        if (ResourceIds.btn_register == v.getId()) {
            // 注册
            userRegister(mItem,testCountryId);        //年龄
        }else if(v.getId() == ResourceIds.register_tv) {

            if (AppConfig.debug && FeatureFlags.COUNTRY_SELECT_ENABLED) {
                // The country dialog opens only in debug builds with the country flag set, and
                // only when the limiter reports the taps as too frequent.
                if(ClickRateLimiter.getInstance().isTooFrequent()) {
                    showSingleChoiceDialog();
                }
            }
        } else if (ResourceIds.rv_reg_layout == v.getId()) {
            if (AppConfig.debug) {
                clickEnterTest();
            }
        } else if (v.getId() == ResourceIds.btn_men_layout) {
            // Both gender rows keep the two radio buttons mutually exclusive by hand and leave the
            // register button enabled.
            gender = GENDER_MEN;
            btnMen.setChecked(true);
            btnWomen.setChecked(false);
            btnOk.setEnabled(true);
        } else if (v.getId() == ResourceIds.btn_women_layout) {
            gender = GENDER_WOMEN;
            btnMen.setChecked(false);
            btnWomen.setChecked(true);
            btnOk.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores saved state before the layout exists; the views are then created fresh by
        // setContentView and initView.
        onRestoreInstanceState(savedInstanceState);
        setContentView(LayoutIds.register_v2_layout);

        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
        if (actionBarFragment != null) {
            actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {

                @Override
                public void onClick(View view) {
                    Analytics.logEvent(mContext, "btnBack");
                    onBackPressed();
                }
            });
            actionBarFragment.setTitle("");
        }
        // 后台获取设备adid
        ExecutorService adidExecutor = Executors.newSingleThreadExecutor();
        adidExecutor.execute(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.DONUT)
                public void run() {
                    try {
                        mAdid = AdIdHelper.getAdId(getApplicationContext());
                        Logger.i("adid=====================" + mAdid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        });
        adidExecutor.shutdown();

        FirebaseAuthHelper.getInstance().initFirebaseAuth();
        // These extras decide which request userRegister sends.
        mobile = getIntent().getStringExtra("mobile");
        smsCode = getIntent().getStringExtra("smsCode");

        initView();
        registCloseActivityReceiver();
        // 获取系统权限
        RegisterActivityPermissionsDispatcher.needsWithPermissionCheck(RegisterActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver is registered once per instance.
        unregisterReceiver(closeActivityReceiver);
    }

    @Override
    public void onFailure(String apiName, Throwable error, int code, String msg) {
        // A server message takes priority; the generic failure text is shown only for the two
        // sign-up APIs, and the loading dialog is dismissed for every failure.
        if(!UrlUtils.isBlank(msg)) {
            ToastUtil.showToast(msg);
        }else if ("/user/register".equals(apiName) || "/user/mobileLogin".equals(apiName)) {
            ToastUtil.showToast("" + getString(StringRes.str_registration_failed));
        }
        dismissLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the result to the dispatcher, which matches its own request code and calls
        // needs(), denied() or neverAskAgain().
        RegisterActivityPermissionsDispatcher.onRequestPermissionsResult(RegisterActivity.this, requestCode, grantResults);
    }

    @Override
    public void onResponeStart(final String apiName) {
        // Both sign-up APIs show the same blank loading dialog; other APIs show none of their own.
        if ("/user/register".equals(apiName)) {
            showLoadingDialog("");
        } else if ("/user/mobileLogin".equals(apiName)) {
            showLoadingDialog("");
        }

        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            // Whatever loading dialog is present gets a back-press hook that cancels this API's
            // request for this activity.
            loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {

                @Override
                public void onBackCancel(DialogInterface dialog) {
                    RequestManager.getInstance().cancel(RegisterActivity.this, apiName);

                }
            });
        }
    }

    @Override
    public void onSuccess(String apiName, Object obj) {
        // The dialog is dismissed before the checks, so every outcome below leaves no loading
        // dialog behind.
        dismissLoadingDialog();
        if ("/user/register".equals(apiName) || "/user/mobileLogin".equals(apiName)) {
            if (obj instanceof UserReturnResponse) {
                UserReturnResponse response = (UserReturnResponse) obj;
                if (response != null) {
                    if (response.getUser() != null) {
                        // Without a Firebase token the sign-up counts as failed even when a user
                        // came back.
                        if (response.getFirebaseToken() != null) {

                            FirebaseAuthHelper.getInstance().notifyCustomTokenSuccess(response.getFirebaseToken(), new FirebaseAuthHelper.NotifyCustomResult() {
                                @Override
                                public void onResult(boolean isSuccess) {
                                    // Registered state, the sign-up events (with gender as man or
                                    // woman) and navigation happen only after Firebase accepts the
                                    // custom token.
                                    if (isSuccess) {
                                        BranchEventLogger.getInstance().logCompleteRegistration();
                                        FaceBookEventUtil.getInstance().logApp_regEvent();
                                        BCApplication.getInstance().setRegistered(true);
                                        EventTracker.logEvent(RegisterActivity.this, "Server_Common_SignUp", "Gender", gender == GENDER_MEN ? "man" : "woman");
                                        startHomeActivity();
                                    } else {
                                        ToastUtil.showToast("" + getString(StringRes.str_registration_failed));
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showToast("" + getString(StringRes.str_registration_failed));
                        }
                    } else {
                        ToastUtil.showToast("" + getString(StringRes.str_registration_failed));
                    }
                } else {
                    ToastUtil.showToast("" + getString(StringRes.str_registration_failed));
                }
            } else {
                ToastUtil.showToast("" + getString(StringRes.str_registration_failed));
            }
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showRationale(PermissionRequest request) {
        // The rationale step is passed over: proceed asks the system for the permissions right
        // away.
        request.proceed();
    }

    @Override
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void neverAskAgain() {

    }
}
