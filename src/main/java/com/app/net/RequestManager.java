/*
 * Turns request objects into form POSTs and JSON replies into typed objects for the whole app.
 * pathOf or the static PATHS table picks the API path; call registers a Call in the shared calls
 * list and fires onResponeStart on the main thread; a four-thread pool runs post and parses the
 * reply; deliver, back on the main thread, applies app-wide effects before answering the callback.
 * Those effects are storing a login, saving the Facebook switches and server config, counting
 * greetings and broadcasting greeting or re-login errors. Cancelling only flags and removes a
 * Call: the HTTP exchange still finishes and its effects still run.
 */
package com.app.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.app.BCApplication;
import com.app.config.UrlConfig;
import com.app.db.DBManager;
import com.app.model.db.DBTask;
import com.app.model.PlatformInfo;
import com.app.model.request.BatchSayHelloRequest;
import com.app.model.request.HomeSayHelloRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.InitAppResponse;
import com.app.model.response.ReturnMsgResponse;
import com.app.model.response.UserReturnResponse;
import com.app.util.prefs.AppPrefs;
import com.base.util.net.HttpCallback;
import com.base.util.net.RequestParams;
import com.base.util.text.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.http.HttpEntity;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one way to the server. Every call form below is the same operation: POST
 * UrlConfig.serverUrl + path + ".do" + the query of BCApplication.buildUrl, the request's fields
 * as the form body (its own RequestParams when it carries files), header "token"; the JSON reply
 * is read with Gson into the class given and handed to the HttpCallback on the main thread.
 */
public class RequestManager {

    /**
     * Created eagerly when the class loads; getInstance and instance both return it, so all
     * callers share one pool, one handler and one calls list.
     */
    private static final RequestManager INSTANCE = new RequestManager();

    /**
     * API path by request class, "request class/response class" (where one request class serves
     * two paths), named method, or response class (the forms without a request).
     */
    private static final Map<String, String> PATHS = new HashMap<>();

    /**
     * Puts path under each key; a repeated key would overwrite the earlier path, so every key
     * appears once across the static block.
     */
    private static void map(String path, String... keys) {
        for (String key : keys) {
            PATHS.put(key, path);
        }
    }

