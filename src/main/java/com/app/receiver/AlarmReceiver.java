/*
 * Schedules five alarms that all come back to this receiver as broadcasts that differ only in
 * their action string, and sends each one to a handler once a login token is stored. The static
 * start and cancel methods build equal PendingIntents for an action, so setting an alarm again
 * replaces the earlier one of that action, and cancel finds it. The repeating alarms are inexact
 * elapsed-realtime wakeups, while the background notice is a single alarm. The handlers send
 * requests through RequestManager, read and write DBManager and AppPrefs, and ignore request
 * failures through SilentCallback.
 */
package com.app.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.db.DBManager;
import com.app.event.MsgBoxCountEvent;
import com.app.model.MsgBox;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.model.response.UserReturnResponse;
import com.app.net.RequestManager;
import com.app.ui.activity.WelcomeActivity;
import com.app.util.EventBusHelper;
import com.app.util.prefs.AppPrefs;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.util.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The app's alarms: a background login once a day, the daily reset at midnight, a version check
 * twice a day, and while the app is in the background a message-box poll and a reminder
 * notification.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Each action names one alarm and is the only field that differs between the PendingIntents,
     * so two actions never replace or cancel each other's alarm.
     */
    private static final String ACTION_LOGIN = "com.app.alarm.LOGIN";
    private static final String ACTION_DAILY = "com.app.alarm.DAILY";
    private static final String ACTION_UPDATE = "com.app.alarm.UPDATE";
    private static final String ACTION_BACKGROUND = "com.app.alarm.BACKGROUND";
    private static final String ACTION_BACKGROUND_NOTICE = "com.app.alarm.BACKGROUND_NOTICE";

    /**
     * One hour after startBackgroundNotice, unless cancelBackgroundAlarm runs first.
     */
    private static final long BACKGROUND_NOTICE_DELAY = AlarmManager.INTERVAL_HOUR;
    private static final String CHANNEL_ID = "background_notice";
    /**
     * A fixed id makes a later reminder replace the one already shown instead of adding a second.
     */
    private static final int NOTICE_ID = 1001;

    public static void startLoginAlarm() {
        // The first run is twelve hours from now and later runs come about every twelve hours;
        // backgroundLogin sends nothing on a day that already had a login.
        setRepeating(ACTION_LOGIN, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_DAY, AlarmManager.INTERVAL_HALF_DAY);
    }

    public static void startDailyAlarm() {
        // Example: at 22:30 the calendar moves to tomorrow and is set to 00:00:00, so the delay is
        // 1.5 hours. Milliseconds are not cleared and keep the current value.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        // The wall-clock distance is added to elapsedRealtime because the alarm runs on the
        // elapsed clock; being inexact, it may still arrive later than midnight.
        long delay = midnight.getTimeInMillis() - System.currentTimeMillis();
        setRepeating(ACTION_DAILY, SystemClock.elapsedRealtime() + delay, AlarmManager.INTERVAL_DAY);
    }

    public static void startUpdateAlarm() {
        setRepeating(ACTION_UPDATE, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_DAY, AlarmManager.INTERVAL_HALF_DAY);
    }

    public static void startBackgroundAlarm() {
        // Polls every fifteen minutes, from fifteen minutes after the call until
        // cancelBackgroundAlarm.
        setRepeating(ACTION_BACKGROUND, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES);
    }

    public static void startBackgroundNotice() {
        AlarmManager manager = alarmManager();
        if (manager != null) {
            // A single alarm, not a repeating one; calling again moves the one pending reminder to
            // an hour after the new call.
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + BACKGROUND_NOTICE_DELAY,
                    pendingIntent(ACTION_BACKGROUND_NOTICE));
        }
    }

    /**
     * Back in the foreground: no polling and no reminder.
     */
    public static void cancelBackgroundAlarm() {
        // The equal PendingIntents from pendingIntent let cancel find both alarms; the login,
        // daily and update alarms stay set.
        AlarmManager manager = alarmManager();
        if (manager != null) {
            manager.cancel(pendingIntent(ACTION_BACKGROUND));
            manager.cancel(pendingIntent(ACTION_BACKGROUND_NOTICE));
        }
    }

    private static AlarmManager alarmManager() {
        BCApplication application = BCApplication.getInstance();
        // Null before the application exists, and every scheduling method then does nothing.
        return application == null ? null : (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pendingIntent(String action) {
        // Callers reach this only after alarmManager returned non-null, so the context is never
        // null here.
        Context context = BCApplication.getInstance();
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(action);
        // Request code 0 and the action make each call return the same PendingIntent for that
        // action.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void setRepeating(String action, long triggerAt, long interval) {
        AlarmManager manager = alarmManager();
        if (manager != null) {
            // ELAPSED_REALTIME_WAKEUP ignores changes to the wall clock and wakes the device when
            // the alarm is due.
            manager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, interval, pendingIntent(action));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.debug("AlarmReceiver", "onReceive " + action);
        // Nothing to do for nobody logged in.
        if (UrlUtils.isBlank(AppPrefs.getInstance().getLoginToken())) {
            return;
        }
        // Any other action falls through and does nothing.
        if (ACTION_LOGIN.equals(action)) {
            backgroundLogin();
        } else if (ACTION_DAILY.equals(action)) {
            dailyReset();
        } else if (ACTION_UPDATE.equals(action)) {
            checkVersion();
        } else if (ACTION_BACKGROUND.equals(action)) {
            pollMsgBox();
        } else if (ACTION_BACKGROUND_NOTICE.equals(action)) {
            showBackgroundNotice(context);
        }
    }

    /**
     * The once-a-day background login of BCBaseActivity, for a user who keeps the app open.
     */
    private void backgroundLogin() {
        if (DateUtil.isToday(AppPrefs.getInstance().getLastLoginTime())) {
            return;
        }
        // A success counts only on the bgLogin path, so a reply on any other path does not reset
        // the day.
        RequestManager.getInstance().fetch(UserReturnResponse.class, new SilentCallback() {
            @Override
            public void onSuccess(String path, Object t) {
                if ("/user/bgLogin".equals(path)) {
                    dailyReset();
                }
            }
        });
    }

    /**
     * A new day: clearing the session makes BCApplication read the last login time again and
     * reset the daily records when it was not today.
     */
    private void dailyReset() {
        final BCApplication application = BCApplication.getInstance();
        application.setSessionId("");
        // The callback does nothing but unregister itself on its first call.
        application.addCallBack(new DBManager.DataCallback<String>() {
            @Override
            public void callBack(String result) {
                application.removeCallBack(this);
            }
        });
    }

    /**
     * Keeps the latest version answer; screens show it through showUpdateVersionInfo.
     */
    private void checkVersion() {
        // Only a reply of type CheckVersionResponse is stored, and failures leave the previous
        // answer in place.
        RequestManager.getInstance().fetchSilently(CheckVersionResponse.class, new SilentCallback() {
            @Override
            public void onSuccess(String path, Object t) {
                if (t instanceof CheckVersionResponse) {
                    BCApplication.getInstance().setCheckVersion((CheckVersionResponse) t);
                }
            }
        });
    }

    /**
     * Fetches the message boxes as HomeActivity does on start, stores them and updates the unread
     * count and the app badge.
     */
    private void pollMsgBox() {
        final DBManager db = DBManager.getInstance();
        // The arguments 1 and 200 are the page and its size as the request takes them, and 0 is
        // passed as it stands.
        RequestManager.getInstance().request(new GetMsgBoxListRequest(1, 200, 0), GetMsgBoxListResponse.class, new SilentCallback() {
            @Override
            public void onSuccess(String path, Object t) {
                if (t instanceof GetMsgBoxListResponse) {
                    GetMsgBoxListResponse response = (GetMsgBoxListResponse) t;
                    AppPrefs prefs = AppPrefs.getInstance();
                    // The time and box id are saved on every successful reply, but the database,
                    // event and badge change only when the list has entries.
                    prefs.setLastMsgTime(response.getLastTime());
                    prefs.setLastMsgBoxId(response.getLastMsgBoxId());
                    ArrayList<MsgBox> list = response.getListMsgBox();
                    if (list != null && list.size() > 0) {
                        db.saveMsgBoxList(list, new DBManager.SaveCallback() {
                            @Override
                            public void onSaveOk() {
                                // The count is read only after the save has finished, so it
                                // includes the new messages. A null count sets the badge to 0,
                                // while the event carries the null as it is.
                                db.getUnreadCount(new DBManager.DataCallback<Integer>() {
                                    @Override
                                    public void callBack(Integer result) {
                                        EventBusHelper.getInstance().post(new MsgBoxCountEvent(result));
                                        ToastUtil.setAppBadge(result == null ? 0 : result);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * A reminder after an hour in the background, with the unread count when there is one; it
     * opens the app.
     */
    private void showBackgroundNotice(final Context context) {
        DBManager.getInstance().getUnreadCount(new DBManager.DataCallback<Integer>() {
            @Override
            public void callBack(Integer result) {
                // Example: a count of 3 picks the unread text formatted with 3, and a null or 0
                // count picks the plain reminder.
                int unread = result == null ? 0 : result;
                String content = unread > 0 ? context.getString(R.string.str_background_notice_unread, unread)
                        : context.getString(R.string.str_background_notice);
                RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.background_notification_remote_view);
                views.setTextViewText(ResourceIds.notifyTitle, context.getString(R.string.app_name));
                views.setTextViewText(ResourceIds.notifyContent, content);

                Intent open = new Intent(context, WelcomeActivity.class);
                // NEW_TASK is needed to start an activity from a receiver's context.
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists does not create a second one, so
                    // this is repeated on every reminder.
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                            context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.stat_notify_chat)
                        .setContent(views)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(content)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true);
                // setAutoCancel removes the reminder when the user taps it.
                manager.notify(NOTICE_ID, builder.build());
            }
        });
    }

    /**
     * Empty start, progress and failure handlers, so a subclass only implements onSuccess and
     * every request here stays silent when it fails.
     */
    private abstract static class SilentCallback implements HttpCallback {
        @Override
        public void onResponeStart(String path) {
        }

        @Override
        public void onLoading(String path, long count, long current) {
        }

        @Override
        public void onFailure(String path, Throwable error, int errorCode, String msg) {
        }
    }
}
