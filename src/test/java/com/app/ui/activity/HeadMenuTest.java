package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.Store;

import com.app.AppTest;
import com.app.db.DBManager;
import com.app.model.Push;
import com.app.model.UserBase;
import com.app.model.db.DBHeadMenu;
import com.app.push.PushTest;
import com.app.ui.fragment.HotTest;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

/** The header notice strip: a pushed notice shows on Home's my-space page, a tap does what its type says, an old one expires. */
public class HeadMenuTest extends AppTest {

    private Store.User me;

    /**
     * A new man with one unread greeting (the strip shows only with unread messages, which Home
     * loads a second after its start) on Home's my-space page, whose menu row holds the strip.
     */
    private HomeActivity myPage() {
        signUp(0, 25);
        me = HotTest.me();
        PushTest.postAs(HotTest.other(1, me.countryId()), "/msg/sayHello", "uid=" + me.id);
        HomeActivity home = HomeTest.open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] unread = {0};
        await("the greeting in the message box", () -> {
            DBManager.getInstance().getUnreadCount(count -> unread[0] = count);
            return unread[0] > 0;
        });
        HomeTest.tabBar(home).getChildAt(4).performClick();
        settle();
        return home;
    }

    /** Waits for a row of the strip with this text. */
    private static void awaitRow(HomeActivity home, String text) {
        await("\"" + text + "\" in the strip", () -> findText(home.getWindow().getDecorView(), text) != null);
    }

    /** The next screen of this class the activity started. */
    private static Intent startedOf(HomeActivity home, Class<?> type) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
            intent = shadowOf(home).getNextStartedActivity();
        }
        return intent;
    }

    /** A message the admin (user 1) sends to me, as the push channel delivers it. */
    private void adminPush(String content) {
        PushTest.deliver("{\"receiUserId\":\"" + me.id + "\",\"sendUserId\":\"1\",\"sendUser\":{\"id\":\"1\",\"nickName\":\"Service\"},"
                + "\"appPushType\":1,\"msgType\":1,\"pushContent\":\"" + content + "\"}");
    }

    @Test
    public void aPushedMessageShowsInTheStripAndOpensTheMessageTab() {
        HomeActivity home = myPage();
        List<String> pushes = PushTest.received("");
        String row = new Gson().fromJson(pushes.get(0), Push.class).getPushContent() + " (1)";
        awaitRow(home, row);
        tapText(home, row);
        Intent again = startedOf(home, HomeActivity.class);
        assertEquals("showMsgTab", again.getStringExtra("from"));
        home.onNewIntent(again);
        assertEquals(HomeActivity.HOME_TAB_MESSAGE, home.getCurrentTabId());
    }

    @Test
    public void theAdminsNoticeOpensHisChat() {
        HomeActivity home = myPage();
        adminPush("Welcome");
        awaitRow(home, "Welcome");
        tapText(home, "Welcome");
        home.onNewIntent(startedOf(home, HomeActivity.class));
        Intent chat = startedOf(home, MessageContentActivity.class);
        assertEquals("1", ((UserBase) chat.getSerializableExtra("userBase")).getId());
    }

    /** VIP and diamond notices have no sender in the app; they enter the strip through Tool.saveDBHeadMenu. */
    @Test
    public void theVipNoticeOpensTheVipPageAndIsMarkedOnTheServerWhileAnHourOldNoticeIsNotShown() {
        HomeActivity home = myPage();
        long now = System.currentTimeMillis();
        DBHeadMenu.Tool.saveDBHeadMenu(new DBHeadMenu(12, now - DBHeadMenu.Constants.EXPIRE_TIME - 60_000, "Old diamonds", "n12"));
        DBHeadMenu.Tool.saveDBHeadMenu(new DBHeadMenu(11, now, "Be VIP", "n11"));
        awaitRow(home, "Be VIP");
        assertNull(findText(home.getWindow().getDecorView(), "Old diamonds"));
        tapText(home, "Be VIP");
        assertEquals("4", startedOf(home, BuyServiceActivity.class).getStringExtra("fromSrc"));
        await("the notice marked on the server", () -> {
            synchronized (server.store()) {
                return server.store().readNotices.getOrDefault(me.id, java.util.Set.of()).contains("n11");
            }
        });
    }
}
