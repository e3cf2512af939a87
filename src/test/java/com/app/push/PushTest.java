/*
 * Runs the app's push path under Robolectric: the server queues pushes, the push SDK class hands
 * them to the app as started services, and `deliver` and `received` run GeTuiIntentService on each
 * so it can route them. `postAs` sends requests to the server as another user so that the server
 * queues a push for the app's user. `nextStarted` and `startedOf` then take activities from
 * Robolectric's log of started activities to check which screen a push opened: the top alert, the
 * lock-screen window, a chat or a call screen. Pushes can also be built by hand with `pushFrom`,
 * or passed as launch extras to HomeActivity.
 */
package com.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.Store;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.service.GeTuiIntentService;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.HomeTest;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.WindowActivity;
import com.app.ui.activity.WindowTopActivity;
import com.app.ui.fragment.HotTest;
import com.igexin.sdk.PushManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push routing through GeTui's stand-in and PushDispatcher; the top and lock-screen alerts. */
public class PushTest extends AppTest {

    /** What another phone sends: a POST with that user's token. */
    public static String postAs(Store.User user, String path, String form) {
        try {
            String token;
            synchronized (server.store()) {
                // A fresh token for the user is made under the store's lock; it goes in the
                // "token" header, so the server takes the request as coming from that user.
                token = server.store().newToken(user);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path + ".do").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // The whole body comes back as a string; any IO error turns into an AssertionError so
            // the test fails right there.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a raw message to GeTui's stand-in and runs the push service it starts, as the system would. */
    public static void deliver(String json) {
        // The push class must accept the message before a service start can be looked for.
        assertTrue(PushManager.getInstance().pushRawMessage(json));
        Intent started;
        // Skips started services until the one whose payload extra equals this JSON, dropping any
        // others on the way.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !json.equals(started.getStringExtra(PushManager.EXTRA_PAYLOAD)));
        assertNotNull(started);
        // Runs the push service with that intent as a start command, then idles the main looper so
        // the work it posted runs before the caller checks.
        Robolectric.buildService(GeTuiIntentService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until GeTui's stand-in has handed the app's push service a push from the server whose
     * JSON holds part ("" for any), running the service for each push on the way, as the system
     * would; returns their JSON.
     */
    public static List<String> received(String part) {
        List<String> got = new ArrayList<>();
        // Each poll drains all started services and runs every one that carries a payload,
        // collecting the JSON; with part "" the first payload ends the wait, since every string
        // contains "".
        await("a push with " + part, () -> {
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
                 i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
                if (i.hasExtra(PushManager.EXTRA_PAYLOAD)) {
                    got.add(i.getStringExtra(PushManager.EXTRA_PAYLOAD));
                    Robolectric.buildService(GeTuiIntentService.class, i).create().startCommand(0, 1);
                }
            }
            return got.stream().anyMatch(p -> p.contains(part));
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Returns every payload seen, not only the ones containing part.
        return got;
    }

    /** Delivers every push the backend queued for the user; returns how many. */
    public static int deliverPushes(String userId) {
        int n = 0;
        // Takes the user's queued pushes from the server and delivers each in order; the count
        // lets a test check how many there were.
        for (String json : server.takePushes(userId)) {
            deliver(json);
            n++;
        }
        return n;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Pops started activities until one of the given class; returns null once the log is empty,
     * and the skipped ones are gone.
     */
    static Intent startedOf(Class<?> type) {
        Intent intent;
        do {
            intent = nextStarted();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /** The greeting reaches the app from the server through GeTui's stand-in, with no test code taking it. */
    @Test
    public void aGreetingPushedToMeShowsTheTopAlertThatOpensTheChat() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        HomeActivity home = HomeTest.open();
        Store.User her = HotTest.other(1, me.countryId());
        // Her greeting to me makes the server queue a push for me, which `received` then runs
        // through the push service.
        postAs(her, "/msg/sayHello", "uid=" + me.id);
        received("");
        Intent alert = startedOf(WindowTopActivity.class);
        assertNotNull(alert);
        WindowTopActivity top = (WindowTopActivity) start(alert);
        assertEquals(her.nickName, ((TextView) top.findViewById(ResourceIds.tv_window_top_name)).getText().toString());
        // The look button must open the chat and close the alert.
        click(top, ResourceIds.tv_window_top_look);
        assertNotNull(startedOf(MessageContentActivity.class));
        assertTrue(top.isFinishing());
    }

    @Test
    public void aPushForAnotherUserIsDropped() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        HomeTest.open();
        Store.User her = HotTest.other(1, me.countryId());
        Store.User him = HotTest.other(0, me.countryId());
        postAs(her, "/msg/sayHello", "uid=" + him.id);
        // Empties the started-activity log, so a later null means the push started nothing.
        while (nextStarted() != null) {
        }
        // Exactly one push was queued for him; the app's signed-up user is not him, so delivering
        // it starts no activity.
        assertEquals(1, deliverPushes(him.id));
        assertNull(nextStarted());
    }

    @Test
    public void onALockedScreenTheAlertIsTheLockScreenWindow() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        HomeTest.open();
        Store.User her = HotTest.other(1, me.countryId());
        KeyguardManager km = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // The finally block unlocks again so later tests run with an unlocked screen.
        shadowOf(km).setKeyguardLocked(true);
        try {
            postAs(her, "/msg/sayHello", "uid=" + me.id);
            received("");
            Intent lock = startedOf(WindowActivity.class);
            assertNotNull(lock);
            // On a locked screen the alert is WindowActivity, and it must stay open once started.
            assertFalse(start(lock).isFinishing());
        } finally {
            shadowOf(km).setKeyguardLocked(false);
        }
    }

    @Test
    public void theNewMessageNoticeOpensHomeOnTheMessageTab() {
        signUp(0, 25);
        // The "from" extra alone picks the message tab here; no push is delivered.
        HomeActivity home = (HomeActivity) start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("from", "pushNewMessage"));
        assertEquals(HomeActivity.HOME_TAB_MESSAGE, home.getCurrentTabId());
    }

    static String pushFrom(Store.User from, String toId, String fields) {
        // E.g. `pushFrom(her, "7", "\"appPushType\":6")` gives
        // `{"receiUserId":"7","sendUser":{"id":"<her id>","nickName":"<her
        // nick>"},"appPushType":6}`.
        return "{\"receiUserId\":\"" + toId + "\",\"sendUser\":{\"id\":\"" + from.id + "\",\"nickName\":\""
                + from.nickName + "\"}," + fields + "}";
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        HomeTest.open();
        Store.User her = HotTest.other(1, me.countryId());
        // The log is emptied first so each `startedOf` below finds only what its own push started.
        while (nextStarted() != null) {
        }
        // appPushType 1 with msgType 32 opens CallChatActivity, 6 opens the strategy invite, and 2
        // with a videoMsg of pushType 1 opens the video invitation.
        deliver(pushFrom(her, me.id, "\"appPushType\":1,\"msgType\":32"));
        assertNotNull(startedOf(com.app.ui.activity.CallChatActivity.class));
        deliver(pushFrom(her, me.id, "\"appPushType\":6"));
        assertNotNull(startedOf(com.app.talkchat.VoiceStrategyInviteActivity.class));
        deliver(pushFrom(her, me.id, "\"appPushType\":2,\"videoMsg\":{\"pushType\":1,\"channelId\":\"c1\",\"sendUser\":{\"id\":\""
                + her.id + "\",\"nickName\":\"" + her.nickName + "\"}}"));
        assertNotNull(startedOf(com.app.talkchat.VideoInvitationActivity.class));
    }

    @Test
    public void aMessagePushInTheLaunchExtrasOpensTheChatOnTheMessageTab() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        Store.User her = HotTest.other(1, me.countryId());
        postAs(her, "/msg/sayHello", "uid=" + me.id);
        // The queued push is taken off the server, not delivered, and handed to HomeActivity as
        // its "data" launch extra.
        String json = server.takePushes(me.id).get(0);
        HomeActivity home = (HomeActivity) start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("data", json));
        Intent chat = startedOf(MessageContentActivity.class);
        assertNotNull(chat);
        assertEquals(HomeActivity.HOME_TAB_MESSAGE, home.getCurrentTabId());
    }
}