    static {
        // Keys are simple class names, so renaming a request or response class without its key
        // here leaves pathOf or get with a null path, which fails as code -1.
        map("/user/register", "RegisterRequest", "register");
        map("/user/mobileLogin", "UserMobileLoginRequest");
        map("/user/login", "LoginRequest");
        map("/setting/modifyPassword", "ModifyPasswordRequest");
        map("/user/thirdLogin", "ThirdLoginRequest");
        map("/user/fbLogin", "LoginFbRequest");
        // A response-class key, reached through get or fetch; /user/bgLogin is also in
        // LOGIN_PATHS, so a UserReturnResponse from it is stored as a login.
        map("/user/bgLogin", "UserReturnResponse");
        map("/user/logout", "logout");
        map("/user/initApp", "initApp");
        map("/setting/getConfigInfo", "GetConfigInfoResponse");
        map("/user/uploadFBOpenId", "FacebookLoginRequest", "uploadFBOpenId");
        map("/user/installSourceAttr", "InstallSourceAttrRequest");
        map("/setting/checkVersion", "CheckVersionResponse");
        map("/setting/uploadMyInfo", "UploadMyInfoRequest");
        map("/setting/verifyPhone", "VerifyPhoneRequest");
        map("/setting/verifyServiceman", "VerifyServicemanRequest");
        map("/setting/uploadVoice", "UploadVoiceRequest");
        map("/setting/setReply", "SetReplyRequest");
        map("/space/userInfo", "UserInfoRequest");
        map("/space/myInfo", "getMyInfo");
        map("/space/follow", "FollowRequest");
        // With FollowRequest and ReturnMsgResponse the compound key wins and the path is
        // /space/exitUserSpace; FollowRequest with any other response class falls back to
        // /space/follow.
        map("/space/exitUserSpace", "FollowRequest/ReturnMsgResponse");
        // PagingRequest reaches /space/visitorList only with VisitorListResponse; with any other
        // class it takes /trends/getTrendsList.
        map("/space/visitorList", "PagingRequest/VisitorListResponse");
        map("/space/canFollow", "CanFollowRequest");
        map("/space/dragBlackList", "DragBlackListRequest");
        map("/space/cancelBlackList", "CancelBlackListRequest");
        map("/space/report", "ReportRequest");
        map("/photo/uploadImg", "UploadImgRequest");
        map("/photo/deleteImg", "DeleteImgRequest");
        map("/msg/sayHello", "SayHelloRequest");
        map("/msg/batchSayHello", "BatchSayHelloRequest");
        map("/msg/batchSayHelloToDriver", "HomeSayHelloRequest");
        map("/msg/sendMsg", "SendMsgRequest");
        map("/msg/sendImg", "ChatSendImageRequest");
        map("/msg/sendVoiceMsg", "SendVoiceMsgRequest");
        map("/msg/sendMsgAnswer", "SendMsgAnswerRequest");
        map("/msg/deleteMsg", "DeleteMsgRequest");
        map("/msg/getMsgList", "GetMsgListRequest");
        map("/msg/getMsgBoxList", "GetMsgBoxListRequest");
        map("/msg/getLoopMsg", "GetLoopMsgRequest");
        map("/msg/sendChatMsg", "GetRecentlyVisitorRequest");
        map("/msg/updateNotice", "UpdateNoticeRequest");
        map("/msg/sendVideoChat", "VideoChatLaunchRequest");
        map("/msg/acceptVideoChat", "VideoChatAcceptRequest");
        map("/msg/refuseVideoChat", "VideoChatRefuseRequest", "VoiceInvitationCancelRequest");
        map("/msg/cancelVideoChat", "VideoChatCancelRequest");
        map("/msg/cancelVideo", "CancelVideoRequest");
        map("/msg/endVideoChat", "VideoChatEndRequest");
        map("/msg/videoCanTalkTime", "VideoCanTalkTimeRequest");
        map("/msg/evaluate", "EvaluateRequest");
        map("/match/matchImmediately", "MatchLikeRequest");
        map("/recommend/sayHiPopupData", "getSayHiPopupData");
        map("/search/getCityPopularUser", "GetYuanfenRequest");
        map("/nearby/getNearbyUser", "GetNearbyUserRequest");
        map("/trends/getTrendsList", "PagingRequest");
        map("/trends/praiseTrends", "OnlinePlayPraiseRequest");
        map("/trends/praisePrivateVideo", "OnlinePrivatePraiseRequest");
        map("/trends/getVideoList", "VideoPlayRequest");
        map("/dynamic/dynamicIndex", "DynamicIndexRequest");
        map("/dynamic/getTopicList", "TopicListRequest");
        map("/dynamic/getDynamicList", "DynamicListRequest");
        map("/dynamic/getUserDynamicList", "DynamicUserListRequest");
        map("/dynamic/getDynamicDetail", "DynamicDetailRequest");
        map("/dynamic/praiseDynamic", "DynamicPraiseRequest");
        map("/dynamic/commentDynamic", "DynamicCommentRequest");
        map("/dynamic/publishDynamic", "DynamicPublishRequest");
        map("/gift/getGifts", "GetGiftsResponse");
        map("/gift/sendGift", "SendGiftRequest");
        map("/gift/chatingSendGift", "ChatingSendGiftRequest");
        map("/gift/chatingConfirmGiveGift", "ChatingConfirmGiveGiftRequest");
        map("/gift/getMyGiftList", "MyGiftListRequest");
        map("/gift/findGiftWithDrawConfigs", "getGiftWithDrawConfigs");
        map("/gift/withDrawDepositForWoman", "GirlGiftWdForRequest");
        map("/pay/getServiceConfig", "ServiceConfigRequest");
        map("/pay/paySelect", "PaySecondLevelRequest", "requestPaySelect");
        map("/pay/createGooglePayOrder", "GoogleOrderRequest", "createGooglePayOrder");
        map("/pay/checkGooglePayOrder", "GoogleCallbackRequest", "checkGooglePayOrder");
        map("/pay/submitDokyPay", "submitDokyPay");
        map("/pay/submitCodapay", "submitCodaPay");
        map("/pay/submitPayermax", "submitPayermax");
        map("/redpacket/rechargeRedPacket", "FollowRequest/RedWrapReceiveResponse");
        map("/userReport/report", "UploadComplaRequest");
        map("/feedBack/sendFeedBackMsg", "UploadFeedbackRequest");
    }

