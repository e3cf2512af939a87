package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.TextView;

import com.app.AppTest;
import com.app.db.DBManager;
import com.app.widget.dialog.ConfirmDialog;

import org.junit.Test;

/**
 * J8/J49 exit: back on Home. Alone in its class: the app tracks its screens from the one
 * Application of a process (AppManager), which is only the first test's in a test JVM.
 */
public class ExitTest extends AppTest {

    @Test
    public void backOnAnotherTabGoesToHotAndOnHotAsksToExitCountingTheExit() {
        HomeActivity home = HomeTest.home();
        HomeTest.tabBar(home).getChildAt(2).performClick();
        settle();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.HOME_TAB_YUANFEN, home.getCurrentTabId());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        TextView message = dialog.getView().findViewById(com.app.R.id.dialog_message);
        assertTrue(message.getText().toString().contains("0"));
        int exits = DBManager.getInstance().getTask().getExitTimes();
        dialog.getView().findViewById(com.app.R.id.btn_ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(exits + 1, DBManager.getInstance().getTask().getExitTimes());
        assertTrue(home.isFinishing());
    }

}
