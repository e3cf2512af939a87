/*
 * Robolectric tests for greeting from a first login. In the first, four waiting users are created
 * before sign-up, so the app's PK list holds at least four; the one-click screen that opens then
 * greets all of them, and each greeting counts toward the day's total. In the second, the server's
 * verification request and then the upload-photo dialog block a greeting from the hot list.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import backend.Store;

import com.app.AppTest;
import com.app.BCApplication;
import com.app.ResourceIds;
import com.app.model.UserBase;
import com.app.ui.fragment.HotTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The one-click greeting screen a first login opens when at least four users wait. */
public class GreetTest extends AppTest {

    @Test
    public void aFirstLoginGreetsTheWaitingUsersInOneClick() {
        // These users exist before sign-up, so the first login sees them waiting.
        for (int i = 0; i < 4; i++) {
            HotTest.other(1, 1);
        }
        signUp(0, 25);
        Store.User me = HotTest.me();
        List<String> waiting = new ArrayList<>();
        // The waiting ids are taken from the app's PK user list, the same users the one-click
        // greeting covers.
        for (UserBase u : BCApplication.getInstance().getPkUserList()) {
            waiting.add(u.getId());
        }
        assertTrue(waiting.size() >= 4);
        HomeActivity home = HomeTest.open();
        PKNewActivity pk = next(home, PKNewActivity.class);
        // Back is consumed (onKeyDown returns true) and does not close the screen.
        assertTrue(pk.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(pk.isFinishing());
        int count = greetingsToday();
        click(pk, ResourceIds.tv_onkey_hello);
        await("the one-click greeting", pk::isFinishing);
        // each greeting of the batch counts in the day's count that the exit dialog shows
        assertEquals(count + waiting.size(), greetingsToday());
        // The store's lock is held while each waiting user is checked as greeted by the new user.
        synchronized (server.store()) {
            for (String id : waiting) {
                assertTrue(server.store().greeted(me.id, id));
            }
        }
    }

    // Greeting walls: a verification the server asks comes first; a man without a photo who used his free greetings is asked for one
    @Test
    public void greetingWallsAskForTheVerificationThenAPhoto() {
        com.app.model.response.UserReturnResponse reply = signUp(0, 26);
        Store.User me = HotTest.me();
        // Ten greetings through the API use up the user's free greetings.
        for (int i = 0; i < 10; i++) {
            asUser(reply, "/msg/sayHello", "uid", HotTest.other(1, 2).id);
        }
        // The target is in the user's own country, so she appears on his hot list.
        Store.User her = HotTest.other(1, me.countryId());
        synchronized (server.store()) {
            // The verification counter is set under the store's lock; with it at 9, the greeting
            // tap opens the paid phone-verification screen.
            me.verificationAsked = 9;
        }
        HomeActivity home = HomeTest.open();
        HotTest.card(home, her.nickName).findViewById(ResourceIds.iv_grid_item_sayhello_icon_1).performClick();
        next(home, PhoneVerificationPayedActivity.class);
        synchronized (server.store()) {
            // With the counter back at 0, the same tap reaches the photo wall: the user's free
            // greetings are spent and he has no photo.
            me.verificationAsked = 0;
        }
        HotTest.card(home, her.nickName).findViewById(ResourceIds.iv_grid_item_sayhello_icon_1).performClick();
        await("the upload-photo dialog", () -> home.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && findText(home.getSupportFragmentManager().findFragmentByTag("dialog").getView(),
                        "Upload a photo of yourself to keep saying hello") != null);
        synchronized (server.store()) {
            // Neither blocked tap stored a greeting to her.
            assertFalse(server.store().greeted(me.id, her.id));
        }
    }
}
