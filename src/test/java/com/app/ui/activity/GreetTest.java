package com.app.ui.activity;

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

/** J14: the one-click greeting screen a first login opens when at least four users wait. */
public class GreetTest extends AppTest {

    @Test
    public void aFirstLoginGreetsTheWaitingUsersInOneClick() {
        for (int i = 0; i < 4; i++) {
            HotTest.other(1, 1);
        }
        signUp(0, 25);
        Store.User me = HotTest.me();
        List<String> waiting = new ArrayList<>();
        for (UserBase u : BCApplication.getInstance().getPkUserList()) {
            waiting.add(u.getId());
        }
        assertTrue(waiting.size() >= 4);
        HomeActivity home = HomeTest.open();
        PKNewActivity pk = next(home, PKNewActivity.class);
        assertTrue(pk.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(pk.isFinishing());
        click(pk, ResourceIds.tv_onkey_hello);
        await("the one-click greeting", pk::isFinishing);
        synchronized (server.store()) {
            for (String id : waiting) {
                assertTrue(server.store().greeted(me.id, id));
            }
        }
    }
}
