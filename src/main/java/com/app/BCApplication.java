/*
 * Android Application that starts the platform and analytics SDKs at launch. After that it serves
 * as the in-memory store that screens and network code reach through the static getInstance().
 * onCreate registers the instance first, then builds one PlatformInfo describing the device, app
 * and locale; buildUrl turns it into query parameters and getPlatformInfo into JSON for requests.
 * Most of the rest is plain state (user, token, counters, cached server responses, home and call
 * flags), held only for the life of the process, with part of it cleared by resetUserState.
 * addCallBack links this state to a local database by resolving the day's first login time and
 * handing it to registered listeners.
 */
package com.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.app.config.AppConfig;
import com.app.config.UrlConfig;
import com.app.db.DBManager;
import com.app.model.AdapterModeMember;
import com.app.model.Area;
import com.app.model.Country;
import com.app.model.InstallSourceInfo;
import com.app.model.LocationInfo;
import com.app.model.OnlinePlayComment;
import com.app.model.PlatformInfo;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.db.DBTask;
import com.app.model.request.InstallSourceAttrRequest;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetRegisterQAResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.net.RequestManager;
import com.app.third.fackbook.FaceBookEventUtil;
import com.app.third.fackbook.FaceBookLoginManager;
import com.app.util.BranchEventLogger;
import com.app.util.EnvironmentUtil;
import com.app.util.EventTracker;
import com.app.util.ImageLoader;
import com.app.util.prefs.AppPrefs;
import com.base.AppPreferences;
import com.base.BaseApplication;
import com.base.util.AppManager;
import com.base.util.DeviceUtil;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.date.DateUtil;
import com.base.util.net.NetworkChecker;
import com.base.util.text.UrlUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * onCreate stores the running instance in instance2, and getInstance returns null until that has
 * happened.
 */
public class BCApplication extends BaseApplication {

    /**
     * Set at the very start of onCreate, so any code that calls getInstance() before onCreate runs
     * receives null.
     */
    private static BCApplication instance2;
    /**
     * setUser writes this field and also copies the gender into AppPrefs.
     */
    private User user;
    /**
     * Built by initPlatformInfo. buildUrl and getPlatformInfo both read it, so they depend on
     * initPlatformInfo having stored a value first.
     */
    private PlatformInfo platform;

    /**
     * Empty until getDeviceModel first fills it, then reused as a cache by every later call.
     */
    private String deviceModel = "";

    private int unreadMessages = 0;

    private int coinCount = 0;

    private boolean loggedIn = false;

    private List<UserBase> randomUsers;

    private int unreadNum;

    private int tagId;

    private int tagType;

    private String nickname;

    private int count;

    private int pageCount;


    private int loginCount;

    private int checkCount;

    private ArrayList<Country> countries;

    private int age;

    private String countryCode;

    private String locale;

    private int badge = 0;

    private Area area;

    /**
     * Holds -1 until setStatus stores a value.
     */
    private int status = -1;

    private LocationInfo locationInfo = null;

    private String token;

    /**
     * getFid returns this only when AppConfig.debug is true and the value is not blank; otherwise
     * it is ignored.
     */
    private String fidOverride;

    private CheckVersionResponse checkVersion = null;

    /**
     * getConfigInfo swaps a null here for a default instance, so callers of the getter never get
     * null, even after setConfigInfo(null).
     */
    private GetConfigInfoResponse configInfo;

    private GetYuanfenResponse yuanfen = null;

    private List<OnlinePlayComment> onlinePlayComments;

    /**
     * Stays empty until addCallBack's database query stores the day's login time. While it is
     * blank, each addCallBack call queries again.
     */
    private String sessionId = "";

    private ArrayList<UserBase> onlineUsers;

    private ArrayList<UserBase> nearbyUsers;

    private long timestamp = 0;

    private long elapsed = 0;

    private int[] faceIds = null;

    /**
     * Listeners for the login time. They are not removed after being called, so each later
     * addCallBack call notifies every one of them again.
     */
    private List<DBManager.DataCallback<String>> callBacks = new ArrayList<>();

    public User getCurrentUser() {
        return user;
    }

    public int[] getFaceIds() {
        return faceIds;
    }

