/*
 * Runs the main tabbed home screen: onCreate checks a crash flag, registers receivers and the
 * event bus, builds the tab bar in init(), preloads the message box and starts alarms, a popup
 * timer and push handling. Most later work goes through actionBarFragment, which init() creates;
 * tab switching, badges and getCurrentTabId do nothing or return -1 until it exists. The activity
 * is also the HttpCallback for several requests, so onSuccess and onFailure branch on the reply's
 * URL path. Event-bus handlers turn pushes and counts into floating views, dialogs and tab badges,
 * and onDestroy undoes the receiver, handler and timer setup.
 */
package com.app.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.agent.Analytics;
import analytics.agent.core.time.TimeHelper;
import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import ui.statusbar.util.StatusBarUtil;

import com.app.AppAnim;
import com.app.BCApplication;
import com.app.BoolRes;
import com.app.ColorRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.db.DBManager;
import com.app.event.ChangeTabEvent;
import com.app.event.ChatTimeEvent;
import com.app.event.CountryChangeEvent;
import com.app.event.HeadMenuClickEvent;
import com.app.event.HotRemindEvent;
import com.app.event.InAppChatEvent;
import com.app.event.ListTopEvent;
import com.app.event.MsgBoxCountEvent;
import com.app.event.NearbyCountEvent;
import com.app.event.PushEvent;
import com.app.event.RedWrapRemoveEvent;
import com.app.event.ScrollToTabEvent;
import com.app.event.TabChangeEvent;
import com.app.event.VipRenewEvent;
import com.app.floaticon.FloatCharmRemindViewManager;
import com.app.floaticon.FloatHotRemindViewManager;
import com.app.floaticon.FloatRedWrapManager;
import com.app.floaticon.FloatRemindViewManager;
import com.app.floaticon.FloatSuperLightViewManager;
import com.app.floaticon.FloatSuperLikeViewManager;
import com.app.floaticon.FloatWhoLikeYouViewManager;
import com.app.model.Country;
import com.app.model.HotRemind;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.OtherCfg;
import com.app.model.Push;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.db.DBHeadMenu;
import com.app.model.db.DBTask;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.request.GetRecentlyVisitorRequest;
import com.app.model.request.MatchLikeRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UpdateNoticeRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.model.response.GetRecentlyVisitor;
import com.app.model.response.ReturnMsgResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.SayHiPopupDataResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.model.response.UserPush;
import com.app.net.RequestManager;
import com.app.push.GeTuiInitializer;
import com.app.push.PushDispatcher;
import com.app.pushsdk.PushSdkManager;
import com.app.receiver.AlarmReceiver;
import com.app.service.GeTuiPushServer;
import com.app.talkchat.ChatFloatTool;
import com.app.talkchat.FloatInAppChatManager;
import com.app.third.fackbook.FaceBookLoginManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.HomeDrawAdapter;
import com.app.ui.fragment.MySpaceTabFragment;
import com.app.ui.fragment.NearbyFragment;
import com.app.ui.fragment.OnlinePlayTabFragment;
import com.app.ui.fragment.PersonalLetterTabFragment;
import com.app.ui.fragment.YuanFenGridThreeFragment;
import com.app.util.AppOptionsProvider;
import com.app.util.EnvironmentUtil;
import com.app.util.EventBusHelper;
import com.app.util.EventTracker;
import com.app.util.RecentlyVisitorBean;
import com.app.util.RtlHelper;
import com.app.util.prefs.AppPrefs;
import com.app.widget.PopVisitView;
import com.app.widget.PopupTopMsgView;
import com.app.widget.PopupVideoView;
import com.app.widget.dialog.ConfirmDialog;
import com.app.widget.dialog.ExitRecallDialog;
import com.app.widget.dialog.RenewHintDialog;
import com.app.widget.dialog.SuperLikeMatchDialog;
import com.app.widget.dialog.WhoLikeYouDialog;
import com.base.AppPreferences;
import com.base.BaseApplication;
import com.base.event.ForegroundChangeEvent;
import com.base.model.TabItem;
import com.base.ui.fragment.BaseFragment;
import com.base.util.ActivityCloser;
import com.base.util.ActivityStackManager;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.TabFragment;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions library builds HomeActivityPermissionsDispatcher from these annotations;
 * onCreate starts the storage-permission check through it, and onRequestPermissionsResult passes
 * results back so it can call needs, showRationale, denied or neverAskAgain.
 */
@RuntimePermissions
public class HomeActivity extends BCBaseActivity implements HttpCallback {
	/**
	 * Tab ids passed to TabFragment and compared in every tab switch. HOME_TAB_NEAR_BY is added
	 * to the tab list in init() only when the login reply allowed it (isShowNearByTab 1).
	 */
	public static final int HOME_TAB_YUANFEN = 1000;
	public static final int HOME_TAB_SEARCH = 2000;
	public static final int HOME_TAB_NEAR_BY= 3000;
	public static final int HOME_TAB_MESSAGE = 4000;
	public static final int HOME_TAB_MY_SPACE = 5000;
	
	private TabFragment actionBarFragment;
	/**
	 * API level parsed from the Build.VERSION.SDK string; tab switching compares it with 23 before
	 * setting light status-bar mode, and exit() compares it with 8 before killing the process.
	 */
	public int version = 0;
	/**
	 * Stays false until the first onResume, so only later resumes call showUpdateVersionInfo.
	 */
	private boolean isInit = false;
	private Handler mHandler = null;
	private Runnable showUploadImageRun = null;
	/**
	 * Set when the launch found PK users; startPkActivity clears it only after it opens the PK
	 * screen.
	 */
	private boolean isShowPkActivity = false;
	private RelativeLayout container;
	/**
	 * The "from" extra of the launch intent; init() reads it to pick the message tab when it is
	 * "pushNewMessage".
	 */
	private String from = null;
	private PopupVideoView popupVideoView;
	/**
	 * User shown in the video popup, or null when none is pending; the timer fetches only while it
	 * is null, and the tab listener shows the popup again while it is set.
	 */
	private UserBase popVideoUserBase;
	private User myself = null;
	/**
	 * Every use is null-checked; when set it gets tab-change and no-visitor notices, and its
	 * requestValues supply the argument for the recent visitor and chat requests.
	 */
	RecentlyVisitorBean recentlyVisitorBean = null;

