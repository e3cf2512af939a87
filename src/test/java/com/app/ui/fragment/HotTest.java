/*
 * Tests the hot grid on Home against users made directly in the server's store with the current
 * user's country. The helpers find a card by nickname after forcing the RecyclerView to measure
 * and lay out at a very tall fixed size, so loaded cards become children without scrolling. The
 * tests tap the hello, chat and banner buttons, then wait for the store, a toast or a dialog to
 * show the result. Every store read or write sits in a block synchronized on the store. The paging
 * and refresh tests drive the refresh layout's load-more call and real touch events.
 */
package com.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.ui.activity.HomeActivity;
import com.app.widget.dialog.PayDialog;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hot grid (cards, hello/chat/call, paging), greetings from it, the hot banner's batch greeting. */
public class HotTest extends AppTest {

    /** A user of the given country, made on the backend as another phone would. */
    public static Store.User other(int gender, int countryId) {
        synchronized (server.store()) {
            // Other users are always made aged 22; only gender and country vary.
            return server.store().createUser(gender, 22, countryId);
        }
    }

    public static Store.User me() {
        synchronized (server.store()) {
            // Returns the store's record of the app's current user, looked up by id.
            return server.store().user(com.app.BCApplication.getInstance().getCurrentUser().getId());
        }
    }

    public static RecyclerView grid(HomeActivity home) {
        return home.findViewById(ResourceIds.yuanfen_grid_grid_view);
    }

