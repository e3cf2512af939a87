/*
 * Checks the alarms HomeActivity schedules through Robolectric's AlarmManager, and what the daily
 * alarm does on a new day. `alarmActions` lists the actions of the scheduled alarms, and `fire`
 * sends the first matching one and idles the main looper. The new-day test changes the database
 * first, firing only after `settle()`. It then awaits the broadcast, the reset task and the login
 * time, since these arrive on their own timing.
 */
package com.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.AppTest;
import com.app.db.DBManager;
import com.app.model.db.DBTask;
import com.app.ui.activity.HomeTest;
import com.base.util.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The alarms Home starts (login, daily, update) and the daily reset of a new day. */
public class AlarmTest extends AppTest {

    static List<String> alarmActions() {
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<String> actions = new ArrayList<>();
        // The action of each alarm comes from the intent saved in its PendingIntent.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            actions.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        return actions;
    }

    static void fire(String action) throws Exception {
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            PendingIntent operation = alarm.operation;
            if (action.equals(shadowOf(operation).getSavedIntent().getAction())) {
                // Only the first alarm with this action is sent; idling the main looper lets the
                // receiver run before the caller checks. No match throws.
                operation.send();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no alarm " + action);
    }

    @Test
    public void homeStartsTheLoginDailyAndUpdateAlarmsOfTheManifestsReceiver() {
        HomeTest.home();
        List<String> actions = alarmActions();
        // `containsAll` allows other alarms as well; on failure the message shows every scheduled
        // action.
        assertTrue(actions.toString(), actions.containsAll(List.of("com.app.alarm.LOGIN", "com.app.alarm.DAILY", "com.app.alarm.UPDATE")));
        Intent daily = new Intent("com.app.alarm.DAILY").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // An explicit intent to AlarmReceiver must resolve through the package manager, so the
        // receiver has to be declared for the app.
        assertFalse(RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(
                new Intent(daily).setClass(RuntimeEnvironment.getApplication(), AlarmReceiver.class), 0).isEmpty());
    }

    @Test
    public void aNewDayResetsTheDaysCountsAndAsksForYesterdaysGreetingDialog() throws Exception {
        HomeTest.home();
        DBManager db = DBManager.getInstance();
        DBTask task = todaysTask();
        // Marks the current task as used so the reset to 0 below shows that the daily alarm made a
        // new one.
        task.setExitTimes(2);
        db.updateTask(task);
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        db.saveLoginTime(yesterday);
        settle();
        fire("com.app.alarm.DAILY");
        Application app = RuntimeEnvironment.getApplication();
        await("yesterday's greeting dialog", () -> {
            for (Intent i : shadowOf(app).getBroadcastIntents()) {
                if ("com.base.SHOW_YESTERDAY_SAYHELLO_DIALOG".equals(i.getAction())) {
                    return true;
                }
            }
            return false;
        });
        await("the new day's task", () -> {
            DBTask newTask = db.getTask();
            return newTask != null && newTask.getExitTimes() == 0;
        });
        String[] loginTime = new String[1];
        // The login time comes back through a callback, so it is polled until set and must then be
        // today's date.
        db.queryLoginTime(t -> loginTime[0] = t);
        await("the login time", () -> loginTime[0] != null);
        assertTrue(loginTime[0], DateUtil.isToday(loginTime[0]));
    }
}