    /**
     * deliver stores a login only for a UserReturnResponse coming back from one of these paths;
     * the same class from any other path changes nothing.
     */
    private static final List<String> LOGIN_PATHS = Arrays.asList("/user/register", "/user/mobileLogin",
            "/user/login", "/user/thirdLogin", "/user/fbLogin", "/user/bgLogin");
    /**
     * Greeting paths, whose replies raise the greeting count and whose error codes get the
     * greeting-specific handling in deliver.
     */
    private static final List<String> HELLO_PATHS = Arrays.asList("/msg/sayHello", "/msg/batchSayHello",
            "/msg/batchSayHelloToDriver");
    /**
     * Greeting error codes broadcast as SHOW_SAYHELLO_ERROR; a greeting code outside this list,
     * such as -7, falls through to the re-login branch.
     */
    private static final List<Integer> HELLO_ERRORS = Arrays.asList(-6, -21, -30, -40, -99, -102);

    /**
     * Shared by the pool threads and paramsOf; Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most four requests are on the wire at once; further ones wait in the pool's queue. Daemon
     * threads do not hold the process open.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "RequestManager");
        t.setDaemon(true);
        return t;
    });
    /**
     * Calls that have a callback and are not yet delivered or dropped; touched from any thread, so
     * every access locks on the list itself.
     */
    private final List<Call> calls = new ArrayList<>();

    /** One pending request; cancelled calls are never answered. */
    private static class Call {
        /**
         * Null for fire-and-forget calls, which are never added to calls and so cannot be dropped.
         */
        final HttpCallback callback;
        /**
         * The resolved API path, or null when none was found; drop compares against this, not the
         * class name.
         */
        final String path;
        /**
         * Set under the calls lock by drop and release but read without it on the main thread, so
         * volatile keeps the write visible there.
         */
        volatile boolean cancelled;

        Call(HttpCallback callback, String path) {
            this.callback = callback;
            this.path = path;
        }
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public static RequestManager instance() {
        return INSTANCE;
    }

    // ---- generic forms ----

    public void request(Object request, Class<?> responseClass, HttpCallback callback) {
        // Resolves the path from the request's class, with the response class as tiebreaker, and
        // posts without silencing the broadcasts.
        call(pathOf(request, responseClass), request, responseClass, callback, false);
    }

    /**
     * One of several aliases (send, postRequest, sendRequest, post, execute) that all land in
     * request with identical behaviour.
     */
    public void send(Object request, Class<?> responseClass, HttpCallback callback) {
        request(request, responseClass, callback);
    }

    /**
     * Fire-and-forget: with no response class nothing is parsed and with no callback nothing is
     * registered, but deliver still counts greetings and sends broadcasts by the reply's
     * isSucceed.
     */
    public void send(Object request) {
        request(request, null, null);
    }

    public void postRequest(Object request) {
        request(request, null, null);
    }

    public void sendRequest(Object request, Class<?> responseClass, HttpCallback callback) {
        request(request, responseClass, callback);
    }

    /**
     * silent only skips deliver's broadcasts; login storage, saved switches and greeting counting
     * still happen.
     */
    public void sendRequest(Object request, Class<?> responseClass, boolean silent, HttpCallback callback) {
        call(pathOf(request, responseClass), request, responseClass, callback, silent);
    }

    public void post(Object request, Class<?> responseClass, HttpCallback callback) {
        request(request, responseClass, callback);
    }

    public void execute(Object request, Class<?> responseClass, HttpCallback callback) {
        request(request, responseClass, callback);
    }

    public void sendSilently(Object request, Class<?> responseClass, HttpCallback callback) {
        call(pathOf(request, responseClass), request, responseClass, callback, true);
    }

    /**
     * No request, so the form body is empty and the path comes from the response class name, e.g.
     * CheckVersionResponse gives /setting/checkVersion; an unmapped class fails with code -1.
     */
    public void get(Class<?> responseClass, HttpCallback callback) {
        call(PATHS.get(responseClass.getSimpleName()), null, responseClass, callback, false);
    }

    public void fetch(Class<?> responseClass, HttpCallback callback) {
        get(responseClass, callback);
    }

    /**
     * Same as get but silent; storeLogin uses it with a null callback to pull the server config.
     */
    public void fetchSilently(Class<?> responseClass, HttpCallback callback) {
        call(PATHS.get(responseClass.getSimpleName()), null, responseClass, callback, true);
    }

    // ---- named endpoints ----

    private void named(String method, Object request, Class<?> responseClass, HttpCallback callback) {
        // Looks the path up by the method's own name, so these endpoints work with any request and
        // response classes; request may be null for an empty body.
        call(PATHS.get(method), request, responseClass, callback, false);
    }

