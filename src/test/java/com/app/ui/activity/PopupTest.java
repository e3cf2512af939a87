/*
 * Covers the popups and floats on Home. Each test signs up, seeds the server store or delivers a
 * push, and opens Home. It then advances the main looper's clock instead of waiting in real time,
 * and checks the popup's text and the screen a tap leads to. homeWithPush is the shared setup for
 * the two push-type tests.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.Store;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.push.PushTest;
import com.app.ui.fragment.HotTest;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;

/** The home popups: the say-hi video popup the who-likes-you float of the login reply, the floats of push types 14 and 16. */
public class PopupTest extends AppTest {

    /**
     * Home is opened before the push is delivered, so an existing Home receives it. The push
     * concerns another user from my country, is addressed to my id, and carries the given type and
     * text.
     */
    static HomeActivity homeWithPush(int type, String content) {
        signUp(0, 25);
        Store.User me = HotTest.me();
        HomeActivity home = HomeTest.open();
        PushTest.deliver(MatchTest.pushAbout(type, HotTest.other(1, me.countryId()), me.id, content));
        return home;
    }

    @Test
    public void theSayHiPopupComesAfterTwoMinutesOnHomeAndGreets() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        HomeActivity home = HomeTest.open();
        Store.User her = HotTest.other(1, me.countryId());
        // Sets the ActivityManager's running-task list so that Home is reported as the top
        // activity. This is in place before the two minutes of looper time pass.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(home, HomeActivity.class);
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        // Runs every main-looper task due within the next two minutes of simulated time, so the
        // delayed popup appears without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        View popup = home.findViewById(ResourceIds.popup_video_view);
        await("the say-hi popup", () -> popup.getVisibility() == View.VISIBLE);
        // The popup must name her, the other user created above.
        assertEquals(her.nickName, ((TextView) home.findViewById(ResourceIds.tv_pop_video_name)).getText().toString());
        click(home, ResourceIds.tv_pop_video_two);
        // The greeting is checked on the server side, in the store, not in the UI.
        await("the popup's greeting", () -> {
            synchronized (server.store()) {
                return server.store().greeted(me.id, her.id);
            }
        });
    }

    @Test
    public void whoLikesYouFromTheLoginReplyFloatsAndOpensWhoLovesMe() {
        Store.User me = HomeTest.signUpVip();
        synchronized (server.store()) {
            // A like is stored as "<liker id>>" followed by "<liked id>". Here the other user
            // likes me, for example "u7>u3".
            server.store().likes.add(HotTest.other(1, me.countryId()).id + ">" + me.id);
        }
        HomeActivity home = HomeTest.open();
        // Five seconds of looper time for the float to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1 person likes you", ((TextView) home.findViewById(ResourceIds.tv_float_who_like_content)).getText().toString());
        click(home, ResourceIds.who_like_you_view);
        next(home, WhoLoveMeActivity.class);
    }

    // Who likes you: likes that no login reply announced yet come as the who-likes-you dialog
    @Test
    public void newLikesComeAsTheWhoLikesYouDialogAndItsYesOpensWhoLovesMe() {
        signUp(0, 27);
        Store.User me = HotTest.me();
        synchronized (server.store()) {
            server.store().likes.add(HotTest.other(1, me.countryId()).id + ">" + me.id);
        }
        com.app.BCApplication.getInstance().setUser(null); // the app starts again: its login reply tells of the like
        HomeActivity home = HomeTest.open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("whoLikeYouDialog");
        // The text counts one like, matching the single entry added above.
        assertEquals("1 new person likes you", ((TextView) dialog.getView().findViewById(ResourceIds.tv_some_love_you_text)).getText().toString());
        dialog.getView().findViewById(ResourceIds.tv_some_love_you_yes).performClick();
        next(home, WhoLoveMeActivity.class);
    }

    @Test
    public void charmFloatOpensCharm() {
        // Type 16 is the push whose float the test expects to open CharmActivity.
        HomeActivity home = homeWithPush(16, "Your charm grew");
        click(home, ResourceIds.rv_float_charm_remind_view);
        next(home, CharmActivity.class);
    }

    @Test
    public void superLightFloatSendsANonVipToThePayPage() {
        // A non-VIP sign-up receives push type 14 here.
        HomeActivity home = homeWithPush(14, "Someone lit you up");
        click(home, ResourceIds.float_super_light_view);
        BuyServiceActivity buy = next(home, BuyServiceActivity.class);
        // The extras record where the purchase came from. renewFlag is read with a default of -1,
        // so a missing extra fails the check instead of reading as 0.
        assertEquals("26", buy.getIntent().getStringExtra("fromSrc"));
        assertEquals(0, buy.getIntent().getIntExtra("renewFlag", -1));
    }

    // Home's reminders: a membership that ends within a week: Home reminds to renew, from the session's config
    @Test
    public void aMembershipEndingSoonIsRemindedAndRenewOpensTheVipPage() {
        Store.User me = HomeTest.signUpVip();
        awaitSessionConfig(); // the sign-up's
        com.app.BCApplication.getInstance().setConfigInfo(null); // the next start asks for it again
        synchronized (server.store()) {
            // The end time is set two days ahead: 2×24×3600×1000 = 172,800,000 ms, inside the
            // one-week window. The date is formatted with Locale.US so the digits match the
            // server's pattern, and the write happens under the store lock.
            me.vipEndTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                    .format(new java.util.Date(System.currentTimeMillis() + 2L * 24 * 3600 * 1000));
        }
        // The first open goes through login, which asks for the config again. Only the second
        // Home, opened after that config arrives, is searched for the renew-hint dialog.
        HomeTest.open();
        awaitSessionConfig(); // the one that the login asked for
        HomeActivity home = HomeTest.open();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("renewHintDialog");
        dialog.getView().findViewById(ResourceIds.tv_vip_renew_dialog_renew).performClick();
        next(home, BuyServiceActivity.class);
    }
}
