/*
 * Stand-in for the app's server, which can't be had here: the in-memory store of the backend.
 * Everything the stand-in answers comes from what is kept here: users and their login tokens,
 * photos and uploaded files, greetings and messages, follows, blocks, reports, feedback, moments,
 * calls, gifts, orders and the pushes waiting for each user. The catalogue (countries, topics,
 * gifts, VIP plans, diamond packages, withdrawal tiers, chat questions) is the server's configuration.
 * Callers synchronize on the store.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    // ---- records -------------------------------------------------------------------------------

    public static class Photo {
        public String id;
        public String fileId;
        public int isMain;
        public int state = 1; // no review here: a photo counts as checked at once
    }

    public static class StoredFile {
        public final String id;
        public final String name;
        public final String contentType;
        public final byte[] data;

        StoredFile(String id, String name, String contentType, byte[] data) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public static class User {
        public String id;
        public String nickName;
        public int gender;          // as the register screen sends it: 0 man, 1 woman
        public int age;
        public JsonObject area = new JsonObject();
        public JsonObject location; // the last LocationInfo the client sent
        public String monologue;
        public final List<Photo> photos = new ArrayList<>();
        public boolean vip;
        public String vipEndTime;
        public int diamonds;
        public String mobile;
        public String account;
        public String password;
        public String fbId;         // the Facebook user the account is bound to (what its access tokens name)
        public String thirdId;      // "type:openid" of /user/thirdLogin, other than Facebook
        public String realName;
        public String cardNo;
        public String identityFileId;
        public boolean verifiedIdentity;
        public String voiceFileId;
        public long voiceTime;
        public int replyType;
        public String replyFileId;
        public long replyTime;
        public String adid;
        public JsonObject platformInfo;
        public final JsonObject profile = new JsonObject(); // what /setting/uploadMyInfo stored
        public String videoFileId;
        public String videoImageFileId;
        public final Set<String> videoPraisedBy = new HashSet<>();
        public final Set<String> likersAnnounced = new HashSet<>(); // told of by a who-likes-you dialog
        public boolean welcomed;    // got its first-login recommendations
        public long createdAt;
        public long lastActiveAt;
        public int receivedGifts;
        public int redPacketOffered; // a red packet (coupon, in rupees) the server offers, 0 none
        public int coupon;           // the received red packet: rupees off a plan of at least 390
        public String question;      // her own question (one of the catalogue's), asked of her chat partners
        public int verificationAsked; // errType of a verification the server's policy asks before messages, 0 none

        public Photo mainPhoto() {
            for (Photo p : photos) {
                if (p.isMain == 1) {
                    return p;
                }
            }
            return photos.isEmpty() ? null : photos.get(0);
        }

        public int countryId() {
            return area.has("countryId") ? area.get("countryId").getAsInt() : 0;
        }
    }

    public static class Message {
        public long id;
        public String fromId;
        public String toId;
        public int msgType;         // see the MSG_* constants
        public String content;
        public String fileId;       // picture or voice
        public long audioTime;
        public boolean welcomed;    // got its first-login recommendations
        public long createdAt;
        public boolean read;
        public String question;     // for an answer: the question it answers
        public final Set<String> deletedFor = new HashSet<>();
    }

    public static class Dynamic {
        public String id;
        public String userId;
        public String desc;
        public String imageFileId;
        public boolean welcomed;    // got its first-login recommendations
        public long createdAt;
        public final List<String> praisedBy = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public String id;
        public String userId;
        public String content;
        public boolean welcomed;    // got its first-login recommendations
        public long createdAt;
    }

    public static class Call {
        public String channelId;
        public String callerId;
        public String calleeId;
        public int type;            // 1 video, 2 voice
        public String state;        // ringing, accepted, refused, cancelled, unanswered, ended
        public long startedAt;
        public long acceptedAt;
        public long endedAt;
        public int talkMinutes;
        public int endType;
        public int diamondCost;
        public int score;
        public List<String> tags;
    }

    public static class Report {
        public String fromId;
        public String targetId;
        public int type;
        public String reason;
        public String fileId;
        public String path;
        public long at;
    }

    public static class Feedback {
        public String fromId;
        public int contentType;
        public String content;
        public String fileId;
        public long at;
    }

    public static class Gift {
        public final String id;
        public final String name;
        public final int cost;
        public String imageFileId;

        Gift(String id, String name, int cost) {
            this.id = id;
            this.name = name;
            this.cost = cost;
        }
    }

    public static class GiftSent {
        public String fromId;
        public String toId;
        public String giftId;
        public long at;
    }

    public static class Plan {
        public final String serviceId;
        public final String productId;
        public final int serviceType;   // 1 VIP, 2 diamonds
        public final String desc;
        public final int dayCount;
        public final int diamondCount;
        public final double amount;

        Plan(String serviceId, String productId, int serviceType, String desc, int dayCount, int diamondCount, double amount) {
            this.serviceId = serviceId;
            this.productId = productId;
            this.serviceType = serviceType;
            this.desc = desc;
            this.dayCount = dayCount;
            this.diamondCount = diamondCount;
            this.amount = amount;
        }
    }

    public static class WithdrawTier {
        public final int id;
        public final int minDiamonds;
        public final int maxDiamonds;
        public final int returnAmount;
        public final int extraAmount;

        WithdrawTier(int id, int minDiamonds, int maxDiamonds, int returnAmount, int extraAmount) {
            this.id = id;
            this.minDiamonds = minDiamonds;
            this.maxDiamonds = maxDiamonds;
            this.returnAmount = returnAmount;
            this.extraAmount = extraAmount;
        }
    }

    public static class Withdrawal {
        public String userId;
        public String phone;
        public int tierId;
        public int diamonds;
        public long at;
    }

    public static class Order {
        public String orderId;
        public String userId;
        public String productId;
        public String channel;
        public String state;        // "unpaid", or "refused" once checked: no payment can be taken here
        public long at;
    }

    public static final int MSG_GREETING = 1;
    public static final int MSG_TEXT = 3;
    public static final int MSG_VOICE = 4;
    public static final int MSG_IMAGE = 5;
    public static final int MSG_ANSWER = 6;
    public static final int MSG_GIFT = 35;

    /** Diamonds a woman must hold before she may ask for a withdrawal. */
    public static final int WITHDRAW_MINIMUM = 6800;

    // ---- data ----------------------------------------------------------------------------------

    private final AtomicLong seq = new AtomicLong(1000);
    public final Random random = new Random();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();        // token -> user id
    public final Set<String> replacedTokens = new HashSet<>();              // ended by a later login of their user
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Set<String> follows = new HashSet<>();                     // "a>b": a follows b
    public final Set<String> blocks = new HashSet<>();                      // "a>b": a blocked b
    public final Set<String> likes = new HashSet<>();                       // "a>b": a liked b (match)
    public final List<String[]> visits = new ArrayList<>();                 // {visitor, visited, time}
    public final List<Report> reports = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Dynamic> dynamics = new ArrayList<>();
    public final Map<String, Call> calls = new LinkedHashMap<>();
    public final List<GiftSent> giftsSent = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<String[]> teaserHangUps = new ArrayList<>();              // {user, womanId, type}
    public final List<JsonObject> installAttributions = new ArrayList<>();
    public final Map<String, Set<String>> readNotices = new LinkedHashMap<>(); // user -> notice types read
    public final Map<String, List<String>> pushes = new LinkedHashMap<>();  // user -> pushed JSON
    public final Map<String, String> smsCodes = new LinkedHashMap<>();      // phone -> last code sent

    // ---- catalogue (server configuration) ------------------------------------------------------

    public final Map<Integer, String> countries = new LinkedHashMap<>();
    public final Map<String, String> topics = new LinkedHashMap<>();        // topic id -> title
    public final List<Gift> gifts = new ArrayList<>();
    public final List<Plan> plans = new ArrayList<>();
    public final List<WithdrawTier> withdrawTiers = new ArrayList<>();
    public final Map<String, List<String>> questions = new LinkedHashMap<>(); // question -> its answers

    /** The newest app version the server offers (null = none), and its file. */
    public String updateVersion;
    public String updateInfo;
    public int updateForced;
    public String updateFileId;

    public Store() {
        countries.put(1, "India");
        countries.put(2, "Indonesia");
        countries.put(3, "Vietnam");
        countries.put(4, "Thailand");
        countries.put(5, "Malaysia");
        countries.put(6, "Philippines");
        topics.put("1", "Daily life");
        topics.put("2", "Travel");
        topics.put("3", "Food");
        gifts.add(new Gift("1", "Rose", 10));
        gifts.add(new Gift("2", "Kiss", 50));
        gifts.add(new Gift("3", "Ring", 500));
        for (Gift g : gifts) {
            g.imageFileId = putFile(g.name + ".png", "image/png", java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")).id;
        }
        plans.add(new Plan("101", "vip_1_month", 1, "1 month VIP", 30, 0, 299));
        plans.add(new Plan("102", "vip_3_month", 1, "3 months VIP", 90, 0, 699));
        plans.add(new Plan("201", "diamond_100", 2, "100 diamonds", 0, 100, 99));
        plans.add(new Plan("202", "diamond_600", 2, "600 diamonds", 0, 600, 499));
        withdrawTiers.add(new WithdrawTier(1, 6800, 13599, 500, 0));
        withdrawTiers.add(new WithdrawTier(2, 13600, 999999, 1000, 100));
        questions.put("What do you like to do on a weekend?", List.of("Stay at home", "Go out with friends", "Travel"));
        questions.put("What matters most to you in a partner?", List.of("Kindness", "Humour", "Honesty"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    public String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    public long nextLong() {
        return seq.incrementAndGet();
    }

    public String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    public User userByFacebook(String fbId) {
        for (User x : users.values()) {
            if (fbId.equals(x.fbId)) {
                return x;
            }
        }
        return null;
    }

    public User createUser(int gender, int age, int countryId) {
        User u = new User();
        u.id = nextId();
        u.gender = gender == 1 ? 1 : 0;
        u.age = age > 0 ? age : 18;
        u.nickName = "User" + u.id;
        u.account = u.id;
        u.password = String.format("%06d", random.nextInt(1000000));
        u.createdAt = System.currentTimeMillis();
        u.lastActiveAt = u.createdAt;
        setCountry(u, countryId);
        users.put(u.id, u);
        return u;
    }

    public void setCountry(User u, int countryId) {
        if (!countries.containsKey(countryId)) {
            countryId = countries.keySet().iterator().next();
        }
        u.area.addProperty("countryId", countryId);
        u.area.addProperty("countryName", countries.get(countryId));
    }

    public StoredFile putFile(String name, String contentType, byte[] data) {
        StoredFile f = new StoredFile(nextId(), name, contentType, data);
        files.put(f.id, f);
        return f;
    }

    public boolean follows(String a, String b) {
        return follows.contains(a + ">" + b);
    }

    public boolean blocked(String a, String b) {
        return blocks.contains(a + ">" + b);
    }

    public boolean greeted(String from, String to) {
        for (Message m : messages) {
            if (m.msgType == MSG_GREETING && m.fromId.equals(from) && m.toId.equals(to)) {
                return true;
            }
        }
        return false;
    }

    public Message addMessage(String from, String to, int type, String content) {
        Message m = new Message();
        m.id = nextLong();
        m.fromId = from;
        m.toId = to;
        m.msgType = type;
        m.content = content;
        m.createdAt = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    public Gift gift(String id) {
        for (Gift g : gifts) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    public Plan plan(String serviceOrProductId) {
        for (Plan p : plans) {
            if (p.serviceId.equals(serviceOrProductId) || p.productId.equals(serviceOrProductId)) {
                return p;
            }
        }
        return null;
    }

    public void push(String userId, String json) {
        pushes.computeIfAbsent(userId, k -> new ArrayList<>()).add(json);
    }
}
