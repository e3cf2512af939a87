package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.app.AppTest;
import com.app.BCApplication;
import com.app.db.DBManager;
import com.app.ui.fragment.HotTest;
import com.app.widget.dialog.ConfirmDialog;
import com.app.widget.dialog.ExitRecallDialog;
import com.app.widget.dialog.ConfirmDialog2;
import org.robolectric.shadows.ShadowDialog;
import com.app.ResourceIds;
import com.app.event.ListTopEvent;
import com.app.util.EventBusHelper;
import com.base.widget.TabFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The home shell (tabs, double tap, exit dialog) and the drawer's country switch. */
public class HomeTest extends AppTest {

    /** Hears what the app posts on its event bus. */
    public static class Heard {
        public final List<Object> events = new ArrayList<>();

        public void onEventMainThread(ListTopEvent e) {
            events.add(e);
        }
    }

    /** The logged-in user's home, opened from the launcher. */
    public static HomeActivity open() {
        return next(launch(), HomeActivity.class);
    }

    /**
     * A new user made VIP on the backend (as a paid order would), whose app then starts as a new
     * process does: the saved login token brings the user back from the server.
     */
    public static HomeActivity vipHome() {
        signUpVip();
        HomeActivity home = open();
        assertEquals(1, BCApplication.getInstance().getCurrentUser().getIsVipUser());
        return home;
    }

    /** Signs a user up and makes it VIP; the next start fetches it from the server. */
    public static Store.User signUpVip() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        server.setVip(me.id, true);
        BCApplication.getInstance().setUser(null);
        return me;
    }

    /** Opens the drawer from the hot tab's header and taps a country. */
    static void pickCountry(HomeActivity home, String name) {
        click(home, ResourceIds.home_open_draw_lin);
        RecyclerView list = home.findViewById(ResourceIds.home_drawlayout_rly);
        View[] row = new View[1];
        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(ResourceIds.drawerLayout);
        await("the country list", () -> {
            // the frames that slide the drawer in (Robolectric draws none itself)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 600, 5000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(ResourceIds.item_draw_world_tv);
                if (t != null && name.contentEquals(t.getText())) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String countryName(int id) {
        synchronized (server.store()) {
            return server.store().countries.get(id);
        }
    }

    @Test
    public void aNonVipWhoPicksACountryGetsThePayDialog() {
        HomeActivity home = home();
        int mine = HotTest.me().countryId();
        pickCountry(home, countryName(mine == 2 ? 3 : 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog2 && dialog.isShowing());
        dialog.findViewById(com.app.R.id.tv_dlg_confirm2_ok).performClick();
        next(home, BuyServiceActivity.class);
    }

    @Test
    public void aVipWhoPicksACountrySeesItsUsers() {
        HomeActivity home = vipHome();
        int mine = HotTest.me().countryId();
        int there = mine == 4 ? 5 : 4;
        Store.User her = HotTest.other(1, there);
        awaitReplies(home); // the first list, of my country, must not land after the new one
        pickCountry(home, countryName(there));
        View card = HotTest.card(home, her.nickName);
        assertNotNull(card);
        assertEquals(there, BCApplication.getInstance().getArea().getCountryId());
    }

    // Home's start-up tasks: the session's config turns on the recall offer: leaving from the hot tab offers one of
    // its users, and accepting greets that user and opens the chat
    @Test
    public void leavingOffersAUserOfTheHotListAndAcceptingGreetsThem() {
        signUp(0, 25);
        List<Store.User> hot = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            hot.add(HotTest.other(1, HotTest.me().countryId()));
        }
        HomeActivity home = open();
        HotTest.card(home, hot.get(4).nickName);
        awaitSessionConfig();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ExitRecallDialog dialog = (ExitRecallDialog) home.getSupportFragmentManager().findFragmentByTag("dialog");
        String name = ((TextView) dialog.getView().findViewById(ResourceIds.tv_recall_back_dialog_name)).getText().toString();
        dialog.getView().findViewById(ResourceIds.tv_recall_back_dialog_sure).performClick();
        next(home, MessageContentActivity.class);
        Store.User offered = hot.stream().filter(u -> u.nickName.equals(name)).findFirst().get();
        synchronized (server.store()) {
            assertTrue(server.store().greeted(HotTest.me().id, offered.id));
        }
    }

    public static HomeActivity home() {
        signUp(0, 25);
        return open();
    }

    public static ViewGroup tabBar(HomeActivity home) {
        return home.findViewById(ResourceIds.tabs_rg);
    }

    @Test
    public void fiveTabsSwitchAndADoubleTapAsksTheListToScrollUp() {
        HomeActivity home = home();
        ViewGroup bar = tabBar(home);
        assertEquals(5, bar.getChildCount()); // the login reply shows the nearby tab
        assertEquals(HomeActivity.HOME_TAB_YUANFEN, home.getCurrentTabId());
        for (int i = 0; i < 5; i++) {
            TextView title = bar.getChildAt(i).findViewById(com.app.R.id.base_tab_title);
            assertTrue(title.getText().length() > 0);
        }
        bar.getChildAt(4).performClick();
        settle();
        assertEquals(HomeActivity.HOME_TAB_MY_SPACE, home.getCurrentTabId());
        bar.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Heard heard = new Heard();
        EventBusHelper.getInstance().register(heard);
        bar.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EventBusHelper.getInstance().unregister(heard);
        assertEquals(1, heard.events.size());
        assertEquals(1, ((ListTopEvent) heard.events.get(0)).getType());
    }
}
