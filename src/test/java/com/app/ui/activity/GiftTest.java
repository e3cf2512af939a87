/*
 * Robolectric tests for gifts in the chat: a sent gift moves diamonds between the two users on the
 * in-process server and appears in the received and sent lists under "my space". A sender without
 * diamonds is taken to the diamond page instead. The static helpers reset the gift button's click
 * guard, wait for the gift dialog, and find its first grid.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.app.AppTest;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.response.UserReturnResponse;
import com.app.widget.dialog.GiftListDialog;

import org.junit.Test;

/** Gifts sent in the chat, paid with diamonds, and the received and sent lists. */
public class GiftTest extends AppTest {

    @Test
    public void giftSentInChatCostsDiamondsAndShowsInBothLists() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        server.addDiamonds(id(a), 100);
        server.addDiamonds(id(b), 100);
        // B sends A gift 2 through the server API before the chat opens, so A has a received gift
        // and B a sent one.
        asUser(b, "/gift/sendGift", "uid", id(a), "giftId", "2");

        MessageContentActivity chat = ChatTest.openChat(b);
        GiftListDialog dialog = openGifts(chat);
        GridView grid = firstGrid(dialog);
        // The grid's adapter builds the tapped item's view, since the grid inside the dialog is
        // not laid out; item 0 is the rose the comment below charges.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        dialog.getView().findViewById(ResourceIds.tv_gift_send_btn_text).performClick();
        // A: 100 + 50 (B's kiss) - 10 (the rose); B: 100 - 50 + 10
        await("the gift paid", () -> server.diamonds(id(a)) == 140 && server.diamonds(id(b)) == 60);

        chat.finish();
        // After the chat closes, the app is launched again to reach Home and the gift lists.
        HomeActivity home = next(launch(), HomeActivity.class);
        tapText(home, home.getString(com.app.StringRes.str_myspace_title));
        click(home, ResourceIds.rv_gift);
        GiftMeActivity gifts = next(home, GiftMeActivity.class);
        await("the received Kiss", () -> findText(gifts.getWindow().getDecorView(), "Kiss") != null);
        ((ViewPager) gifts.findViewById(ResourceIds.pager)).setCurrentItem(1);
        // Page 1 of the pager holds the sent list.
        await("the sent Rose", () -> findText(gifts.getWindow().getDecorView(), "Rose") != null);
    }

    @Test
    public void withoutDiamondsTheGiftGoesToThePayPage() {
        UserReturnResponse b = signUp(1, 22);
        UserReturnResponse a = signUp(0, 30);
        // A message from B gives the chat something to open on; B has no diamonds at all.
        asUser(b, "/msg/sendMsg", "uid", id(a), "content", "hi");
        MessageContentActivity chat = ChatTest.openChat(b);
        GiftListDialog dialog = openGifts(chat);
        GridView grid = firstGrid(dialog);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        dialog.getView().findViewById(ResourceIds.tv_gift_send_btn_text).performClick();
        // Without diamonds, the send tap opens the diamond page and B's balance stays at 0.
        next(chat, MyDiamondActivity.class);
        assertEquals(0, server.diamonds(id(b)));
    }

    @Test
    public void emptyListsShowTheirEmptyText() {
        signUp(0, 30);
        HomeActivity home = next(launch(), HomeActivity.class);
        tapText(home, home.getString(com.app.StringRes.str_myspace_title));
        click(home, ResourceIds.rv_gift);
        GiftMeActivity gifts = next(home, GiftMeActivity.class);
        await("the empty text", () -> gifts.findViewById(R.id.tv_gift_list_empty).isShown());
    }

    /** The gift button ignores taps within 2 s of the last (a static time; each test's clock starts again). */
    static void forgetLastClick() {
        // The static lastClickTime field of ToastUtil is read by reflection and set to 0; a
        // reflection failure becomes an AssertionError, so the test fails at once.
        try {
            java.lang.reflect.Field last = com.base.util.ToastUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static GiftListDialog openGifts(MessageContentActivity chat) {
        // The click guard is cleared first, so the gift icon tap is not ignored as a repeat.
        forgetLastClick();
        click(chat, R.id.iv_message_content_gift);
        settle();
        // A one-element array lets the lambda store the fragment it finds; the wait also needs the
        // fragment's view to exist, since callers use getView() at once.
        GiftListDialog[] d = new GiftListDialog[1];
        await("the gift dialog", () -> (d[0] = (GiftListDialog) chat.getSupportFragmentManager()
                .findFragmentByTag("giftListDialog")) != null && d[0].getView() != null);
        return d[0];
    }

    static GridView firstGrid(GiftListDialog dialog) {
        ViewPager pager = dialog.getView().findViewById(ResourceIds.vp_gift);
        // Returns the first GridView child of the gift pager; if the pager holds none, the test
        // fails with "no gift grid".
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof GridView) {
                return (GridView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no gift grid");
    }
}
