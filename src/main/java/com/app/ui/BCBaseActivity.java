/*
 * Base activity that every app screen extends: it styles the window and status bar for each
 * subclass, keeps application-wide session state across process recreation through the
 * instance-state Bundle, and keeps a broadcast receiver for HTTP error actions registered only
 * while the screen is on top. Most public methods start other screens and log an analytics event
 * chosen by a numeric or string source code. Network calls go through RequestManager with an
 * HttpCallback: onResponeStart shows the loading dialog and onSuccess or onFailure dismisses it.
 * Voice and video calls run videoChatLaunchApply, then voiceChatRequest, then startVideoChat, with
 * permission requests routed through the generated BCBaseActivityPermissionsDispatcher. One
 * HeadMenuView is shared between the content view and the host layouts, and it is refreshed from
 * DBManager on every resume.
 */
package com.app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import ui.statusbar.util.StatusBarUtil;
import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.R;
import com.app.cache.MemberCache;
import com.app.db.DBManager;
import com.app.event.CloseHeadMenuEvent;
import com.app.event.HeadMenuRefreshEvent;
import com.app.event.HeadMenuUpdateEvent;
import com.app.event.LogoutEvent;
import com.app.event.RedWrapRemoveEvent;
import com.app.model.Image;
import com.app.model.OtherCfg;
import com.app.model.PlatformInfo;
import com.app.model.ReplyCfg;
import com.app.model.ServiceConfig;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.db.DBHeadMenu;
import com.app.model.request.FollowRequest;
import com.app.model.request.ServiceConfigRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.request.VideoChatLaunchRequest;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.RedWrapReceiveResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.model.response.UploadImgResponse;
import com.app.model.response.UserReturnResponse;
import com.app.model.response.VideoChatLaunchResponse;
import com.app.net.RequestManager;
import com.app.push.PushDispatcher;
import com.app.service.DownloadService;
import com.app.talkchat.VideoChatActivity;
import com.app.talkchat.VideoConfig;
import com.app.talkchat.VideoInvitationActivity;
import com.app.talkchat.VoiceChatActivity;
import com.app.talkchat.VoiceStrategyInviteActivity;
import com.app.ui.activity.BuySecondLevelActivity;
import com.app.ui.activity.BuyServiceActivity;
import com.app.ui.activity.CallChatActivity;
import com.app.ui.activity.CallChatCameraActivity;
import com.app.ui.activity.CharmActivity;
import com.app.ui.activity.ComplaintActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IdentityAuthActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.LoginActivity;
import com.app.ui.activity.MatchMsgBoxActivity;
import com.app.ui.activity.MatchSuccessActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.MyAuthenticationActivity;
import com.app.ui.activity.MyDiamondActivity;
import com.app.ui.activity.OnlinePrivateVideoPlayActivity;
import com.app.ui.activity.PKNewActivity;
import com.app.ui.activity.PayWebViewActivity;
import com.app.ui.activity.PhoneLoginActivity;
import com.app.ui.activity.PhoneVerificationPayedActivity;
import com.app.ui.activity.RegisterActivity;
import com.app.ui.activity.RegisterLeadActivity;
import com.app.ui.activity.TelFeeActivity;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.ui.activity.UpHeadActivity;
import com.app.ui.activity.UserSpaceInfoActivity;
import com.app.ui.activity.VideoActivity;
import com.app.ui.activity.VisitorMeActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.ui.activity.WhoLoveMeActivity;
import com.app.ui.activity.WindowTopActivity;
import com.app.util.BranchEventLogger;
import com.app.util.EnvironmentUtil;
import com.app.util.EventBusHelper;
import com.app.util.UmengUtil;
import com.app.util.prefs.AppPrefs;
import com.app.widget.HeadMenuView;
import com.app.widget.ViewAnimation;
import com.app.widget.dialog.ConfirmDialog;
import com.app.widget.dialog.ConfirmDialog2;
import com.app.widget.dialog.ConfirmDialogListener;
import com.app.widget.dialog.DownloadDialog;
import com.app.widget.dialog.PublicHintDialog;
import com.app.widget.dialog.RedWrapDialog;
import com.app.widget.dialog.VipOpenHintDialog;
import com.app.widget.imageselect.MyImagePreviewActivity;
import com.base.AppPreferences;
import com.base.BaseApplication;
import com.base.model.NotificationDialogData;
import com.base.ui.BaseActivity;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.file.FileUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.util.date.DateUtil;
import com.base.widget.ImageSelectHelper;
import com.base.widget.LoadingDialog;
import com.base.widget.NotificationDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class BCBaseActivity extends BaseActivity {
    /**
     * Tag that marks NotificationDialogData as the update prompt. showNotificationDialog compares
     * against it to replace an earlier update dialog, and showUpdateVersionInfo sets it.
     */
    private static final String NOTIF_ACTION_NAME_UPDATEAPP = "updateApp";
    /**
     * Static, so it is shared by every subclass instance. An update prompt opened from any screen
     * first dismisses the one stored here, even if another activity opened it.
     */
    private static NotificationDialog updateVersionDialog;
    /**
     * Built lazily by getStatusBarConfig from createStatusBarConfig and reused after that.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Host layouts for the head menu. setHeadMenuLinear and setHeadMenuTopViewLinear each empty
     * both hosts before attaching, so the single menu view sits in at most one of them.
     */
    private LinearLayout linearLayout, linearLayoutTop;
    /**
     * Only read and written through isInitViewShowMenu and setIsInitViewShowMenu.
     */
    private boolean isInitViewShowMenu = true;

    /**
     * registerHttpErrorReceiver sets this to true, and onStop sets it again after unregistering.
     * onStart clears it after registering, so onStart registers only on the first start or after
     * onStop has removed the receiver.
     */
    private boolean isRegisterReceiver =false;//是否需要在onStart中注册广播
    /**
     * 注册http错误回调
     */
    private BroadcastReceiver mHttpErrorReceiver = null;

    /**
     * 悬浮窗
     */
    private HeadMenuView mMenuWindow = null;

    /**
     * 初始化完成
     *
     * @param bundle
     */
    @Override
    protected void onCreate(Bundle bundle) {
        // Must run before super.onCreate, because a window feature can no longer be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 全屏
        // Applies only to SDK level 26 exactly. setRequestedOrientation repeats the same check so
        // that later orientation requests from such themes are dropped.
        if (android.os.Build.VERSION.SDK_INT == 26) {
            if (isTranslucentOrFloating()) {// 判断当前app主题是否为透明主题
                fixOrientation();// 为了修复8.0版本因设置透明主题后，不能改变屏幕方向（setRequestedOrientation报错）的bug
            }
        }
        // Runs after the orientation fix, so the cleared orientation is already in place when the
        // base class creates the activity.
        super.onCreate(bundle);
        // isStatusBarEnabled is a hook that returns true unless a subclass overrides it. The
        // ImmersionBar config comes from createStatusBarConfig.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }

        // Restores session state from the create bundle straight away, before the layout code
        // needs it. The framework calls onRestoreInstanceState again after onStart when a bundle
        // exists, and the same values are simply set a second time.
        onRestoreInstanceState(bundle);
        // Only creates the receiver and marks it for registration. The actual registerReceiver
        // call happens in onStart.
        registerHttpErrorReceiver();

        //#### 在Activity或fragment中实现系统状态栏字体色 ####
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上才允许设置顶部图标颜色
            // Light mode false gives light status-bar icons on these dark-headed screens; every
            // other screen gets dark icons. This only runs from API 23 up.
            if (this instanceof CharmActivity ||
                    this instanceof TelFeeActivity ||
                    this instanceof OnlinePrivateVideoPlayActivity ||
                    this instanceof UserSpaceInfoActivity ||
                    this instanceof CallChatActivity ||
                    this instanceof VoiceChatActivity ||
                    this instanceof VideoChatActivity ||
                    this instanceof VoiceStrategyInviteActivity ||
                    this instanceof VideoInvitationActivity
                    ) {
                //白色前景
                StatusBarUtil.setStatusBarLightMode(this, false);
            } else {
                //黑色前景
                StatusBarUtil.setStatusBarLightMode(this, true);
            }
        }
        try {
            // Full-screen screens turn the tint off and let the window extend past the screen and
            // system bars. Any exception is logged so that styling cannot abort creation.
            if (this instanceof WelcomeActivity ||
                    this instanceof ImagePreviewActivity ||
                    this instanceof OnlinePrivateVideoPlayActivity ||
                    this instanceof TelFeeActivity ||
                    this instanceof RegisterLeadActivity ||
                    this instanceof MatchSuccessActivity ||
                    this instanceof MyImagePreviewActivity) {
                //全屏
                setTranslucentStatus(false,R.color.title_bg,true);
                // This add must follow setTranslucentStatus. With on=false that call clears
                // FLAG_LAYOUT_NO_LIMITS, so adding the flag here is what leaves it set.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            } else {
                // All other screens keep the tint on; setTranslucentStatusKitkat then picks the
                // bar color by subclass.
                setTranslucentStatus(true, R.color.default_activity_bg,false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver may already be unregistered by onStop. In that case unregisterReceiver
        // throws, and the empty catch absorbs it.
        if (mHttpErrorReceiver != null) {
            try {
                isRegisterReceiver = false;
                unregisterReceiver(mHttpErrorReceiver);
                mHttpErrorReceiver = null;
            } catch (Exception e) {

            }
        }
    }


    /**
     * 处理刷新顶部菜单事件
     *
     * @param event
     */
    public void onEventMainThread(HeadMenuRefreshEvent event) {
        // canShowHeadMenu returns false here, so this event only refreshes the menu in subclasses
        // that override it.
        if (canShowHeadMenu()) {
            refreshHeadMenu();
        }
    }

    /**
     * 关闭顶部菜单事件
     *
     * @param event
     */
    public void onEventMainThread(CloseHeadMenuEvent event) {
        // Only hides the menu view; it stays attached to its parent.
        closeHeadMenuHome();
    }

    /**
     * 从另一个Activity初始化这个Activity时，回调此方法
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent keeps returning the intent that first created the activity,
        // so later reads would miss the new extras.
        setIntent(intent);
        Logger.debug("Test", "BCBaseActivity--onNewIntent");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume so the analytics agent can time the
        // session.
        MobclickAgent.onPause(this);
    }

    /**
     * 请求权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher maps grantResults onto needs, denied or neverAskAgain for the
        // request code used by needsWithPermissionCheck.
        BCBaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The bundle is null on a fresh create, and then nothing is restored.
        if (savedInstanceState != null) {
            // After the process is recreated the static instance can be missing. The application
            // context is cast back to BCApplication and stored again before the setters below use
            // it.
            BCApplication application = BCApplication.getInstance();
            if (application == null) {
                application = (BCApplication) this.getApplicationContext();
                BCApplication.setInstance(application);
            }

            // Each Serializable is applied only when instanceof matches. A missing key returns
            // null and leaves the application's current value in place.
            Serializable obj = savedInstanceState.getSerializable("platformInfo");
            if (obj instanceof PlatformInfo) {
                application.setPlatformInfo((PlatformInfo) obj);
            }
            obj = savedInstanceState.getSerializable("currentMember");
            if (obj instanceof User) {
                application.setUser((User) obj);
            }
            obj = savedInstanceState.getSerializable("configInfo");
            if (obj instanceof GetConfigInfoResponse) {
                application.setConfigInfo((GetConfigInfoResponse) obj);
            }
            obj = savedInstanceState.getSerializable("apiGetYuanfen");
            if (obj instanceof GetYuanfenResponse) {
                application.setYuanfen((GetYuanfenResponse) obj);
            }
            obj = savedInstanceState.getSerializable("listRecmMember");
            // Unchecked cast: only the list type is checked, not the element type.
            if (obj instanceof ArrayList) {
                application.setRecmMemberList((ArrayList<UserBase>) obj);
            }
            // getLong returns 0 for a missing key, so only a positive saved timestamp overwrites
            // the application's value.
            long lastRefTime = savedInstanceState.getLong("lastRefreshHeadMenu");
            if (lastRefTime > 0) {
                application.setLastRefreshHeadMenu(lastRefTime);
            }

            obj = savedInstanceState.getSerializable("listMemberBase");
            if (obj instanceof ArrayList) {
                application.setListMemberBase((ArrayList<UserBase>) obj);
            }

            obj = savedInstanceState.getSerializable("checkVersionResponse");
            if (obj instanceof CheckVersionResponse) {
                application.setCheckVersion((CheckVersionResponse) obj);
            }

            // Unlike the objects above, these ints are applied unconditionally. A missing key sets
            // 0 here, and getIntArray below yields null.
            application.setLastSayHelloDialogUserIndex(savedInstanceState.getInt("lastSayHelloDialogUserIndex"));

            application.setShowSayHelloUserCount(savedInstanceState.getInt("showSayHelloUserCount"));

            application.setDefaultQuestionArray(savedInstanceState.getIntArray("defaultQuestionArray"));

            // onSaveInstanceState stores this value with putSerializable as a boxed Integer, and
            // getInt still reads it.
            application.setHomeActivityFlag(savedInstanceState.getInt("homeActivityFlag"));

            // 针对语音保存
            application.setVoiceChatFlag(savedInstanceState.getInt("voiceChatFlag"));
            // The key spelling "voiceInvitaingFlag" must match the key used in
            // onSaveInstanceState, or the flag restores as 0.
            application.setVoiceInvitingFlag(savedInstanceState.getInt("voiceInvitaingFlag"));
            application.setVoiceChannelId(savedInstanceState.getString("voiceChannelId"));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume whether or not canShowHeadMenu is overridden. doRefreshHeadMenu
        // decides visibility.
        refreshHeadMenu();
        MobclickAgent.onResume(this);
    }

    /**
     * 实现保留界面的信息存储
     *
     * @param outState 并不是永久性存储
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys that onRestoreInstanceState reads; renaming one side breaks restore
        // for that value. This relies on BCApplication.getInstance being non-null here.
        if (outState != null) {
            BCApplication application = BCApplication.getInstance();
            outState.putSerializable("platformInfo", application.getPlatform());
            outState.putSerializable("currentMember", application.getCurrentUser());
            outState.putSerializable("configInfo", application.getConfigInfo());
            outState.putSerializable("apiGetYuanfen", application.getYuanfen());
            outState.putSerializable("listRecmMember", application.getRecmMemberList());
            outState.putLong("lastRefreshHeadMenu", application.getLastRefreshHeadMenu());
            outState.putSerializable("listMemberBase", application.getListMemberBase());
            outState.putInt("lastSayHelloDialogUserIndex", application.getLastSayHelloDialogUserIndex());
            outState.putIntArray("defaultQuestionArray", application.getFaceIds());

            outState.putInt("showSayHelloUserCount", application.getShowSayHelloUserCount());

            outState.putSerializable("checkVersionResponse", application.getCheckVersion());

            outState.putSerializable("homeActivityFlag", application.getHomeActivityFlag());

            // 针对语音保存
            outState.putInt("voiceChatFlag", application.getVoiceChatFlag());
            outState.putInt("voiceInvitaingFlag", application.getVoiceInvitingFlag());
            outState.putString("voiceChannelId", application.getVoiceChannelId());
        }
    }

    @Override
    public void onStart() {
        try {
            // Registers only when the receiver exists and the flag says it is not registered. That
            // is true on the first start and after onStop unregistered it on going to the
            // background.
            if (mHttpErrorReceiver!=null&&isRegisterReceiver) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.base.SHOW_SAYHELLO_ERROR");
                filter.addAction("com.base.RESET_LOGIN");
                filter.addAction("com.base.AUTH_FAILED");
                // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this
                // receiver.
                registerReceiver(mHttpErrorReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                // Cleared so that a repeated onStart without an onStop in between does not
                // register the receiver twice.
                isRegisterReceiver = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();

        try {
            // The login-day check is skipped on the welcome, login and register screens.
            // Everywhere else it runs on each start, but isCheckFirstLogin only fetches when the
            // last login was not today.
            if (!(this instanceof WelcomeActivity)
                    && !(this instanceof LoginActivity)
                    && !(this instanceof RegisterActivity)) {
                isCheckFirstLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //后台取消注册
        try {
            // Unregisters only when another activity is on top. If this screen is still the top
            // one, for example with the screen turned off, it keeps receiving errors.
            if (mHttpErrorReceiver!=null&&!isTopActivity()) {
                unregisterReceiver(mHttpErrorReceiver);
                // Marks the receiver for registration again on the next onStart.
                isRegisterReceiver = true;
            }
        }catch (Exception e){

        }
    }

    /**
     * Sends the clicks of the given views to onClick.
     */
    protected void setOnClickListeners(View... views) {
        // Null entries are skipped, so callers can pass views that are optional in a layout.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this::onClick);
            }
        }
    }

    public void closeHeadMenuHome() {
        // Only changes visibility. doRefreshHeadMenu can make the menu visible again on the next
        // resume.
        if (mMenuWindow != null) {
            mMenuWindow.setVisibility(View.GONE);
        }
    }

    @Override
    public String getActivityName() {
        return getClass().getSimpleName();
    }

    /**
     * 清空当前登录用户的缓存信息
     */
    public void clearCurrentMember() {
        // Resets every session field held in BCApplication, plus the member cache and DBManager.
        // restartLogin depends on this so that no data from the previous user survives into the
        // next login.
        BCApplication application = BCApplication.getInstance();
        application.setUser(null);
        application.resetUserState();
        application.setCheckVersion(null);
        application.setConfigInfo(null);
        application.setLastRefreshHeadMenu(0L);
        application.setListMemberBase(null);
        // -1 is the reset value for the say-hello dialog index, as opposed to the 0 used for the
        // counts below.
        application.setLastSayHelloDialogUserIndex(-1);
        application.setDefaultQuestionArray(null);
        application.setShowSayHelloUserCount(0);
        application.setSessionId("");
        application.setMsgUnreadCount(0);
        application.setVisitorUnreadCount(0);
        MemberCache.clear();
        DBManager.release();
        application.setRegisterQA(null);
        application.setShowRegisterQA(false);
        application.setSayHelloCount(0);
        application.setRecmMemberList(null);
        application.setRecmMemberIndex(0);
        application.setHomeActivityFlag(0);
    }

    /**
     * 当前是否有有效的登录用户
     */
    public boolean isCheckCurrentMember() {
        UserBase user = BCApplication.getInstance().getCurrentUser();
        // A user counts only if the object exists and its id is neither "0" nor blank. For
        // example, a user with id "0" returns false.
        return user != null && !"0".equals(user.getId()) && !UrlUtils.isBlank(user.getId());
    }

    /**
     * 检查版本更新
     */
    public void isCheckVersion() {
        // The response is always stored in BCApplication. Only HomeActivity shows the prompt right
        // away; other screens leave the stored response for a later showUpdateVersionInfo call.
        RequestManager.getInstance().fetchSilently(CheckVersionResponse.class, new HttpCallback() {
            @Override
            public void onSuccess(String path, Object t) {
                // The callback checks both the path and the type, so a response for a different
                // path is ignored.
                if ("/setting/checkVersion".equals(path) && t instanceof CheckVersionResponse) {
                    CheckVersionResponse response = (CheckVersionResponse) t;
                    if (Logger.enabled) {
                        Logger.debug(BCBaseActivity.this + " apiCheckVersion ===> "
                                + (response != null ? response.getIsUpdate() : "null"));
                    }
                    BCApplication.getInstance().setCheckVersion(response);
                    if (BCBaseActivity.this instanceof HomeActivity) {
                        showUpdateVersionInfo();
                    }
                }
            }

            @Override
            public void onFailure(String path, Throwable error, int errorCode, String msg) {
            }

            @Override
            public void onLoading(String path, long count, long current) {
            }

            @Override
            public void onResponeStart(String path) {
            }
        });
    }

    public boolean isInitViewShowMenu() {
        return isInitViewShowMenu;
    }

    public void setIsInitViewShowMenu(boolean isInitViewShowMenu) {
        this.isInitViewShowMenu = isInitViewShowMenu;
    }

    /**
     * 根据服务类型获取服务配置，非VIP时可拦截跳转购买页面
     */
    public void judgeServiceByType(final int servireType, final int src, final boolean isUnVipIntercept,
                                   final Response.Listener<ServiceConfigResponse> listener) {
        // The request carries only the service type. The interception decision is made locally
        // from the response's isVip field.
        ServiceConfigRequest request = new ServiceConfigRequest(servireType);
        RequestManager.getInstance().send(request, ServiceConfigResponse.class, new HttpCallback() {
            @Override
            public void onFailure(String path, Throwable error, int errorCode, String msg) {
                dismissLoadingDialog();
                if (!UrlUtils.isBlank(msg)) {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onLoading(String path, long count, long current) {

            }

            @Override
            public void onSuccess(String path, Object t) {
                dismissLoadingDialog();
                if ("/pay/getServiceConfig".equals(path) && t instanceof ServiceConfigResponse) {
                    ServiceConfigResponse response = (ServiceConfigResponse) t;
                    // A response with isSucceed other than 1 shows the server's message, and the
                    // listener is not called.
                    if (response.getIsSucceed() == 1) {
                        int isVip = response.getIsVip();
                        // For service type 1 with interception, a non-VIP user is sent to the
                        // purchase page, and the listener is never called even for a VIP. For
                        // example, type 1, intercept true and isVip 1 ends with only the loading
                        // dialog dismissed.
                        if (servireType == 1 && isUnVipIntercept) {
                            if (isVip != 1) {
                                jumpBuyService(0, src);
                            }
                        } else if (listener != null) {
                            listener.onResponse(response);
                        }
                    } else {
                        ToastUtil.show(response.getMsg());
                    }
                }
            }

            @Override
            public void onResponeStart(String path) {
                // The loading dialog is shown only when src is non-zero. The back-cancel hook is
                // attached to whatever loading dialog exists, and it cancels every pending
                // request, not just this one.
                if (src != 0) {
                    showLoadingDialog("");
                }
                LoadingDialog loadingDialog = getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
                        @Override
                        public void onBackCancel(DialogInterface dialog) {
                            RequestManager.getInstance().cancelAll();
                        }
                    });
                }
            }
        });
    }

    /**
     * 跳到购买服务页面
     */

    public void jumpBuyService(int renewFlag, int fromSrc) {
        // fromSrc is passed as a String extra, while the analytics call below uses the int.
        Intent intent = new Intent(mContext, BuyServiceActivity.class);
        intent.putExtra("renewFlag", renewFlag);
        intent.putExtra("fromSrc", fromSrc + "");
        startActivity(intent);

        //购买VIP的来源
        checkUmengClientVIP(fromSrc);
    }

    //对VIP的来源进行埋点
    private void checkUmengClientVIP(int fromSrc) {
        // Maps a source code to an analytics label; codes not listed log nothing. Code 15 logs a
        // label only from MessageContentActivity or UserSpaceInfoActivity, so other screens log
        // nothing for it.
        switch (fromSrc) {
            case 2:
                UmengUtil.onEvent(mContext, "Client_VIP", "Source", "chat_audio_answer");
                break;
            case 28:
                UmengUtil.onEvent(mContext, "Client_VIP", "Source", "charming_list_user");
                break;
            case 30:
                UmengUtil.onEvent(mContext, "Client_VIP", "Source", "mine_mygift");
                break;
            case 50:
                UmengUtil.onEvent(mContext, "Client_VIP", "Source", "show_hi");
                break;
            case 5:
                UmengUtil.onEvent(mContext, "Client_VIP", "Source", "mine_membership");
                break;
            case 6:
                UmengUtil.onEvent(mContext, "Client_VIP", "Source", "mine_recent_visitors");
                break;
            case 7:
                UmengUtil.onEvent(mContext, "Client_VIP", "Source", "chat_button");
                break;
            case 14:
                UmengUtil.onEvent(mContext, "Client_VIP", "Source", "user_infor_photo");
                break;
            case 15:
                if (this instanceof MessageContentActivity) {
                    UmengUtil.onEvent(mContext, "Client_VIP", "Source", "chat_call");
                } else if (this instanceof UserSpaceInfoActivity) {
                    //用户资料页面拨打语音/视频
                    UmengUtil.onEvent(mContext, "Client_VIP", "Source", "user_infor_call");
                }
                break;
        }
    }

    //对聊天的来源进行埋点
    private void checkUmengClientChating() {
        // Logs the chat-source event only when the current screen is UserSpaceInfoActivity.
        boolean isUserSpace = this instanceof UserSpaceInfoActivity;
        if (isUserSpace) {
            UmengUtil.onEvent(this, "Client_Chating", "Souce", "user_information");
        } else if (isUserSpace) {
            UmengUtil.onEvent(this, "Client_Chating", "Souce", "user_information");
        }
    }

    //对语音拨打的来源进行埋点
    private void checkUmengClientAudioSend(int fromSrc) {
        // Only source codes 2, 3 and 15 log an event; any other code is sent without analytics.
        switch (fromSrc) {
            case 2:
                UmengUtil.onEvent(this, "Client_Audio_Send", "Source", "user_information");
                break;
            case 3:
                UmengUtil.onEvent(this, "Client_Audio_Send", "Source", "chat");
                break;
            case 15:
                UmengUtil.onEvent(this, "Client_Audio_Send", "Source", "show");
                break;
        }
    }

    /**
     * 跳转到会话拨打视频页面
     *
     * @param user
     */
    public void jumpCameraCallChat(UserBase user) {
        if (user == null) {
            return;
        }
        // Without camera permission the dispatcher starts a request and the screen is not opened.
        // needs() is empty, so the caller has to invoke this again after the permission is
        // granted.
        boolean hasPermission = ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA);
        if (!hasPermission) {
            BCBaseActivityPermissionsDispatcher.needsWithPermissionCheck(BCBaseActivity.this);
        } else {
            Intent intent = new Intent(mContext, CallChatCameraActivity.class);
            intent.putExtra("userBase", user);
            startActivity(intent);
        }

    }

    /**
     * 权限拒绝
     */
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA})
    public void denied() {
        // Runs when either microphone or camera permission is refused, whichever call triggered
        // the request.
        ToastUtil.show("" + getString(R.string.str_permission_cannot_be_used));
    }


    /**
     * 需要向用户说明为什么需要<申请的权限>，此方法只在用户拒绝后下回向用户请求权限时被回调。 调用PermissionRequest的
     * proceed函数，会重新触发权限请求
     */
    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA})
    public void showRationale(PermissionRequest request) {
        // Calls proceed without showing any explanation, so the system prompt appears again at
        // once.
        request.proceed();
    }

    /**
     * 权限都允许后回调
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA})
    public void needs() {
    }

    /**
     * 用户拒绝权限并勾选不再提示时回调
     */
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA})
    public void neverAskAgain() {
    }

    /**
     * 发起语音/视频
     *
     * @param user
     * @param clickType
     * @param fromSrc
     */
    public void videoChatLaunchApply(UserBase user, int clickType, int fromSrc) {
        if (user == null) {
            return;
        }

        // The same in-call check runs again in voiceChatRequest, so the request path is also
        // protected when it is reached directly.
        if (PushDispatcher.getInstance().isInCall()) {
            ToastUtil.show("" + getString(R.string.str_voice_chat_enabled));
            return;
        }

        UserBase currentUser = BCApplication.getInstance().getCurrentUser();
        if (currentUser != null) {
            currentUser.getDiamondCount();
        }
        Image image = user.getImage();
        if (image != null && UrlUtils.isBlank(image.getImageUrl())) {
            image.getThumbnailUrl();
        }

        // The audio-send event is logged before the server request, so it is recorded even when
        // the server refuses the call.
        checkUmengClientAudioSend(fromSrc);
        voiceChatRequest(user, clickType, fromSrc);
    }

    /**
     * 跳转到会话界面
     *
     * @param user
     */
    public void jumpMessagePage(UserBase user) {

        // A null user is ignored. MessageContentActivity receives the user as the "userBase"
        // extra.
        if (user == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("userBase", user);
        intent.setClass(mContext, MessageContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到举报页面
     *
     * @param user
     * @param source          来源
     * @param complaintSource 举报分类
     */
    public void jumpComplaintActivity(UserBase user, int source, int complaintSource) {
        if (user == null) {
            return;
        }
        // The source goes in as "type" and the complaint category as "classify".
        Intent intent = new Intent(mContext, ComplaintActivity.class);
        intent.putExtra("userBase", user);
        intent.putExtra("type", source);
        intent.putExtra("classify", complaintSource);
        startActivity(intent);
    }

    /**
     * 跳转到匹配消息盒子
     */
    public void jumpMatchMsgBox() {
        // No extras are passed; the box screen loads its own data.
        startActivity(new Intent(mContext, MatchMsgBoxActivity.class));
    }

    /**
     * 跳转身份认证页面
     */
    public void jumpIdentityAuthActivity() {
        startActivity(new Intent(mContext, IdentityAuthActivity.class));

    }

    /**
     * 跳转匹配成功页面
     *
     * @param user        匹配的用户信息
     * @param successType 类型
     */
    public void jumpMatchSuccess(UserBase user, int successType) {
        // A null user is ignored. The successType extra is passed through to MatchSuccessActivity
        // unchanged.
        if (user == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("userBase", user);
        intent.putExtra("successType", successType);
        intent.setClass(mContext, MatchSuccessActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到支付二级页面
     *
     * @param renewFlag
     * @param fromSrc   来源
     */

    public void jumpBuySecondLevelPage(int renewFlag, String fromSrc, ServiceConfig serviceConfig,String fromVipSrc) {

        Intent intent = new Intent(mContext, BuySecondLevelActivity.class);
        intent.putExtra("renewFlag", renewFlag);
        intent.putExtra("fromSrc", fromSrc);
        intent.putExtra("config", serviceConfig);
        intent.putExtra("fromVipSrc",fromVipSrc);
        startActivity(intent);

        // When called from BuyServiceActivity or MyDiamondActivity, serviceConfig is dereferenced
        // for analytics, so it must be non-null there.
        checkUmengClientVIPPayCenter(serviceConfig);
    }

    private void checkUmengClientVIPPayCenter(ServiceConfig serviceConfig) {
        // Html.fromHtml strips markup so the label is plain text. On the diamond screen the label
        // is the amount prefixed with a currency symbol; other screens log nothing.
        if (this instanceof BuyServiceActivity) {
            UmengUtil.onEvent(mContext, "Client_VIP_PayCenter", "Source", Html.fromHtml(serviceConfig.getServiceDesc()).toString());
        } else if (this instanceof MyDiamondActivity) {
            UmengUtil.onEvent(mContext, "Client_Diamond_PayCenter", "Source", Html.fromHtml("\u20b9" + serviceConfig.getAmount()).toString());
        }
    }

    /**
     * 跳到大图预览页面
     *
     * @param index
     * @param listImage
     */
    public void jumpBigImagePreview(int index, List<Image> listImage) {
        // A null or empty list is ignored, so the preview never opens with nothing to show.
        if (listImage == null || listImage.size() == 0) {
            return;
        }
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        intent.putExtra("extra_open_anim_in", R.anim.zoom_enter);
        intent.putExtra("extra_close_anim_out", R.anim.zoom_exit);
        intent.putExtra("imagePosition", index);
        // Width and height 0 with the zoom animations asks the preview to open without a
        // source-view size.
        intent.putExtra("imageWidth", 0);
        intent.putExtra("imageHeight", 0);
        intent.putExtra("userTweetDetailsActivity", true);
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        intent.putExtra("listImage", (ArrayList<Image>) listImage);
        startActivity(intent);
    }

    /**
     * 跳转上传头像
     */
    public void jumpUpHeadActivity() {
        startActivity(new Intent(mContext, UpHeadActivity.class));

    }

    /**
     * user_space_info_activity 用户空间
     */
    public void jumpUserSpace(UserBase user, int fromWhereType) {
        if (user == null) {
            return;
        }
        Intent intent = new Intent(mContext, UserSpaceInfoActivity.class);
        intent.putExtra("userBase", user);
        intent.putExtra("whereType", fromWhereType);
        startActivity(intent);

        //不同地方进入用户资料埋点
        checkUmengClientUserInformation(fromWhereType);
    }

    private void checkUmengClientUserInformation(int fromWhereType) {
        switch (fromWhereType) {
            case 0:
                UmengUtil.onEvent(mContext, "Client_User_Information", "Source", "hot");
                break;
            case 4:
                UmengUtil.onEvent(mContext, "Client_User_Information", "Source", "chating");
                break;
            case 7:
                UmengUtil.onEvent(mContext, "Client_User_Information", "Source", "mine_viditoers");
                break;
            case 2:
                UmengUtil.onEvent(mContext, "Client_User_Information", "Source", "show");
                break;
        }
    }

    /**
     * 跳转视频播放
     *
     * @param url
     * @param from 来源
     */
    public void jumpPlayVedio(String url, String from) {
        // A blank URL is ignored without any message.
        if (!UrlUtils.isBlank(url)) {
            Intent intent = new Intent(mContext, VideoActivity.class);
            intent.putExtra("videoUrl", url);
            intent.putExtra("fromSrc", from);
            startActivity(intent);
        }
    }

    /**
     * 跳转认证信息
     */
    public void jumpAuthentication() {
        startActivity(new Intent(mContext, MyAuthenticationActivity.class));

    }

    /**
     * 跳转Who love me 页面
     */
    public void jumpWhoLoveMe() {
        // Uses the activity itself as the context, where most other helpers use mContext.
        startActivity(new Intent(this, WhoLoveMeActivity.class));
    }

    /**
     * 跳转charm页面
     */
    public void jumpCharmActivity() {
        startActivity(new Intent(mContext, CharmActivity.class));
    }

    /**
     * 跳转vistor me 页面
     */
    public void jumpVisitorMeActivity() {
        startActivity(new Intent(this, VisitorMeActivity.class));
    }

    /**
     * 跳转到钻石页面
     *
     * @param fromSrc 来源
     */
    public void showPayDiamondDialog(String fromSrc) {
        // Starts MyDiamondActivity with the source, then logs the source.
        Intent intent = new Intent(mContext, MyDiamondActivity.class);
        intent.putExtra("fromSrc", fromSrc);
        startActivity(intent);
        checkUmengClientDiamond(fromSrc);
    }

    /**
     * 钻石来源埋点
     *
     * @param fromSrc
     */
    private void checkUmengClientDiamond(String fromSrc) {
        // A switch on a String throws NullPointerException for a null fromSrc. Sources "3" and
        // "13" log the same label.
        switch (fromSrc) {
            case "1":
                UmengUtil.onEvent(mContext, "Client_Diamond", "Source", "chating_send_gift");
                break;
            case "3":
                UmengUtil.onEvent(mContext, "Client_Diamond", "Source", "send_audio");
                break;
            case "4":
                UmengUtil.onEvent(mContext, "Client_Diamond", "Source", "answer_audio");
                break;
            case "6":
                UmengUtil.onEvent(mContext, "Client_Diamond", "Source", "mine_diamond");
                break;
            case "13":
                UmengUtil.onEvent(mContext, "Client_Diamond", "Source", "send_audio");
                break;
        }
    }

    /**
     * 付费提示弹窗
     *
     * @param type 1：开通VIP提示，2：查看谁主动，3：语音互动
     */
    public void showPayHintDialog(final UserBase userBase, int type, int fromSrc) {
        String content = "";
        String buttonText = "";
        // Type 1 uses its own VipOpenHintDialog. Its OK button opens the purchase page with the
        // caller's fromSrc.
        if (type == 1) {
            content = "" + getString(R.string.str_interaction_oh);
            buttonText = "" + getString(R.string.str_immediately_opened);
            VipOpenHintDialog dialog = VipOpenHintDialog.newInstance(userBase);
            dialog.setListener(new VipOpenHintDialog.VipOpenHintListener() {
                @Override
                public void onOkClick() {
                    if (type == 1) {
                        jumpBuyService(0, fromSrc);
                    }
                }

                @Override
                public void onCloseClick() {

                }
            });
            dialog.show(getSupportFragmentManager(), "vipOpenHintDialog");
        } else {
            // Types 2 and 3 fill in text for PublicHintDialog. Any other type reaches it with
            // empty content and button text.
            if (type == 2) {
                content = "" + getString(R.string.str_check_out_who_actively);
                buttonText = "" + getString(R.string.str_immediately_check);

            } else if (type == 3) {
                content = "" + getString(R.string.str_voice_to_goddess_interactio);
                buttonText = "" + getString(R.string.str_immediately_call);
            }

            PublicHintDialog publicHintDialog = PublicHintDialog.newInstance(userBase, content, buttonText, type);
            publicHintDialog.setListener(new PublicHintDialog.PublicHintListener() {
                @Override
                public void onOkClick(int type) {
                    // The dialog passes its type back. Type 2 opens the who-loves-me screen; type
                    // 3 starts a voice call (clickType 2) with source 11.
                    if (type == 2) {
                        jumpWhoLoveMe();
                    } else if (type == 3) {
                        videoChatLaunchApply(userBase, 2, 11);
                    }
                }

                @Override
                public void onCloseClick() {

                }
            });
            publicHintDialog.show(getSupportFragmentManager(), "publicHintDialog");
        }

    }

    /**
     * 跳转手机验证页面
     */
    public void jumpPhoneVerification() {
        startActivity(new Intent(mContext, PhoneVerificationPayedActivity.class));
    }

    /**
     * 获取管理员用户
     *
     * @return
     */
    public User getAdminUser() {
        // Built locally rather than fetched, with fixed id "1", a localized nickname and fixed
        // image URLs.
        User user = new User();
        user.setId("1");
        user.setNickName("" + getString(R.string.str_online_customer_service));
        Image image = new Image();
        image.setImageUrl("http://image.app.example/0/0/1/500/default/match_admin.png");
        image.setThumbnailUrl("http://image.app.example/0/0/1/150/default/match_admin.png");
        user.setImage(image);
        return user;
    }

    public User getAdminMatchUser() {
        User user = new User();
        // Same pattern as getAdminUser, with fixed id "2" and the matching-assistant nickname.
        user.setId("2");
        user.setNickName("" + getString(R.string.str_matching_assistant));
        Image image = new Image();
        image.setImageUrl("http://image.app.example/0/0/1/500/default/icon_admin.jpg");
        image.setThumbnailUrl("http://image.app.example/0/0/1/150/default/icon_admin.jpg");
        user.setImage(image);
        return user;
    }

    /**
     * 跳转到手机登录/注册页面
     */
    public void jumpPhoneRegLogin() {
        startActivity(new Intent(mContext, PhoneLoginActivity.class));

    }

    /**
     * 设置连接facebook
     */
    public void setBindingFaceBook() {
        // The dialog's text comes only from string resources; nothing from the caller is shown.
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setTitle(getString(R.string.str_facekbooK_dialog_b));
        dialog.setSubTitle(getString(R.string.str_home_greet_tips_two));
        dialog.setMessage(getString(R.string.str_facekbooK_dialog_a));
        dialog.setListener(new ConfirmDialogListener() {

            public void onClickOk() {
                // OK returns to HomeActivity with from=mySpace. The purchase screens then finish
                // themselves so they do not stay behind it.
                Intent toMainTab = new Intent(BCBaseActivity.this, HomeActivity.class);
                toMainTab.putExtra("from", "mySpace");
                toMainTab.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(toMainTab);
                if (BCBaseActivity.this instanceof BuyServiceActivity || BCBaseActivity.this instanceof MyDiamondActivity) {
                    finish();

                }
            }


            public void onClickCancal() {
            }
        });
        dialog.show();
    }

    /**
     * 上传头像
     */
    public void uploadImage() {
        // The picker callback reports a path for camera and gallery picks. A blank path is
        // ignored, so nothing is uploaded.
        showInsertCropHeadImageDialog(new ImageSelectHelper.ImagePickListener() {
            @Override
            public void onAddImageFinish(String imagePath, Bitmap bitmap) {
                if (!UrlUtils.isBlank(imagePath)) {// 拍照、调用图库时
                    String imageName = FileUtil.getFileName(imagePath);
                    try {
                        // A missing file throws FileNotFoundException, which the catch below turns
                        // into the upload-failed toast.
                        FileInputStream stream = new FileInputStream(new File(imagePath));
                        UploadImgRequest request = new UploadImgRequest(1, stream, imageName, BCApplication.getInstance().buildParams(true));

                        RequestManager.getInstance().send(request, UploadImgResponse.class, new HttpCallback() {
                            @Override
                            public void onFailure(String path, Throwable error, int errorCode, String msg) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onLoading(String path, long count, long current) {

                            }

                            @Override
                            public void onSuccess(String path, Object t) {
                                dismissLoadingDialog();
                                if (t instanceof UploadImgResponse) {
                                    UploadImgResponse response = (UploadImgResponse) t;
                                    // Only a response that carries an image updates the current
                                    // user, the stored avatar URL and the toast.
                                    if (response != null && response.getImage() != null) {
                                        Image image = response.getImage();
                                        UserBase user = BCApplication.getInstance().getCurrentUser();
                                        if (user != null) {
                                            user.setImage(image);// 更新图片信息
                                        }
                                        AppPrefs.getInstance().setAvatarUrl(image.getThumbnailUrl());
                                        ToastUtil.show("" + getString(R.string.str_avatar_head_suc));

                                        // 上传头像成功时是否显示录音(0:关闭;1:开启;)
                                        ReplyCfg replyCfg = EnvironmentUtil.getReplyConfig();
                                        // The voice-recording screen opens only when the reply
                                        // config flag is 1, the current user's gender is 1 and no
                                        // voice URL is configured.
                                        if (replyCfg != null && replyCfg.getNoImgUploadVoice() == 1) {
                                            if(BCApplication.getInstance().getCurrentUser().getGender()==1&& TextUtils.isEmpty(replyCfg.getVoiceUrl())) {
                                                Intent intent = new Intent(getApplicationContext(), TranscribeVoiceActivity.class);
                                                intent.putExtra("from", "avoidSayHello");
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onResponeStart(String path) {
                                // Shows the loading dialog only for the upload path that onSuccess
                                // and onFailure dismiss.
                                if ("/photo/uploadImg".equals(path)) {
                                    showLoadingDialog("");
                                }
                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtil.show(getString(R.string.str_upload_image_fail));
                    }
                }
            }
        });

    }


    /**
     * 语音拨打
     *
     * @param user
     * @param clickType 1: 视频/2：语音
     * @param fromSrc   来源
     */
    private void voiceChatRequest(final UserBase user, final int clickType, final int fromSrc) {
        if (user == null) {
            return;
        }

        if (PushDispatcher.getInstance().isInCall()) {
            ToastUtil.show("" + getString(R.string.str_voice_chat_enabled));
            return;
        }
        // permissionStatus reports to the server whether the needed permission is held: 2 when it
        // is, 1 when it is not. Video (clickType 1) checks only the camera and voice (clickType 2)
        // only the microphone; any other clickType sends 1. For example, clickType 2 with the
        // microphone denied sends status 1.
        boolean hasPermission;
        int permissionStatus = 2;
        if (clickType == 1) {
            hasPermission = ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA);
            if (!hasPermission) {
                permissionStatus = 1;
            }
        } else if (clickType == 2) {
            hasPermission = ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO);
            if (!hasPermission) {
                permissionStatus = 1;
            }
        } else {
            permissionStatus = 1;
        }

        VideoChatLaunchRequest request = new VideoChatLaunchRequest(user.getId(), clickType, fromSrc, permissionStatus);

        RequestManager.getInstance().send(request, VideoChatLaunchResponse.class, new HttpCallback() {
            @Override
            public void onFailure(String path, Throwable error, int errorCode, String msg) {
                dismissLoadingDialog();
                ToastUtil.show(msg);
            }

            @Override
            public void onLoading(String path, long count, long current) {

            }

            @Override
            public void onSuccess(String path, Object t) {
                dismissLoadingDialog();
                // Responses for other paths are ignored, apart from the loading dialog being
                // dismissed.
                if ("/msg/sendVideoChat".equals(path)) {
                    if (t instanceof VideoChatLaunchResponse) {
                        VideoChatLaunchResponse response = (VideoChatLaunchResponse) t;
                        if (response != null) {
                            int respCode = response.getRespCode();
                            String retMsg = response.getMsg();
                            // Only respCode 1 starts a call. startVideoChat still checks
                            // permissions locally and may show a permission request instead.
                            if (respCode == 1) { //成功

                                VideoConfig videoConfig = new VideoConfig(response.getChannelId(), response.getCanTalkTime(), response.getTimeout(), user, clickType, 1);
                                videoConfig.setFromSrc(fromSrc);
                                videoConfig.setDiamondPerSecond(response.getDiamondPerSecond());
                                startVideoChat(videoConfig);

                                // Announces the successful launch to any receiver of this action
                                // in the app.
                                Intent intent = new Intent("com.look.VOICE_CALLING_SUCCESS");
                                sendBroadcast(intent);

                            } else if (respCode == 2) {
                                // Codes 2, 3, 4 and -121 only show the server's message; codes not
                                // listed do nothing.
                                ToastUtil.show(retMsg);
                            } else if (respCode == 3) {
                                ToastUtil.show(retMsg);
                            } else if (respCode == 4) {
                                ToastUtil.show(retMsg);
                            } else if (respCode == -1) { // vip拦截
                                BranchEventLogger.getInstance().logCustomEvent("InitVoVipIntercept");
                                // VIP interception opens the purchase page with source 15, which
                                // checkUmengClientVIP logs differently on the chat and user-space
                                // screens.
                                jumpBuyService(0, 15);

                            } else if (respCode == 0) { // 钻石拦截
                                BranchEventLogger.getInstance().logCustomEvent("InitVoDiamondIntercept");
                                // Diamond interception opens the diamond screen with source "3".
                                showPayDiamondDialog("3");
                            } else if (respCode == -2) {//重新请求权限
                                // The server asks for permissions again; granting them does not
                                // restart the call, because needs() is empty.
                                BCBaseActivityPermissionsDispatcher.needsWithPermissionCheck(BCBaseActivity.this);
                            } else if (respCode == -121) {
                                ToastUtil.show(retMsg);


                            }

                        } else {
                            ToastUtil.show("" + getString(R.string.str_temporarily_off_line));
                        }
                    } else {
                        ToastUtil.show("" + getString(R.string.str_temporarily_off_line));
                    }
                }
            }

            @Override
            public void onResponeStart(String path) {
                showLoadingDialog("");
            }
        });
    }

    /**
     * 开始拨打语音、视频
     *
     * @param videoConfig
     */
    public void startVideoChat(VideoConfig videoConfig) {
        if (videoConfig != null) {
            // Type 2 needs the microphone and type 1 needs both camera and microphone. A missing
            // permission starts a request instead of the call, and any other type does nothing.
            int chatType = videoConfig.getType();
            if (chatType == 2) {
                boolean hasPermission = ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO);
                if (hasPermission) {
                    Intent intent = new Intent(this, VoiceChatActivity.class); //语音聊天
                    intent.putExtra("videoConfig", videoConfig);
                    startActivity(intent);
                } else {
                    BCBaseActivityPermissionsDispatcher.needsWithPermissionCheck(BCBaseActivity.this);
                }
            } else if (chatType == 1) {
                boolean hasPermission = ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA);
                boolean hasPermission2 = ToastUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO);
                if (hasPermission && hasPermission2) {
                    Intent intent = new Intent(this, VideoChatActivity.class);//视频聊天
                    intent.putExtra("videoConfig", videoConfig);
                    startActivity(intent);
                } else {
                    BCBaseActivityPermissionsDispatcher.needsWithPermissionCheck(BCBaseActivity.this);
                }
            }
        }
    }

    public void setSayHelloPaymentIntercept(String title, String content, String positiveButton) {
        // The arguments go into different slots: content becomes the title, positiveButton the
        // subtitle and title the message. The receiver's -30 case passes the server message as
        // title for this reason.
        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setTitle(content);
        dialog.setSubTitle(positiveButton);
        dialog.setMessage(title);
        dialog.setListener(new ConfirmDialogListener() {


            public void onClickOk() {
                // OK opens the purchase page with source 50, which checkUmengClientVIP logs under
                // its own label.
                jumpBuyService(0, 50);
            }


            public void onClickCancal() {
            }
        });
        dialog.show();
    }

    /**
     * 登录时检测第一次
     */
    private void isCheckFirstLogin() {
        // Gates the background login so that it happens at most once per calendar day, judged by
        // DateUtil.isToday on the stored time.
        String lastLoginTime = AppPrefs.getInstance().getLastLoginTime();

        if (Logger.enabled) {
            Logger.info("后台检测上一次登录时间：" + lastLoginTime + ", isToday " + DateUtil.isToday(lastLoginTime));
        }

        if (!DateUtil.isToday(lastLoginTime)) {
            RequestManager.getInstance().fetch(UserReturnResponse.class, new HttpCallback() {
                @Override
                public void onFailure(String path, Throwable error, int errorCode, String msg) {

                }

                @Override
                public void onLoading(String path, long count, long current) {

                }

                @Override
                public void onSuccess(String path, Object t) {
                    if ("/user/bgLogin".equals(path)) {

                        final BCApplication application = BCApplication.getInstance();
                        ArrayList<UserBase> recmMembers = application.getRecmMemberList();
                        // PKNewActivity opens only when more than four recommended members are
                        // cached. For example, 5 members open it and 4 do not.
                        if (recmMembers != null && recmMembers.size() > 4) {
                            Intent intent = new Intent(mContext, PKNewActivity.class);
                            startActivity(intent);
                        }

                        // The session id is reset after the background login.
                        application.setSessionId("");
                        // The callback removes itself on its first call, so it handles exactly one
                        // result and does not pile up across logins.
                        application.addCallBack(new DBManager.DataCallback<String>() {

                            @Override
                            public void callBack(String result) {
                                application.removeCallBack(this);
                            }
                        });
                    }
                }

                @Override
                public void onResponeStart(String path) {
                }
            });
        }
    }

    @Override
    public void showMessageDialog(String messsage) {
        // A plain message dialog with a single close button and the default dismiss listener.
        NotificationDialogData dialogData = new NotificationDialogData();
        dialogData.setMessage(messsage);
        ArrayList<String> buttons = new ArrayList<String>();
        buttons.add("" + getString(R.string.str_close));
        dialogData.setButtons(buttons);
        showNotificationDialog(dialogData);
    }

    @Override
    public void showNotificationDialog(NotificationDialogData data) {
        showNotificationDialog(data, null);
    }

    @Override
    public void showNotificationDialog(NotificationDialogData data,
                                       NotificationDialog.NotificationDialogListener listener) {
        if (data != null) {
            // When the new data is also an update prompt, the stored update dialog is dismissed
            // first. dismissAllowingStateLoss avoids failing when state has already been saved.
            if (updateVersionDialog != null && NOTIF_ACTION_NAME_UPDATEAPP.equals(data.getTag())) {// 如果已经有一个升级dialog就先关闭
                try {
                    updateVersionDialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Any fragment already tagged "dialog" is removed in the same transaction, so only one
            // dialog with that tag is shown at a time.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            NotificationDialog dialog = NotificationDialog.create(data);
            // Type 1 dialogs cannot be cancelled with back or an outside tap; the update prompt
            // uses this for forced updates.
            if (data.getType() == 1) {
                dialog.setCancelable(false);
            }
            // Without a caller listener, every button just dismisses the dialog.
            if (listener == null) {
                dialog.setOnButtonClick(data.getButtons(), new NotificationDialog.NotificationDialogListener() {

                    @Override
                    public void OnClick(NotificationDialog dialog, NotificationDialogData data, View view,
                                        int position) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(NotificationDialog dialog) {
                    }
                });
            } else {
                dialog.setOnButtonClick(data.getButtons(), listener);
            }

            // Only update prompts are remembered, so only they replace one another across screens.
            if (NOTIF_ACTION_NAME_UPDATEAPP.equals(data.getTag())) {
                updateVersionDialog = dialog;
            }
            dialog.show(ft, "dialog");
        }
    }

    /**
     * 跳到Web页面
     *
     * @param url
     * @param title 展示标题
     */
    public void showWebViewActivity(String url, String title) {
        // Delegates with a null source, so no "from" extra is added.
        showWebViewActivity(url, null, title);
    }

    /**
     * 支付请求
     *
     * @param webUrl 请求的url
     * @param from   数据来源
     */

    public void startPayWebView(String webUrl, String from) {
        // The URL and source are passed unchecked, unlike showWebViewActivity, which ignores blank
        // URLs.
        Intent intent = new Intent(mContext, PayWebViewActivity.class);
        intent.putExtra("url", webUrl);
        intent.putExtra("from", from);
        startActivity(intent);

    }

    /**
     * 跳到Web页面
     *
     * @param url
     * @param from  访问数据来源，不为空时才传入
     * @param title 展示标题
     */
    public void showWebViewActivity(String url, String from, String title) {
        // The "from" extra is added only when non-blank. A blank URL opens nothing and shows a
        // toast only when logging is enabled.
        if (!UrlUtils.isBlank(url)) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", url);
            if (!UrlUtils.isBlank(from)) {
                intent.putExtra("from", from);
            }
            intent.putExtra("title", title);
            startActivity(intent);
        } else {
            if (Logger.enabled) {
                ToastUtil.show("传入的url为空");
            }
        }
    }

    /**
     * 系统升级提示
     */
    public void showUpdateVersionInfo() {
        final BCApplication application = BCApplication.getInstance();
        CheckVersionResponse checkVersion = application.getCheckVersion();
        // Shows the prompt only when the stored response has isUpdate 1.
        if (checkVersion != null && checkVersion.getIsUpdate() == 1) {
            if (Logger.enabled) {
                Logger.debug("showUpdateVersionInfo " + checkVersion.getIsUpdate());
            }

            NotificationDialogData dialogData = new NotificationDialogData();
            dialogData.setTitle("" + getString(R.string.str_discover_new_version));
            dialogData.setTag(NOTIF_ACTION_NAME_UPDATEAPP);
            dialogData.setMessage(checkVersion.getUpdateInfo());

            int type = checkVersion.getType();
            dialogData.setType(type);

            ArrayList<String> buttons = new ArrayList<String>();
            // Type 1 shows one button, upgrade, and the dialog cannot be cancelled. Other types
            // show "not now" at position 0 and "upgrade" at position 1.
            if (type == 1) {
                buttons.add("" + getString(R.string.str_upgrade));
            } else {
                buttons.add("" + getString(R.string.str_temporarily_not));
                buttons.add("" + getString(R.string.str_upgrade));
            }
            dialogData.setButtons(buttons);

            // The listener reads only index 0, the download URL. The order URL, release date,
            // version code must be kept.
            ArrayList<String> extras = new ArrayList<String>();
            extras.add(checkVersion.getUrl());
            extras.add(checkVersion.getReleaseDate());
            extras.add(checkVersion.getNewVersionCode());
            dialogData.setExtras(extras);
            NotificationDialog.NotificationDialogListener listener = new NotificationDialog.NotificationDialogListener() {

                @Override
                public void OnClick(NotificationDialog dialog, NotificationDialogData data, View vew, int position) {
                    if (data != null) {
                        int btnType = data.getType();
                        ArrayList<String> extras = data.getExtras();
                        if (extras != null && extras.size() > 0) {
                            String url = extras.get(0);
                            if (Logger.enabled) {
                                Logger.debug("buttonPosition ==== " + position);
                            }
                            // Position 0 downloads only in forced mode, where it is the upgrade
                            // button; otherwise it is "not now". For example, type 2 with the
                            // first button tapped just clears the stored response.
                            if (position == 0) {
                                if (btnType == 1) {// 强制更新模式
                                    showDownloadDialog(btnType, url);
                                }
                            } else if (position == 1) {
                                showDownloadDialog(btnType, url);
                            }
                        }
                    }
                    // Clearing the stored response after any click or cancel keeps the prompt from
                    // showing again this session.
                    application.setCheckVersion(null);
                    dialog.dismiss();
                }

                @Override
                public void onCancel(NotificationDialog dialog) {
                    application.setCheckVersion(null);
                }
            };
            showNotificationDialog(dialogData, listener);
        }
    }

    /**
     * 显示下载框
     *
     * @param type 通知类型 0 不显示窗口，只触发service 其它显示下载框
     * @param url  下载地址
     */
    public void showDownloadDialog(int type, String url) {
        if (!UrlUtils.isBlank(url)) {
            // Type 0 downloads in the background through DownloadService with the trimmed URL. For
            // example, an optional update of type 0 with upgrade tapped starts the service without
            // a dialog.
            if (type == 0) {// 不显示窗口，直接启动service下载app
                Intent service = new Intent(this, DownloadService.class);
                service.putExtra("url", url.trim());
                startService(service);
            } else {// 显示下载dialog
                // As in showNotificationDialog, a fragment already tagged "dialog" is removed
                // first, so the download dialog replaces the update prompt.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                DownloadDialog dialog = DownloadDialog.newInstance(type, url);
                // Type 1 makes the download dialog non-cancelable, matching the forced update
                // prompt.
                if (type == 1) {
                    dialog.setCancelable(false);
                }
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        }
    }

    /**
     * 开始振动
     */
    public void startVibration() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 800 ms; the platform requires the VIBRATE permission for this call.
        vibrator.vibrate(800);
    }

    /**
     * 领取红包
     *
     * @param memberId
     */
    public void redWrapReceive(final String memberId) {
        // A blank member id sends nothing.
        if (UrlUtils.isBlank(memberId)) {
            return;
        }
        FollowRequest request = new FollowRequest(memberId);
        // sendSilently is used here, but the callback still shows and dismisses the loading dialog
        // itself.
        RequestManager.getInstance().sendSilently(request, RedWrapReceiveResponse.class, new HttpCallback() {

            @Override
            public void onFailure(String path, Throwable error, int errorCode, String msg) {
                dismissLoadingDialog();
            }

            @Override
            public void onLoading(String path, long count, long current) {

            }

            @Override
            public void onSuccess(String path, Object t) {
                dismissLoadingDialog();
                if ("/redpacket/rechargeRedPacket".equals(path)) {
                    if (t instanceof RedWrapReceiveResponse) {
                        RedWrapReceiveResponse response = (RedWrapReceiveResponse) t;
                        if (response != null) {
                            int isSucceed = response.getIsSucceed();
                            String msg = response.getMsg();
                            if (isSucceed == 1) {
                                // For member id "1" the code also posts RedWrapRemoveEvent(0) on
                                // the event bus before showing the result.
                                if ("1".equals(memberId)) {
                                    EventBusHelper.getInstance().post(new RedWrapRemoveEvent(0));
                                }
                                // The amount is converted to a String for the dialog. Its use
                                // button opens the purchase page with source 20.
                                RedWrapDialog dialog = RedWrapDialog.newInstance(String.valueOf(response.getAmount()), response.getDesc());
                                dialog.setListener(new RedWrapDialog.RedWrapListener() {
                                    @Override
                                    public void onUseClick() {
                                        jumpBuyService(0, 20);
                                    }

                                    @Override
                                    public void onCloseClick() {

                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "redWrapGetDialog");
                            } else {
                                ToastUtil.show(msg);

                            }
                        }
                    }
                }
            }

            @Override
            public void onResponeStart(String path) {
                showLoadingDialog("");
            }
        });
    }

    public void onEventMainThread(HeadMenuUpdateEvent event) {
        // Handled the same way as HeadMenuRefreshEvent: the menu is refreshed only when a subclass
        // enables canShowHeadMenu.
        if (canShowHeadMenu()) {
            refreshHeadMenu();
        }
    }

    /**
     * 刷新顶部菜单栏
     */
    public void refreshHeadMenu() {
        // A single entry point, so event handlers and onResume all refresh the same way.
        doRefreshHeadMenu();
    }

    /**
     * Default top margin for the menu, which is dip2px(0.0F), that is 0. setHeadMenuPaddingTop
     * changes it and setShowHeadMenu applies it.
     */
    int paddingTop = ToastUtil.dip2px(0.0F);

    /**
     * 设置顶部菜单的topMargin
     *
     * @param paddingTop
     */
    public void setHeadMenuPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    private void setShowHeadMenu(int paddingTop) {
        // Match-parent width and wrap-content height, offset down by the given top margin.
        FrameLayout.LayoutParams layoutParmas = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParmas.topMargin = paddingTop;
        // On first use the view is created. HomeActivity only receives layout params and is
        // expected to attach the view through a host layout; other screens overlay it on the
        // content with addContentView.
        if (mMenuWindow == null) {
            mMenuWindow = new HeadMenuView(mContext);
            if (this instanceof HomeActivity) {
                mMenuWindow.setLayoutParams(layoutParmas);
            } else {
                addContentView(mMenuWindow, layoutParmas);
            }

        } else {
            mMenuWindow.setLayoutParams(layoutParmas);
        }
    }

    private void doRefreshHeadMenu() {
        // When DBHeadMenu.Tool.checkCloseTime returns true the refresh is skipped and the menu is
        // left as it is.
        if (DBHeadMenu.Tool.checkCloseTime()) {
            return;
        }

        if (isFinishing()) {
            return;
        }
        if (mMenuWindow != null) {
            // The menu is hidden first. On HomeActivity it is shown again at once when its content
            // container already holds entries, so existing entries stay visible while the database
            // query runs.
            mMenuWindow.setVisibility(View.GONE);
            if (mMenuWindow.getVisibility() == View.INVISIBLE || mMenuWindow.getVisibility() == View.GONE) {
                try {
                    if (this instanceof HomeActivity){
                        LinearLayout mbx_contnet = (LinearLayout) mMenuWindow.findViewById(R.id.mbx_contnet);
                        if (mbx_contnet!=null&&mbx_contnet.getChildCount() > 0) {
                            mMenuWindow.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Checked again because the block above may take time, and no query should start for a
        // finishing activity.
        if (isFinishing()) {
            return;
        }

        final DBManager db = DBManager.getInstance(mContext);
        // Two nested asynchronous database calls: menu rows first, then the unread count. Both
        // results are needed before the visibility decision.
        db.queryHeadMenus(new DBManager.DataCallback<List<DBHeadMenu>>() {
            @Override
            public void callBack(final List<DBHeadMenu> headMenus) {
                db.countUnread(new DBManager.DataCallback<Integer>() {
                    @Override
                    public void callBack(Integer result) {
                        // The menu is visible only on HomeActivity with an existing view, a
                        // non-null list and an unread count above zero; in every other case it is
                        // hidden. For example, an unread count of 0 hides it.
                        if (mMenuWindow!=null&&headMenus!=null&&result>0){
                            if (BCBaseActivity.this instanceof HomeActivity) {
                                    if (mMenuWindow == null) {
                                        setShowHeadMenu(paddingTop);
                                    }

                                mMenuWindow.updateMenu(result, headMenus);
                                if (mMenuWindow != null) {
                                    mMenuWindow.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (mMenuWindow != null) {
                                    mMenuWindow.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            if (mMenuWindow != null) {
                                mMenuWindow.setVisibility(View.GONE);
                            }
                        }
                    }
                });//end countUnread
            }
        }); // end queryHeadMenus
    }

    /********动画******/

    /**
     * 初始化菜单高度
     *
     * @param topMenu
     */
    public void initTopMenuHeight(LinearLayout topMenu) {
        // measure(0, 0) measures with unspecified specs, which gives the menu's natural height
        // without a layout pass.
        topMenu.measure(0, 0);
        // A negative bottom margin equal to the measured height pulls the menu out of the layout.
        // The cast requires the parent to be a LinearLayout.
        if (topMenu.getLayoutParams() != null) {
            ((LinearLayout.LayoutParams) topMenu.getLayoutParams()).bottomMargin = -topMenu.getMeasuredHeight();
        }
        // The menu starts hidden, and ViewAnimation then runs on it from that collapsed state.
        topMenu.setVisibility(View.GONE);
        ViewAnimation animation = new ViewAnimation(topMenu);
        topMenu.startAnimation(animation);
    }

    /**
     * 对头像最外层linearlayout进行赋值
     *
     * @param
     */
    public void setHeadMenuLinear(LinearLayout linearLayout) {
        // Both old hosts are emptied so the shared menu view has no parent, because addView throws
        // when a child already has one. This removes every child of those hosts, not only the
        // menu.
        if (this.linearLayout != null) {
            this.linearLayout.removeAllViews();
        }
        if (linearLayoutTop != null) {
            linearLayoutTop.removeAllViews();
        }

        this.linearLayout = linearLayout;

        // The new host is also emptied, so it ends up holding only the menu view.
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }

        // Exceptions from adding the view are caught and logged, so a bad host cannot crash the
        // caller.
        try {
            if (mMenuWindow != null) {
                if (this.linearLayout != null) {
                    this.linearLayout.addView(mMenuWindow);
                }

            } else {
                mMenuWindow = new HeadMenuView(mContext);
                this.linearLayout.addView(mMenuWindow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对顶部linearlayout进行赋值
     *
     * @param linearLayoutTop
     */
    public void setHeadMenuTopViewLinear(LinearLayout linearLayoutTop) {
        // Mirror of setHeadMenuLinear for the top host. Both hosts are emptied first so the one
        // menu view can move here.
        if (this.linearLayoutTop != null) {
            this.linearLayoutTop.removeAllViews();
        }
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }

        // After this, linearLayout keeps its reference even though it was emptied above; only this
        // host holds the menu.
        this.linearLayoutTop = linearLayoutTop;

        if (linearLayoutTop != null) {
            linearLayoutTop.removeAllViews();
        }

        // The same create-or-reuse and caught-exception handling as setHeadMenuLinear.
        try {
            if (mMenuWindow != null) {
                if (this.linearLayoutTop != null) {
                    this.linearLayoutTop.addView(mMenuWindow);
                }

            } else {
                mMenuWindow = new HeadMenuView(mContext);
                this.linearLayoutTop.addView(mMenuWindow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据显示类型设置RecyclerView的列数与宽高
     *
     * @param recyclerView
     * @param showType
     * @param hasLargeMargin 是否使用较大的横向边距
     */
    public void setOnlinePlayRecyclerView(RecyclerView recyclerView, int showType, boolean hasLargeMargin) {
        // When the RecyclerView has no layout params yet, fresh wrap-content params are created
        // and filled in below.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        AppPreferences preferences = AppPrefs.getInstance();
        // The horizontal margin is taken off the screen width before dividing into three cells;
        // the larger dimension is used when hasLargeMargin is true.
        float margin = hasLargeMargin ? BCApplication.getInstance().getResources().getDimension(R.dimen.dp_75)
                : BCApplication.getInstance().getResources().getDimension(R.dimen.dp_46);
        float widthOffset = getResources().getDimension(R.dimen.dp_80);
        float heightOffset = BCApplication.getInstance().getResources().getDimension(R.dimen.dp_40);
        // The cell size is a third of the usable width. For example, a 1080 px screen with a
        // margin that resolves to 138 px gives round(942 / 3) = 314.
        int itemSize = Math.round((preferences.getScreenWidth() - margin) / 3.0F);
        // Type 1 is a single column of two cells minus the offsets. Types 2 and 3 are one row of 2
        // or 3 cells, type 4 is a 2x2 square, types 5 and 6 are 3x2, and any other value gives a
        // 3x3 square.
        if (showType == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
            int doubleSize = itemSize * 2;
            // With a 314 px cell, type 1 becomes 628 px minus the rounded width offset wide and
            // 628 px minus the rounded height offset tall.
            layoutParams.width = doubleSize - Math.round(widthOffset);
            layoutParams.height = doubleSize - Math.round(heightOffset);
        } else if (showType == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
            layoutParams.width = itemSize * 2;
            layoutParams.height = itemSize;
        } else if (showType == 3) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            layoutParams.width = itemSize * 3;
            layoutParams.height = itemSize;
        } else if (showType == 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
            layoutParams.height = layoutParams.width = itemSize * 2;
        } else if (showType != 5 && showType != 6) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            layoutParams.height = layoutParams.width = itemSize * 3;
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            layoutParams.width = itemSize * 3;
            layoutParams.height = itemSize * 2;
        }
        // The params are set back explicitly, which covers the case where they were created above
        // rather than read from the view.
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 检测当前Activity是否在最顶层显示
     *
     * @return
     */
    private boolean isTopActivity() {
        try {
            // getRunningTasks is deprecated since API 21, and on newer releases it reports only
            // the caller's own tasks, which is enough to compare against this activity.
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Activity.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            String curActivityName = runningTaskInfos.get(0).topActivity.getClassName();
            if (Logger.enabled) {
                Logger.debug("isBackground:"+curActivityName+"，this "+this.getComponentName().getClassName());
            }
            // 当前Activity在最顶层时不取消注册广播
            if (curActivityName.equals(this.getComponentName().getClassName())) {
                if (Logger.enabled) {
                    Logger.warn("当前在最顶层显示的Activity不需要取消监听");
                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 注册http错误处理
     */
    public void registerHttpErrorReceiver() {
        // The flag is set even when the receiver already exists, so the next onStart will call
        // registerReceiver for it.
        isRegisterReceiver = true;
        // The receiver is created only once per activity instance and is reused across stop and
        // start.
        if (mHttpErrorReceiver == null) {
            mHttpErrorReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    // A missing errorCode defaults to 1, which matches no case below, so such
                    // broadcasts do nothing.
                    final int errorCode = intent.getIntExtra("errorCode", 1);
                    final String msg = intent.getStringExtra("errorMsg");
                    if ("com.base.SHOW_SAYHELLO_ERROR".equals(action)) {
                        // Say-hello error codes map to screens: -6 and -102 open phone
                        // verification, -21 identity auth, -30 a payment dialog, -40 the avatar
                        // upload path and -99 a web page from the config. Other codes are ignored.
                        switch (errorCode) {
                            case -6:
                                jumpPhoneVerification();
                                break;
                            case -21: // 上传身份信息图片
                                jumpIdentityAuthActivity();
                                break;
                            case -30:
                                setSayHelloPaymentIntercept(msg, getString(R.string.str_home_greet_tips), getString(R.string.str_home_greet_tips_two));
                                break;
                            case -40:
                                UserBase user = BCApplication.getInstance().getCurrentUser();
                                if (user != null) {
                                    Image image = user.getImage(); // 获取当前用户头像信息
                                    if (image != null) { // 存在头像信息
                                        String thumbnailUrl = image.getThumbnailUrl();
                                        // An avatar still under review, meaning isMain is 10 or
                                        // the thumbnail URL contains "headcheck.jpg", gets a toast
                                        // only. Otherwise the upload prompt shows the server
                                        // message.
                                        if (image.getIsMain() == 10 || !UrlUtils.isBlank(thumbnailUrl) && thumbnailUrl.contains("headcheck.jpg")) {
                                            // 头像审核中
                                            ToastUtil.show("" + getString(R.string.str_after_passing_to_say_hello));
                                            return;
                                        }
                                    }
                                }
                                showUploadPhotoDialog(msg);
                                break;
                            case -99:
                                // Without config info or its other-config part, nothing is opened.
                                GetConfigInfoResponse configInfo = BCApplication.getInstance().getConfigInfo();
                                if (configInfo != null) {
                                    OtherCfg otherCfg = configInfo.getOtherCfg();
                                    if (otherCfg != null) {
                                        showWebViewActivity(otherCfg.getVerifyQQUrl(), "" + getString(R.string.str_free_membership_activities));
                                    }
                                }
                                break;

                            case -102: // 没绑定手机
                                jumpPhoneVerification();
                                break;

                            default:
                        }
                    } else if ("com.base.RESET_LOGIN".equals(action)) { // 账号在异地登陆时，选择结束当前界面
                        // Code -99 shows a non-cancelable dialog (type 1) whose only button
                        // restarts the login. Code -7 restarts the login at once and then toasts
                        // the server message if there is one.
                        if (errorCode == -99) {
                            NotificationDialogData dialogData = new NotificationDialogData();
                            dialogData.setTitle("" + getString(R.string.str_upload_image_dialog_title));
                            dialogData.setMessage("" + getString(R.string.str_logged_in_elsewhere));
                            dialogData.setType(1);
                            ArrayList<String> buttons = new ArrayList<String>();
                            buttons.add("" + getString(R.string.str_ok));
                            dialogData.setButtons(buttons);
                            showNotificationDialog(dialogData, new NotificationDialog.NotificationDialogListener() {

                                public void OnClick(NotificationDialog dialog, NotificationDialogData data, View vew, int position) {
                                    restartLogin();
                                }

                                public void onCancel(NotificationDialog dialog) {
                                }
                            });
                        } else if (errorCode == -7) { // 重新登陆之后显示提示信息
                            restartLogin();
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.show(msg);
                            }
                        }
                    } else if ("com.base.AUTH_FAILED".equals(action)) {
                        // 认证失败暂不处理
                    }

                }
            };
        }
    }

    /**
     * 清除登录状态并重新跳转登录页面
     */
    public void restartLogin() {
        // Login flags, tokens and pending requests are cleared before clearCurrentMember, so no
        // request is still in flight while session data is wiped.
        BCApplication.getInstance().setLoginState(false);
        Analytics.clearUser(mContext);
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setAutoLogin(false);
        prefs.setLoginToken("");
        RequestManager.getInstance().cancelAll();
        ToastUtil.setBadgeCount(0);
        clearCurrentMember();
        EventBusHelper.getInstance().post(new LogoutEvent());
        Intent intent = new Intent(mContext, LoginActivity.class);
        // CLEAR_TOP brings the login screen forward without stacking a duplicate. The broadcast
        // and finish then close the home screen and this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        sendBroadcast(new Intent("com.alw.CLOSE_HOME_ACTIVITY"));
        finish();
    }

    /**
     * 顶部悬浮窗
     */
    protected boolean canShowHeadMenu() {
        // Hook that returns false, so the refresh and update events do nothing unless a subclass
        // returns true.
        return false;
    }

    /**
     * 沉浸式状态栏
     */
    protected boolean isStatusBarDarkFont() {
        // Hook read by createStatusBarConfig to pick dark status-bar text.
        return true;
    }

    protected boolean isStatusBarEnabled() {
        // Hook checked in onCreate; returning false skips the ImmersionBar setup entirely.
        return true;
    }

    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        // Built once per activity through getStatusBarConfig. It sets dark font from the hook, a
        // white navigation bar and automatic dark mode.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(isStatusBarDarkFont());
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.autoDarkModeEnable(true, 0.2f);
        return immersionBar;
    }

    @NonNull
    public ImmersionBar getStatusBarConfig() {
        // Lazily created, so subclasses can adjust the same instance after onCreate has
        // initialised it.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window styleable array by reflection, then asks the
            // hidden ActivityInfo.isTranslucentOrFloating about this theme. Any failure leaves the
            // result false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    private boolean fixOrientation() {
        try {
            // Sets the private ActivityInfo field's screenOrientation to -1, the unspecified
            // orientation. Returns false if the reflection fails; onCreate ignores the result.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 为了修复8.0版本因设置透明主题后，不能改变屏幕方向的bug
     *
     * @param requestedOrientation
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On SDK 26 with a translucent or floating theme the request is dropped silently, so
        // callers get no orientation change there.
        if (android.os.Build.VERSION.SDK_INT == 26) {
            if (isTranslucentOrFloating()) {// 判断当前app主题是否为透明主题
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * @param on
     * @param ResId             状态栏颜色资源
     * @param isWelcomeActivity 为true时状态栏使用标题栏颜色，否则使用默认背景色
     */
    protected void setTranslucentStatus(boolean on,int ResId, boolean isWelcomeActivity) {
        // The window flags are applied first; SystemBarTintManager then tints the status bar with
        // ResId when on is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusKitkat(on, isWelcomeActivity);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(on);
        tintManager.setStatusBarTintResource(ResId);//通知栏所需颜色

    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatusKitkat(boolean on, boolean isWelcomeActivity) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only FLAG_LAYOUT_NO_LIMITS is cleared in the off branch; the other flags are left as
        // they are.
        final int bits = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        // With on true the window draws its own bar background, so translucency is cleared and a
        // solid color is picked by subclass. isWelcomeActivity only matters for screens outside
        // the named groups.
        if (on) {
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (this instanceof CharmActivity) {
                win.setStatusBarColor(getResources().getColor(R.color.title_bg));
            } else if (this instanceof VoiceChatActivity ||
                    this instanceof VideoInvitationActivity ||
                    this instanceof VideoChatActivity) {
                win.setStatusBarColor(getResources().getColor(R.color.voice_page_color));
            } else if (this instanceof WindowTopActivity) {
                win.setStatusBarColor(getResources().getColor(R.color.gift_color));
            } else {
                if (isWelcomeActivity) {
                    if (this instanceof HomeActivity) {
                        win.setStatusBarColor(getResources().getColor(R.color.color_fd1b4b));
                    } else {
                        win.setStatusBarColor(getResources().getColor(R.color.title_bg));
                    }
                } else {
                    win.setStatusBarColor(getResources().getColor(R.color.default_activity_bg));
                }
            }
        } else {
            // Clears the no-limits flag from the attributes. For full-screen screens onCreate adds
            // it back right after this call.
            winParams.flags &= ~bits;
        }
        // Applies the changed attributes so the cleared flag takes effect.
        win.setAttributes(winParams);

    }

    private void showUploadPhotoDialog(String msg) {
        // ConfirmDialog type 5 gets a hint title, the server message, an empty field and the
        // confirm and cancel labels. Confirming starts the avatar upload through uploadImage.
        ConfirmDialog dialog = ConfirmDialog.newInstance(5, new String[]{
                getString(R.string.dialog_yy_hint), msg, "", "confirm", "cancel"},
                new ConfirmDialog.OnDialogClickListener() {

                    public void onClickOk() {
                        //头像、相片上传
                        uploadImage();
                    }


                    public void onClickCancal() {
                    }

                });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

}