    public void initApp(Class<?> responseClass, HttpCallback callback) {
        named("initApp", null, responseClass, callback);
    }

    public void register(Object request, Class<?> responseClass, HttpCallback callback) {
        named("register", request, responseClass, callback);
    }

    public void logout(Class<?> responseClass, HttpCallback callback) {
        named("logout", null, responseClass, callback);
    }

    public void getMyInfo(Class<?> responseClass, HttpCallback callback) {
        named("getMyInfo", null, responseClass, callback);
    }

    public void uploadFBOpenId(Object request, Class<?> responseClass, HttpCallback callback) {
        named("uploadFBOpenId", request, responseClass, callback);
    }

    public void getSayHiPopupData(Class<?> responseClass, HttpCallback callback) {
        named("getSayHiPopupData", null, responseClass, callback);
    }

    public void getGiftWithDrawConfigs(Class<?> responseClass, HttpCallback callback) {
        named("getGiftWithDrawConfigs", null, responseClass, callback);
    }

    public void requestPaySelect(Object request, Class<?> responseClass, HttpCallback callback) {
        named("requestPaySelect", request, responseClass, callback);
    }

    public void createGooglePayOrder(Object request, Class<?> responseClass, HttpCallback callback) {
        named("createGooglePayOrder", request, responseClass, callback);
    }

    public void checkGooglePayOrder(Object request, Class<?> responseClass, HttpCallback callback) {
        named("checkGooglePayOrder", request, responseClass, callback);
    }

    public void submitDokyPay(Object request, Class<?> responseClass, HttpCallback callback) {
        named("submitDokyPay", request, responseClass, callback);
    }

    public void submitCodaPay(Object request, Class<?> responseClass, HttpCallback callback) {
        named("submitCodaPay", request, responseClass, callback);
    }

    public void submitPayermax(Object request, Class<?> responseClass, HttpCallback callback) {
        named("submitPayermax", request, responseClass, callback);
    }

    // ---- cancel and cleanup: a dropped callback is not called again ----

    private void drop(HttpCallback callback, String path) {
        // A null callback or path matches anything: drop(null, null) empties the list, drop(cb,
        // "/msg/sendMsg") removes only cb's calls to that path. The request keeps running; deliver
        // just skips the callback afterwards.
        synchronized (calls) {
            for (Iterator<Call> it = calls.iterator(); it.hasNext(); ) {
                Call call = it.next();
                if ((callback == null || call.callback == callback) && (path == null || path.equals(call.path))) {
                    call.cancelled = true;
                    it.remove();
                }
            }
        }
    }

    /**
     * The cancel, cancelRequest, removeRequest, removeCallback and cancelAll forms below all
     * reduce to drop with the given or null arguments.
     */
    public void cancel(HttpCallback callback) {
        drop(callback, null);
    }

    public void cancel(HttpCallback callback, String path) {
        drop(callback, path);
    }

    public void cancelRequest(HttpCallback callback, String path) {
        drop(callback, path);
    }

    public void removeRequest(HttpCallback callback, String path) {
        drop(callback, path);
    }

    public void removeCallback(HttpCallback callback) {
        drop(callback, null);
    }

    public void removeCallback(HttpCallback callback, String path) {
        drop(callback, path);
    }

    public void cancelAll() {
        drop(null, null);
    }

    public void cancelAll(HttpCallback callback) {
        drop(callback, null);
    }

    /**
     * Drops the calls of screens that are finishing or gone.
     */
    public void release() {
        // Only Activity callbacks are checked; other callback types stay registered until
        // delivered or dropped explicitly.
        synchronized (calls) {
            for (Iterator<Call> it = calls.iterator(); it.hasNext(); ) {
                Call call = it.next();
                if (call.callback instanceof Activity
                        && (((Activity) call.callback).isFinishing() || ((Activity) call.callback).isDestroyed())) {
                    call.cancelled = true;
                    it.remove();
                }
            }
        }
    }

