/*
 * Stand-in for the app's server, which can't be had here: the API paths of the in-memory backend.
 * Each path reads the form fields that the app's request class sends and answers JSON in the
 * shape of the app's response class, built from what the Store holds. Pay paths answer unpaid.
 */
package backend;

import backend.Store.Call;
import backend.Store.Comment;
import backend.Store.Dynamic;
import backend.Store.Message;
import backend.Store.Photo;
import backend.Store.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class Api {

    /** What one call sees: the form, the caller (null when not logged in) and the URL base for files. */
    public static class Ctx {
        public final Form f;
        public final User me;
        public final String token;
        public final String base;

        Ctx(Form f, User me, String token, String base) {
            this.f = f;
            this.me = me;
            this.token = token;
            this.base = base;
        }
    }

    private static class Route {
        final boolean needsUser;
        final Function<Ctx, Object> handler;

        Route(boolean needsUser, Function<Ctx, Object> handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    static final int CALL_TIMEOUT_SECONDS = 60;
    /** How long a call rings before the server ends it, in seconds (tests shorten it: BackendServer.setCallTimeout). */
    volatile int callTimeout = CALL_TIMEOUT_SECONDS;
    private final java.util.Timer callTimer = new java.util.Timer("call-timeout", true);
    static final int DIAMONDS_PER_SECOND = 1;
    static final long ONLINE_MILLIS = 10 * 60 * 1000;
    static final int FREE_MESSAGES_PER_PARTNER = 3;
    static final int FREE_GREETINGS_WITHOUT_PHOTO = 10;
    static final int FREE_GREETINGS_PER_DAY = 20;
    /** /user/mobileLogin's answer for a number that no user has: sign up with gender and age. */
    static final int NEW_MOBILE = 2;

    private final Store s;
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new LinkedHashMap<>();

    public Api(Store store) {
        this.s = store;
        // account
        open("/user/register", this::register);
        open("/user/mobileLogin", this::mobileLogin);
        open("/user/login", this::accountLogin);
        user("/setting/modifyPassword", this::modifyPassword);
        open("/user/fbLogin", this::fbLogin);
        user("/user/bgLogin", this::bgLogin);
        user("/user/logout", this::logout);
        user("/user/uploadFBOpenId", this::bindFacebook);
        open("/user/thirdLogin", this::thirdLogin);
        open("/setting/verifyPhone", this::verifyPhone);
        user("/setting/verifyServiceman", this::verifyIdentity);
        user("/setting/uploadVoice", this::uploadVoice);
        user("/setting/setReply", this::setReply);
        // profile
        user("/space/myInfo", this::myInfo);
        user("/space/userInfo", this::userInfo);
        user("/space/nextUsers", this::nextUsers);
        user("/space/exitUserSpace", this::exitUserSpace);
        user("/space/visitorList", this::visitorList);
        user("/setting/uploadMyInfo", this::uploadMyInfo);
        user("/setting/checkPosition", this::checkPosition);
        user("/photo/uploadImg", this::uploadImg);
        user("/photo/deleteImg", this::deleteImg);
        // discovery
        user("/search/getCityPopularUser", this::hotUsers);
        user("/nearby/getNearbyUser", this::nearbyUsers);
        user("/trends/getVideoList", this::videoList);
        user("/trends/getTrendsList", this::trendsList);
        user("/trends/praiseTrends", this::praiseTrends);
        user("/trends/praisePrivateVideo", this::praiseVideo);
        user("/recommend/sayHiPopupData", this::sayHiPopup);
        user("/match/matchImmediately", this::match);
        // social
        user("/msg/sayHello", this::sayHello);
        user("/msg/batchSayHello", c -> batchSayHello(c, 0)); // BatchSayHelloResponse: 0 is success
        user("/msg/batchSayHelloToDriver", c -> batchSayHello(c, 1));
        user("/space/follow", c -> follow(c, true));
        user("/space/canFollow", c -> follow(c, false));
        user("/space/dragBlackList", c -> block(c, true));
        user("/space/cancelBlackList", c -> block(c, false));
        user("/space/report", this::report);
        user("/userReport/report", this::report);
        user("/feedBack/sendFeedBackMsg", this::feedback);
        // messages
        user("/msg/sendMsg", this::sendMsg);
        user("/msg/sendImg", this::sendImg);
        user("/msg/sendVoiceMsg", this::sendVoice);
        user("/msg/sendMsgAnswer", this::sendAnswer);
        user("/msg/deleteMsg", this::deleteMsg);
        user("/msg/getMsgList", this::msgList);
        user("/msg/getMsgBoxList", this::msgBoxList);
        user("/msg/newUserRelationship", this::relationship);
        user("/msg/replyCall", this::replyCall);
        user("/msg/sendChatMsg", this::recentUser);
        user("/msg/getLoopMsg", this::loopMsg);
        // moments
        user("/dynamic/getTopicList", this::topicList);
        user("/dynamic/dynamicIndex", this::dynamicIndex);
        user("/dynamic/getDynamicList", this::dynamicTopicList);
        user("/dynamic/getUserDynamicList", this::dynamicUserList);
        user("/dynamic/getDynamicDetail", this::dynamicDetail);
        user("/dynamic/publishDynamic", this::publishDynamic);
        user("/dynamic/praiseDynamic", this::praiseDynamic);
        user("/dynamic/commentDynamic", this::commentDynamic);
        // calls
        user("/msg/sendVideoChat", this::launchCall);
        user("/msg/acceptVideoChat", this::acceptCall);
        user("/msg/refuseVideoChat", this::refuseCall);
        user("/msg/cancelVideoChat", this::cancelCall);
        user("/msg/endVideoChat", this::endCall);
        user("/msg/videoCanTalkTime", this::canTalkTime);
        user("/msg/evaluate", this::evaluate);
        user("/msg/cancelVideo", this::cancelTeaser);
        // gifts and money
        user("/gift/getGifts", this::gifts);
        user("/gift/sendGift", c -> sendGift(c, false));
        user("/gift/chatingSendGift", c -> sendGift(c, true));
        user("/gift/chatingConfirmGiveGift", c -> sendGift(c, true));
        user("/gift/getMyGiftList", this::myGifts);
        user("/gift/findGiftWithDrawConfigs", this::withdrawConfigs);
        user("/gift/withDrawDepositForWoman", this::withdraw);
        user("/pay/getServiceConfig", this::serviceConfig);
        user("/pay/paySelect", this::paySelect);
        user("/pay/createGooglePayOrder", this::createGoogleOrder);
        user("/pay/checkGooglePayOrder", this::checkGoogleOrder);
        user("/pay/submitDokyPay", c -> cardPay(c, "doky"));
        user("/pay/submitCodapay", c -> cardPay(c, "coda"));
        user("/pay/submitPayermax", c -> cardPay(c, "payermax"));
        user("/redpacket/rechargeRedPacket", this::redPacket);
        // config
        open("/setting/checkVersion", this::checkVersion);
        user("/setting/getConfigInfo", this::configInfo);
        open("/user/initApp", this::initApp);
        open("/user/installSourceAttr", this::installAttribution);
        user("/msg/updateNotice", this::updateNotice);
    }

    private void open(String path, Function<Ctx, Object> h) {
        routes.put(path, new Route(false, h));
    }

    private void user(String path, Function<Ctx, Object> h) {
        routes.put(path, new Route(true, h));
    }

    public Set<String> paths() {
        return routes.keySet();
    }

    /** Answers one call as JSON, or null when the path is unknown. */
    public String handle(String path, Form form, String token, String base) {
        Route r = routes.get(path);
        if (r == null) {
            return null;
        }
        synchronized (s) {
            User me = s.userByToken(token);
            if (r.needsUser && me == null) {
                // A token the server no longer knows asks the app to log in again; no token at all
                // (nobody has logged in on this device) is a plain refusal.
                if (token == null || token.isEmpty()) {
                    return gson.toJson(J.of("isSucceed", 0, "msg", "Not logged in"));
                }
                if (s.replacedTokens.contains(token)) {
                    return gson.toJson(J.of("isSucceed", -99, "msg", "Your account was logged in on another device"));
                }
                return gson.toJson(J.of("isSucceed", -7, "msg", "Please log in again"));
            }
            if (me != null) {
                me.lastActiveAt = System.currentTimeMillis();
            }
            return gson.toJson(r.handler.apply(new Ctx(form, me, token, base)));
        }
    }

    // ---- account -------------------------------------------------------------------------------

    private Object register(Ctx c) {
        int countryId = c.f.num("testCountryId", 0);
        User u = s.createUser(c.f.num("gender", 0), c.f.num("age", 18), countryId);
        u.adid = c.f.str("adid");
        u.location = locationOf(c.f);
        u.platformInfo = c.f.platformInfo();
        applyLocationArea(u, countryId);
        return login(c, u);
    }

    /** Without a code a code is sent (isSucceed 0 + msg); with the code sent, logs in (or signs up). */
    private Object mobileLogin(Ctx c) {
        String mobile = c.f.str("mobile");
        String code = c.f.str("smsCode");
        if (mobile == null) {
            return J.fail("Please enter your phone number");
        }
        if (code == null) {
            sendCode(mobile);
            return J.fail("A verification code was sent");
        }
        if (!code.equals(s.smsCodes.get(mobile))) {
            return J.fail("Wrong verification code");
        }
        User u = null;
        for (User x : s.users.values()) {
            if (mobile.equals(x.mobile)) {
                u = x;
            }
        }
        if (u == null && (c.f.num("gender", -1) < 0 || c.f.num("age", -1) < 0)) {
            // A new number signs up: the code stays good for the sign-up with gender and age.
            return J.of("isSucceed", NEW_MOBILE, "msg", "Choose your gender and age");
        }
        s.smsCodes.remove(mobile);
        if (u == null) {
            u = s.createUser(c.f.num("gender", 0), c.f.num("age", 18), 0);
            u.mobile = mobile;
            u.location = locationOf(c.f);
            applyLocationArea(u, 0);
        }
        return login(c, u);
    }

    /** The account and password that every user gets at sign-up (shown in the app's account info). */
    private Object accountLogin(Ctx c) {
        String account = c.f.str("account");
        String password = c.f.str("password");
        for (User x : s.users.values()) {
            if (x.account.equals(account) && x.password.equals(password)) {
                return login(c, x);
            }
        }
        return J.fail("Wrong account or password");
    }

    private Object modifyPassword(Ctx c) {
        String password = c.f.str("newPassword");
        if (!c.me.password.equals(c.f.str("oldPassword"))) {
            return J.fail("The current password is not correct");
        }
        if (password == null || password.length() < 6) {
            return J.fail("The new password needs at least 6 characters");
        }
        c.me.password = password;
        return J.ok();
    }

    private Object fbLogin(Ctx c) {
        String fbId = facebookUserOf(c.f.str("access_token"));
        if (fbId == null) {
            return J.fail("Facebook login failed");
        }
        User u = s.userByFacebook(fbId);
        if (u == null) {
            u = s.createUser(0, 18, 0);
            u.fbId = fbId;
            u.adid = c.f.str("adid");
            u.location = locationOf(c.f);
            applyLocationArea(u, 0);
        }
        return login(c, u);
    }

    /**
     * The Facebook user an access token belongs to (the real server asks Facebook's Graph API):
     * the app's Facebook sign-in stand-in writes tokens as "user id|nonce"; another token stands
     * for itself.
     */
    private static String facebookUserOf(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            return null;
        }
        int bar = accessToken.indexOf('|');
        return bar > 0 ? accessToken.substring(0, bar) : accessToken;
    }

    private Object bgLogin(Ctx c) {
        Map<String, Object> r = loginReply(c, c.me);
        r.put("sessionId", c.token);
        return r;
    }

    /** A new login token; a user signing in for the first time also gets users to greet (listUser). */
    private Object login(Ctx c, User u) {
        Map<String, Object> r = loginReply(c, u);
        // One device at a time: a new login ends the user's earlier sessions (answered -99 from then on).
        s.tokens.entrySet().removeIf(e -> u.id.equals(e.getValue()) && s.replacedTokens.add(e.getKey()));
        r.put("sessionId", s.newToken(u));
        if (!u.welcomed) {
            u.welcomed = true;
            List<Object> recommended = new ArrayList<>();
            for (User x : others(u)) {
                if (recommended.size() < 8 && !s.greeted(u.id, x.id)) {
                    recommended.add(userBase(c, x, u));
                }
            }
            r.put("listUser", recommended);
        }
        return r;
    }

    private Map<String, Object> loginReply(Ctx c, User u) {
        u.lastActiveAt = System.currentTimeMillis();
        Map<String, Object> r = J.ok();
        r.put("user", user(c, u, u));
        r.put("firebaseToken", "fb-custom-" + u.id + "-" + Long.toHexString(u.createdAt));
        r.put("regTime", date(u.createdAt));
        List<Object> countries = new ArrayList<>();
        for (Map.Entry<Integer, String> e : s.countries.entrySet()) {
            countries.add(J.of("id", e.getKey(), "name", e.getValue(),
                    "isSelect", e.getKey() == u.countryId() ? 1 : 0));
        }
        r.put("countryList", countries);
        r.put("isShowNearByTab", 1);
        r.put("nearByTabFlag", 1);
        r.put("isOnlineTabFlag", 1);
        r.put("showTabFlag", 1);
        r.put("isShowFbBidingPrompt", u.fbId == null ? 1 : 0);
        r.put("floatRedWrap", u.redPacketOffered > 0 ? 1 : 0);
        int likedBy = 0; // who likes the user and was not liked back: the home's who-likes-you float
        int newLikers = 0; // of those, the ones no login reply announced yet: the who-likes-you dialog
        for (String like : s.likes) {
            String liker = like.substring(0, like.indexOf('>'));
            if (like.endsWith(">" + u.id) && !s.likes.contains(u.id + ">" + liker)) {
                likedBy++;
                newLikers += u.likersAnnounced.add(liker) ? 1 : 0;
            }
        }
        if (likedBy > 0) {
            r.put("whoLikeRemindContent", likedBy + (likedBy == 1 ? " person likes you" : " people like you"));
        }
        if (newLikers > 0) {
            r.put("whoLikeDialogContent", newLikers + (newLikers == 1 ? " new person likes you" : " new people like you"));
        }
        return r;
    }

    private Object logout(Ctx c) {
        s.tokens.remove(c.token);
        return J.ok();
    }

    private Object bindFacebook(Ctx c) {
        String fbId = facebookUserOf(c.f.str("access_token"));
        int linkType = c.f.num("linkType", 1);
        if (linkType == 2) {
            if (c.me.fbId == null) {
                return J.of("isSucceed", 1, "code", 0, "msg", "No Facebook account is bound");
            }
            c.me.fbId = null;
            return J.of("isSucceed", 1, "code", 2, "msg", "Facebook account unbound");
        }
        if (fbId == null) {
            return J.of("isSucceed", 1, "code", 0, "msg", "Facebook login failed");
        }
        User owner = s.userByFacebook(fbId);
        if (owner != null && owner != c.me) {
            return J.of("isSucceed", 1, "code", -2, "msg", "This Facebook account is bound to another user");
        }
        c.me.fbId = fbId;
        return J.of("isSucceed", 1, "code", 1, "msg", "Facebook account bound");
    }

    /** Login by another platform's open id (type + openid): a user per pair, created on first use. */
    private Object thirdLogin(Ctx c) {
        String type = c.f.str("type");
        String openid = c.f.str("openid");
        if (type == null || openid == null) {
            return J.fail("Login failed");
        }
        // A Facebook user id reaches the account that Facebook sign-in and binding keep for it.
        boolean facebook = "facebook".equals(type);
        String key = type + ":" + openid;
        User u = facebook ? s.userByFacebook(openid) : null;
        for (User x : s.users.values()) {
            if (!facebook && key.equals(x.thirdId)) {
                u = x;
            }
        }
        if (u == null) {
            u = s.createUser(c.f.num("gender", 0), 18, 0);
            if (facebook) {
                u.fbId = openid;
            } else {
                u.thirdId = key;
            }
        }
        return login(c, u);
    }

    /**
     * Without a code: sends one by SMS (here it is only recorded; tests read it with
     * BackendServer.smsCode). With the code: cmd 0 binds the phone, 1 unbinds it, 2 only checks.
     */
    private Object verifyPhone(Ctx c) {
        String phone = c.f.str("phone");
        String code = c.f.str("verifyCode");
        int cmd = c.f.num("cmd", 0);
        if (phone == null && c.me != null) {
            phone = c.me.mobile;
        }
        if (phone == null) {
            return J.fail("Please enter your phone number");
        }
        if (code == null) {
            sendCode(phone);
            return J.of("isSucceed", 1, "msg", "A verification code was sent");
        }
        if (c.me == null) {
            return J.of("isSucceed", -7, "msg", "Please log in again");
        }
        if (!code.equals(s.smsCodes.get(phone))) {
            return J.fail("Wrong verification code");
        }
        s.smsCodes.remove(phone);
        if (cmd == 0) {
            for (User x : s.users.values()) {
                if (x != c.me && phone.equals(x.mobile)) {
                    return J.fail("This phone number is bound to another account");
                }
            }
            c.me.mobile = phone;
        } else if (cmd == 1) {
            c.me.mobile = null;
        }
        return J.ok();
    }

    private void sendCode(String phone) {
        s.smsCodes.put(phone, String.format("%04d", s.random.nextInt(10000)));
    }

    /** Real-name verification: name, card number and a photo are stored; the user counts as verified. */
    private Object verifyIdentity(Ctx c) {
        String name = c.f.str("name");
        String cardNo = c.f.str("cardNo");
        Form.Part file = c.f.firstFile();
        if (name == null || cardNo == null || file == null || file.data.length == 0) {
            return J.fail("Please fill in your name, card number and photo");
        }
        c.me.realName = name;
        c.me.cardNo = cardNo;
        c.me.identityFileId = s.putFile(file.fileName, file.contentType, file.data).id;
        c.me.verifiedIdentity = true;
        return J.of("isSucceed", 1, "msg", "Your identity was verified");
    }

    /** The voice introduction of the caller. */
    private Object uploadVoice(Ctx c) {
        Form.Part file = c.f.firstFile();
        if (file == null || file.data.length == 0) {
            return J.fail("No voice was received");
        }
        c.me.voiceFileId = s.putFile(file.fileName, file.contentType, file.data).id;
        c.me.voiceTime = c.f.lng("time", 0);
        return J.ok();
    }

    /** The auto-reply voice of the caller (type = which reply). */
    private Object setReply(Ctx c) {
        Form.Part file = c.f.firstFile();
        if (file == null || file.data.length == 0) {
            return J.fail("No voice was received");
        }
        c.me.replyType = c.f.num("type", 0);
        c.me.replyFileId = s.putFile(file.fileName, file.contentType, file.data).id;
        c.me.replyTime = c.f.lng("time", 0);
        return J.ok();
    }

    // ---- profile -------------------------------------------------------------------------------

    private Object myInfo(Ctx c) {
        Map<String, Object> r = J.ok();
        r.put("user", user(c, c.me, c.me));
        r.put("fbLinked", c.me.fbId != null ? 1 : 0);
        r.put("receiveGiftNum", c.me.receivedGifts);
        r.put("vistMeNum", visitors(c.me).size());
        r.put("unreadNoticeCount", 0);
        r.put("uploadIconFlag", c.me.mainPhoto() == null ? 1 : 0);
        return r;
    }

    private Object userInfo(Ctx c) {
        User u = s.user(c.f.str("uid"));
        if (u == null) {
            return J.fail("This user does not exist");
        }
        if (u != c.me) { // the app opens a profile with isRecord 0: every open is a visit
            s.visits.add(new String[]{c.me.id, u.id, date(System.currentTimeMillis())});
        }
        Map<String, Object> r = J.ok();
        r.put("user", user(c, u, c.me));
        r.put("albumFlag", c.me.vip ? 1 : 0); // the private album is open to VIPs
        r.put("showVideoBtn", u.videoFileId != null ? 1 : 2); // the call the profile offers: 1 video (she has one), 2 voice
        return r;
    }

    /** The visitors of a user, the latest first, each once with its latest visit: visitor id -> visit. */
    private Map<String, String[]> visitors(User u) {
        Map<String, String[]> latest = new LinkedHashMap<>();
        for (int i = s.visits.size() - 1; i >= 0; i--) {
            String[] v = s.visits.get(i);
            if (v[1].equals(u.id) && s.user(v[0]) != null && !s.blocked(u.id, v[0])) {
                latest.putIfAbsent(v[0], v);
            }
        }
        return latest;
    }

    /** Who visited the caller's profile, as SeeMe rows (the visitor, the visit's time, greeted or not). */
    private Object visitorList(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (String[] v : visitors(c.me).values()) {
            list.add(J.of("userBase", userBase(c, s.user(v[0]), c.me), "time", v.length > 2 ? v[2] : null,
                    "isSayHello", s.greeted(c.me.id, v[0]) ? 1 : 0));
        }
        Map<String, Object> r = J.ok();
        r.put("listSeeMe", page(list, c.f.num("pageNum", 1), c.f.num("pageSize", 20)));
        return r;
    }

    /** Leaving a profile: nothing to keep beyond the visit recorded by /space/userInfo. */
    private Object exitUserSpace(Ctx c) {
        return s.user(c.f.str("uid")) == null ? J.fail("This user does not exist") : J.ok();
    }

    private Object nextUsers(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (User u : others(c.me)) {
            list.add(user(c, u, c.me));
        }
        Map<String, Object> r = J.ok();
        r.put("listUser", page(list, c.f.num("pageNum", 1), c.f.num("pageSize", 20)));
        return r;
    }

    private Object uploadMyInfo(Ctx c) {
        User me = c.me;
        for (Map.Entry<String, String> e : c.f.fields.entrySet()) {
            String k = e.getKey();
            if (k.equals("platformInfo") || e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            JsonElement v = c.f.json(k);
            if (v != null && (v.isJsonObject() || v.isJsonArray())) {
                me.profile.add(k, v);
            } else {
                me.profile.addProperty(k, e.getValue());
            }
        }
        if (c.f.str("nickName") != null) {
            me.nickName = c.f.str("nickName");
        }
        if (c.f.str("monologue") != null) {
            me.monologue = c.f.str("monologue");
        }
        JsonObject area = c.f.obj("area");
        if (area != null) {
            for (Map.Entry<String, JsonElement> e : area.entrySet()) {
                me.area.add(e.getKey(), e.getValue());
            }
            if (area.has("countryId") && s.countries.containsKey(me.countryId())) {
                me.area.addProperty("countryName", s.countries.get(me.countryId()));
            }
        }
        return J.ok();
    }

    private Object checkPosition(Ctx c) {
        Map<String, Object> r = J.ok();
        r.put("area", c.me.area);
        return r;
    }

    private Object uploadImg(Ctx c) {
        Form.Part file = c.f.firstFile();
        if (file == null || file.data.length == 0) {
            return J.fail("No picture was received");
        }
        Store.StoredFile stored = s.putFile(file.fileName, file.contentType, file.data);
        Photo p = new Photo();
        p.id = s.nextId();
        p.fileId = stored.id;
        int isMain = c.f.num("isMain", 0);
        p.isMain = isMain == 1 || isMain == 3 || c.me.photos.isEmpty() ? 1 : 0;
        if (p.isMain == 1) {
            for (Photo old : c.me.photos) {
                old.isMain = 0;
            }
        }
        c.me.photos.add(p);
        Map<String, Object> r = J.ok();
        r.put("image", image(c, p));
        return r;
    }

    private Object deleteImg(Ctx c) {
        String id = c.f.str("imageId");
        for (Photo p : c.me.photos) {
            if (p.id.equals(id)) {
                c.me.photos.remove(p);
                if (p.isMain == 1 && !c.me.photos.isEmpty()) {
                    c.me.photos.get(0).isMain = 1;
                }
                return J.ok();
            }
        }
        return J.fail("This photo does not exist");
    }

    // ---- discovery -----------------------------------------------------------------------------

    private Object hotUsers(Ctx c) {
        int countryId = c.f.num("countryId", 0);
        if (countryId == 0) {
            JsonObject area = c.f.obj("area");
            if (area != null && area.has("countryId")) {
                countryId = area.get("countryId").getAsInt();
            }
        }
        List<Object> list = new ArrayList<>();
        for (User u : others(c.me)) {
            if (countryId != 0 && u.countryId() != countryId) {
                continue;
            }
            Map<String, Object> base = userBase(c, u, c.me);
            base.put("btnType", cardButton(c.me, u));
            list.add(J.of("userBase", base, "isSayHello", s.greeted(c.me.id, u.id) ? 1 : 0, "isRecUser", 0));
        }
        Map<String, Object> r = J.ok();
        r.put("hotDriverViewList", hotBanner(c));
        r.put("listYuanfen", page(list, c.f.num("pageNum", 1), c.f.num("pageSize", 20)));
        return r;
    }

    /**
     * The button of a hot card: 4 (call) once the two talked on an answered call, 3 (chat) once
     * they wrote to each other beyond greetings, else 2 (hello, or chat when greeted).
     */
    private int cardButton(User me, User u) {
        for (Call call : s.calls.values()) {
            boolean pair = (call.callerId.equals(me.id) && call.calleeId.equals(u.id))
                    || (call.callerId.equals(u.id) && call.calleeId.equals(me.id));
            if (pair && call.acceptedAt > 0) {
                return 4;
            }
        }
        for (Message m : conversation(me.id, u.id)) {
            if (m.msgType != Store.MSG_GREETING) {
                return 3;
            }
        }
        return 2;
    }

    /** The hot banner: online users of the caller's country not greeted yet (batch greeting). */
    private List<Object> hotBanner(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (User u : others(c.me)) {
            boolean online = System.currentTimeMillis() - u.lastActiveAt < ONLINE_MILLIS;
            if (list.size() < 6 && online && u.countryId() == c.me.countryId() && !s.greeted(c.me.id, u.id)) {
                list.add(userBase(c, u, c.me));
            }
        }
        return list;
    }

    /** Other users located near the caller (the request's location), else those of its own country. */
    private Object nearbyUsers(Ctx c) {
        JsonObject here = locationOf(c.f);
        if (here != null) {
            c.me.location = here;
        }
        List<User> near = new ArrayList<>();
        for (User u : others(c.me)) {
            if (distanceKm(c.me, u) >= 0 || u.countryId() == c.me.countryId()) {
                near.add(u);
            }
        }
        near.sort((a, b) -> Double.compare(nearness(c.me, a), nearness(c.me, b)));
        List<Object> list = new ArrayList<>();
        for (User u : near) {
            list.add(J.of("userBase", userBase(c, u, c.me), "distance", distanceText(c.me, u),
                    "isSayHello", s.greeted(c.me.id, u.id) ? 1 : 0, "isFollow", s.follows(c.me.id, u.id) ? 1 : 0,
                    "type", 1)); // 1: a person row (the list's only row type with a layout)
        }
        Map<String, Object> r = J.ok();
        r.put("listUser", list); // the whole list: the client shows it in pages of 20
        return r;
    }

    /**
     * Kilometres apart when both sent a location; else after all of those, users of the caller's
     * province before the rest of the country.
     */
    private static double nearness(User me, User u) {
        double km = distanceKm(me, u);
        if (km >= 0) {
            return km;
        }
        JsonElement province = me.area.get("provinceName");
        return province != null && province.equals(u.area.get("provinceName")) ? 1e9 : 2e9;
    }

    /** Users that have a video, newest first. */
    private Object videoList(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (User u : others(c.me)) {
            if (u.videoFileId != null) {
                list.add(userBase(c, u, c.me));
            }
        }
        int pageNum = c.f.num("pageNum", 1);
        int pageSize = c.f.num("pageSize", 10);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("pageNum", pageNum);
        r.put("pageSize", pageSize);
        r.put("totalCount", list.size());
        r.put("userViewList", page(list, pageNum, pageSize));
        return r;
    }

    /** The trends feed: the published moments, newest first, each with its author. */
    private Object trendsList(Ctx c) {
        List<Object> list = new ArrayList<>();
        int countryId = c.f.num("countryId", 0);
        for (Dynamic d : newestDynamics()) {
            User author = s.user(d.userId);
            if (countryId != 0 && author.countryId() != countryId) {
                continue;
            }
            list.add(J.of("id", d.id, "trendsName", d.desc, "userView", userBase(c, author, c.me),
                    "praiseCount", d.praisedBy.size(), "isPraise", d.praisedBy.contains(c.me.id) ? 1 : 0));
        }
        Map<String, Object> r = J.ok();
        r.put("trendsViewList", page(list, c.f.num("pageNum", 1), c.f.num("pageSize", 10)));
        return r;
    }

    private Object praiseTrends(Ctx c) {
        Dynamic d = dynamic(c.f.str("trendsId"));
        if (d == null) {
            return J.fail("This post does not exist");
        }
        if (!d.praisedBy.contains(c.me.id)) {
            d.praisedBy.add(c.me.id);
        }
        return J.ok();
    }

    private Object praiseVideo(Ctx c) {
        User u = s.user(c.f.str("uid"));
        if (u == null || u.videoFileId == null) {
            return J.fail("This video does not exist");
        }
        if (u.videoPraisedBy.remove(c.me.id)) { // a second tap takes the praise back: 2
            return J.of("isSucceed", 2, "msg", "Like removed");
        }
        u.videoPraisedBy.add(c.me.id);
        return J.of("isSucceed", 1, "msg", "Liked");
    }

    /** The users the caller has not greeted yet, most recently active first; type 0 when none. */
    private Object sayHiPopup(Ctx c) {
        List<User> candidates = new ArrayList<>();
        for (User u : others(c.me)) {
            if (!s.greeted(c.me.id, u.id)) {
                candidates.add(u);
            }
        }
        candidates.sort((a, b) -> Long.compare(b.lastActiveAt, a.lastActiveAt));
        List<Object> list = new ArrayList<>();
        for (User u : candidates) {
            list.add(userBase(c, u, c.me));
        }
        Map<String, Object> r = J.ok();
        r.put("type", list.isEmpty() ? 0 : 1);
        r.put("listUser", page(list, 1, 1));
        return r;
    }

    /** A like; when it is mutual both users hear of the match (push type 7). */
    private Object match(Ctx c) {
        User u = s.user(c.f.str("uid"));
        if (u == null) {
            return J.fail("This user does not exist");
        }
        s.likes.add(c.me.id + ">" + u.id);
        if (s.likes.contains(u.id + ">" + c.me.id)) {
            s.push(u.id, gson.toJson(pushOf(c, 7, 0, "match", c.me, u)));
            s.push(c.me.id, gson.toJson(pushOf(c, 7, 0, "match", u, c.me)));
        }
        return J.ok();
    }

    // ---- social --------------------------------------------------------------------------------

    private Object sayHello(Ctx c) {
        User u = s.user(c.f.str("uid"));
        Map<String, Object> wall = greetingWall(c, 1);
        if (wall != null && u != null) {
            return wall;
        }
        return greet(c, u, null) ? J.ok() : J.fail(u == null ? "This user does not exist" : "This user does not accept your greetings");
    }

    /**
     * A batch goes out whole or not at all, so that the app, which counts the greetings of a batch
     * the server accepts, counts what was sent: every listed user must take a greeting, and the
     * walls must allow them all. {@code ok} is the isSucceed of success, and 1 - ok that of a refusal.
     */
    private Object batchSayHello(Ctx c, int ok) {
        List<User> to = new ArrayList<>();
        for (String id : stringList(c.f, "listUid")) {
            User u = s.user(id);
            if (u == null || u == c.me || s.blocked(u.id, c.me.id)) {
                return J.of("isSucceed", 1 - ok, "msg", "No greeting was sent");
            }
            to.add(u);
        }
        if (to.isEmpty()) {
            return J.of("isSucceed", 1 - ok, "msg", "No greeting was sent");
        }
        Map<String, Object> wall = greetingWall(c, to.size());
        if (wall != null) {
            return wall;
        }
        for (User u : to) {
            greet(c, u, c.f.str("content"));
        }
        return J.of("isSucceed", ok, "msg", to.size() + " greetings sent");
    }

    /**
     * Why the next {@code count} greetings may not go out yet, as the code the app's greeting
     * handling reads, or null. First a verification the server's policy asks of the sender, as for
     * messages (-6 phone, -21 identity photo); then, past FREE_GREETINGS_WITHOUT_PHOTO sent without
     * a photo of the sender's own, a photo (-40); then a man without VIP may send
     * FREE_GREETINGS_PER_DAY a day (-30).
     */
    private Map<String, Object> greetingWall(Ctx c, int count) {
        int asked = c.me.verificationAsked;
        if (asked == 9 && c.me.mobile == null) {
            return J.of("isSucceed", -6, "msg", "Please verify your phone number before saying hello");
        }
        if (asked == 15 && c.me.identityFileId == null) {
            return J.of("isSucceed", -21, "msg", "Please verify your identity before saying hello");
        }
        String today = date(System.currentTimeMillis()).substring(0, 10);
        int total = 0;
        int sentToday = 0;
        for (Message m : s.messages) {
            if (m.msgType == Store.MSG_GREETING && m.fromId.equals(c.me.id)) {
                total++;
                sentToday += date(m.createdAt).startsWith(today) ? 1 : 0;
            }
        }
        if (c.me.mainPhoto() == null && total + count > FREE_GREETINGS_WITHOUT_PHOTO) {
            return J.of("isSucceed", -40, "msg", "Upload a photo of yourself to keep saying hello");
        }
        if (c.me.gender == 0 && !c.me.vip && sentToday + count > FREE_GREETINGS_PER_DAY) {
            return J.of("isSucceed", -30, "msg", "Become a VIP to say hello to more people today");
        }
        return null;
    }

    private boolean greet(Ctx c, User to, String text) {
        if (to == null || to == c.me || s.blocked(to.id, c.me.id)) {
            return false;
        }
        Message m = s.addMessage(c.me.id, to.id, Store.MSG_GREETING, text != null ? text : "Hi, nice to meet you!");
        s.push(to.id, gson.toJson(messagePush(c, m)));
        return true;
    }

    private Object follow(Ctx c, boolean on) {
        User u = s.user(c.f.str("uid"));
        if (u == null || u == c.me) {
            return J.fail("This user does not exist");
        }
        if (on) {
            s.follows.add(c.me.id + ">" + u.id);
        } else {
            s.follows.remove(c.me.id + ">" + u.id);
        }
        return J.ok();
    }

    private Object block(Ctx c, boolean on) {
        User u = s.user(c.f.str("uid"));
        if (u == null || u == c.me) {
            return J.fail("This user does not exist");
        }
        if (on) {
            s.blocks.add(c.me.id + ">" + u.id);
        } else {
            s.blocks.remove(c.me.id + ">" + u.id);
        }
        return J.ok();
    }

    private Object report(Ctx c) {
        Store.Report r = new Store.Report();
        r.fromId = c.me.id;
        r.targetId = c.f.any("reportedUserId", "uid");
        r.type = c.f.num("reportType", c.f.num("reasonId", 0));
        r.reason = c.f.any("reportReason", "reason");
        Form.Part file = c.f.firstFile();
        if (file != null && file.data.length > 0) {
            r.fileId = s.putFile(file.fileName, file.contentType, file.data).id;
        }
        r.at = System.currentTimeMillis();
        if (s.user(r.targetId) == null) {
            return J.fail("This user does not exist");
        }
        s.reports.add(r);
        return J.of("isSucceed", 1, "msg", "Thank you, your report was received");
    }

    private Object feedback(Ctx c) {
        Store.Feedback fb = new Store.Feedback();
        fb.fromId = c.me.id;
        fb.contentType = c.f.num("msgContentType", 0);
        fb.content = c.f.str("msgContent");
        Form.Part file = c.f.firstFile();
        if (file != null && file.data.length > 0) {
            fb.fileId = s.putFile(file.fileName, file.contentType, file.data).id;
        }
        fb.at = System.currentTimeMillis();
        if (fb.content == null && fb.fileId == null) {
            return J.fail("Please write your feedback");
        }
        s.feedbacks.add(fb);
        return J.of("isSucceed", 1, "msg", "Thank you for your feedback");
    }

    // ---- messages ------------------------------------------------------------------------------

    private Object sendMsg(Ctx c) {
        User to = s.user(c.f.str("uid"));
        String text = c.f.str("content");
        if (to == null || text == null) {
            return J.fail("The message could not be sent");
        }
        if (s.blocked(to.id, c.me.id)) {
            return J.of("isSucceed", -121, "msg", "This user does not accept your messages");
        }
        Map<String, Object> wall = messageWall(c, to);
        if (wall != null) {
            return wall;
        }
        Message m = s.addMessage(c.me.id, to.id, Store.MSG_TEXT, text);
        s.push(to.id, gson.toJson(messagePush(c, m)));
        return J.ok();
    }

    private Object sendImg(Ctx c) {
        User to = s.user(c.f.str("womanId"));
        Form.Part file = c.f.firstFile();
        if (to == null || file == null || file.data.length == 0) {
            return J.fail("The picture could not be sent");
        }
        if (s.blocked(to.id, c.me.id)) {
            return J.fail("This user does not accept your messages");
        }
        Message m = s.addMessage(c.me.id, to.id, Store.MSG_IMAGE, "[picture]");
        m.fileId = s.putFile(file.fileName, file.contentType, file.data).id;
        s.push(to.id, gson.toJson(messagePush(c, m)));
        return J.ok();
    }

    private Object sendVoice(Ctx c) {
        User to = s.user(c.f.str("uid"));
        Form.Part file = c.f.firstFile();
        if (to == null || file == null || file.data.length == 0) {
            return J.fail("The voice message could not be sent");
        }
        if (s.blocked(to.id, c.me.id)) {
            return J.fail("This user does not accept your messages");
        }
        Map<String, Object> wall = messageWall(c, to);
        if (wall != null) {
            return wall;
        }
        Message m = s.addMessage(c.me.id, to.id, Store.MSG_VOICE, "[voice]");
        m.fileId = s.putFile(file.fileName, file.contentType, file.data).id;
        m.audioTime = c.f.lng("time", 0);
        s.push(to.id, gson.toJson(messagePush(c, m)));
        return J.ok();
    }

    /**
     * Why a text or voice message may not go out yet, or null. First a verification the server's
     * policy asks of the sender (errType 9 phone, 15 identity photo, 11 profile, 50 real name) until
     * it is done; then a man without VIP may send FREE_MESSAGES_PER_PARTNER of them to one user,
     * after which the reply names the VIP page (url).
     */
    private Map<String, Object> messageWall(Ctx c, User to) {
        int asked = c.me.verificationAsked;
        if ((asked == 9 && c.me.mobile == null) || (asked == 15 && c.me.identityFileId == null)
                || (asked == 11 && c.me.profile.size() == 0) || (asked == 50 && c.me.realName == null)) {
            return J.of("isSucceed", 0, "errType", asked, "msg", "Please verify your account before sending messages");
        }
        int sent = 0;
        for (Message m : s.messages) {
            if (m.fromId.equals(c.me.id) && m.toId.equals(to.id) && (m.msgType == Store.MSG_TEXT || m.msgType == Store.MSG_VOICE)) {
                sent++;
            }
        }
        if (c.me.gender == 0 && !c.me.vip && sent >= FREE_MESSAGES_PER_PARTNER) {
            return J.of("isSucceed", 0, "errType", 0, "msg", "Become a VIP to keep chatting", "url", c.base + "/pay/vip.html");
        }
        return null;
    }

    /** Whether from answered the question that user to asks now. */
    private boolean answered(String from, User to) {
        for (Message m : s.messages) {
            if (m.msgType == Store.MSG_ANSWER && m.fromId.equals(from) && m.toId.equals(to.id) && to.question.equals(m.question)) {
                return true;
            }
        }
        return false;
    }

    private Object sendAnswer(Ctx c) {
        User to = s.user(c.f.str("uid"));
        String answer = c.f.str("answer");
        if (to == null || answer == null) {
            return J.fail("The answer could not be sent");
        }
        if (to.question == null || !to.question.equals(c.f.str("question")) || answered(c.me.id, to)
                || !s.questions.get(to.question).contains(answer)) {
            return J.fail("This question is not asked of you");
        }
        if (s.blocked(to.id, c.me.id)) {
            return J.fail("This user does not accept your messages");
        }
        Message m = s.addMessage(c.me.id, to.id, Store.MSG_ANSWER, answer);
        m.question = to.question;
        s.push(to.id, gson.toJson(messagePush(c, m)));
        return J.of("isSucceed", 1, "msg", "Your answer was sent");
    }

    /** type 2: one message (by id); otherwise the whole conversation with uid, for the caller only. */
    private Object deleteMsg(Ctx c) {
        String msgId = c.f.str("msgId");
        String uid = c.f.str("uid");
        int removed = 0;
        for (Message m : s.messages) {
            boolean mine = m.fromId.equals(c.me.id) || m.toId.equals(c.me.id);
            if (!mine) {
                continue;
            }
            String partner = m.fromId.equals(c.me.id) ? m.toId : m.fromId;
            if ((msgId != null && String.valueOf(m.id).equals(msgId)) || (msgId == null && partner.equals(uid))) {
                m.deletedFor.add(c.me.id);
                removed++;
            }
        }
        return removed > 0 || msgId != null ? J.ok() : J.fail("Nothing to delete");
    }

    /**
     * The conversation with uid after lastMsgId. From "0" (nothing held locally) both sides come back;
     * after that only what the partner sent, since the client keeps its own sends. What the partner
     * sent is marked read. lastMsgId answers the newest id of the conversation. The partner's own
     * question comes with its answers until the caller answered it.
     */
    private Object msgList(Ctx c) {
        String uid = c.f.str("uid");
        long after = c.f.lng("lastMsgId", 0);
        List<Object> list = new ArrayList<>();
        long last = after;
        for (Message m : conversation(c.me.id, uid)) {
            last = Math.max(last, m.id);
            if (m.id <= after) {
                continue;
            }
            boolean fromPartner = m.fromId.equals(uid);
            if (fromPartner) {
                m.read = true;
            }
            if (fromPartner || after == 0) {
                list.add(message(c, m));
            }
        }
        User partner = s.user(uid);
        Map<String, Object> r = J.ok();
        r.put("listMsg", list);
        r.put("lastMsgId", String.valueOf(last));
        r.put("showVoiceBtn", 1);
        r.put("showGiftBtn", 1);
        r.put("showVideoBtn", partner != null ? 1 : 0);
        r.put("inputting", 0);
        r.put("replyType", partner != null ? 1 : 0); // 1: the app shows the typing row
        if (partner != null && partner.question != null && !answered(c.me.id, partner)) {
            r.put("question", partner.question);
            r.put("answerList", s.questions.get(partner.question));
        }
        return r;
    }

    /** One box per partner, newest first, each with the last message and the unread count. */
    private Map<String, Object> msgBoxList(Ctx c) {
        Map<String, List<Message>> byPartner = new LinkedHashMap<>();
        for (Message m : s.messages) {
            if (m.deletedFor.contains(c.me.id) || !(m.fromId.equals(c.me.id) || m.toId.equals(c.me.id))) {
                continue;
            }
            String partner = m.fromId.equals(c.me.id) ? m.toId : m.fromId;
            byPartner.computeIfAbsent(partner, k -> new ArrayList<>()).add(m);
        }
        List<List<Message>> boxes = new ArrayList<>(byPartner.values());
        boxes.sort((a, b) -> Long.compare(b.get(b.size() - 1).id, a.get(a.size() - 1).id));
        List<Object> list = new ArrayList<>();
        for (List<Message> box : boxes) {
            list.add(msgBox(c, box));
        }
        Map<String, Object> r = J.ok();
        int pageNum = c.f.num("pageNum", 1);
        int pageSize = c.f.num("pageSize", 20);
        List<Object> page = page(list, pageNum, pageSize);
        r.put("listMsgBox", page);
        if (!boxes.isEmpty()) {
            List<Message> newest = boxes.get(0);
            Message last = newest.get(newest.size() - 1);
            r.put("lastMsgBoxId", partnerOf(c.me, last));
            r.put("lastTime", date(last.createdAt));
        }
        return r;
    }

    private Object relationship(Ctx c) {
        User u = s.user(c.f.str("uid"));
        if (u == null) {
            return J.fail("This user does not exist");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("isFollow", s.follows(c.me.id, u.id) ? 1 : 0);
        r.put("showGiftBtn", 1);
        r.put("showVoiceBtn", 1);
        r.put("replyType", 1);
        return r;
    }

    /** A quick reply: stored as a text message to the user. */
    private Object replyCall(Ctx c) {
        User to = s.user(c.f.str("uid"));
        String text = c.f.str("content");
        if (to == null || text == null) {
            return J.fail("The reply could not be sent");
        }
        if (s.blocked(to.id, c.me.id)) {
            return J.fail("This user does not accept your messages");
        }
        Message m = s.addMessage(c.me.id, to.id, Store.MSG_TEXT, text);
        s.push(to.id, gson.toJson(messagePush(c, m)));
        Map<String, Object> r = J.ok();
        r.put("content", text);
        r.put("msgCode", 1);
        return r;
    }

    /** type 1: the latest visitor of the caller; type 2: the latest user the caller chatted with. */
    private Object recentUser(Ctx c) {
        int type = c.f.num("type", 1);
        User found = null;
        if (type == 1) {
            for (String[] v : s.visits) {
                if (v[1].equals(c.me.id)) {
                    found = s.user(v[0]);
                }
            }
        } else {
            for (Message m : s.messages) {
                if (m.fromId.equals(c.me.id) || m.toId.equals(c.me.id)) {
                    found = s.user(partnerOf(c.me, m));
                }
            }
        }
        if (found == null) {
            return J.fail("Nobody yet");
        }
        Map<String, Object> r = J.ok();
        r.put("userBase", userBase(c, found, c.me));
        return r;
    }

    /** The message boxes whose last message is newer than lastTime (polling the inbox). */
    private Object loopMsg(Ctx c) {
        String lastTime = c.f.str("lastTime");
        Map<String, Object> all = msgBoxList(c);
        List<Object> changed = new ArrayList<>();
        for (Object o : (List<?>) all.get("listMsgBox")) {
            Map<?, ?> box = (Map<?, ?>) o;
            if (lastTime == null || String.valueOf(box.get("createDate")).compareTo(lastTime) > 0) {
                changed.add(box);
            }
        }
        all.put("listMsgBox", changed);
        return all;
    }

    // ---- moments -------------------------------------------------------------------------------

    private Object topicList(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : s.topics.entrySet()) {
            list.add(J.of("topicId", e.getKey(), "topicTitle", e.getValue()));
        }
        Map<String, Object> r = J.ok();
        r.put("topicList", page(list, c.f.num("pageNum", 1), c.f.num("pageSize", 20)));
        return r;
    }

    private Object dynamicIndex(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (Dynamic d : newestDynamics()) {
            list.add(dynamic(c, d, false));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("dynamicList", page(list, c.f.num("pageNum", 1), c.f.num("pageSize", 20)));
        r.put("topic", featuredTopic(c));
        int today = 0; // the notice: how many moments were published today
        for (Dynamic d : s.dynamics) {
            today += date(d.createdAt).startsWith(date(System.currentTimeMillis()).substring(0, 10)) ? 1 : 0;
        }
        r.put("notice", today == 1 ? "1 moment was shared today" : today + " moments were shared today");
        return r;
    }

    /**
     * The feed header's topic: the one the newest moment names (#title), pictured by that
     * moment's picture; the catalogue's first topic while no moment names one.
     */
    private Map<String, Object> featuredTopic(Ctx c) {
        for (Dynamic d : newestDynamics()) {
            for (Map.Entry<String, String> t : s.topics.entrySet()) {
                if (d.desc != null && d.desc.contains("#" + t.getValue())) {
                    return J.of("topicId", t.getKey(), "topicTitle", t.getValue(), "imageUrl", fileUrl(c, d.imageFileId));
                }
            }
        }
        Map.Entry<String, String> first = s.topics.entrySet().iterator().next();
        return J.of("topicId", first.getKey(), "topicTitle", first.getValue());
    }

    /** The moments of a topic: those whose text names it as #title. */
    private Object dynamicTopicList(Ctx c) {
        String title = s.topics.get(c.f.str("topicId"));
        List<Object> list = new ArrayList<>();
        for (Dynamic d : newestDynamics()) {
            if (title != null && d.desc != null && d.desc.contains("#" + title)) {
                list.add(dynamic(c, d, true));
            }
        }
        Map<String, Object> r = J.ok();
        r.put("dynamicList", page(list, c.f.num("pageNum", 1), c.f.num("pageSize", 20)));
        return r;
    }

    private Object dynamicUserList(Ctx c) {
        String uid = c.f.str("uid");
        if (uid == null) {
            uid = c.me.id;
        }
        List<Object> list = new ArrayList<>();
        for (Dynamic d : newestDynamics()) {
            if (d.userId.equals(uid)) {
                list.add(dynamic(c, d, true));
            }
        }
        Map<String, Object> r = J.ok();
        r.put("dynamicList", page(list, c.f.num("pageNum", 1), c.f.num("pageSize", 20)));
        return r;
    }

    private Object dynamicDetail(Ctx c) {
        Dynamic d = dynamic(c.f.str("dynamicId"));
        if (d == null) {
            return J.fail("This post does not exist");
        }
        Map<String, Object> r = J.ok();
        r.put("dynamicDetail", dynamic(c, d, false));
        return r;
    }

    private Object publishDynamic(Ctx c) {
        String desc = c.f.str("dynamicDesc");
        if (desc == null) {
            return J.fail("Please write something");
        }
        Dynamic d = new Dynamic();
        d.id = s.nextId();
        d.userId = c.me.id;
        d.desc = desc;
        Form.Part file = c.f.firstFile();
        if (file != null && file.data.length > 0) {
            d.imageFileId = s.putFile(file.fileName, file.contentType, file.data).id;
        }
        d.createdAt = System.currentTimeMillis();
        s.dynamics.add(d);
        return J.of("isSucceed", 1, "msg", "Published");
    }

    private Object praiseDynamic(Ctx c) {
        Dynamic d = dynamic(c.f.str("dynamicId"));
        if (d == null) {
            return J.fail("This post does not exist");
        }
        if (d.praisedBy.remove(c.me.id)) { // a second tap takes the like back: 2
            return J.of("isSucceed", 2, "msg", "Like removed");
        }
        d.praisedBy.add(c.me.id);
        return J.of("isSucceed", 1, "msg", "Liked");
    }

    private Object commentDynamic(Ctx c) {
        Dynamic d = dynamic(c.f.str("dynamicId"));
        String content = c.f.str("content");
        if (d == null || content == null) {
            return J.fail(d == null ? "This post does not exist" : "Please write a comment");
        }
        Comment cm = new Comment();
        cm.id = s.nextId();
        cm.userId = c.me.id;
        cm.content = content;
        cm.createdAt = System.currentTimeMillis();
        d.comments.add(cm);
        return J.ok();
    }

    // ---- calls ---------------------------------------------------------------------------------

    private Object launchCall(Ctx c) {
        User to = s.user(c.f.str("receiUserId"));
        if (to == null || to == c.me) {
            return J.of("respCode", 2, "msg", "This user does not exist");
        }
        User payer = payer(c.me, to);
        if (payer == c.me && !c.me.vip) {
            return J.of("respCode", -1, "msg", "Calls are for VIP members");
        }
        if (c.f.num("authVoiceFlag", 2) == 1) {
            return J.of("respCode", -2, "msg", "Please allow the camera and microphone");
        }
        if (payer == c.me && c.me.diamonds < DIAMONDS_PER_SECOND * 60) {
            return J.of("respCode", 0, "msg", "Not enough diamonds");
        }
        if (s.blocked(to.id, c.me.id)) {
            return J.of("respCode", 2, "msg", "This user does not accept your calls");
        }
        if (busy(to.id) || busy(c.me.id)) {
            return J.of("respCode", 3, "msg", "The user is busy, please try again later");
        }
        Call call = new Call();
        call.channelId = "ch" + s.nextId();
        call.callerId = c.me.id;
        call.calleeId = to.id;
        call.type = c.f.num("type", 1);
        call.state = "ringing";
        call.startedAt = System.currentTimeMillis();
        s.calls.put(call.channelId, call);
        int canTalk = payer.diamonds / DIAMONDS_PER_SECOND;
        s.push(to.id, gson.toJson(callPush(c, call, 1, to.id)));
        callTimer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                ringOut(c, call);
            }
        }, callTimeout * 1000L);
        return J.of("respCode", 1, "channelId", call.channelId, "canTalkTime", canTalk,
                "diamondPerSecond", DIAMONDS_PER_SECOND, "timeout", callTimeout);
    }

    /** Nobody answered within the timeout: the call ends, the callee hears pushType 2, the caller 6. */
    private void ringOut(Ctx c, Call call) {
        synchronized (s) {
            if (!call.state.equals("ringing")) {
                return;
            }
            call.state = "unanswered";
            call.endedAt = System.currentTimeMillis();
            s.push(call.calleeId, gson.toJson(callPush(c, call, 2, call.calleeId)));
            s.push(call.callerId, gson.toJson(callPush(c, call, 6, call.callerId)));
        }
    }

    /** Who pays a call's talk time: the man of the pair (women earn it), else the caller. */
    private User payer(User caller, User callee) {
        return caller.gender != 0 && callee.gender == 0 ? callee : caller;
    }

    private boolean busy(String userId) {
        for (Call call : s.calls.values()) {
            if ((call.state.equals("ringing") || call.state.equals("accepted"))
                    && (call.callerId.equals(userId) || call.calleeId.equals(userId))) {
                return true;
            }
        }
        return false;
    }

    private Call callOf(Ctx c) {
        Call call = s.calls.get(c.f.str("channelId"));
        if (call != null && (call.callerId.equals(c.me.id) || call.calleeId.equals(c.me.id))) {
            return call;
        }
        return null;
    }

    private Object acceptCall(Ctx c) {
        Call call = callOf(c);
        if (call == null || !call.calleeId.equals(c.me.id) || !call.state.equals("ringing")) {
            return J.of("isSucceed", 1, "respCode", 2, "msg", "The call has ended");
        }
        // The walls of the side that pays, when that is the one answering; the call rings on.
        if (payer(s.user(call.callerId), c.me) == c.me) {
            if (!c.me.vip) {
                return J.of("isSucceed", 1, "respCode", -1, "msg", "Calls are for VIP members");
            }
            if (c.me.diamonds < DIAMONDS_PER_SECOND * 60) {
                return J.of("isSucceed", 1, "respCode", 0, "msg", "Not enough diamonds");
            }
        }
        call.state = "accepted";
        call.acceptedAt = System.currentTimeMillis();
        s.push(call.callerId, gson.toJson(callPush(c, call, 3, call.callerId)));
        return J.of("isSucceed", 1, "respCode", 1);
    }

    /** The callee refuses (or a strategy invite is declined): the caller hears pushType 4. */
    private Object refuseCall(Ctx c) {
        Call call = callOf(c);
        if (call == null) {
            String from = c.f.any("sendUserId", "uid");
            for (Call x : s.calls.values()) {
                if (x.state.equals("ringing") && x.calleeId.equals(c.me.id) && (from == null || x.callerId.equals(from))) {
                    call = x;
                }
            }
        }
        if (call == null || !call.state.equals("ringing")) {
            return J.ok(); // nothing is ringing any more; refusing it changes nothing
        }
        call.state = "refused";
        call.endedAt = System.currentTimeMillis();
        String other = call.callerId.equals(c.me.id) ? call.calleeId : call.callerId;
        s.push(other, gson.toJson(callPush(c, call, 4, other)));
        return J.ok();
    }

    /** The caller cancels before an answer: the callee hears pushType 2. */
    private Object cancelCall(Ctx c) {
        Call call = callOf(c);
        if (call == null || !call.state.equals("ringing")) {
            return J.fail("The call has ended");
        }
        call.state = "cancelled";
        call.endedAt = System.currentTimeMillis();
        String other = call.callerId.equals(c.me.id) ? call.calleeId : call.callerId;
        s.push(other, gson.toJson(callPush(c, call, 2, other)));
        return J.ok();
    }

    /** Hang up: the side that pays (payer) pays the talk time from his diamonds, the other earns them. */
    private Object endCall(Ctx c) {
        Call call = callOf(c);
        if (call == null) {
            return J.fail("The call does not exist");
        }
        if (call.state.equals("accepted")) {
            long seconds = Math.max(0, (System.currentTimeMillis() - call.acceptedAt) / 1000);
            User payer = payer(s.user(call.callerId), s.user(call.calleeId));
            User earner = s.user(payer.id.equals(call.callerId) ? call.calleeId : call.callerId);
            int cost = (int) Math.min(payer.diamonds, seconds * DIAMONDS_PER_SECOND);
            payer.diamonds -= cost;
            earner.diamonds += cost;
            call.diamondCost = cost;
            call.talkMinutes = c.f.num("talkTime", (int) (seconds / 60));
            call.endType = c.f.num("endType", 3);
            call.state = "ended";
            call.endedAt = System.currentTimeMillis();
            String other = call.callerId.equals(c.me.id) ? call.calleeId : call.callerId;
            s.push(other, gson.toJson(callPush(c, call, 6, other)));
        } else if (call.state.equals("ringing")) {
            call.state = "cancelled";
            call.endedAt = System.currentTimeMillis();
            String other = call.callerId.equals(c.me.id) ? call.calleeId : call.callerId;
            s.push(other, gson.toJson(callPush(c, call, 2, other)));
        }
        List<Object> gifts = new ArrayList<>();
        for (Store.Gift g : s.gifts) {
            gifts.add(gift(c, g));
        }
        return J.of("isSucceed", 1, "diamondCost", call.diamondCost, "talkTime", String.valueOf(call.talkMinutes),
                "gifts", gifts);
    }

    private Object canTalkTime(Ctx c) {
        Call call = callOf(c);
        if (call == null) {
            return J.fail("The call does not exist");
        }
        User payer = payer(s.user(call.callerId), s.user(call.calleeId));
        return J.of("isSucceed", 1, "canTalkTime", payer.diamonds / DIAMONDS_PER_SECOND);
    }

    private Object evaluate(Ctx c) {
        Call call = callOf(c);
        if (call == null) {
            return J.fail("The call does not exist");
        }
        call.score = c.f.num("score", 0);
        JsonElement tags = c.f.json("tags");
        call.tags = new ArrayList<>();
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                call.tags.add(t.getAsString());
            }
        }
        return J.ok();
    }

    /** The simulated call screen was hung up; nothing rang on the server, so this only records it. */
    private Object cancelTeaser(Ctx c) {
        s.teaserHangUps.add(new String[]{c.me.id, c.f.str("womanId"), c.f.str("type")});
        return J.ok();
    }

    // ---- gifts and money -----------------------------------------------------------------------

    private Object gifts(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (Store.Gift g : s.gifts) {
            list.add(gift(c, g));
        }
        Map<String, Object> r = J.ok();
        r.put("list", list);
        return r;
    }

    /** A gift paid with diamonds (inCall: during a call, answering the talk seconds it cost). */
    private Object sendGift(Ctx c, boolean inCall) {
        User to = s.user(c.f.str("uid"));
        Store.Gift g = s.gift(c.f.str("giftId"));
        if (to == null || g == null) {
            return J.fail("This gift cannot be sent");
        }
        if (c.me.diamonds < g.cost) {
            return J.fail("Not enough diamonds");
        }
        c.me.diamonds -= g.cost;
        to.diamonds += g.cost;
        to.receivedGifts++;
        Store.GiftSent sent = new Store.GiftSent();
        sent.fromId = c.me.id;
        sent.toId = to.id;
        sent.giftId = g.id;
        sent.at = System.currentTimeMillis();
        s.giftsSent.add(sent);
        Message m = s.addMessage(c.me.id, to.id, Store.MSG_GIFT, g.name);
        s.push(to.id, gson.toJson(messagePush(c, m)));
        if (inCall) {
            return J.of("isSucceed", 1, "msg", "Gift sent", "giftCostTime", g.cost / DIAMONDS_PER_SECOND);
        }
        return J.of("isSucceed", 1, "msg", "Gift sent", "info1", g.name, "info2", String.valueOf(c.me.diamonds));
    }

    /** type 1: the gifts the caller received, 2: those sent; one row per gift with how many (num). */
    private Object myGifts(Ctx c) {
        boolean received = c.f.num("type", 1) == 1;
        Map<String, Map<String, Object>> byGift = new LinkedHashMap<>();
        for (Store.GiftSent g : s.giftsSent) {
            if ((received ? g.toId : g.fromId).equals(c.me.id)) {
                Map<String, Object> row = byGift.computeIfAbsent(g.giftId, k -> gift(c, s.gift(k)));
                row.put("num", (Integer) row.getOrDefault("num", 0) + 1);
            }
        }
        Map<String, Object> r = J.ok();
        r.put("listGift", page(new ArrayList<Object>(byGift.values()), c.f.num("pageNum", 1), c.f.num("pageSize", 20)));
        return r;
    }

    private Object withdrawConfigs(Ctx c) {
        List<Object> list = new ArrayList<>();
        for (Store.WithdrawTier t : s.withdrawTiers) {
            list.add(J.of("fuid", t.id, "minDiamondCount", t.minDiamonds, "maxDiamondCount", t.maxDiamonds,
                    "returnAmount", t.returnAmount, "extraAmount", t.extraAmount,
                    "withDrawDesc", t.minDiamonds + "-" + t.maxDiamonds + " diamonds"));
        }
        Map<String, Object> r = J.ok();
        r.put("giftWithDrawConfigs", list);
        return r;
    }

    /** code 1 done, 2 balance too low, 3 unknown tier, 4 bad phone number. */
    private Object withdraw(Ctx c) {
        String phone = c.f.str("phone");
        int tierId = c.f.num("pid", 0);
        Store.WithdrawTier tier = null;
        for (Store.WithdrawTier t : s.withdrawTiers) {
            if (t.id == tierId) {
                tier = t;
            }
        }
        if (phone == null || !phone.matches("\\d{10}")) {
            return J.of("isSucceed", 1, "code", 4, "msg", "Please enter a 10-digit phone number");
        }
        if (tier == null) {
            return J.of("isSucceed", 1, "code", 3, "msg", "Please choose an amount");
        }
        if (c.me.diamonds < Store.WITHDRAW_MINIMUM || c.me.diamonds < tier.minDiamonds) {
            return J.of("isSucceed", 1, "code", 2, "msg", "Your balance is too low to withdraw");
        }
        int amount = Math.min(c.me.diamonds, tier.maxDiamonds);
        c.me.diamonds -= amount;
        Store.Withdrawal w = new Store.Withdrawal();
        w.userId = c.me.id;
        w.phone = phone;
        w.tierId = tier.id;
        w.diamonds = amount;
        w.at = System.currentTimeMillis();
        s.withdrawals.add(w);
        return J.of("isSucceed", 1, "code", 1, "msg", "Your withdrawal request was received");
    }

    /** type 1 VIP plans, 2 diamond packages; the caller's VIP state and balance as stored. */
    private Object serviceConfig(Ctx c) {
        int type = c.f.num("type", 1);
        List<Object> list = new ArrayList<>();
        for (Store.Plan p : s.plans) {
            if (p.serviceType == type) {
                list.add(J.of("serviceId", p.serviceId, "productId", p.productId, "serviceDesc", p.desc,
                        "dayCount", p.dayCount, "diamondCount", p.diamondCount, "amount", p.amount,
                        "amountDouble", p.amount, "usdAmount", Math.round(p.amount / 0.83) / 100.0, "amountUnit", "\u20b9",
                        "serviceType", p.serviceType, "isSubscribe", 0, "isRecommend", 0));
            }
        }
        Map<String, Object> r = J.ok();
        r.put("isVip", c.me.vip ? 1 : 0);
        r.put("usableCount", c.me.diamonds);
        r.put("configViews", list);
        return r;
    }

    /** Every channel is open, the store channel first; the user's received red packet is the coupon. */
    private Object paySelect(Ctx c) {
        if (s.plan(c.f.str("serviceId")) == null) {
            return J.fail("This plan does not exist");
        }
        Map<String, Object> r = J.ok();
        r.put("defaultPayType", 1);
        r.put("hasPtmPay", 1);
        r.put("hasCodapay", 1);
        r.put("hasPayermax", 1);
        r.put("redWrapCutPrice", (double) c.me.coupon);
        return r;
    }

    /** The order is recorded unpaid; only a verified purchase could pay it, and none is here. */
    private Object createGoogleOrder(Ctx c) {
        String productId = c.f.str("productId");
        if (s.plan(productId) == null) {
            return J.fail("This plan does not exist");
        }
        Store.Order o = unpaidOrder(c, "google", productId);
        return J.of("isSucceed", 1, "orderId", o.orderId, "productId", productId);
    }

    private Object checkGoogleOrder(Ctx c) {
        String orderId = c.f.str("orderId");
        for (Store.Order o : s.orders) {
            if (o.orderId.equals(orderId) && o.userId.equals(c.me.id)) {
                o.state = "refused";
            }
        }
        return J.fail("The payment could not be verified");
    }

    /** The order is recorded unpaid and its web checkout named; that page takes no payment here. */
    private Object cardPay(Ctx c, String channel) {
        String serviceId = c.f.str("serviceId");
        if (s.plan(serviceId) == null) {
            return J.fail("This plan does not exist");
        }
        Store.Order o = unpaidOrder(c, channel, serviceId);
        return J.of("isSucceed", 1, "openType", 1, "orderid", o.orderId,
                "payUrl", c.base + "/pay/checkout/" + channel + "_checkout_" + o.orderId + ".html");
    }

    private Store.Order unpaidOrder(Ctx c, String channel, String productId) {
        Store.Order o = new Store.Order();
        o.orderId = "o" + s.nextId();
        o.userId = c.me.id;
        o.productId = productId;
        o.channel = channel;
        o.state = "unpaid";
        o.at = System.currentTimeMillis();
        s.orders.add(o);
        return o;
    }

    /** Receives the red packet the server offers the user: it becomes the coupon of his purchases. */
    private Object redPacket(Ctx c) {
        if (c.me.redPacketOffered <= 0) {
            return J.fail("No red packet is available");
        }
        c.me.coupon = c.me.redPacketOffered;
        c.me.redPacketOffered = 0;
        return J.of("isSucceed", 1, "amount", c.me.coupon,
                "desc", "\u20b9" + c.me.coupon + " off a plan of \u20b9390 or more");
    }

    // ---- config --------------------------------------------------------------------------------

    private Object checkVersion(Ctx c) {
        String client = c.f.query.get("version");
        Map<String, Object> r = new LinkedHashMap<>();
        if (s.updateVersion != null && (client == null || newer(s.updateVersion, client))) {
            r.put("isUpdate", 1);
            r.put("newVersionCode", s.updateVersion);
            r.put("updateInfo", s.updateInfo);
            r.put("type", s.updateForced);
            r.put("url", fileUrl(c, s.updateFileId));
            r.put("releaseDate", date(System.currentTimeMillis()).substring(0, 10));
        } else {
            r.put("isUpdate", 0);
        }
        return r;
    }

    /**
     * The app's settings for this session: the help and security pages, the recall offer on exit,
     * the renewal reminder for a membership that ends within a week, the buy pages' ticker of
     * the latest members, and the checkout's price display.
     */
    private Object configInfo(Ctx c) {
        Map<String, Object> r = J.ok();
        r.put("aboutCfg", J.of("helpAnswer", "/about/help/help_answer.html",
                "securityCenter", "/about/security/security_center.html"));
        boolean ending = c.me.vip && c.me.vipEndTime != null
                && c.me.vipEndTime.compareTo(date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)) <= 0;
        r.put("otherCfg", J.of("backAppFlag", 1, "verifyQQUrl", "/about/activity/free_membership.html",
                "vipRenewFlag", ending ? 1 : 0));
        List<String> members = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u.vip) {
                members.add(0, u.nickName + " became a VIP member");
            }
        }
        r.put("payShuffList", members.subList(0, Math.min(10, members.size())));
        r.put("payUrlCfg", J.of("showServiceDesc", 1)); // the checkout shows the total and the amount on its button
        return r;
    }

    private Object initApp(Ctx c) {
        // The server's switches for the Facebook entries (sign-in on the lead, bind in my space): on.
        return J.of("isSucceed", 1, "fbLoginState", 1, "facebookSwitch", 1);
    }

    private Object installAttribution(Ctx c) {
        JsonObject info = new JsonObject();
        for (Map.Entry<String, String> e : c.f.fields.entrySet()) {
            if (!e.getKey().equals("platformInfo")) {
                JsonElement v = c.f.json(e.getKey());
                info.add(e.getKey(), v != null && v.isJsonObject() ? v : new com.google.gson.JsonPrimitive(e.getValue()));
            }
        }
        if (c.me != null) {
            info.addProperty("userId", c.me.id);
        }
        s.installAttributions.add(info);
        return J.ok();
    }

    private Object updateNotice(Ctx c) {
        String type = c.f.str("noticeId");
        if (type != null) {
            s.readNotices.computeIfAbsent(c.me.id, k -> new java.util.HashSet<>()).add(type);
        }
        return J.ok();
    }

    // ---- shapes --------------------------------------------------------------------------------

    Map<String, Object> image(Ctx c, Photo p) {
        String url = fileUrl(c, p.fileId);
        return J.of("id", p.id, "imageUrl", url, "thumbnailUrl", url, "isMain", p.isMain, "state", p.state);
    }

    /** UserBase as another user (viewer) sees it. */
    Map<String, Object> userBase(Ctx c, User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickName", u.nickName);
        m.put("gender", u.gender);
        m.put("age", u.age);
        Photo main = u.mainPhoto();
        if (main != null) {
            m.put("image", image(c, main));
        } else {
            // A user without a photo gets the default avatar, by gender, as the app expects
            // (it tells a real head image from the man122.png / girl122.png defaults).
            String url = c.base + "/files/default/" + (u.gender == 1 ? "girl122.png" : "man122.png");
            m.put("image", J.of("id", "0", "imageUrl", url, "thumbnailUrl", url, "isMain", 1));
        }
        m.put("area", u.area);
        m.put("monologue", u.monologue);
        m.put("isVipUser", u.vip ? 1 : 0);
        m.put("onlineState", System.currentTimeMillis() - u.lastActiveAt < ONLINE_MILLIS ? 1 : 0);
        m.put("voiceStatus", u.voiceFileId != null ? 1 : 0);
        m.put("height", profileText(u, "height"));
        m.put("income", profileText(u, "income"));
        if (viewer != null && viewer != u) {
            m.put("isFollow", s.follows(viewer.id, u.id) ? 1 : 0);
            m.put("sayHello", s.greeted(viewer.id, u.id));
            String d = distanceText(viewer, u);
            if (d != null) {
                m.put("distance", d);
            }
        }
        if (u.videoFileId != null) {
            Map<String, Object> video = J.of("id", u.videoFileId, "videoUrl", fileUrl(c, u.videoFileId),
                    "videoImgUrl", fileUrl(c, u.videoImageFileId), "praiseCount", u.videoPraisedBy.size(),
                    "isPraise", viewer != null && u.videoPraisedBy.contains(viewer.id) ? 1 : 0);
            m.put("videoView", video);
            m.put("videoViews", Collections.singletonList(video));
        }
        return m;
    }

    /** User: the UserBase plus the profile; account details only for the user himself. */
    Map<String, Object> user(Ctx c, User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : u.profile.entrySet()) {
            m.put(e.getKey(), e.getValue());
        }
        m.putAll(userBase(c, u, viewer));
        List<Object> images = new ArrayList<>();
        for (Photo p : u.photos) {
            images.add(image(c, p));
        }
        m.put("listImage", images);
        m.putIfAbsent("iLikeType", "0"); // the religion the profile editor stores; 0 = not given
        m.put("vipStatus", u.vip ? 1 : 0);
        if (u.vip && u.vipEndTime != null) {
            m.put("vipEndTime", u.vipEndTime);
        }
        m.put("followNum", countFollowers(u.id));
        if (viewer != null && viewer != u) {
            m.put("isBlackList", s.blocked(viewer.id, u.id) ? 1 : 0);
        }
        m.put("diamondPerSecond", DIAMONDS_PER_SECOND);
        m.put("videoChatPrice", J.of("videoPrice", DIAMONDS_PER_SECOND * 60, "voicePrice", DIAMONDS_PER_SECOND * 60));
        m.put("isVerifyIdentity", u.verifiedIdentity ? 1 : 0);
        if (viewer == u) {
            m.put("name", u.realName);
            m.put("cardNo", u.cardNo);
            m.put("diamondCount", u.diamonds);
            m.put("account", u.account);
            m.put("password", u.password);
            if (u.mobile != null) {
                m.put("mobile", u.mobile);
            }
        }
        return m;
    }

    Map<String, Object> message(Ctx c, Message msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean mine = msg.fromId.equals(c.me.id);
        m.put("id", String.valueOf(msg.id));
        m.put("uid", mine ? msg.toId : msg.fromId);
        m.put("msgType", msg.msgType);
        m.put("sendType", mine ? 1 : 2);
        m.put("content", msg.content);
        m.put("createDate", date(msg.createdAt));
        if (msg.msgType == Store.MSG_IMAGE) {
            m.put("imageUrl", fileUrl(c, msg.fileId));
        } else if (msg.msgType == Store.MSG_VOICE) {
            m.put("audioUrl", fileUrl(c, msg.fileId));
            m.put("audioTime", msg.audioTime);
        }
        return m;
    }

    Map<String, Object> msgBox(Ctx c, List<Message> box) {
        Message last = box.get(box.size() - 1);
        User partner = s.user(partnerOf(c.me, last));
        int unread = 0;
        for (Message m : box) {
            if (m.toId.equals(c.me.id) && !m.read) {
                unread++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", partner.id);
        m.put("userBase", userBase(c, partner, c.me));
        m.put("content", last.content);
        m.put("unreadCount", unread);
        m.put("createDate", date(last.createdAt));
        m.put("isFollow", s.follows(c.me.id, partner.id) ? 1 : 0);
        m.put("isBlackList", s.blocked(c.me.id, partner.id) ? 1 : 0);
        return m;
    }

    /** A moment as Dynamic (feed, detail) or, with asTopic, as DynamicTopic (topic and user lists). */
    Map<String, Object> dynamic(Ctx c, Dynamic d, boolean asTopic) {
        User author = s.user(d.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dynamicId", d.id);
        m.put("publishUser", userBase(c, author, c.me));
        m.put("topicTitle", d.desc);
        m.put("imageUrl", fileUrl(c, d.imageFileId));
        m.put("publishTime", date(d.createdAt));
        m.put("praiseCount", d.praisedBy.size());
        m.put("isPraise", d.praisedBy.contains(c.me.id) ? 1 : 0);
        if (asTopic) {
            m.put("commentCount", d.comments.size());
        } else {
            m.put("isSayHello", s.greeted(c.me.id, d.userId) ? 1 : 0);
            List<Object> praisers = new ArrayList<>();
            for (String id : d.praisedBy) {
                praisers.add(userBase(c, s.user(id), c.me));
            }
            m.put("praiseUserList", praisers);
        }
        List<Object> comments = new ArrayList<>();
        for (Comment cm : d.comments) {
            comments.add(J.of("commentId", cm.id, "userBase", userBase(c, s.user(cm.userId), c.me),
                    "content", cm.content, "addTime", date(cm.createdAt)));
        }
        m.put("commentList", comments);
        return m;
    }

    Map<String, Object> gift(Ctx c, Store.Gift g) {
        return J.of("id", g.id, "giftName", g.name, "cost", g.cost, "imageUrl", fileUrl(c, g.imageFileId));
    }

    /** Push: appPushType 1 for a message or greeting to its receiver. */
    Map<String, Object> messagePush(Ctx c, Message m) {
        Map<String, Object> p = pushOf(c, 1, m.msgType, m.content, s.user(m.fromId), s.user(m.toId));
        p.put("vibrationFlag", 1);
        return p;
    }

    Map<String, Object> pushOf(Ctx c, int appPushType, int msgType, String content, User from, User to) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("appPushType", appPushType);
        p.put("msgType", msgType);
        p.put("pushContent", content);
        p.put("receiUserId", to.id);
        p.put("sendUserId", from.id);
        p.put("sendUser", userBase(c, from, to));
        if (appPushType == 7) {
            Map<String, Object> pushed = userBase(c, from, to);
            p.put("pushedUser", pushed);
        }
        return p;
    }

    /**
     * A push the server sends on its own (its sales strategy decides when): appPushType 6 or chat
     * msgType 33 invites the receiver to call the sender, chat msgType 32 rings the simulated call.
     */
    void queueServerPush(String fromId, String toId, int appPushType, int msgType, String base) {
        Ctx c = new Ctx(Form.parse(null, null, new byte[0]), s.user(toId), null, base);
        s.push(toId, gson.toJson(pushOf(c, appPushType, msgType, null, s.user(fromId), s.user(toId))));
    }

    /** Push: appPushType 2, call signalling (pushType 1 invite, 2 cancel, 3 accepted, 4 refuse, 6 force end). */
    Map<String, Object> callPush(Ctx c, Call call, int pushType, String receiverId) {
        User receiver = s.user(receiverId);
        User other = s.user(call.callerId.equals(receiverId) ? call.calleeId : call.callerId);
        Map<String, Object> p = pushOf(c, 2, 0, null, other, receiver);
        User payer = payer(s.user(call.callerId), s.user(call.calleeId));
        p.put("videoMsg", J.of("channelId", call.channelId, "pushType", pushType, "type", call.type,
                "timeout", callTimeout, "canTalkTime", payer.diamonds / DIAMONDS_PER_SECOND,
                "sendUser", user(c, other, receiver)));
        return p;
    }

    // ---- helpers -------------------------------------------------------------------------------

    String fileUrl(Ctx c, String fileId) {
        return fileId == null ? null : c.base + "/files/" + fileId;
    }

    private List<User> others(User me) {
        List<User> list = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u != me && !s.blocked(me.id, u.id) && !s.blocked(u.id, me.id)) {
                list.add(u);
            }
        }
        Collections.reverse(list); // users made in the same millisecond: the later one first too
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return list;
    }

    private List<Dynamic> newestDynamics() {
        List<Dynamic> list = new ArrayList<>(s.dynamics);
        Collections.reverse(list);
        return list;
    }

    private Dynamic dynamic(String id) {
        for (Dynamic d : s.dynamics) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    private List<Message> conversation(String a, String b) {
        List<Message> list = new ArrayList<>();
        for (Message m : s.messages) {
            if (m.deletedFor.contains(a)) {
                continue;
            }
            if ((m.fromId.equals(a) && m.toId.equals(b)) || (m.fromId.equals(b) && m.toId.equals(a))) {
                list.add(m);
            }
        }
        return list;
    }

    private static String partnerOf(User me, Message m) {
        return m.fromId.equals(me.id) ? m.toId : m.fromId;
    }

    private int countFollowers(String id) {
        int n = 0;
        for (String f : s.follows) {
            if (f.endsWith(">" + id)) {
                n++;
            }
        }
        return n;
    }

    private static String profileText(User u, String key) {
        JsonElement e = u.profile.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (pageSize < 1) {
            pageSize = 20;
        }
        int from = (pageNum - 1) * pageSize;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** A list field sent as Gson JSON (e.g. listUid ["1","2"]). */
    private static List<String> stringList(Form f, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = f.json(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    /** The LocationInfo the client sent (Gson JSON), or null. */
    private static JsonObject locationOf(Form f) {
        return f.obj("locationInfo");
    }

    /** Country from testCountryId, else from the country name of the location, else the first one. */
    private void applyLocationArea(User u, int countryId) {
        if (countryId == 0 && u.location != null) {
            JsonElement country = u.location.get("country");
            if (country != null && country.isJsonPrimitive()) {
                for (Map.Entry<Integer, String> c : s.countries.entrySet()) {
                    if (c.getValue().equalsIgnoreCase(country.getAsString())) {
                        countryId = c.getKey();
                    }
                }
            }
            copy(u.location, "province", u.area, "provinceName");
            copy(u.location, "city", u.area, "cityName");
        }
        s.setCountry(u, countryId);
    }

    private static void copy(JsonObject from, String key, JsonObject to, String toKey) {
        JsonElement e = from.get(key);
        if (e != null && e.isJsonPrimitive()) {
            to.add(toKey, e);
        }
    }

    /** latitude and longitude of a LocationInfo; null when absent or 0/0 (never set). */
    private static double[] position(JsonObject loc) {
        if (loc == null || !loc.has("latitude") || !loc.has("longitude")) {
            return null;
        }
        double lat = loc.get("latitude").getAsDouble();
        double lon = loc.get("longitude").getAsDouble();
        return lat == 0 && lon == 0 ? null : new double[]{lat, lon};
    }

    /** Great-circle distance in km, or -1 when either side has no position. */
    static double distanceKm(User a, User b) {
        double[] p = position(a.location);
        double[] q = position(b.location);
        if (p == null || q == null) {
            return -1;
        }
        double dLat = Math.toRadians(q[0] - p[0]);
        double dLon = Math.toRadians(q[1] - p[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String distanceText(User a, User b) {
        double km = distanceKm(a, b);
        return km < 0 ? null : String.format(Locale.US, "%.1fkm", km);
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** Dotted version comparison: "1.2.10" is newer than "1.2.9"; other text compares as text. */
    static boolean newer(String offered, String installed) {
        String[] a = offered.split("\\.");
        String[] b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            if (x.matches("\\d+") && y.matches("\\d+")) {
                int cmp = Long.compare(Long.parseLong(x), Long.parseLong(y));
                if (cmp != 0) {
                    return cmp > 0;
                }
            } else if (!x.equals(y)) {
                return x.compareTo(y) > 0;
            }
        }
        return false;
    }

    /** Small JSON map builders. */
    static final class J {
        static Map<String, Object> of(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (kv[i + 1] != null) {
                    m.put((String) kv[i], kv[i + 1]);
                }
            }
            return m;
        }

        static Map<String, Object> ok() {
            return of("isSucceed", 1);
        }

        static Map<String, Object> fail(String msg) {
            return of("isSucceed", 0, "msg", msg);
        }
    }
}