    /** The card of a user on the hot grid, waiting for the list to show it. */
    public static View card(HomeActivity home, String nickName) {
        View[] found = new View[1];
        await("the card of " + nickName, () -> {
            RecyclerView grid = grid(home);
            // A height of 100000 lets the grid lay out every loaded item at once. The layout is
            // redone on each poll because the list may have changed since the last one.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 100000);
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView nick = grid.getChildAt(i).findViewById(ResourceIds.tv_grid_item_nick_1);
                // Cells without the nick field give null and are skipped, so the banner cell never
                // matches.
                if (nick != null && nickName.contentEquals(nick.getText())) {
                    found[0] = grid.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // Set by the wait, which succeeds only once a card matched.
        return found[0];
    }

    static int myCountry() {
        return me().countryId();
    }

    @Test
    public void hotGridShowsUsersOfMyCountryAndSaysHello() {
        signUp(0, 25);
        // She gets the same country as me, so she is listed on my hot grid.
        Store.User her = other(1, myCountry());
        HomeActivity home = com.app.ui.activity.HomeTest.open();
        View card = card(home, her.nickName);
        View hello = card.findViewById(ResourceIds.iv_grid_item_sayhello_icon_1);
        assertEquals(View.VISIBLE, hello.getVisibility());
        hello.performClick();
        await("the greeting to be stored", () -> {
            synchronized (server.store()) {
                return server.store().greeted(me().id, her.id);
            }
        });
        // the greeted look comes with the app's reply
        await("the greeted card", () -> card(home, her.nickName).findViewById(ResourceIds.iv_grid_item_sayhello_icon_1).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, card(home, her.nickName).findViewById(ResourceIds.iv_grid_item_sendmsg_icon_1).getVisibility());
    }

    // Hot card buttons: a user who wrote to me shows the chat button, which opens our chat
    @Test
    public void aCardOfSomeoneIChattedWithShowsTheChatButton() {
        signUp(0, 25);
        Store.User her = other(1, myCountry());
        synchronized (server.store()) {
            // A message from her to me makes her card show the chat button instead of hello.
            server.store().addMessage(her.id, me().id, Store.MSG_TEXT, "Hello there");
        }
        HomeActivity home = com.app.ui.activity.HomeTest.open();
        View card = card(home, her.nickName);
        assertEquals(View.GONE, card.findViewById(ResourceIds.iv_grid_item_sayhello_icon_1).getVisibility());
        card.findViewById(ResourceIds.iv_grid_item_sendmsg_icon_1).performClick();
        next(home, com.app.ui.activity.MessageContentActivity.class);
    }

    @Test
    public void aRefusedGreetingShowsTheServersWordAndKeepsTheButton() {
        signUp(0, 25);
        Store.User her = other(1, myCountry());
        HomeActivity home = com.app.ui.activity.HomeTest.open();
        View card = card(home, her.nickName);
        synchronized (server.store()) {
            // The block, written as her id, ">" and my id, is added after her card is on screen,
            // so the card still offers hello and the refusal comes from the server.
            server.store().blocks.add(her.id + ">" + me().id);
        }
        card.findViewById(ResourceIds.iv_grid_item_sayhello_icon_1).performClick();
        await("the refusal", () -> "This user does not accept your greetings".equals(ShadowToast.getTextOfLatestToast()));
        card = card(home, her.nickName);
        // The card is fetched again after the refusal, and its hello button is still shown.
        assertEquals(View.VISIBLE, card.findViewById(ResourceIds.iv_grid_item_sayhello_icon_1).getVisibility());
    }

    static View bannerButton(HomeActivity home) {
        View[] button = new View[1];
        await("the hot banner", () -> {
            RecyclerView grid = grid(home);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 100000);
            // The banner is the grid's first child; the button is null while the grid is empty or
            // the first child has no such button.
            button[0] = grid.getChildCount() == 0 ? null : grid.getChildAt(0).findViewById(ResourceIds.ll_hot_banner_btn);
            // isShown also needs every parent visible, not only the button itself.
            return button[0] != null && button[0].isShown();
        });
        return button[0];
    }

    @Test
    public void theHotBannerGreetsEveryoneForAVip() {
        Store.User me = com.app.ui.activity.HomeTest.signUpVip();
        Store.User a = other(1, me.countryId());
        Store.User b = other(1, me.countryId());
        HomeActivity home = com.app.ui.activity.HomeTest.open();
        // The day's greeting count is taken before the batch, as the base for the check at the
        // end.
        int count = greetingsToday();
        bannerButton(home).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ResourceIds.tv_hot_banner_dialog_ok).performClick();
        await("the batch greeting", () -> {
            synchronized (server.store()) {
                return server.store().greeted(me.id, a.id) && server.store().greeted(me.id, b.id);
            }
        });
        long sent;
        synchronized (server.store()) {
            // Counts the greetings the store holds from me; the day's count must grow by exactly
            // this much.
            sent = server.store().messages.stream().filter(m -> m.fromId.equals(me.id) && m.msgType == Store.MSG_GREETING).count();
        }
        // each greeting of the batch counts in the day's count that the exit dialog shows
        await("the day's count", () -> greetingsToday() == count + sent);
    }

    @Test
    public void theHotBannerShowsThePayDialogToOthers() {
        signUp(0, 25);
        other(1, myCountry());
        HomeActivity home = com.app.ui.activity.HomeTest.open();
        bannerButton(home).performClick();
        // Idling the main looper lets the dialog fragment's transaction finish before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A user who is not a VIP gets a PayDialog, tagged "bannerPayDialog", instead of the batch
        // greeting.
        DialogFragment pay = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("bannerPayDialog");
        assertTrue(pay instanceof PayDialog);
        pay.getView().findViewById(ResourceIds.tv_hot_banner_dialog_ok).performClick();
        next(home, com.app.ui.activity.BuyServiceActivity.class);
    }

    @Test
    public void loadingMorePastTheLastPageSaysThereIsNoMore() {
        signUp(0, 25);
        // initSize + 1 users means at least one spills past the first page, so a second page
        // exists to load.
        for (int i = 0; i < YuanFenGridThreeFragment.initSize + 1; i++) {
            other(1, myCountry());
        }
        HomeActivity home = com.app.ui.activity.HomeTest.open();
        // Waiting for this card makes sure the first load has finished before paging starts.
        card(home, lastNick());
        com.scwang.smart.refresh.layout.api.RefreshLayout refresh = home.findViewById(ResourceIds.yuanfen_grid_sr_layout);
        String noMore = home.getString(com.app.StringResources.str_no_more);
        int before = grid(home).getAdapter().getItemCount();
        // The first load-more must add page 2; the second finds nothing more and shows the no-more
        // toast.
        refresh.autoLoadMore();
        await("page 2", () -> grid(home).getAdapter().getItemCount() > before);
        refresh.autoLoadMore();
        await("the last-page notice", () -> noMore.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether the grid, as the screen lays it out, shows the card of this user with a size. */
    static boolean onScreen(HomeActivity home, String nickName) {
        RecyclerView grid = grid(home);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            TextView nick = cell.findViewById(ResourceIds.tv_grid_item_nick_1);
            // A card counts as on screen when it has a height, its bottom is below the grid's top
            // and its top is above the grid's bottom.
            if (nick != null && nickName.contentEquals(nick.getText()) && cell.getHeight() > 0 && cell.getBottom() > 0
                    && cell.getTop() < grid.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pullingTheGridDownRefreshesIt() {
        signUp(0, 25);
        Store.User her = other(1, myCountry());
        HomeActivity home = com.app.ui.activity.HomeTest.open();
        // No layout is forced here; the check relies on the window's own layout.
        await("her card on screen", () -> onScreen(home, her.nickName));
        // The newcomer is made after the first load, so only a refresh can show her card.
        Store.User newcomer = other(1, myCountry());
        View screen = home.getWindow().getDecorView();
        int[] at = new int[2];
        grid(home).getLocationInWindow(at);
        // The drag starts in the grid's horizontal middle, 10 pixels below its top.
        float x = at[0] + grid(home).getWidth() / 2f, y = at[1] + 10;
        long t = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves, 20 pixels and 16 ms apart, drag 400 pixels down before the release at 400
        // ms.
        for (int i = 1; i <= 20; i++) {
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y + i * 20, 0));
        }
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, x, y + 400, 0));
        await("the newcomer's card after the refresh", () -> onScreen(home, newcomer.nickName));
    }

    static String lastNick() {
        synchronized (server.store()) {
            String nick = null;
            // Keeps the nickname of the last user in the store's iteration order.
            for (Store.User u : server.store().users.values()) {
                nick = u.nickName;
            }
            return nick;
        }
    }
}