	/**
	 * While non-null, the back key goes to this fragment's onBackPressed instead of the exit flow;
	 * setConditionShowTag sets or clears it.
	 */
	private BaseFragment SearchConditionShow = null;
	/**
	 * Posted by preLoadMsgBox one second after the local message box is found empty; onDestroy
	 * removes it.
	 */
	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			preload();
		}
	};
	/**
	 * Registered in onCreate for three actions and unregistered in onDestroy; the close action
	 * finishes this activity.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.alw.CLOSE_HOME_ACTIVITY".equals(action)) {
				finish();
			}
			else if("com.beyond.windowInfo".equals(action)){
				try {
					String content = intent.getStringExtra("content");
					UserBase base = (UserBase) intent.getSerializableExtra("userBase");
					UrlUtils.isBlank(content);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};
    private RecyclerView home_drawlayout_rly;
	private HomeDrawAdapter homeDrawAdapter;
	/**
	 * Registered in onResume and unregistered in onPause, so it gets the gift action only while
	 * the screen is in the foreground.
	 */
	private BroadcastReceiver giftReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.base.GFIT_DIALOG".equals(action)) {
				if (intent != null && intent.hasExtra("userBase")) {
					if (intent.getSerializableExtra("userBase") != null
							&& intent.getSerializableExtra("userBase") instanceof UserBase) {
						User user = (User) intent.getSerializableExtra("userBase");
					}
				}
			}
		}
	};
	private PopupTopMsgView popupTopMsgView;
	private Handler showVideoWindowsTimer = null;
	private boolean isShowMessageTab = false;
	private UserBase popTopMsgUserBase = null;
	/**
	 * Set by a parsed popup-data reply; the next timer tick then stops the timer for good.
	 * onCreate sets it back to false before starting the timer.
	 */
	private boolean isLimit = false;
	private PopVisitView mPopVisitView;

	private DrawerLayout drawerLayout;
	private LinearLayout navigationView;

	/**
	 * Ticks every 2 * 60 * 1000 = 120000 ms. It asks for popup data only when this activity is the
	 * top one, the message tab is not shown, the popup is gone and no user is pending; otherwise
	 * it only schedules the next tick.
	 */
	private Runnable showVideoWindowsRun = new Runnable() {

		@Override
		public void run() {
			if(!isLimit){
				if (isForeground(HomeActivity.this, "com.app.ui.activity.HomeActivity")  && getCurrentTabId() != HOME_TAB_MESSAGE) {
					if (popupVideoView != null && popupVideoView.getVisibility() == View.GONE && popVideoUserBase == null) {
						getPopVideoData();
					}
					// Both fields are nulled by clearPopVideoRun, so the repost checks them first.
					if (showVideoWindowsTimer != null && showVideoWindowsRun != null) {
						showVideoWindowsTimer.postDelayed(showVideoWindowsRun, 2 * 60 * 1000);
					}
				} else {
					if (showVideoWindowsTimer != null && showVideoWindowsRun != null) {
						showVideoWindowsTimer.postDelayed(showVideoWindowsRun, 2 * 60 * 1000);
					}
				}
			}else{
				// Ending here nulls the runnable and handler, so no further ticks run.
				clearPopVideoRun();
			}
		}
	};
	/**
	 * exitAppDialog sets it to 0 or 3; the confirm dialog's cancel button counts an exit and
	 * closes the app only when it is 1 or 2.
	 */
	private int exitType = 0;
	
	/**
	 * Removes the pending tick, then drops both the handler and runnable. exit(), onDestroy and
	 * the isLimit branch of the tick call it.
	 */
	private void clearPopVideoRun() {
		if (showVideoWindowsTimer != null) {
			if (showVideoWindowsRun != null) {
				showVideoWindowsTimer.removeCallbacks(showVideoWindowsRun);
				showVideoWindowsRun = null;
			}
			showVideoWindowsTimer = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before super.onCreate so it is already set when base-class code runs.
		if (BaseApplication.sharedObject == null)
		{
			BaseApplication.sharedObject = new Object();
		}
		super.onCreate(savedInstanceState);
		version = Integer.parseInt(Build.VERSION.SDK);
		// Called directly so saved state is applied before the float views and tabs are set up.
		onRestoreInstanceState(savedInstanceState);
		FloatRemindViewManager.createFloatRemindView(this);
		FloatSuperLikeViewManager.createFloatSuperLikeView(this);
		FloatSuperLightViewManager.createFloatSuperLightView(this);
		FloatCharmRemindViewManager.createFloatCharmRemindView(this);
		FloatWhoLikeYouViewManager.createFloatWhoLikeYouView(this);
		FloatHotRemindViewManager.createFloatHotRemindView(this);
		FloatRedWrapManager.createFloatRedWrapView(this);
		FloatInAppChatManager.createFloatInAppChatView(this);
		AppPrefs prefs = AppPrefs.getInstance();
		// After a recorded crash the flag is cleared and exit() runs, so nothing below is
		// registered; this is why onDestroy wraps the unregister in try/catch.
		if(prefs.isAppCrash()){
			prefs.setAppCrash(false);
			exit();
		}else{
			// Kept false while the activity lives; onDestroy sets it to true.
			prefs.putBoolean("homeActivityOnDestroy", false);
			EventBusHelper.getInstance().register(this);
			// The generated dispatcher calls needs() at once if storage permissions are held, or
			// after the user grants them.
			HomeActivityPermissionsDispatcher.needsWithPermissionCheck(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.alw.CLOSE_HOME_ACTIVITY");
			filter.addAction("com.base.SHOW_YESTERDAY_SAYHELLO_DIALOG");
			filter.addAction("com.beyond.windowInfo");
			registerReceiver(mReceiver, filter);
			myself = BCApplication.getInstance().getCurrentUser();
			if (myself != null) {
				Analytics.setUserId(mContext, myself.getId());
				Analytics.setGender(mContext, myself.getGender()+"");
				// Gender 1 turns on the init-view menu flag; canShowHeadMenu returns false for the
				// same users.
				if (myself.getGender() == 1) {
					setIsInitViewShowMenu(true);
				}
				if(myself.getIsVipUser() == 1){
					ChatFloatTool.getInstance().checkFloatPerission(this);
				}//vip用户获取悬浮权限
			}
			sendBroadcast(new Intent("org.alw.start.fork"));
			final BCApplication application = BCApplication.getInstance();
			Intent intent = getIntent();
			from = intent.getStringExtra("from");
			ArrayList<UserBase> listPkUsers = application
					.getPkUserList();
			int bindingFlag = application.getBindingFlag();
			// With PK users, the PK screen is tried and the binding dialog is delayed ten seconds;
			// without them the binding dialog is shown at once when the flag is 1.
			if (listPkUsers != null && listPkUsers.size() > 0) {
				isShowPkActivity = true;
				startPkActivity();
				if(bindingFlag == 1){
					delayFaceBookDialog();
				}
			} else {
				if(bindingFlag == 1){
					setBindingFaceBook();
				}
			}

			// isPush opens the screen that matches a push origin and returns true; in that case
			// every shown notification is cleared.
			if (isPush(from, getIntent())) {
				NotificationManager notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
				if (notificationManager != null) {
					notificationManager.cancelAll();
				}
				if (listPkUsers != null && listPkUsers.size() > 0) {
					isShowPkActivity = true;
				}
			} else {
				Analytics.setLaunchFlag(mContext, "false");
			}
			// The callback removes itself on its first call, so it only logs once.
			application.addFirstLoginTimeCallback(new DBManager.DataCallback<String>() {
				@Override
				public void callBack(String data) {
					if(Logger.isDebug){
						Logger.log("HomeActivity首次登录时间："+data);
					}
					application.removeFirstLoginTimeCallback(this);
				}
			});
			// init() runs before the unread count is fetched, because the count event sets a badge
			// on the tab bar that init() creates.
			init();
			DBManager.getInstance().getUnreadCount(new DBManager.DataCallback<Integer>() {

				@Override
				public void callBack(Integer result) {
					EventBusHelper.getInstance().post(new MsgBoxCountEvent(result));
				}
			});
			// 预加载
			preLoadMsgBox();
			isLimit = false;
			startShowVideoDialogTimer();
			isCheckVersion();
			AlarmReceiver.startLoginAlarm();
			AlarmReceiver.startDailyAlarm();
			AlarmReceiver.startUpdateAlarm();
			if (mHandler == null) {
				mHandler = new Handler();
			}
			// After five seconds, each non-blank who-likes-you text is posted as a PushEvent, type
			// 9 for the first and 10 for the second; onEventMainThread(PushEvent) shows them as a
			// floating view and a dialog.
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					String firstContent = BCApplication.getInstance().getWhoLikeYouContent();
					String secondContent = BCApplication.getInstance().getWhoLikeYouDialogContent();
					PushEvent pushEvent = null;
					if (!UrlUtils.isBlank(firstContent)) {
						Push push = new Push();
						push.setAppPushType(9);
						push.setPushContent(firstContent);
						pushEvent = new PushEvent(push);
						EventBusHelper.getInstance().post(pushEvent);
					}
					if (!UrlUtils.isBlank(secondContent)) {
						Push push = new Push();
						push.setAppPushType(10);
						push.setPushContent(secondContent);
						pushEvent = new PushEvent(push);
						EventBusHelper.getInstance().post(pushEvent);
					}
				}
			}, 5*1000);
			//红包的处理
			if (BCApplication.getInstance().getRedWrapFlag() == 1) {
				// Red-wrap flag 1 shows the floating view, and tapping it calls
				// redWrapReceive("1"); any other flag removes the view.
				FloatRedWrapManager.showFloatRedWrapView(HomeActivity.this);
				FloatRedWrapManager.setFloatRedWrapViewClickListener(new FloatRedWrapManager.FloatRedWrapViewClickListener() {
					@Override
					public void onClickFloatRedWrap() {
						redWrapReceive(1 + "");
					}
				});
			} else {
				FloatRedWrapManager.removeFloatRedWrapView(this);
			}
			// The push SDK is set up before the launch intent is checked for a push payload.
			fcmInit();
			//推送消息处理逻辑
			Intent notifygetIntent = getIntent();
			fcmReceiveAppKilledMsg(notifygetIntent);
		}
	}

	/**
	 * Only the main process, whose name equals the package name, starts the push SDK; if no
	 * process name is found nothing happens.
	 */
	private void fcmInit() {
		String processName = EnvironmentUtil.getProcessName(this, android.os.Process.myPid());
		if (processName != null) {
			Logger.log("PushSDK", "processName：" + processName);
			if (processName.equals(getPackageName())) {
				Logger.log("PushSDK", "defaultProcess do something");
				PushSdkManager.getInstance().init();
			} else {
				Logger.log("PushSDK", "no defaultProcess not do something");
			}
		}
	}

	/* 用户用户发来消息时候 */
	private void fcmReceiveAppKilledMsg(Intent intent) {
		// Takes the "data" extra if it exists; otherwise the loop leaves value as the last key's
		// string. The value is parsed as a Push and dropped when it is addressed to another
		// signed-in user.
		if(intent != null){
			Bundle bundle = intent.getExtras();
			if(bundle != null){
				String value = "";
				// Bundle keys come in no set order, so with several keys and no "data", which
				// key's value is kept is not fixed.
				for (String key : bundle.keySet()) {
					Logger.log("PushSDK", "fcmReceiveAppKilledMsg--key:" + key);
					if("data".equals(key)){
						value = bundle.getString("data");
						break;
					}
					value = bundle.getString(key);
				}
				Logger.log("PushSDK", "fcmReceiveAppKilledMsg--pushMsg:" + value);
				try {
					Push push = new Gson().fromJson(value, Push.class);
					if(push != null){
						String pushToUserId = push.getReceiUserId();
						UserBase base = BCApplication.getInstance().getCurrentUser();
						// With no signed-in user the receiver is not checked.
						if(base != null && !base.getId().equals(pushToUserId) ){
							Logger.log("PushSDK", "不是我的信，则拦截阻断:" +pushToUserId);
							return ;
						}
						// 1: 新消息
						if(push.getAppPushType() == 1){
							// A type 1 push opens the sender's chat and switches to the message
							// tab, except message types 32 and 33, whose raw payload goes to
							// PushDispatcher. Parse errors are swallowed.
							int msgType = push.getMsgType();
							if(!(msgType == 32 || msgType == 33)){
								jumpMessagePage(push.getSendUser());
								setChangeTab(HomeActivity.HOME_TAB_MESSAGE);
							}else{
								PushDispatcher.getInstance().handleRawMessage(this, value);
							}
						}
					}
				} catch (Exception e) {

				}
			}else{
				Logger.log("PushSDK", "fcmReceiveAppKilledMsg--bundle == null" );
			}
		}else{
			Logger.log("PushSDK", "fcmReceiveAppKilledMsg--getIntent() == null" );
		}
	}

	public boolean isSowSayHelloView() {
		return true;
	}

	/**
	 * Shows the binding dialog ten seconds later, creating the shared handler if needed.
	 */
	public void delayFaceBookDialog(){
		if (mHandler == null) {
			mHandler = new Handler();
		}
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				setBindingFaceBook();
			}
		}, 10*1000);
	}

	/**
	 * Returns -1 before init() has found the tab bar fragment.
	 */
	public int getCurrentTabId(){
		if(actionBarFragment == null){
			return -1;
		}else{
			return actionBarFragment.getCurrentTabId();
		}
	}

	@Override
	protected boolean isTrace() {
		return false;
	}

	@Override
	protected boolean canShowHeadMenu() {
		return myself == null || myself.getGender() != 1;
	}

	/**
	 * The reply comes back to this activity's onSuccess under "/recommend/sayHiPopupData".
	 */
	private void getPopVideoData() {
		RequestManager.getInstance().getSayHiPopupData(SayHiPopupDataResponse.class, this);
	}

	/**
	 * If the local message box has no data, preload runs one second later on the shared handler.
	 */
	private void preLoadMsgBox() {
		DBManager.getInstance().checkMsgBoxData(new DBManager.DataCallback<Boolean>() {
			@Override
			public void callBack(Boolean result) {
				if (!result) {
					if (mHandler == null) {
						mHandler = new Handler();
					}
					mHandler.postDelayed(mRunnable, 1000);
				}
			}

		});
	}

	/**
	 * Back goes to the registered fragment or to exitAppDialog. Every key returns false, and super
	 * is never called here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(SearchConditionShow != null){
				SearchConditionShow.onBackPressed();
			}else{
				exitAppDialog();
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * After the default back handling, the activity stack is cleared 300 ms later.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		postDelayed(() -> ActivityStackManager.getInstance().clear(), 300L);
	}

	/**
	 * The login manager gets the result before the base class.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		FaceBookLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * On success, the reply's last time and last box id are saved even when the list is empty. A
	 * non-empty list is saved, and only after the save finishes is the unread count recounted,
	 * posted as a badge event, and the head menu refreshed for users whose gender is not 1.
	 * Failures are ignored.
	 */
	private void preload() {
		final DBManager db = DBManager.getInstance();
		RequestManager.getInstance().request(new GetMsgBoxListRequest(1, 200, 0), GetMsgBoxListResponse.class, new HttpCallback() {

			@Override
			public void onResponeStart(String url) {
			}

			@Override
			public void onSuccess(String url, Object obj) {
				if ("/msg/getMsgBoxList".equals(url)) {
					if (obj instanceof GetMsgBoxListResponse) {
						GetMsgBoxListResponse response = (GetMsgBoxListResponse) obj;
						AppPrefs config = AppPrefs.getInstance();
						config.setLastMsgTime(response.getLastTime());
						config.setLastMsgBoxId(response.getLastMsgBoxId());
						ArrayList<MsgBox> list = response.getListMsgBox();
						if (list != null && list.size() > 0) {
							db.saveMsgBoxList(list, new DBManager.SaveCallback() {

								@Override
								public void onSaveOk() {
									db.getUnreadCount(new DBManager.DataCallback<Integer>() {

										@Override
										public void callBack(Integer result) {
											EventBusHelper.getInstance().post(new MsgBoxCountEvent(result));
										}
									});
									if (myself != null) {
										if (myself.getGender() != 1) {
											refreshHeadMenu();
										}
									}
								}
							});
						}
					}
				}
			}

			@Override
			public void onLoading(String url, long count, long current) {
			}

			@Override
			public void onFailure(String url, Throwable error, int statusCode, String content) {
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Push init runs on every permission result, before the dispatcher handles it.
		PushManager.getInstance().initialize(this, GeTuiPushServer.class);
		HomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	/**
	 * Calls setContentView and builds the drawer, tabs and popups, so it must run before any tab
	 * or popup method is used.
	 */
	public void init() {
		setContentView(LayoutIds.new_home_layout);
		drawerLayout = (DrawerLayout) findViewById(ResourceIds.drawerLayout);
		container = (RelativeLayout) findViewById(ResourceIds.container);
		navigationView = (LinearLayout) findViewById(ResourceIds.main_left);
		home_drawlayout_rly = (RecyclerView) findViewById(ResourceIds.home_drawlayout_rly);
		home_drawlayout_rly.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		setDrawerLayout();

		actionBarFragment = (TabFragment) getSupportFragmentManager().findFragmentById(ResourceIds.tab_bar_fragment);
		// A stored index of 0 means none was chosen. Index 1 selects the first tab, and 2 to 5
		// select the tabs built with those numbers (3 the nearby tab, when it is shown).
		int tabIndex = BCApplication.getInstance().getHomeTabIndex();
		// Example: with no stored index and "from" set to "pushNewMessage", tabIndex becomes 4 and
		// the message tab starts selected; any other "from" gives 1.
		if (tabIndex == 0) {
			if ("pushNewMessage".equals(from)) {
				tabIndex = 4;
			} else {
				tabIndex = 1;
			}
		}
		// If the nearby tab is left out and the stored index is 3, no tab in the list is marked
		// selected.
		ArrayList<TabItem> list = new ArrayList<TabItem>();
		TabItem tabItem1 = new TabItem(HOME_TAB_YUANFEN, DrawableRes.tab_1_selector, getString(StringRes.str_yuan_fen_title),
				ColorRes.tab_text_color_selector, new YuanFenGridThreeFragment(), tabIndex == 1 ? true : false);
		list.add(tabItem1);
		TabItem tabItem2 = new TabItem(HOME_TAB_SEARCH, DrawableRes.tab_2_selector, getString(StringRes.str_online_title),
				ColorRes.tab_text_color_selector, new OnlinePlayTabFragment(), tabIndex == 2 ? true : false);
		list.add(tabItem2);
		if (BCApplication.getInstance().getNearByTabFlag() == 1) {
			list.add(new TabItem(HOME_TAB_NEAR_BY, DrawableRes.tab_2_selector, getString(com.app.R.string.str_nearby_title),
					ColorRes.tab_text_color_selector, new NearbyFragment(), tabIndex == 3 ? true : false));
		}
		TabItem tabItem4 = new TabItem(HOME_TAB_MESSAGE, DrawableRes.tab_3_selector, getResources().getString(StringRes.str_box_title),
				ColorRes.tab_text_color_selector, new PersonalLetterTabFragment(), tabIndex == 4 ? true : false);
		list.add(tabItem4);
		TabItem tabItem5 = new TabItem(HOME_TAB_MY_SPACE, DrawableRes.tab_5_selector, getResources().getString(StringRes.str_myspace_title),
				ColorRes.tab_text_color_selector, new MySpaceTabFragment(), tabIndex == 5 ? true : false);
		list.add(tabItem5);
		// Runs on each tab change. The video popup hides on the message tab, and the top-message
		// popup hides on the message and my-space tabs; each comes back on other tabs while its
		// user is pending.
		actionBarFragment.initTabs(this, list, new TabFragment.FocusChangeListener() {
			@Override
			public void OnFocusChange(int tabId, int tabLastId) {
				if(recentlyVisitorBean != null){
					recentlyVisitorBean.onTabChanged();
				}else if(isShowMessageTab){
					isShowMessageTab=false;
				}
				refreshHeadMenu();

				if (popupVideoView != null) {
					if (tabId == HOME_TAB_MESSAGE) {
						popupVideoView.setVisibility(View.GONE);
					} else {
						if (popVideoUserBase != null) {
							popupVideoView.setVisibility(View.VISIBLE);
						}
					}
				}
				
				if(popupTopMsgView != null){
					if(tabId == HOME_TAB_MESSAGE || tabId == HOME_TAB_MY_SPACE){
						popupTopMsgView.setVisibility(View.GONE);
					}else{
						if(popTopMsgUserBase != null){
							popupTopMsgView.setVisibility(View.VISIBLE);
						}
					}
				}
				// payFlag is 0 for a non-VIP user with fewer than 20 beans, for example 19; with
				// 20 beans, or for a VIP user, it is 1.
				User user=BCApplication.getInstance().getCurrentUser();
				if (user!=null){
					if (user.getIsVipUser() != 1
							&& user.getBeanCurrencyCount() < 20) {
						Analytics.payFlag = 0;
					}else{
						Analytics.payFlag = 1;
					}
				}
				AlarmReceiver.cancelBackgroundAlarm();
				GeTuiInitializer.initialize2();
				EventBusHelper.getInstance().post(new TabChangeEvent(tabId));
				// Every tab sets light status-bar mode on API 23 and up except my space, which
				// turns it off and passes true as the last translucency argument.
				switch (tabId) {
				case HOME_TAB_YUANFEN:
					Analytics.onEvent(mContext, "yuanFenTab");
					if (version >= 23) {
						StatusBarUtil.setStatusBarLightMode(HomeActivity.this, true);
					}
					setTranslucentStatus(true, ColorRes.default_activity_bg, false);
					EventTracker.track(HomeActivity.this, "Client_Tab_Hot");
					break;
				case HOME_TAB_SEARCH:
					Analytics.onEvent(mContext, "searchTab");
					if (version >= 23) {
						StatusBarUtil.setStatusBarLightMode(HomeActivity.this, true);
					}
					setTranslucentStatus(true, ColorRes.default_activity_bg, false);
					EventTracker.track(HomeActivity.this, "Client_Tab_Show");
					break;
					
				case HOME_TAB_NEAR_BY:
					Analytics.onEvent(mContext, "nearbyTab");
					if (version >= 23) {
						StatusBarUtil.setStatusBarLightMode(HomeActivity.this, true);
					}
					setTranslucentStatus(true, ColorRes.default_activity_bg, false);
					break;
				case HOME_TAB_MESSAGE:
					Analytics.onEvent(mContext, "msgBoxTab");
					if (version >= 23) {
						StatusBarUtil.setStatusBarLightMode(HomeActivity.this, true);
					}
					setTranslucentStatus(true, ColorRes.default_activity_bg, false);
					EventTracker.track(HomeActivity.this, "Client_Tab_Message");
					break;
				case HOME_TAB_MY_SPACE:
					Analytics.onEvent(mContext, "mySpaceTab");
					if (version >= 23) {
						StatusBarUtil.setStatusBarLightMode(HomeActivity.this, false);
					}
					setTranslucentStatus(true, ColorRes.default_activity_bg, true);
					EventTracker.track(HomeActivity.this, "Client_Tab_Mine");
					break;

				default:
					break;
				}
			}
		});
		// Double tapping posts ListTopEvent 1, 2 or 4 for the first, search and nearby tabs; the
		// message and my-space tabs do nothing.
		actionBarFragment.setOnDoubleClickListener(new TabFragment.DoubleClickListener() {

			@Override
			public void onDoubleClick(int tabId) {
				switch (tabId) {
				case HOME_TAB_YUANFEN:
					EventBusHelper.getInstance().post(new ListTopEvent(1));
					break;
				case HOME_TAB_SEARCH:
					EventBusHelper.getInstance().post(new ListTopEvent(2));
					break;
				case HOME_TAB_NEAR_BY:
					EventBusHelper.getInstance().post(new ListTopEvent(4));
					break;

				default:
					break;
				}
			}
		});
		popupVideoView = (PopupVideoView) findViewById(ResourceIds.popup_video_view);
		popupTopMsgView = (PopupTopMsgView) findViewById(ResourceIds.popup_top_msg_view);
		// The visitor view is looked up only once, even if init() runs again.
		if (mPopVisitView == null) {
			mPopVisitView = (PopVisitView) findViewById(ResourceIds.recently_visitor);
		}
		// Renew flag 1 posts VipRenewEvent, which onEventMainThread(VipRenewEvent) shows as the
		// renew dialog.
		GetConfigInfoResponse response = BCApplication.getInstance().getConfigInfo();
		if(response != null){
			OtherCfg otherCfg = response.getOtherCfg();
			if(otherCfg != null && otherCfg.getVipRenewFlag() == 1){
				EventBusHelper.getInstance().post(new VipRenewEvent());
			}
		}
	}

	public boolean isYuanFenTab() {
		return getCurrentTabId()==HOME_TAB_YUANFEN;
	}


	/**
	 * Runs once storage permissions are held; platform info and the activation event also need the
	 * phone-state permission, and are skipped without it.
	 */
	@Override
	@NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void needs() {
		if(ToastUtil.hasPermission(BaseApplication.getInstance(),Manifest.permission.READ_PHONE_STATE)){
			BCApplication.getInstance().initPlatformInfo();
			Analytics.onActivate(mContext,"jihuo");
		}

	}

	/**
	 * Continues the request at once, so the system prompt shows again without an explanation.
	 */
	@Override
	@OnShowRationale({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void showRationale(PermissionRequest request) {
		request.proceed();
	}

	@Override
	@OnPermissionDenied({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void denied() {
		ToastUtil.showToast("" + getString(StringRes.str_you_have_disabled_the_permissions));
	}

	@Override
	@OnNeverAskAgain({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void neverAskAgain() {

	}

	/**
	 * Back on any tab other than the first only switches to the first tab. On the first tab, the
	 * task's say-hello count and exit count choose the dialog text. Then a recall dialog replaces
	 * it when the server's back-app flag is 1 and a random user exists.
	 */
	public void exitAppDialog() {
		final int color = getResources().getColor(ColorRes.color_f25e3d);
		final DBManager db = DBManager.getInstance();
		final DBTask task = db.getTask();
		final int currentTabId = getCurrentTabId();
		boolean yuanfenTab = currentTabId == HOME_TAB_YUANFEN;
		if (!yuanfenTab) {
			setChangeTab(HOME_TAB_YUANFEN);
			return;
		}
		String title = "";
		String content = "";
		String okButtonContent = "";
		String cancalButtonContent = "";
		if (task != null) {
			int say_hello_count = task.getShowSayHelloDialogCount();
			int exitTimes = task.getExitTimes();
			// Fewer than 20 say-hellos and fewer than 2 exits give exitType 3 and a count line in
			// HTML font tags. For example, 5 say-hellos and 0 exits use the keep-trying text, and
			// 8 or more use the well-done text. All other cases, including a missing task, get the
			// plain exit prompt with exitType 0.
			if (say_hello_count < 20) {
				if (exitTimes < 2) {
					exitType = 3;
					title = "" + getString(StringRes.str_upload_image_dialog_title);
					if (say_hello_count >= 8) {
						content = getString(StringRes.str_you_called_today)
								+ "<font color=" + color + ">" + say_hello_count + getString(StringRes.str_say_hello)
								+ "</font>" + getString(StringRes.str_well_done_good_job);
					} else {
						content = getString(StringRes.str_you_called_today)
								+ "<font color=" + color + ">" + say_hello_count + getString(StringRes.str_say_hello)
								+ "</font>" + getString(StringRes.str_keep_trying);
					}
					okButtonContent = "" + getString(StringRes.str_exit_application);
					cancalButtonContent = "";
				} else {
					exitType = 0;
					title = "" + getString(StringRes.str_upload_image_dialog_title);
					content = "" + getString(StringRes.str_exit_application);
					okButtonContent = "";
					cancalButtonContent = "";
				}
			} else {
				exitType = 0;
				title = "" + getString(StringRes.str_upload_image_dialog_title);
				content = "" + getString(StringRes.str_exit_application);
				okButtonContent = "";
				cancalButtonContent = "";
			}
		} else {
			exitType = 0;
			title = "" + getString(StringRes.str_upload_image_dialog_title);
			content = "" + getString(StringRes.str_exit_application);
			okButtonContent = "";
			cancalButtonContent = "";
		}
		final UserBase userBase = BCApplication.getInstance().getRandomUser();
		GetConfigInfoResponse response = BCApplication.getInstance().getConfigInfo();
		int backAppFlag = 0;
		if(response != null){
			OtherCfg otherCfg = response.getOtherCfg();
			if(otherCfg != null){
				backAppFlag = otherCfg.getBackAppFlag();
			}
		}
		// In the recall dialog, OK sends a say-hello to the random user and opens that chat
		// whether the request succeeds or fails; cancel closes the app; close only logs.
		if(backAppFlag == 1 && userBase != null){
			ExitRecallDialog dialog = ExitRecallDialog.newInstance(userBase);
			dialog.setListener(new ExitRecallDialog.ExitRecallListener() {

				@Override
				public void onClickOk() {
					Analytics.onEvent(mContext, "exitRecallRightClick");
					SayHelloRequest request = new SayHelloRequest(userBase.getId(), 1);
					RequestManager.getInstance().request(request, SayHelloResponse.class, new HttpCallback() {
						@Override
						public void onResponeStart(String url) {
							showLoadingDialog("");
						}
						
						@Override
						public void onSuccess(String url, Object obj) {
								dismissLoadingDialog();
								jumpMessagePage(userBase);
						}
						
						@Override
						public void onLoading(String url, long count, long current) {
						}
						
						@Override
						public void onFailure(String url, Throwable error, int statusCode, String content) {
							dismissLoadingDialog();
							jumpMessagePage(userBase);
						}
					});
				}

				@Override
				public void onClickCancal() {
					EventTracker.track(HomeActivity.this, "Client_Common_AppEnd");
					Analytics.onEvent(mContext, "exitRecallLeftClick");
					setExit(true);
					ActivityCloser closer = new ActivityCloser(mContext);
					closer.close(getLocalClassName());
				}

				@Override
				public void onClickClose() {
					Analytics.onEvent(mContext, "exitRecallCloseClick");
				}
			});
			dialog.show(getSupportFragmentManager(), "dialog");
		}else{
			// OK adds one to the stored exit count, closes the activities, and clears the
			// foreground and session flags; the prepared strings fill the dialog's five text
			// slots.
			ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
					5,
					new String[] { title, content, "", okButtonContent, cancalButtonContent },
					new ConfirmDialog.ConfirmDialogListener() {
						@Override
						public void onClickOk() {
							DBManager db = DBManager.getInstance(mContext);
							DBTask task = db.getTask();
							setExit(true);
							if (task != null) {
								task.setExitTimes(task.getExitTimes() + 1);
								db.updateTask(task);
							}
							ActivityCloser closer = new ActivityCloser(mContext);
							closer.close(getLocalClassName());
							BCApplication application = BCApplication.getInstance();
							application.setForegroundFlag(false);
							application.setSessionFlag(false);
						}

						@Override
						public void onClickCancal() {
							if(exitType == 2 || exitType == 1){
								if(task != null){
									task.setExitTimes(task.getExitTimes() + 1);
									db.updateTask(task);
								}
								setExit(true);
								ActivityCloser closer = new ActivityCloser(mContext);
								closer.close(getLocalClassName());
							}
						}
					});
			confirmDialog.show(getSupportFragmentManager(), "dialog");
		}
	}

	/**
	 * A loading dialog is shown only for the match request; onSuccess and onFailure dismiss it.
	 */
	@Override
	public void onResponeStart(String url) {
		if ("/match/matchImmediately".equals(url)) {
			showLoadingDialog("");
		}
	}

	@Override
	public void onSuccess(String url, Object obj) {
		// Type 0 only sets isLimit. A non-zero type with users shows the first one and also sets
		// isLimit. So once a popup-data reply is parsed, the timer stops at its next tick.
		if ("/recommend/sayHiPopupData".equals(url)) {
			if (obj instanceof SayHiPopupDataResponse) {
				SayHiPopupDataResponse response = (SayHiPopupDataResponse) obj;
				if (response == null)
					return;
				int showType = response.getType();
				if (showType != 0) {
					ArrayList<UserBase> listUser = response.getListUser();
					if (listUser != null && listUser.size() > 0) {
						popVideoUserBase = listUser.get(0);
						isLimit=true;
						showPopVideoDialog(showType, popVideoUserBase);
					}
				} else {
					Logger.log("Test", "showType==0--setLimit--0");
					isLimit = true;
				}
			}
		} else if ("/msg/sayHello".equals(url)) {
		}else if("/msg/sendChatMsg".equals(url)){
			// A successful reply with a user stores it as the recent visitor; a successful one
			// without a user tells the visitor bean. A failure on this URL sends a recent visitor
			// request instead.
			if (obj instanceof GetRecentlyVisitor){
				GetRecentlyVisitor response =((GetRecentlyVisitor) obj);
				if (response != null&& response.getIsSucceed()==1) {
					if (response.getUserBase() != null) {
						BCApplication.getInstance().setRecentlyVisitor(response.getUserBase());
					}else{
                        if (recentlyVisitorBean != null) {
                            recentlyVisitorBean.onNoVisitor();
                        }
					}
				}
			}
		}else if("/match/matchImmediately".equals(url)){
			// The server message is shown as a toast; on success the stored match user opens the
			// match screen and is then cleared.
			if(obj instanceof ReturnMsgResponse){
				ReturnMsgResponse response = (ReturnMsgResponse) obj;
				if(response != null){
					ToastUtil.showToast(response.getMsg());
					if(response.getIsSucceed() == 1){
						jumpMatchSuccess(matchUser, 2);
						matchUser = null;
					}
				}
			}
		}
		// This callback is removed from the request manager when the boolean resource is false.
		// Every reply then dismisses the loading dialog.
		if (!this.getApplication().getResources().getBoolean(BoolRes.Recently_Visitor_Dialog)) {
			RequestManager.getInstance().removeCallback(this);
		}
		dismissLoadingDialog();
	}

	/**
	 * The adapter and its click handler are made once. The drawer is locked closed with no scrim,
	 * so only openDrawerLayout moves it.
	 */
	private void setDrawerLayout() {
		if(homeDrawAdapter ==null){
           homeDrawAdapter = new HomeDrawAdapter();
            homeDrawAdapter.setAnimationEnable(true);
            homeDrawAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
           home_drawlayout_rly.setAdapter(homeDrawAdapter);
			homeDrawAdapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
					// Picking a country other than the current area's, with countries loaded and a
					// signed-in user, marks only that country selected, updates the area and posts
					// CountryChangeEvent for the first tab if the user is VIP. A non-VIP user gets
					// the payment prompt instead. Then the drawer toggles, which closes it.
					if(homeDrawAdapter.getData().size()>0 && BCApplication.getInstance().getArea()!=null && BCApplication.getInstance().getArea().getCountryId()!=homeDrawAdapter.getData().get(position).getId()){//选择不同区域

						if(BCApplication.getInstance().getCountries() != null && BCApplication.getInstance().getCountries().size()>0){
						UserBase user = BCApplication.getInstance().getCurrentUser();
						if(user != null){
							if(user.getIsVipUser() == 1){
								for (Country country : homeDrawAdapter.getData()) {
									if(country.getIsSelect() == 1){
										country.setIsSelect(0);
									}
								}
								homeDrawAdapter.getData().get(position).setIsSelect(1);
								homeDrawAdapter.notifyDataSetChanged();
                                BCApplication.getInstance().getArea().setCountryId(homeDrawAdapter.getData().get(position).getId());
                                BCApplication.getInstance().getArea().setCountryLogo(homeDrawAdapter.getData().get(position).getImageUrl());
								EventBusHelper.getInstance().post(new CountryChangeEvent(homeDrawAdapter.getData().get(position).getId(),homeDrawAdapter.getData().get(position).getImageUrl(),HOME_TAB_YUANFEN));
							}else{
								setSayHelloPaymentIntercept(getString(StringRes.str_home_isvip),getString(StringRes.str_home_isvip_a),getString(StringRes.str_home_isvip_b));
							}
							}
						}
					}
					openDrawerLayout();
				}
			});
		}
		if(drawerLayout!=null){
			drawerLayout.setScrimColor(0);
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
				// Example: menu width 300 and slideOffset 0.5 give scale 0.5 and offset -150, or
				// +150 in right-to-left layout, and the menu's alpha and scale become 0.75. The
				// content slides away from the opening drawer.
				@Override
				@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
				public void onDrawerSlide(@NonNull final View drawerView,final float slideOffset) {
					drawerView.post(new Runnable() {
						@Override
						public void run() {
							final View content = drawerLayout.getChildAt(0); // 内容布局
							final View menu = drawerView;// 菜单布局
							float scale = 1 - slideOffset;

							if (RtlHelper.getInstance().isRtl()) {
								float offset = menu.getMeasuredWidth() * (1 - scale);
								content.setTranslationX(offset);
							} else {
								float offset = -menu.getMeasuredWidth() * (1 - scale);
								content.setTranslationX(offset);
							}

							menu.setAlpha(0.5f + 0.5f * slideOffset);
							menu.setScaleX(0.5f + 0.5f * slideOffset);
							menu.setScaleY(0.5f + 0.5f * slideOffset);
						}
					});
				}

				// The country list is loaded into the adapter on the first open where the adapter
				// is empty and countries exist.
				@Override
				public void onDrawerOpened(@NonNull View drawerView) {
					if(homeDrawAdapter.getData().size()==0 && BCApplication.getInstance().getCountries() != null && BCApplication.getInstance().getCountries().size()>0){
                        homeDrawAdapter.setList(BCApplication.getInstance().getCountries());
					}
				}

				@Override
				public void onDrawerClosed(@NonNull View drawerView) {
				}

				@Override
				public void onDrawerStateChanged(int newState) {
				}
			});
		}
	}




	/**
	 * Not shown on the message or my-space tab. Otherwise it sits 48 dp from the top; a tap clears
	 * the pending user, opens the chat and switches to the message tab.
	 */
	private void showPopTopMsgDialog(String content, UserBase userBase) {
		if (popupTopMsgView != null) {
			if (getCurrentTabId() == HOME_TAB_MESSAGE || getCurrentTabId() == HOME_TAB_MY_SPACE) {

			} else {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) popupTopMsgView.getLayoutParams();
				lp.topMargin = ToastUtil.dp2px(48);
				popupTopMsgView.setLayoutParams(lp);
				popupTopMsgView.showMessage(content, userBase);
				popTopMsgUserBase = userBase;
				popupTopMsgView.setPopTopMsgClickListener(new PopupTopMsgView.PopTopMsgClickListener() {

					@Override
					public void onClickPopTopMsg(UserBase user) {
						popTopMsgUserBase = null;
						Intent intent = new Intent(mContext, MessageContentActivity.class);
						intent.putExtra("userBase", user);
						startActivity(intent);
						if (actionBarFragment != null) {
							actionBarFragment.setCurrentTab(HOME_TAB_MESSAGE);
						}
					}

					@Override
					public void onAutoClose() {
						popTopMsgUserBase = null;
					}
				});
			}
		}
	}

	/**
	 * The bottom margin starts at the tab bar height plus 1 dp. If the popup is already visible
	 * with a margin more than that plus 100 px, it drops back to the base margin; otherwise it is
	 * lifted by the popup's own height. This always returns true.
	 */
	private boolean showPopVideoDialog(int showType, UserBase userBase) {
		if(actionBarFragment!=null){
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) popupVideoView.getLayoutParams();
			int interval = ToastUtil.dp2px(1);
			// Example: tab bar 150 px and 1 dp = 3 px give a base of 153; a visible popup at 153
			// is not above 253, so it moves to 153 plus its height.
			if(popupVideoView!=null && popupVideoView.getVisibility()==View.VISIBLE){
				if(((RelativeLayout.LayoutParams) popupVideoView.getLayoutParams()).bottomMargin > actionBarFragment.getTabBarHeight()+interval+100){
					lp.bottomMargin = actionBarFragment.getTabBarHeight()+interval;
				}else{
					lp.bottomMargin = actionBarFragment.getTabBarHeight()+interval+popupVideoView.getHeight();
				}
			}else{
				lp.bottomMargin = actionBarFragment.getTabBarHeight()+interval;
			}
			popupVideoView.setLayoutParams(lp);
		}
		popupVideoView.showPopup(showType, userBase);
		popupVideoView.setPopVideoClickListener(new PopupVideoView.PopVideoClickListener() {
			@Override
			public void onClickVideo(final UserBase user) {
				Logger.log("Test", "onClickVideo");
				popVideoUserBase = null;
				if (user != null) {
				videoChatLaunchApply(user, 2, 9);
				}
			}

			@Override
			public void onClickMiss(UserBase user) {
				Logger.log("Test", "onClickMiss");
				popVideoUserBase = null;
				sayHello(user);
				ToastUtil.showToast("" + getString(StringRes.str_sayhello_success));
			}

			@Override
			public void onAutoClose() {
				Logger.log("Test", "onAutoClose");
				popVideoUserBase = null;
			}
		});
		return true;
	}

	/**
	 * Keeps the user for the "/match/matchImmediately" branch of onSuccess, which opens the match
	 * screen and clears it.
	 */
	private void likeMatch(final User user) {
		if(user != null){
			this.matchUser = user;
			MatchLikeRequest request = new MatchLikeRequest(user.getId());
			RequestManager.getInstance().request(request, ReturnMsgResponse.class, this);
		}
	}

	private User matchUser = null;

	/**
	 * Sends a say-hello of kind 6; its reply only dismisses the loading dialog in onSuccess.
	 */
	private void sayHello(UserBase user) {
		if(user!=null){
			SayHelloRequest request = new SayHelloRequest(user.getId(), 6);
			RequestManager.getInstance().request(request, SayHelloResponse.class, this);
		}
	}

	/**
	 * Each failure dismisses the loading dialog and shows the server's content as a toast.
	 */
	@Override
	public void onFailure(String url, Throwable error, int statusCode, String content) {
		if("/msg/sendChatMsg".equals(url)){
			getRecentlyVistorRequest();
		}
		dismissLoadingDialog();
		ToastUtil.showToast(content);
	}

	@Override
	public void onLoading(String url, long count, long current) {
	}

	/**
	 * The first tick runs 120000 ms after start; the runnable then schedules itself.
	 */
	private void startShowVideoDialogTimer() {
		if (showVideoWindowsTimer == null) {
			showVideoWindowsTimer = new Handler();
		}
		showVideoWindowsTimer.postDelayed(showVideoWindowsRun, 2 * 60 * 1000);
	}

	/**
	 * Compares the class name with the top activity of the first running task. On newer Android
	 * versions getRunningTasks returns only the caller's own tasks; an empty list gives false.
	 */
	private boolean isForeground(Context context, String className) {
		if (context == null || UrlUtils.isBlank(className)) {
			return false;
		}

		ActivityManager am = (ActivityManager) context.getSystemService("activity");
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The reply reaches onSuccess, which only dismisses the loading dialog for this URL.
	 */
	private void updateHeaderNotice(String extra){
		UpdateNoticeRequest request = new UpdateNoticeRequest(extra);
		RequestManager.getInstance().request(request, ReturnMsgResponse.class, HomeActivity.this);
	}

	/**
	 * Push origins map to another screen. Several relaunch HomeActivity with a new "from" that
	 * onNewIntent handles, such as pushNewMessage becoming showMsgTab and pushMsgBox becoming
	 * pushMsgBoxHome. Any other value returns false.
	 */
	private boolean isPush(String from, Intent intent) {
		if(intent == null){
			intent = getIntent();
		}
		if ("pushNewMessage".equals(from)) {
			Intent intent1 = new Intent(mContext, HomeActivity.class);
			intent1.putExtra("from", "showMsgTab");
			startActivity(intent1);
			if (intent.hasExtra("msgId")) {
				Analytics.onEvent(this, "jpushClick",intent.getStringExtra("msgId")  );
			}
			return true;
		} else if ("pushNotice".equals(from)) {
			Intent intent1 = new Intent(mContext, HomeActivity.class);
			intent1.putExtra("userBase", intent.getSerializableExtra("userBase"));
			intent1.putExtra("from", "adminMessage");
			startActivity(intent1);
			return true;
		} else if ("pushMsgBoxNewThingList".equals(from)) {
			Intent intent1 = new Intent(mContext, HomeActivity.class);
			intent1.putExtra("from", "msgBoxNewThingList");
			startActivity(intent1);
			return true;
		} else if ("pushMsgBoxQAList".equals(from)) {
			Intent intent1 = new Intent(mContext, HomeActivity.class);
			intent1.putExtra("from", "msgBoxQAList");
			startActivity(intent1);
			return true;
		} else if ("pushUserSpace".equals(from)) {
			UserBase userBase = (UserBase) intent.getSerializableExtra("userBase");
			jumpUserSpace(userBase,-1);
			return true;
		} else if ("pushWapUrl".equals(from)) {// 跳回到url
			Intent intent4 = new Intent(mContext, WebViewActivity.class);
			intent4.putExtra("from", "pushWapUrl");
			intent4.putExtra("url", intent.getSerializableExtra("url"));
			startActivity(intent4);
			if (Build.VERSION.SDK_INT > 4) {
				overridePendingTransition(AppAnim.in_from_right, 0);
			}
			
			return true;
		} else if ("pushMsgBox".equals(from)) {
			Intent intent4 = new Intent(mContext, HomeActivity.class);
			intent4.putExtra("userBase", intent.getSerializableExtra("userBase"));
			intent4.putExtra("from", "pushMsgBoxHome");
			startActivity(intent4);
			
			return true;
		} else if ("callChatMessage".equals(from)) {
			jumpBuyService(0, 2);
			return true;
		}
		return false;
	}

	/**
	 * The PK screen needs at least 4 users; with 1 to 3 the flag stays set and nothing opens.
	 */
	private void startPkActivity() {
		if (isShowPkActivity) {
			ArrayList<UserBase> list = BCApplication.getInstance()
					.getPkUserList();
			if (list != null && list.size() >= 4) {
				startActivity(new Intent(mContext, PKNewActivity.class));
				isShowPkActivity = false;
			}
		}
	}

	/**
	 * Pending requests and the popup timer stop before finish; the process is killed only on API 8
	 * or lower.
	 */
	private void exit() {
		RequestManager.getInstance().cancelAll();
		clearPopVideoRun();
		clearCurrentMember();
		finish();
		if (version <= 8) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

	/**
	 * Wrapped in try/catch because unregistering a receiver that is not registered throws.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (giftReceiver != null) {
			try {
				unregisterReceiver(giftReceiver);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Marks home state 1 and registers the gift receiver on every resume; only resumes after the
	 * first show update info.
	 */
	@Override
	public void onResume() {
		super.onResume();
		BCApplication.getInstance().setHomeState(1);
		Logger.log("Test", "Homeactivity--onResume");
		if(isInit){
			showUpdateVersionInfo();
		}

		if (!isInit) {
			isInit = true;
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.base.GFIT_DIALOG");
		registerReceiver(giftReceiver, filter);
		EventTracker.track(this, "Client_Common_AppStart");

	}


	/**
	 * A push payload is handled first, then exit_flag 1 closes the app. A recorded crash also
	 * closes it and returns before super.onNewIntent. Otherwise "from" picks a push redirect or a
	 * tab switch.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		Logger.log("Test", "Homeactivity--onNewIntent");
		fcmReceiveAppKilledMsg(intent);//FCM
		int exit_flag = intent.getIntExtra("exit_flag", 0);// 为1时直接关闭客户端
		if (exit_flag == 1) {
			setExit(true);
			exit();
		}else{
			AppPreferences prefs = AppPrefs.getInstance();
			if(prefs.isAppCrash()){
				prefs.setAppCrash(false);
				setExit(true);
				exit();
				return;
			}
			String from = intent.getStringExtra("from");
			if(Logger.isDebug){
				Logger.log("onNewIntent from " + from);
			}
			if (isPush(from, intent)) {
				NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (notificationManager != null) {
					notificationManager.cancelAll();
				}
			} else if ("mySpace".equals(from)) {
				if (actionBarFragment != null) {
					actionBarFragment.setCurrentTab(HOME_TAB_MY_SPACE);
				}
			} else if ("showMsgTab".equals(from)) {
				if (actionBarFragment != null) {
					actionBarFragment.setCurrentTab(HOME_TAB_MESSAGE);
				}
				EventBusHelper.getInstance().post(new ScrollToTabEvent(true, 1));
			} else if ("adminMessage".equals(from)) {
				Intent intent1 = new Intent(mContext, MessageContentActivity.class);
				intent1.putExtra("userBase", intent.getSerializableExtra("userBase"));
				intent1.putExtra("from", "adminMessage");
				startActivity(intent1);
				if (actionBarFragment != null) {
					actionBarFragment.setCurrentTab(HOME_TAB_MESSAGE);
				}
			} else if ("pushMsgBoxHome".equals(from)) {//我的信箱 聊天页面
				UserBase userBase = (UserBase) intent.getSerializableExtra("userBase");
				jumpMessagePage(userBase);
				if (actionBarFragment != null) {
					actionBarFragment.setCurrentTab(HOME_TAB_MESSAGE);
				}
			}
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set to true so the saved flag shows the home screen has been destroyed.
		AppPrefs.getInstance().putBoolean("homeActivityOnDestroy", true);
		EventBusHelper.getInstance().unregister(this);
		if (mReceiver != null) {
			try {
				unregisterReceiver(mReceiver);
			} catch (Exception e) {
			}
			mReceiver = null;
		}
		clearPopVideoRun();
		if (recentlyVisitorBean != null) {
            recentlyVisitorBean.destroy();
        }
		// Named runnables are removed, then all remaining callbacks and messages, and the handler
		// is dropped so later posts make a new one.
		if (mHandler != null) {
			if (mRunnable != null) {
				mHandler.removeCallbacks(mRunnable);
				mRunnable = null;
			}
			if (showUploadImageRun != null) {
				mHandler.removeCallbacks(showUploadImageRun);
				showUploadImageRun = null;
			}
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		AppOptionsProvider.getInstance().clearCache();
		RequestManager.getInstance().cancelAll();
	}

	/**
	 * Does nothing before init() has found the tab bar fragment.
	 */
	public void setChangeTab(int tab) {
		if (actionBarFragment != null) {
			actionBarFragment.setCurrentTab(tab);
		}
	}

	public void onEventMainThread(ChangeTabEvent event) {
		if (event != null) {
			setChangeTab(event.getTabId());
		}
	}

	/**
	 * Head-menu type "11" opens the buy page and "12" opens the diamond dialog; both report the
	 * notice id from the menu's extra. Other types are ignored.
	 */
	public void onEventMainThread(HeadMenuClickEvent event) {
		if (event != null) {
			Logger.log("Test", "EventHeadMenuClick");
			DBHeadMenu headMenu = event.headMenu;
			if (headMenu != null) {
				String type = headMenu.getType();
				String noticeId = headMenu.getExtra();
				if("11".equals(type)){
					jumpBuyService(0, 4);
					updateHeaderNotice(noticeId);
				}else if("12".equals(type)){
					showPayDiamondDialog("12");
					updateHeaderNotice(noticeId);
				}
			}
		}
	}

	public void onEventMainThread(NearbyCountEvent event){
		if(event != null){
			int count = event.getCount();
			if(actionBarFragment!=null){
				actionBarFragment.setTabBadge(HOME_TAB_NEAR_BY,count,11);
			}
		}
	}

	/**
	 * The hot-remind view is shown only when both the image URL and the text are non-blank.
	 */
	public void onEventMainThread(HotRemindEvent event){
		if(event != null){
			HotRemind remind = event.getHotRemind();
			if(remind!=null){
				String url = remind.getImageUrl();
				String text = remind.getText();
				if(!UrlUtils.isBlank(url) && ! UrlUtils.isBlank(text)){
					FloatHotRemindViewManager.showFloatHotRemindView(this, remind);
				}
			}
		}
	}

	/**
	 * State 1 shows the in-app chat float; any other state removes it.
	 */
	public void onEventMainThread(InAppChatEvent event){
		if(event != null){
			if(event.getState() == 1){
				FloatInAppChatManager.showFloatInAppChatView(this);
			}else{
				FloatInAppChatManager.removeFloatInAppChatView(this);
			}
		}
	}

	public void onEventMainThread(ChatTimeEvent event){
		if(event != null){
			String timeText = event.getTimeText();
			ChatFloatTool.getInstance().updateFloatChatTime(timeText);
			FloatInAppChatManager.updateInAppChatTime(this,timeText);
		}
	}

	/**
	 * Only state 0 removes the red-wrap view.
	 */
	public void onEventMainThread(RedWrapRemoveEvent event){
		if(event != null){
			if(event.getState() == 0){
				FloatRedWrapManager.removeFloatRedWrapView(this);
			}
		}
	}

	/**
	 * One count sets both the app icon badge and the message tab badge.
	 */
	public void onEventMainThread(MsgBoxCountEvent event){
		if(event != null){
			int count = event.getCount();
			ToastUtil.setAppBadge(count);
			if(actionBarFragment!=null){
				actionBarFragment.setTabBadge(HOME_TAB_MESSAGE,count,9);
			}
		}
	}

	/**
	 * Ignored while the screen is off. Going to the foreground cancels the background alarm and
	 * saves the session time if there is one; going to the background starts the alarms, saves the
	 * old session time and starts a new session stamped now.
	 */
	public void onEventMainThread(ForegroundChangeEvent event) {
		if (event == null)
			return;
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		boolean isScreenOn = false;
		isScreenOn = pm.isScreenOn();
		if (!isScreenOn) {
			return;
		}
		if (event.isForeground()) {
			AlarmReceiver.cancelBackgroundAlarm();
			if (!UrlUtils.isBlank(Analytics.sessionTime)) {
				AppPreferences.getInstance().setUmsPreTime(Analytics.sessionTime);
			}
		} else {
			AlarmReceiver.startBackgroundAlarm();
			AlarmReceiver.startBackgroundNotice();
			AppPreferences.getInstance().setUmsPreTime(Analytics.sessionTime);
			Analytics.sessionTime = TimeHelper.currentTime();
			Analytics.onSessionStart(mContext);
		}
	}

	public void onEventMainThread(PushEvent event) {
		if(event != null){
			Push push = event.getPush();
			String content = push.getPushContent();
			int type = push.getAppPushType();
			UserPush userPush = push.getPushedUser();
			if(push != null){
				// Built from the pushed user; if there is none, the user has no fields set.
				final User user = new User();
				if(userPush != null){
					user.setId("" + userPush.getId());
					user.setImage(userPush.getImage());
					user.setNickName(userPush.getNickName());
					user.setAge(userPush.getAge());
				}
				// Types 4, 7 and 8 show the remind float, and a tap opens the user's space.
				if(type == 4 || type == 7 || type == 8){//连接 正向匹配 撩
					FloatRemindViewManager.showFloatRemindView(this, userPush, content);
					FloatRemindViewManager.setFloatRemindClickListener(new FloatRemindViewManager.FloatRemindClickListener() {
						@Override
						public void onClickFloatRemind() {
							Logger.log("Test", "onClickFloatRemind");
							jumpUserSpace(user , -1);
							FloatRemindViewManager.removeFloatRemindView(HomeActivity.this);
						}
					});
				}else if(type == 9){
					UserBase base = BCApplication.getInstance().getRandomUser();
					Image image = null;
					if(base != null){
						image = base.getImage();
					}
					FloatSuperLikeViewManager.removeFloatSuperLikeView(this);
					FloatCharmRemindViewManager.removeFloatCharmRemindView(this);
					FloatSuperLightViewManager.removeFloatSuperLightView(this);
					FloatWhoLikeYouViewManager.showFloatWhoLikeYouView(this, content, image);
					FloatWhoLikeYouViewManager.setFloatWhoLikeYouClickListener(new FloatWhoLikeYouViewManager.FloatWhoLikeYouClickListener() {
						@Override
						public void onClickFloatWhoLikeYou() {
							jumpWhoLoveMe();
							FloatWhoLikeYouViewManager.removeFloatWhoLikeYouView(HomeActivity.this);
						}
					});
				}else if(type == 10){
					// Type 10 shows a dialog whose yes button opens the who-likes-me page.
					WhoLikeYouDialog dialog = WhoLikeYouDialog.newInstance(content);
					dialog.setYesClickListener(new WhoLikeYouDialog.YesClickListener() {
						@Override
						public void onYesOnclick() {
							jumpWhoLoveMe();
						}
					});
					dialog.showDialog(getSupportFragmentManager(),mContext);
				}else if(type == 11){
					// Type 11's OK sends a like-match request for the pushed user.
					SuperLikeMatchDialog dialog = SuperLikeMatchDialog.newInstance(user);
					dialog.setListener(new SuperLikeMatchDialog.SuperLikeMatchListener() {
						@Override
						public void onOkClick() {
							likeMatch(user);
						}

						@Override
						public void onCloseClick() {

						}
					});
					dialog.show(getSupportFragmentManager(), "superLikeMatchDialog");
				}else if(type == 14){
					// Types 14, 15 and 16 each remove the other three floats first, so at most one
					// of super light, super like, charm and who-likes-you shows from these
					// branches.
					FloatSuperLikeViewManager.removeFloatSuperLikeView(this);
					FloatCharmRemindViewManager.removeFloatCharmRemindView(this);
					FloatWhoLikeYouViewManager.removeFloatWhoLikeYouView(this);
					FloatSuperLightViewManager.showFloatSuperLightView(this, userPush, content);
					FloatSuperLightViewManager.setFloatSuperLightClickListener(new FloatSuperLightViewManager.FloatSuperLightClickListener() {
						@Override
						public void onClickFloatSuperLight() {
							Logger.log("Test", "onClickFloatSuperLight");
							judgeServiceByType(1, 26, true, new Response.Listener<ServiceConfigResponse>() {
								@Override
								public void onResponse(ServiceConfigResponse response) {
									
								}
							});
							FloatSuperLightViewManager.removeFloatSuperLightView(HomeActivity.this);
						}
					});
				}else if(type == 15){
					FloatSuperLightViewManager.removeFloatSuperLightView(this);
					FloatCharmRemindViewManager.removeFloatCharmRemindView(this);
					FloatWhoLikeYouViewManager.removeFloatWhoLikeYouView(this);
					FloatSuperLikeViewManager.showFloatSuperLikeView(this, userPush, content);
					FloatSuperLikeViewManager.setFloatSuperLikeClickListener(new FloatSuperLikeViewManager.FloatSuperLikeClickListener() {
						@Override
						public void onClickFloatSuperLike() {
							Logger.log("Test", "onClickFloatSuperLike");
							judgeServiceByType(1, 25, true, new Response.Listener<ServiceConfigResponse>() {
								@Override
								public void onResponse(ServiceConfigResponse response) {
									
								}
							});
							FloatSuperLikeViewManager.removeFloatSuperLikeView(HomeActivity.this);
						}
					});
				}else if(type == 16){
					FloatSuperLikeViewManager.removeFloatSuperLikeView(this);
					FloatSuperLightViewManager.removeFloatSuperLightView(this);
					FloatWhoLikeYouViewManager.removeFloatWhoLikeYouView(this);
					FloatCharmRemindViewManager.showFloatCharmRemindView(this, userPush, content);
					FloatCharmRemindViewManager.setFloatCharmRemindClickListener(new FloatCharmRemindViewManager.FloatCharmRemindClickListener() {
						@Override
						public void onClickFloatCharmRemind() {
							Logger.log("Test", "onClickFloatCharmRemind");
							jumpCharmActivity();
							FloatCharmRemindViewManager.removeFloatCharmRemindView(HomeActivity.this);
						}
					});
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

    /**
     * Sends a kind 1 recent visitor request, using the bean's request value under the app's
     * visitor key; nothing is sent without a bean.
     */
    public void getRecentlyVistorRequest() {
		BCApplication application = BCApplication.getInstance();
		if (recentlyVisitorBean != null) {
			RequestManager.getInstance().request(new GetRecentlyVisitorRequest(recentlyVisitorBean.requestValues.get(application.getVisitorKey()),1), GetRecentlyVisitor.class, this);
        }
    }

	/**
	 * Same as the visitor request but kind 2; the reply is also handled in onSuccess.
	 */
	public void getRecentlyChatRequest() {
		BCApplication application = BCApplication.getInstance();
		if (recentlyVisitorBean != null) {
			RequestManager.getInstance().request(new GetRecentlyVisitorRequest(recentlyVisitorBean.requestValues.get(application.getVisitorKey()), 2), GetRecentlyVisitor.class, this);
		}
	}

	/**
	 * Passing null makes back show the exit flow again.
	 */
	public void setConditionShowTag(BaseFragment saveCondition) {
		SearchConditionShow = saveCondition;
	}

	/**
	 * Posted so it runs after pending layout; it opens the end drawer if closed and closes it if
	 * open, checking the layout again because it may be gone by then.
	 */
	public void openDrawerLayout() {
		if(drawerLayout!=null){
			drawerLayout.post(new Runnable() {
				@Override
				public void run() {
					if (drawerLayout!=null){
						if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
							drawerLayout.openDrawer(GravityCompat.END);
						} else {
							drawerLayout.closeDrawer(GravityCompat.END);
						}
					}
				}
			});
		}
	}

	/**
	 * The renew button opens the buy page with arguments 1, 1; close does nothing.
	 */
	public void onEventMainThread(VipRenewEvent event){
		if(event != null){
			RenewHintDialog renewHintDialog = RenewHintDialog.newInstance();
			renewHintDialog.setListener(new RenewHintDialog.RenewHintListener() {
				@Override
				public void onRenewClick() {
					jumpBuyService(1, 1);
				}

				@Override
				public void onCloseClick() {

				}
			});
			renewHintDialog.show(getSupportFragmentManager(), "renewHintDialog");
		}
	}
}
