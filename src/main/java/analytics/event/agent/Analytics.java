package analytics.event.agent;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import analytics.agent.core.time.TimeHelper;

import com.base.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one event and page tracking agent. It forwards events, pages and the signed-in user to
 * Umeng's MobclickAgent and keeps the session values the home screen reads.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    /**
     * 1 when the current user may pay for contact (VIP or enough beans), 0 otherwise, -1 unknown.
     * Sent along with every event.
     */
    public static int payFlag = -1;

    /**
     * Start time of the current session ("yyyy-MM-dd HH:mm:ss"), null before the first session.
     */
    public static String sessionTime;

    private static String userId;
    private static String gender;
    private static String launchFlag;
    private static String currentPage;

    private Analytics() {
    }

    public static void setUserId(Context context, String id) {
        userId = id;
        if (!TextUtils.isEmpty(id)) {
            MobclickAgent.onProfileSignIn(id);
        }
    }

    public static void setGender(Context context, String value) {
        gender = value;
    }

    public static void setLaunchFlag(Context context, String flag) {
        launchFlag = flag;
    }

    /**
     * Forgets the signed-in user, e.g. before another account logs in.
     */
    public static void clearUser(Context context) {
        userId = null;
        gender = null;
        MobclickAgent.onProfileSignOff();
    }

    public static void onSessionStart(Context context) {
        if (TextUtils.isEmpty(sessionTime)) {
            sessionTime = TimeHelper.currentTime();
        }
        send(context, "sessionStart", null);
    }

    public static void onEvent(Context context, String eventId) {
        send(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        send(context, eventId, label);
    }

    public static void logEvent(Context context, String eventId) {
        send(context, eventId, null);
    }

    /**
     * An event with a value, e.g. the source that led to a pay page.
     */
    public static void onEventValue(Context context, String eventId, String value) {
        send(context, eventId, value);
    }

    public static void trackEvent(Context context, String eventId, String value) {
        send(context, eventId, value);
    }

    /**
     * The first start of the app on this device (event id "jihuo").
     */
    public static void onActivate(Context context, String eventId) {
        send(context, eventId, launchFlag);
    }

    public static void logActivation(Context context, String eventId) {
        onActivate(context, eventId);
    }

    /**
     * Starts a page: the fragment's class name, or the activity's when fragment is null.
     */
    public static void trackFragment(Context context, Fragment fragment) {
        String name;
        if (fragment != null) {
            name = fragment.getClass().getSimpleName();
        } else if (context != null) {
            name = context.getClass().getSimpleName();
        } else {
            return;
        }
        startPage(name);
    }

    /**
     * Starts a page by name; an empty name uses the activity's class name.
     */
    public static void trackPage(Context context, String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            if (context == null) {
                return;
            }
            pageName = context.getClass().getSimpleName();
        }
        startPage(pageName);
    }

    /**
     * Ends the page that trackFragment or trackPage started last.
     */
    public static void onPageEnd(Context context) {
        String page = currentPage;
        currentPage = null;
        if (page == null) {
            return;
        }
        MobclickAgent.onPageEnd(page);
    }

    private static void startPage(String name) {
        if (currentPage != null && !currentPage.equals(name)) {
            MobclickAgent.onPageEnd(currentPage);
        }
        currentPage = name;
        MobclickAgent.onPageStart(name);
    }

    private static void send(Context context, String eventId, String value) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        if (Logger.debug) {
            Logger.log(TAG, "event " + eventId + (value != null ? " = " + value : ""));
        }
        Map<String, String> map = new HashMap<String, String>();
        if (value != null) {
            map.put("value", value);
        }
        if (userId != null) {
            map.put("userId", userId);
        }
        if (gender != null) {
            map.put("gender", gender);
        }
        if (payFlag != -1) {
            map.put("payFlag", String.valueOf(payFlag));
        }
        if (map.isEmpty()) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }
}