    /**
     * Serializes info with Gson and reparses it as an org.json object; null in, or any failure,
     * gives null.
     */
    public static JSONObject buildPlatformJson(PlatformInfo info) {
        if (info == null) {
            return null;
        }
        try {
            return new JSONObject(new Gson().toJson(info));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---- the one operation ----

    private static String pathOf(Object request, Class<?> responseClass) {
        // Compound key first, then the plain class key: FollowRequest with RedWrapReceiveResponse
        // looks up FollowRequest/RedWrapReceiveResponse and gets /redpacket/rechargeRedPacket,
        // while FollowRequest with UserInfoResponse misses the compound key and gets
        // /space/follow. A null request yields null even if the response class is mapped.
        if (request == null) {
            return null;
        }
        String name = request.getClass().getSimpleName();
        String path = responseClass == null ? null : PATHS.get(name + "/" + responseClass.getSimpleName());
        return path != null ? path : PATHS.get(name);
    }

    private void call(final String path, final Object request, final Class<?> responseClass,
                      final HttpCallback callback, final boolean silent) {
        // Built even without a callback so deliver has one to remove; only calls with a callback
        // enter the list.
        final Call call = new Call(callback, path);
        if (callback != null) {
            synchronized (calls) {
                calls.add(call);
            }
            // Rechecks cancelled because a drop can land between registering and this running on
            // the main thread.
            Runnable start = () -> {
                if (!call.cancelled) {
                    callback.onResponeStart(path);
                }
            };
            // On the main thread onResponeStart runs before call returns; from another thread it
            // is posted and may run after the work has started.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                start.run();
            } else {
                mainHandler.post(start);
            }
        }
        executor.execute(() -> {
            Object response = null;
            Throwable error = null;
            int code = 0;
            String msg = null;
            try {
                // Thrown inside the worker so an unmapped request is reported like any other
                // failure, code -1 through onFailure.
                if (path == null) {
                    throw new IllegalArgumentException("No API path for "
                            + (request != null ? request.getClass().getSimpleName() : responseClass));
                }
                // A body that is not JSON throws here and becomes code -1.
                JsonElement reply = JsonParser.parseString(post(path, request));
                if (reply.isJsonObject()) {
                    JsonObject json = reply.getAsJsonObject();
                    // code and msg come from the raw JSON whatever the response class:
                    // {"isSucceed":-7,"msg":"x"} gives -7 and "x"; absent or null keys give 0 and
                    // null, a reply that is not a JSON object leaves both unset, and a non-numeric
                    // isSucceed throws.
                    code = json.has("isSucceed") && !json.get("isSucceed").isJsonNull() ? json.get("isSucceed").getAsInt() : 0;
                    msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : null;
                }
                // A null response class means the reply is read only for code and msg, and
                // onSuccess gets null.
                response = responseClass == null ? null : gson.fromJson(reply, responseClass);
            } catch (HttpStatusException e) {
                // Only non-200 statuses land here; the HTTP status, e.g. 500, becomes the code and
                // the message carries the body.
                error = e;
                code = e.status;
                msg = e.getMessage();
            } catch (Throwable e) {
                // Timeouts, I/O errors, malformed JSON, a Gson type mismatch and an unmapped path
                // all end here as code -1.
                error = e;
                code = -1;
                msg = e.getMessage();
            }
            final Object result = response;
            final Throwable failure = error;
            final int errorCode = code;
            final String errorMsg = msg;
            // Posted even for cancelled or callback-less calls; deliver applies its app-wide
            // effects before it looks at the callback.
            mainHandler.post(() -> deliver(call, path, request, result, failure, errorCode, errorMsg, silent));
        });
    }

    private void deliver(Call call, String path, Object request, Object response, Throwable error, int code, String msg,
                         boolean silent) {
        synchronized (calls) {
            // Removed first so the call leaves the list however delivery ends; removing an already
            // dropped Call changes nothing.
            calls.remove(call);
        }
        // Effects run only when the exchange and parse succeeded, and they follow the reply's
        // isSucceed, not the HTTP status; a failed exchange never broadcasts.
        if (error == null) {
            // storeLogin itself returns at once when the reply has no user, so such a reply
            // changes nothing.
            if (response instanceof UserReturnResponse && LOGIN_PATHS.contains(path)) {
                storeLogin((UserReturnResponse) response);
            }
            // Saved whatever isSucceed is; keys the reply leaves out are saved as 0.
            if (response instanceof InitAppResponse) {
                // The server's switches for the Facebook entries (sign-in on the lead, bind in my space).
                AppPrefs.getInstance().setFbLoginState(((InitAppResponse) response).getFbLoginState());
                AppPrefs.getInstance().setFacebookSwitch(((InitAppResponse) response).getFacebookSwitch());
            }
            // Stored on every parsed GetConfigInfoResponse, including the one storeLogin requests
            // after a login.
            if (response instanceof GetConfigInfoResponse) {
                BCApplication.getInstance().setConfigInfo((GetConfigInfoResponse) response);
            }
            // BatchSayHelloResponse answers 0 for success, the other greetings 1.
            if (HELLO_PATHS.contains(path) && code == ("/msg/batchSayHello".equals(path) ? 0 : 1)) {
                // Counts the uids in a batch request, else one: a BatchSayHelloRequest with 5 uids
                // answered 0 adds 5, a SayHelloRequest answered 1 adds 1. This happens even for
                // silent and callback-less calls.
                countGreetings(request instanceof BatchSayHelloRequest ? ((BatchSayHelloRequest) request).getListUid().size()
                        : request instanceof HomeSayHelloRequest ? ((HomeSayHelloRequest) request).getListUid().size() : 1);
            }
            if (!silent) {
                // A greeting -99 first asks the server whether the session lives; see
                // helloMinus99.
                if (HELLO_PATHS.contains(path) && code == -99) {
                    helloMinus99(msg);
                } else if (HELLO_PATHS.contains(path) && HELLO_ERRORS.contains(code)) {
                    // e.g. -21 on /msg/sayHello; receivers in this app get errorCode and errorMsg.
                    broadcast("com.base.SHOW_SAYHELLO_ERROR", code, msg);
                } else if (code == -7 || code == -99) {
                    // Any path outside the greeting cases: -7, or -99 from a non-greeting path
                    // such as the /space/myInfo check, asks the app to log in again.
                    broadcast("com.base.RESET_LOGIN", code, msg);
                }
            }
        }
        // The effects above have already run; a dropped or callback-less call stops here.
        if (call.callback == null || call.cancelled) {
            return;
        }
        if (error == null) {
            // onSuccess means the reply arrived and parsed, not that isSucceed is 1; callers check
            // the field.
            call.callback.onSuccess(path, response);
        } else {
            // code here is the HTTP status or -1, never isSucceed.
            call.callback.onFailure(path, error, code, msg);
        }
    }

    /** Each greeting the server accepted, alone or in a batch, raises the day's count that the exit dialog shows. */
    private static void countGreetings(int greetings) {
        // Runs only from deliver on the main thread, so the read-add-write on the task row never
        // races another count; with no task row nothing is counted.
        DBManager db = DBManager.getInstance();
        DBTask task = db.getTask();
        if (task != null) {
            task.setShowSayHelloDialogCount(task.getShowSayHelloDialogCount() + greetings);
            db.updateTask(task);
        }
    }

    /**
     * -99 on a greeting is the greeting's own wall (the free-membership page) or, as on every
     * path, a session taken over by another device. Asking for my info tells them apart: a live
     * session answers, a dead one gets the re-login broadcast of that reply.
     */
    private void helloMinus99(final String msg) {
        // Not silent, so a -99 or -7 from /space/myInfo itself reaches the re-login broadcast
        // through deliver's last branch.
        getMyInfo(ReturnMsgResponse.class, new HttpCallback() {
            @Override
            public void onResponeStart(String path) {
            }

            @Override
            public void onLoading(String path, long count, long current) {
            }

            @Override
            public void onSuccess(String path, Object response) {
                // Only a live session shows the greeting error, with msg from the greeting reply
                // captured here, not this reply's; network failures show nothing.
                if (((ReturnMsgResponse) response).getIsSucceed() == 1) {
                    broadcast("com.base.SHOW_SAYHELLO_ERROR", -99, msg);
                }
            }

            @Override
            public void onFailure(String path, Throwable error, int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * A login reply's sessionId is the token the server knows the user by from now on.
     */
    private void storeLogin(UserReturnResponse response) {
        // Runs on the main thread from deliver; with no user nothing is stored, not even the
        // token. It ends by fetching the server config with no callback, whose own delivery stores
        // it.
        if (response.getUser() == null) {
            return;
        }
        BCApplication application = BCApplication.getInstance();
        AppPrefs prefs = AppPrefs.getInstance();
        // A blank sessionId keeps the previous token, which post goes on sending in the token
        // header.
        if (!UrlUtils.isBlank(response.getSessionId())) {
            prefs.setLoginToken(response.getSessionId());
            application.setToken(response.getSessionId());
        }
        prefs.setAutoLogin(true);
        // Locale.US keeps the digits ASCII on any device; the time is the device's local time with
        // no zone.
        prefs.setLastLoginTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        application.setUser(response.getUser());
        // getUser() is non-null here because of the early return above.
        application.setArea(response.getUser().getArea());
        application.setLoginState(true);
        application.setCountries(response.getCountryList());
        application.setRecmMemberList(response.getListUser());
        application.setBindingFlag(response.getIsShowFbBidingPrompt());
        application.setNearByTabFlag(response.getIsShowNearByTab());
        application.setRedWrapFlag(response.getFloatRedWrap());
        application.setWhoLikeYouContent(response.getWhoLikeRemindContent());
        application.setWhoLikeYouDialogContent(response.getWhoLikeDialogContent());
        application.setVisitorTabCount(response.getShowTabFlag());
        // The server's settings belong to the session: clearCurrentMember drops them on logout.
        fetchSilently(GetConfigInfoResponse.class, null);
    }

    /**
     * setPackage limits delivery to receivers in this app; they read errorCode and errorMsg from
     * the extras.
     */
    private void broadcast(String action, int code, String msg) {
        BCApplication application = BCApplication.getInstance();
        Intent intent = new Intent(action);
        intent.setPackage(application.getPackageName());
        intent.putExtra("errorCode", code);
        intent.putExtra("errorMsg", msg);
        application.sendBroadcast(intent);
    }

    /**
     * Carries the HTTP status so call can report it as the error code instead of -1.
     */
    private static class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private String post(String path, Object request) throws IOException {
        BCApplication application = BCApplication.getInstance();
        String url = UrlConfig.serverUrl + path + application.getUrlSuffix();
        try {
            url = application.buildUrl(false, url);
        } catch (Exception e) {
            // No platform info yet: the bare URL still reaches the server.
        }
        // Built before the connection opens, from the request's own RequestParams when it has one.
        HttpEntity entity = application.buildHttpEntity(paramsOf(request), false);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 15 s to connect, 30 s per read; a timeout throws and reaches the callback as code
            // -1.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Read from prefs at send time, so calls started after storeLogin carry the new
            // session token.
            conn.setRequestProperty("token", AppPrefs.getInstance().getLoginToken());
            conn.setRequestProperty("User-Agent", application.getUserAgent());
            // The entity's content type is copied so the server parses the form or upload as it
            // was built.
            if (entity.getContentType() != null) {
                conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                entity.writeTo(out);
            }
            int status = conn.getResponseCode();
            // Error statuses have their body on the error stream, which can be null; the body then
            // stays empty.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            // Only 200 counts as success: e.g. a 404 throws HttpStatusException(404, "HTTP 404 " +
            // body).
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(status, "HTTP " + status + " " + body.toString("UTF-8"));
            }
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The request's own RequestParams when it carries one (file uploads), else its non-null
     * fields by Java name: plain values as text, other objects as JSON.
     */
    private RequestParams paramsOf(Object request) {
        // A null request returns an empty RequestParams, giving an empty form body.
        RequestParams params = new RequestParams();
        if (request == null) {
            return params;
        }
        List<Field> fields = new ArrayList<>();
        // Walks up to Object, collecting subclass fields before superclass fields.
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        }
        try {
            for (Field field : fields) {
                // The first non-null RequestParams field wins and no other field is sent; a null
                // one is passed over.
                if (RequestParams.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    if (field.get(request) != null) {
                        return (RequestParams) field.get(request);
                    }
                }
            }
            for (Field field : fields) {
                int mod = field.getModifiers();
                // Statics, transients, synthetic fields and RequestParams holders are not sent as
                // form fields.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || RequestParams.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(request);
                // Null fields are left out of the form entirely rather than sent empty.
                if (value == null) {
                    continue;
                }
                // e.g. int 18 gives "18" and true gives "true"; a List of "a" and "b" gives
                // ["a","b"], and an enum, not being plain, is sent as a quoted JSON string.
                boolean plain = value instanceof CharSequence || value instanceof Number
                        || value instanceof Boolean || value instanceof Character;
                // The key is the Java field name, so renaming a request field renames the form
                // parameter the server sees.
                params.put(field.getName(), plain ? String.valueOf(value) : gson.toJson(value));
            }
        } catch (IllegalAccessException e) {
            // Reached only if reflection is refused; it escapes to call's catch and arrives as
            // code -1.
            throw new IllegalStateException(e);
        }
        return params;
    }
}
