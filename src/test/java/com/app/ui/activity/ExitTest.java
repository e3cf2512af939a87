/*
 * Robolectric test of leaving the app with the back key on Home. Two greetings are first sent from
 * profile pages and counted; then back on a tab other than the hot list returns to that tab, and a
 * second back opens the exit confirmation. That dialog shows the day's greeting count, and
 * confirming it raises the stored exit count and finishes Home.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import backend.Store;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.db.DBManager;
import com.app.model.UserBase;
import com.app.ui.fragment.HotTest;
import com.app.widget.dialog.ConfirmDialog;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Exit: back on Home. Alone in its class: the app tracks its screens from the one
 * Application of a process (AppManager), which is only the first test's in a test JVM.
 */
public class ExitTest extends AppTest {

    @Test
    public void backOnAnotherTabGoesToHotAndOnHotAsksToExitCountingTheExit() {
        signUp(1, 25);
        // two men from abroad, who are not on her hot list, greeted from their profiles
        int abroad = HotTest.me().countryId() == 1 ? 2 : 1;
        List<Store.User> men = Arrays.asList(HotTest.other(0, abroad), HotTest.other(0, abroad));
        HomeActivity home = HomeTest.open();
        int count = greetingsToday();
        for (Store.User man : men) {
            UserBase user = new UserBase();
            user.setId(man.id);
            // The profile page needs only the user id in its UserBase extra; the tap on the hi
            // button sends the greeting.
            click(start(new Intent(home, UserSpaceInfoActivity.class).putExtra("userBase", user)), ResourceIds.user_message_hi_rel);
            await("the greeting to be stored", () -> {
                synchronized (server.store()) {
                    return server.store().greeted(HotTest.me().id, man.id);
                }
            });
        }
        // The day's count has to rise by exactly 2, one for each profile greeting.
        await("both greetings counted", () -> greetingsToday() == count + 2);
        HomeTest.tabBar(home).getChildAt(2).performClick();
        settle();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on tab 2 does not exit; it returns to the HOME_TAB_YUANFEN tab.
        assertEquals(HomeActivity.HOME_TAB_YUANFEN, home.getCurrentTabId());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling the looper lets the dialog fragment be attached before it is looked up by its
        // "dialog" tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        TextView message = dialog.getView().findViewById(com.app.R.id.dialog_message);
        assertTrue(message.getText().toString().contains("Today you sent 2 hellos"));
        int exits = DBManager.getInstance().getTask().getExitTimes();
        dialog.getView().findViewById(com.app.R.id.btn_ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Confirming the dialog raises the stored exit count by one and finishes Home.
        assertEquals(exits + 1, DBManager.getInstance().getTask().getExitTimes());
        assertTrue(home.isFinishing());
    }

}