    /**
     * Sets the Adjust environment and log level from AppConfig.debug and reports install
     * attribution to the server through RequestManager. It also forwards activity resume and pause
     * to Adjust for session tracking.
     */
    private void initAdjust() {
        final String yourAppToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AppConfig.debug
            ? AdjustConfig.ENVIRONMENT_SANDBOX
            : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, yourAppToken, environment);
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                // A null attribution is only counted as adJustAttrEmpty. A non-null one is logged,
                // copied into InstallSourceInfo and sent as an InstallSourceAttrRequest.
                if (attribution != null) {
                    analytics.event.agent.Analytics.onEvent(BCApplication.getInstance(), "adJustAttrYes");
                    Logger.log("Test", "trackerToken:" + attribution.trackerToken);
                    Logger.log("Test", "trackerName:" + attribution.trackerName);
                    try {
                        InstallSourceInfo info = new InstallSourceInfo();
                        // Every field that UrlUtils.isBlank reports as blank is replaced by "",
                        // the same rule for all eight attribution fields.
                        info.setAdid(UrlUtils.isBlank(attribution.adid) ? "" : attribution.adid);
                        info.setTrackerToken(UrlUtils.isBlank(attribution.trackerToken) ? "" : attribution.trackerToken);
                        info.setTrackerName(UrlUtils.isBlank(attribution.trackerName) ? "" : attribution.trackerName);
                        info.setNetwork(UrlUtils.isBlank(attribution.network) ? "" : attribution.network);
                        info.setCampaign(UrlUtils.isBlank(attribution.campaign) ? "" : attribution.campaign);
                        info.setAdgroup(UrlUtils.isBlank(attribution.adgroup) ? "" : attribution.adgroup);
                        info.setCreative(UrlUtils.isBlank(attribution.creative) ? "" : attribution.creative);
                        info.setClickLabel(UrlUtils.isBlank(attribution.clickLabel) ? "" : attribution.clickLabel);
                        InstallSourceAttrRequest request = new InstallSourceAttrRequest(info);
                        RequestManager.getInstance().send(request);
                    } catch (Exception e) {
                        // A failure while building or sending the request is only counted as
                        // adJustAttrError and is not retried.
                        analytics.event.agent.Analytics.onEvent(BCApplication.getInstance(), "adJustAttrError");
                    }
                } else {
                    analytics.event.agent.Analytics.onEvent(BCApplication.getInstance(), "adJustAttrEmpty");
                }
            }
        });
        //Adjust 应用密钥：secretId 与 info1~info4
        long i = 1;
        long i2 = 0;
        long i3 = 0;
        long i4 = 0;
        long i5 = 0;
        config.setAppSecret(i, i2, i3, i4, i5);
        // Debug builds log everything from the SDK; other builds suppress its logging.
        if (AppConfig.debug) {
            config.setLogLevel(LogLevel.VERBOSE);
        } else {
            config.setLogLevel(LogLevel.SUPRESS);
        }
        // All config setters run before this call, which passes the finished config to the SDK.
        Adjust.onCreate(config);

        // registerActivityLifecycleCallbacks exists from API 14. Forwarding every activity's
        // resume and pause here spares each activity from calling Adjust itself.
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    Adjust.onResume();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Adjust.onPause();
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
        }
    }


    public static BCApplication getInstance() {
        return instance2;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so classes in secondary dex files can be loaded by everything that
        // runs during startup.
        super.attachBaseContext(base);
        //分Dex包必须
        MultiDex.install(this);
    }

    public void setTimestamp(long t) {
        timestamp = t;
    }

    @Override
    public String buildUrl(boolean isNoProduct, String url) {
        PlatformInfo info = getPlatform();
        StringBuffer builder = new StringBuffer(url);
        // A url that already has a query gets "&" so the new pairs extend the existing query.
        if (url.contains("?")) {
            builder.append("&");
        } else {
            builder.append("?");
        }

        if (!url.contains("version=")) {
            builder.append("version=").append(info.getVersion()).append("&");
        }

        if (!url.contains("fid=")) {
            builder.append("fid=").append(info.getFid()).append("&");
        }
        if (!url.contains("os=")) {
            builder.append("os=").append("android").append("&");
        }

        if (!url.contains("systemVersion=")) {
            //android版本号 7.0
            builder.append("systemVersion=").append(info.getSystemVersion()).append("&");
        }

        if (!url.contains("platform=")) {
            builder.append("platform=").append(info.getPlatform()).append("&");
        }
        if (!url.contains("netType=")) {    //网络类型 例如：wifi
            // netType is the last pair only when isNoProduct is false. Only in that case is its
            // trailing "&" left off.
            if (isNoProduct) {
                builder.append("netType=").append(info.getNetType()).append("&");
            } else {
                builder.append("netType=").append(info.getNetType());
            }
        }

        // With isNoProduct true, product, phonetype, pid, w, h, release and pkgName follow
        // netType, and localeLanguage ends the string without a trailing "&".
        if (isNoProduct) {
            if (!url.contains("product=")) {
                builder.append("product=").append(info.getProduct()).append("&");
            }

            if (!url.contains("phonetype=")) {
                //手机类型 例如：HUAWEI_HUAWEI CUN-AL00
                builder.append("phonetype=").append(info.getPhonetype()).append("&");
            }

            if (!url.contains("pid=")) {
                builder.append("pid=").append(info.getPid()).append("&");
            }

            if (!url.contains("w=")) {
                //代表屏幕宽 例如：720
                builder.append("w=").append(info.getW()).append("&");
            }

            if (!url.contains("h=")) {
                //代表屏幕高 例如：1280
                builder.append("h=").append(info.getH()).append("&");
            }

            if (!url.contains("release=")) {
                builder.append("release=").append(info.getRelease()).append("&");
            }

            if (!url.contains("pkgName=")) {
                builder.append("pkgName=").append(info.getPkgName()).append("&");
            }
            //国际化语言
            if (!url.contains("localeLanguage=")) {
                builder.append("localeLanguage=").append(info.getLocaleLanguage());
            }
        }

        return builder.toString();
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getBadge() {
        return badge;
    }

    public List<OnlinePlayComment> getOnlinePlayComments() {
        return onlinePlayComments;
    }


    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return this.locale;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getUserAgent() {
        return UrlConfig.getUserAgent();
    }

    public int getTagId() {
        return tagId;
    }

    public int getTagType() {
        return tagType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JSONObject getPlatformInfo() {
        // Sends the same PlatformInfo that buildUrl uses, in JSON form, as built by
        // RequestManager.
        return RequestManager.buildPlatformJson(getPlatform());
    }

    @Override
    public String getChannel() {
        return UrlConfig.channel;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isDebug() {
        return UrlConfig.debug;
    }

    @Override
    public String getVersionName() {
        return UrlConfig.versionName;
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public boolean isDebugMode() {
        return UrlConfig.debugMode;
    }

    @Override
    public String getServerUrl() {
        return UrlConfig.serverUrl;
    }

    @Override
    public String getBaseUrl() {
        return UrlConfig.serverUrl;
    }

    @Override
    public String getAppDeviceId() {
        return UrlConfig.deviceId;
    }

    @Override
    public String getUrlSuffix() {
        return ".do";
    }

    //平台标识，随请求上报
    private String getChannelType() {
        return "3";
    }

    public PlatformInfo getPlatform() {
        return platform;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BCApplication.setInstance(this);
        initPlatformInfo();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        //初始化adjust
        initAdjust();

        AppManager.getInstance().init(this);

        // Branch is initialised here; onAppReady logs its install event.
        Branch.getAutoInstance(this);
        //如果你想在发布版上获得日志消息
        //可以使用以下方式
        UMConfigure.setLogEnabled(true);
        //预初始化
        String umengAppkey = "";
        // Debug builds report under the test app key and other builds under the release key.
        if (AppConfig.debug) {
            umengAppkey = "YOUR_UMENG_TEST_APPKEY";
        } else {
            umengAppkey = "YOUR_UMENG_APPKEY";
        }
        // The same key goes to both preInit and init, followed by getFid() as the channel
        // argument. Each getFid call reads the manifest meta-data again.
        UMConfigure.preInit(this, umengAppkey, getFid());
        UMConfigure.init(this, umengAppkey, getFid(),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears the image loader's memory cache when the system reports low memory.
        ImageLoader.getInstance().clearMemory(getInstance());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Hands each trim callback to the image loader; the level argument is not passed on.
        ImageLoader.getInstance().trimMemory(getInstance());
    }

    //---- ---- 初始化android系统信息 ---- ----

    public String getRelease() {
        return ToastUtil.getProperty("release");
    }

    /**
     * Gathers device and app facts into one PlatformInfo and stores it with setPlatform. Screen
     * width and height come from saved AppPreferences, not from the display. If building
     * PlatformInfo throws, the exception is only printed and platform keeps its earlier value.
     * Facebook login setup runs in every case.
     */
    public void initPlatformInfo() {
        AppPreferences prefs = AppPreferences.getInstance();
        int w = prefs.getScreenWidth();
        int h = prefs.getScreenHeight();
        String deviceId = null;
        String subscriberId = null;
        TelephonyManager telephonyManager = DeviceUtil.getTelephonyManager(this);
        if (telephonyManager != null) {
            // Reading the device and subscriber ids needs the phone-state permission. A
            // SecurityException is printed and leaves both ids null, and they are later stored as
            // "".
            try {
                deviceId = telephonyManager.getDeviceId();
                subscriberId = telephonyManager.getSubscriberId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            // When there is no TelephonyManager, no ids are read and the READ_PHONE_STATE
            // permission is checked through ToastUtil instead.
            final String permission = Manifest.permission.READ_PHONE_STATE;
            ToastUtil.checkPermission(BaseApplication.getInstance(), permission);
        }
        try {
            // The arguments follow the PlatformInfo constructor's order. getLocaleLanguage(true)
            // stores the full tag, for example "en-US".
            PlatformInfo info = new PlatformInfo(
                    getVersion(),
                    getFid(),
                    getChannelType(),
                    getProduct(),
                    getDeviceModel(),
                    UrlUtils.isBlank(deviceId) ? "" : deviceId,
                    w,
                    h,
                    Build.VERSION.RELEASE,
                    NetworkChecker.getNetType(getApplicationContext()),
                    UrlUtils.isBlank(subscriberId) ? "" : subscriberId,
                    NetworkChecker.getIpAddress(),
                    getRelease(),
                    getPackageName(),
                    getAppName(),
                    getLocaleLanguage(true));
            setPlatform(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so Facebook is set up even when PlatformInfo could not be built.
        FaceBookLoginManager.getInstance().initFaceBook(getApplicationContext());
    }

    //---- ---- ---- ----

    public boolean isUnused() {
        return false;
    }

    @Override
    public void onAppReady() {
        // Sends the activation and install events to Facebook, Branch and EventTracker from one
        // place.
        FaceBookEventUtil.getInstance().logApp_activationEvent();
        BranchEventLogger.getInstance().logInstall();
        EventTracker.track(this, "AppInstall");
    }

    /**
     * Empties the list inside the cached response, so any other holder of that same list object
     * also sees it empty, then drops the response. Nothing happens when no response is cached.
     */
    public void clearYuanfen() {
        if (yuanfen != null) {
            ArrayList<AdapterModeMember> listGroup = yuanfen.getListGroup();
            if (listGroup != null) {
                listGroup.clear();
            }
            yuanfen = null;
        }
    }

    public GetYuanfenResponse getYuanfen() {
        return yuanfen;
    }

    /**
     * Debug builds prefer a non-blank fidOverride. Otherwise the value is read from the manifest
     * meta-data key "fid". Missing meta-data or a missing key throws inside the try, is printed,
     * and gives "".
     */
    public String getFid() {
        String fid = "";
        String fidOverride = getFidOverride();
        if (AppConfig.debug && !UrlUtils.isBlank(fidOverride)) {
            return fidOverride;
        }

        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String value = info.metaData.get("fid").toString();
            if (value != null) {
                fid = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fid;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public Area getArea() {
        return area;
    }

    public CheckVersionResponse getCheckVersion() {
        return checkVersion;
    }

    public GetConfigInfoResponse getConfigInfo() {
        // Lazily creates a default response, so the result is never null.
        if (configInfo == null) {
            configInfo = new GetConfigInfoResponse();
        }
        return configInfo;
    }

    public int getCount() {
        return count;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public static void setInstance(BCApplication instance) {
        BCApplication.instance2 = instance;
    }

    public long getElapsed() {
        return elapsed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<UserBase> getOnlineUsers() {
        return onlineUsers;
    }

    public ArrayList<UserBase> getNearbyUsers() {
        return nearbyUsers;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    /**
     * Returns "" when no user is set; otherwise returns whatever the user holds.
     */
    public String getMobile() {
        String mobile = "";
        User user = getCurrentUser();
        if (user != null) {
            mobile = user.getMobile();
        }
        return mobile;
    }

    /**
     * Returns -1 when no user is set, which lets callers tell "no user" apart from the user's own
     * value.
     */
    public int getIsVerifyIdentity() {
        User user = getCurrentUser();
        if (user != null) {
            return user.getIsVerifyIdentity();
        }
        return -1;
    }

    /**
     * Built once from Build.BRAND and Build.DEVICE joined by "_", for example brand X and device Y
     * give "X_Y", then cached in deviceModel.
     */
    public String getDeviceModel() {
        if (UrlUtils.isBlank(deviceModel)) {
            deviceModel = Build.BRAND + "_" + Build.DEVICE;
        }
        return deviceModel;
    }

    public String getProduct() {
        // The "product" property falls back to "2" when it is blank.
        String product = ToastUtil.getProperty("product");
        return UrlUtils.isBlank(product) ? "2" : product;
    }

    /**
     * Picks an index with ToastUtil.randomInt(0, 4). Any exception, such as a null list or a list
     * too short for the index, is swallowed and null is returned.
     */
    public UserBase getRandomUser() {
        try {
            int index = ToastUtil.randomInt(0, 4);
            return randomUsers.get(index);
        } catch (Exception e) {
            //ignored.
        }

        return null;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    /**
     * Reads the manifest meta-data key "version", which is separate from the package versionName.
     * Any failure gives "".
     */
    public String getVersion() {
        String version = "";
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            version = info.metaData.get("version").toString();
        } catch (Exception e) {
            e.printStackTrace();
            version = "";
        }

        return version;
    }

    /**
     * Returns the versionName from PackageInfo, or "" if the package lookup fails.
     */
    public String getVersionName2() {
        String versionName = "";
        try {
            versionName = this.getApplicationContext().getPackageManager().getPackageInfo(this.getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public String getToken() {
        return token;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public void setNearbyUsers(ArrayList<UserBase> nearbyUsers) {
        this.nearbyUsers = nearbyUsers;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFidOverride() {
        return fidOverride;
    }

    public void setFidOverride(String fidOverride) {
        this.fidOverride = fidOverride;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public void setRandomUsers(List<UserBase> randomUsers) {
        this.randomUsers = randomUsers;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setPlatform(PlatformInfo platform) {
        this.platform = platform;
    }


    /**
     * The gender is saved to AppPrefs before the user is stored. A null user leaves the saved
     * gender unchanged.
     */
    public void setUser(User user) {
        if (user != null) {
            AppPrefs.getInstance().setGender(user.getGender());
        }
        this.user = user;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setOnlineUsers(ArrayList<UserBase> onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    public void setCheckVersion(CheckVersionResponse checkVersion) {
        this.checkVersion = checkVersion;
    }

    public void setConfigInfo(GetConfigInfoResponse configInfo) {
        this.configInfo = configInfo;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setYuanfen(GetYuanfenResponse yuanfen) {
        this.yuanfen = yuanfen;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public void setFaceIds(int[] faceIds) {
        this.faceIds = faceIds;
    }

    public void setOnlinePlayComments(List<OnlinePlayComment> onlinePlayComments) {
        this.onlinePlayComments = onlinePlayComments;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setUserBase(UserBase userBase) {
    }

    public void setRegisterQA(GetRegisterQAResponse response) {
    }

    public void setMatchCount(int matchCount) {
    }

    public void setShowGuide(boolean showGuide) {
    }

    public void setVip(boolean vip) {
    }

    public void setVisitCount(int visitCount) {
    }

    public void setFollowCount(int followCount) {
    }

    public void setFansCount(int fansCount) {
    }

    public void setLikeCount(int likeCount) {
    }

    public void setMessageCount(int messageCount) {
    }

    public void setNoticeCount(int noticeCount) {
    }

    /**
     * Registers a listener for the day's login time. If sessionId is still blank, it asks
     * DBManager for the stored login time, and when that answers, sessionId is set and every
     * listener is called with it. Separately, the last line calls every listener straight away
     * with the current sessionId. That value is empty if the query has not answered by then, so
     * listeners must handle an empty string.
     */
    public void addCallBack(DBManager.DataCallback<String> callback) {
        callBacks.add(callback);
        // Once the query has set sessionId, later calls skip the database entirely.
        if (UrlUtils.isBlank(sessionId)) {
            final BCApplication instance = instance2;
            final DBManager dbManager = DBManager.getInstance(instance);
            //读取上次登录时间，不是今天则重置每日记录
            dbManager.queryLoginTime(new DBManager.DataCallback<String>() {
                @Override
                public void callBack(String loginTime) {
                    if (Logger.debug) {
                        Logger.log("登录时间：" + loginTime + ", 是否今天登录：" + DateUtil.isToday(loginTime));
                    }

                    // A stored login time that is not today starts a new day: yesterday's greeting
                    // task is checked first, then the daily records are reset.
                    if (!DateUtil.isToday(loginTime)) {
                        try {
                            // The last task is read before dbManager.clear() runs. If its
                            // greeting-dialog count is 0 or less and EnvironmentUtil allows it,
                            // the SHOW_YESTERDAY_SAYHELLO_DIALOG broadcast is sent.
                            DBTask oldTask = dbManager.getLastTask();
                            if (Logger.debug) {
                                Logger.log("登录 昨天的打过招呼task:" + oldTask);
                            }
                            if (oldTask != null) {
                                int count = oldTask.getShowSayHelloDialogCount();
                                if (Logger.debug) {
                                    Logger.log("登录 昨天的打过招呼数：" + count);
                                }
                                if (count <= 0) {
                                    if (EnvironmentUtil.shouldShowDialog()) {
                                        sendBroadcast(new Intent("com.base.SHOW_YESTERDAY_SAYHELLO_DIALOG"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Errors in the dialog check are swallowed, so the daily reset below
                            // still runs.
                            if (Logger.debug) {
                                e.printStackTrace();
                            }
                        }
                        // Marks the first login of the day, then clears and re-seeds the store.
                        // The current time, formatted yyyy-MM-dd HH:mm:ss, is saved both as the
                        // login time and as the key of a fresh DBTask.
                        AppPrefs prefs = AppPrefs.getInstance();
                        prefs.setFirstLoginToday(true);
                        dbManager.clear();

                        loginTime = DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                        dbManager.saveLoginTime(loginTime);

                        DBTask newTask = new DBTask(loginTime);
                        dbManager.saveTask(newTask, loginTime);
                    }

                    // On both paths sessionId becomes the login time: the stored value when it is
                    // from today, or the newly saved one otherwise.
                    setSessionId(loginTime);
                    notifyCallBacks(loginTime);
                }
            });
        }

        // Runs on every call, not only once the query has finished, so the new listener and all
        // older ones receive the current value.
        notifyCallBacks(sessionId);
    }

    public void removeCallBack(DBManager.DataCallback<String> callback) {
        // Removal locks on the list object itself.
        synchronized (callBacks) {
            callBacks.remove(callback);
        }
    }

    /**
     * Calls listeners in the order they were registered. An exception from one listener ends the
     * loop and is only printed, so the listeners after it miss that round.
     */
    private void notifyCallBacks(String loginTime) {
        try {
            for (DBManager.DataCallback<String> callback : callBacks) {
                callback.callBack(loginTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the application label from PackageManager cast to String, or "" if the package
     * lookup fails.
     */
    public String getAppName() {
        String appName = "";
        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            appName = (String) pm.getApplicationLabel(pm.getApplicationInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Returns the full language tag, or with fullOrNot false only the part before the first "-".
     * For example "en-US" gives "en", and the fallback "No access-No access" gives "No access".
     * The short form requires a "-" in the tag; without one, substring receives -1 and throws.
     */
    public String getLocaleLanguage(boolean fullOrNot) {
        String languageString;

        if (!TextUtils.isEmpty(b.f.a.m.LocaleUtil.languageTag(getInstance()))) {
            languageString = b.f.a.m.LocaleUtil.languageTag(getInstance());
        } else {
            languageString = "No access-No access";
        }

        if (fullOrNot) {
            // Only the full form is logged.
            Logger.log("LocaleLanguage", "QMUIDisplayHelper:   " + languageString);
            return languageString;
        } else {
            return languageString.substring(0, languageString.indexOf("-"));
        }
    }

    //---- ---- state the screens share ---- ----

    private int bindingFlag;
    private int redWrapFlag;
    private int nearByTabFlag;
    private String whoLikeYouContent;
    private String whoLikeYouDialogContent;
    private int visitorTabCount;
    private long closeTime;
    private String voiceChannelId;
    private int voiceChatFlag;
    private int voiceInvitingFlag;
    private int homeActivityFlag;
    private int homeTabIndex;
    private int homeState;
    private ArrayList<UserBase> recmMemberList;
    private int recmMemberIndex;
    private ArrayList<UserBase> listMemberBase;
    private long lastRefreshHeadMenu;
    /**
     * Starts at -1, which is below any valid list index.
     */
    private int lastSayHelloDialogUserIndex = -1;
    private int showSayHelloUserCount;
    private int sayHelloCount;
    private int visitorUnreadCount;
    private UserBase recentlyVisitor;
    private boolean registered;
    private boolean showRegisterQA;
    private boolean hasUpdate;
    private boolean foregroundFlag;
    private boolean sessionFlag;

    /**
     * The locale language (full "en-US" or short "en") sent as localeLanguage with uploads.
     */
    public String getUserKey(boolean full) {
        return getLocaleLanguage(full);
    }

    /**
     * Returns exactly getLocaleLanguage(full), as getUserKey and buildParams do.
     */
    public String getRequestParams(boolean full) {
        return getLocaleLanguage(full);
    }

    public String buildParams(boolean full) {
        return getLocaleLanguage(full);
    }

    /**
     * The online-service page of the user's language, e.g. "/en".
     */
    public String getPagePath(boolean full) {
        // With full set to true the path carries the whole tag, for example "/en-US".
        return "/" + getLocaleLanguage(full);
    }

    public void setPlatformInfo(PlatformInfo platformInfo) {
        setPlatform(platformInfo);
    }

    public void setLoginState(boolean loginState) {
        setLoggedIn(loginState);
    }

    public void setCheckVersionResponse(CheckVersionResponse response) {
        setCheckVersion(response);
    }

    public void setDefaultQuestionArray(int[] questionArray) {
        setFaceIds(questionArray);
    }

    public void setMsgUnreadCount(int count) {
        setUnreadMessages(count);
    }

    /**
     * The users last shown on the recommendation list; getRandomUser picks from them.
     */
    public void saveUserBases(List<UserBase> userBases) {
        setRandomUsers(userBases);
    }

    /**
     * Forgets what the last login told about the user.
     */
    public void resetUserState() {
        setLoggedIn(false);
        setToken(null);
        bindingFlag = 0;
        redWrapFlag = 0;
        nearByTabFlag = 0;
        whoLikeYouContent = null;
        whoLikeYouDialogContent = null;
        visitorTabCount = 0;
        recentlyVisitor = null;
        registered = false;
    }

    /**
     * The same first login time of the day as addCallBack delivers.
     */
    public void addFirstLoginTimeCallback(DBManager.DataCallback<String> callback) {
        addCallBack(callback);
    }

    public void removeFirstLoginTimeCallback(DBManager.DataCallback<String> callback) {
        removeCallBack(callback);
    }

    public String getVisitorKey() {
        // Returns the current user's id, or "" when no user is set.
        return user != null ? user.getId() : "";
    }

    public void setRecentlyVisitor(UserBase recentlyVisitor) {
        this.recentlyVisitor = recentlyVisitor;
    }

    public int getBindingFlag() {
        return bindingFlag;
    }

    public void setBindingFlag(int bindingFlag) {
        this.bindingFlag = bindingFlag;
    }

    /**
     * 1 when the server lets the home show the nearby tab (the login reply's isShowNearByTab).
     */
    public int getNearByTabFlag() {
        return nearByTabFlag;
    }

    public void setNearByTabFlag(int nearByTabFlag) {
        this.nearByTabFlag = nearByTabFlag;
    }

    public int getRedWrapFlag() {
        return redWrapFlag;
    }

    public void setRedWrapFlag(int redWrapFlag) {
        this.redWrapFlag = redWrapFlag;
    }

    public String getWhoLikeYouContent() {
        return whoLikeYouContent;
    }

    public void setWhoLikeYouContent(String whoLikeYouContent) {
        this.whoLikeYouContent = whoLikeYouContent;
    }

    public String getWhoLikeYouDialogContent() {
        return whoLikeYouDialogContent;
    }

    public void setWhoLikeYouDialogContent(String whoLikeYouDialogContent) {
        this.whoLikeYouDialogContent = whoLikeYouDialogContent;
    }

    public int getVisitorTabCount() {
        return visitorTabCount;
    }

    public void setVisitorTabCount(int visitorTabCount) {
        this.visitorTabCount = visitorTabCount;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * The channel of the call being set up or held; push signals for other channels are ignored.
     */
    public void saveChannelId(String channelId) {
        setVoiceChannelId(channelId);
    }

    /**
     * getCurrentChannelId and getVoiceChannelId read the same field that saveChannelId and
     * setVoiceChannelId write.
     */
    public String getCurrentChannelId() {
        return voiceChannelId;
    }

    public String getVoiceChannelId() {
        return voiceChannelId;
    }

    public void setVoiceChannelId(String voiceChannelId) {
        this.voiceChannelId = voiceChannelId;
    }

    /**
     * 1 while a call screen is up, 0 otherwise.
     */
    public void setCallingStatus(int status) {
        setVoiceChatFlag(status);
    }

    /**
     * Same field as getVoiceChatFlag, which setCallingStatus also writes.
     */
    public int getVoiceChattingFlag() {
        return voiceChatFlag;
    }

    public int getVoiceChatFlag() {
        return voiceChatFlag;
    }

    public void setVoiceChatFlag(int voiceChatFlag) {
        this.voiceChatFlag = voiceChatFlag;
    }

    public int getVoiceInvitingFlag() {
        return voiceInvitingFlag;
    }

    public void setVoiceInvitingFlag(int voiceInvitingFlag) {
        this.voiceInvitingFlag = voiceInvitingFlag;
    }

    public int getHomeActivityFlag() {
        return homeActivityFlag;
    }

    public void setHomeActivityFlag(int homeActivityFlag) {
        this.homeActivityFlag = homeActivityFlag;
    }

    /**
     * The home tab to open: 0 lets HomeActivity choose.
     */
    public int getHomeTabIndex() {
        return homeTabIndex;
    }

    public void setHomeState(int homeState) {
        this.homeState = homeState;
    }

    /**
     * The users the last login recommends greeting (the one-click greeting screen).
     */
    public ArrayList<UserBase> getRecmMemberList() {
        return recmMemberList;
    }

    public void setRecmMemberList(ArrayList<UserBase> recmMemberList) {
        this.recmMemberList = recmMemberList;
    }

    /**
     * getPkUserList and getOnKeyHelloList return the same list object as getRecmMemberList, so a
     * change made through any one of these names appears in all three.
     */
    public ArrayList<UserBase> getPkUserList() {
        return recmMemberList;
    }

    public ArrayList<UserBase> getOnKeyHelloList() {
        return recmMemberList;
    }

    public void setOnKeyHelloList(ArrayList<UserBase> list) {
        setRecmMemberList(list);
    }

    public void setRecmMemberIndex(int recmMemberIndex) {
        this.recmMemberIndex = recmMemberIndex;
    }

    public ArrayList<UserBase> getListMemberBase() {
        return listMemberBase;
    }

    public void setListMemberBase(ArrayList<UserBase> listMemberBase) {
        this.listMemberBase = listMemberBase;
    }

    public long getLastRefreshHeadMenu() {
        return lastRefreshHeadMenu;
    }

    public void setLastRefreshHeadMenu(long lastRefreshHeadMenu) {
        this.lastRefreshHeadMenu = lastRefreshHeadMenu;
    }

    public int getLastSayHelloDialogUserIndex() {
        return lastSayHelloDialogUserIndex;
    }

    public void setLastSayHelloDialogUserIndex(int index) {
        this.lastSayHelloDialogUserIndex = index;
    }

    public int getShowSayHelloUserCount() {
        return showSayHelloUserCount;
    }

    public void setShowSayHelloUserCount(int showSayHelloUserCount) {
        this.showSayHelloUserCount = showSayHelloUserCount;
    }

    /**
     * Greetings sent in this session; sent along with the next greeting.
     */
    public int getSayHelloCount() {
        return sayHelloCount;
    }

    public void setSayHelloCount(int sayHelloCount) {
        this.sayHelloCount = sayHelloCount;
    }

    public void setVisitorUnreadCount(int visitorUnreadCount) {
        this.visitorUnreadCount = visitorUnreadCount;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setShowRegisterQA(boolean showRegisterQA) {
        this.showRegisterQA = showRegisterQA;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public void setForegroundFlag(boolean foregroundFlag) {
        this.foregroundFlag = foregroundFlag;
    }

    public void setSessionFlag(boolean sessionFlag) {
        this.sessionFlag = sessionFlag;
    }
}
