/*
 * Checks the red packet a server offers. In one path it is received from Home's floating icon. In
 * the other it is received from the coupon list in My Space. A user without an offer sees neither.
 * offered() sets the offer up and relaunches into Home. The coupon amount is read back from the
 * server store, and the userId field it fills is what the checks use.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.app.BCApplication;
import com.app.R;
import com.app.ResourceIds;
import com.app.widget.dialog.RedWrapDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The red packet the server offers, received from the floating icon or "my coupons". */
public class RedPacketTest extends PayFlows {

    /**
     * Null until the dialog has been added under its tag.
     */
    private static RedWrapDialog dialog(HomeActivity home) {
        return (RedWrapDialog) home.getSupportFragmentManager().findFragmentByTag("redWrapGetDialog");
    }

    /**
     * Reads the user's credited coupon amount under the store lock.
     */
    private static int coupon(String userId) {
        synchronized (server.store()) {
            return server.store().user(userId).coupon;
        }
    }

    /** A user the server offers a red packet; the app starts again with only his login token kept. */
    private HomeActivity offered(int age, int amount) {
        userId = signUp(0, age).getUser().getId();
        // The offer is registered before the relaunch, so the relaunched Home is expected to learn
        // of it.
        server.offerRedPacket(userId, amount);
        BCApplication.getInstance().setUser(null);
        return next(launch(), HomeActivity.class);
    }

    @Test
    public void theFloatingRedPacketIsReceivedAndLeadsToTheVipPage() {
        HomeActivity home = offered(60, 100);
        View icon = home.findViewById(R.id.rv_float_red_wrap_view);
        icon.performClick();
        await("the red packet dialog", () -> dialog(home) != null && dialog(home).getView() != null);
        assertEquals("100", ((android.widget.TextView) dialog(home).getView().findViewById(ResourceIds.tv_red_wrap_get_dialog_amount)).getText().toString());
        // After receiving, the floating icon is gone from the layout entirely, not just hidden.
        assertNull(home.findViewById(R.id.rv_float_red_wrap_view));
        // The received amount, 100, is credited as the user's coupon.
        assertEquals(100, coupon(userId));

        dialog(home).getView().findViewById(ResourceIds.tv_red_wrap_get_dialog_use).performClick();
        // Using the packet opens the purchase page with the source value "20".
        assertEquals("20", next(home, BuyServiceActivity.class).getIntent().getStringExtra("fromSrc"));
    }

    @Test
    public void myCouponsReceivesItOnceAndThenShowsNone() {
        HomeActivity home = offered(61, 50);
        mySpace(home);
        click(home, ResourceIds.rv_discount);
        RedWrapMyselfActivity mine = next(home, RedWrapMyselfActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(ResourceIds.rv_red_wrap_item_layout).getVisibility());

        click(mine, ResourceIds.tv_red_wrap_item_use);
        // The hint appearing marks the end of the receive, since the item row disappears at the
        // same time.
        await("the packet received", () -> mine.findViewById(ResourceIds.tv_red_wrap_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(ResourceIds.rv_red_wrap_item_layout).getVisibility());
        assertEquals(50, coupon(userId));

        // A second receive for the same user is attempted straight through Home. The refusal toast
        // and the unchanged coupon of 50 show the packet counts only once.
        home.redWrapReceive("1");
        await("the refusal", () -> "No red packet is available".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(50, coupon(userId));
    }

    @Test
    public void aUserWithoutAnOfferSeesNoPacket() {
        // An age with no offer registered, so neither the icon nor the coupon row should appear.
        HomeActivity home = home(0, 62);
        assertNull(home.findViewById(R.id.rv_float_red_wrap_view));
        mySpace(home);
        click(home, ResourceIds.rv_discount);
        RedWrapMyselfActivity mine = next(home, RedWrapMyselfActivity.class);
        assertEquals(View.GONE, mine.findViewById(ResourceIds.rv_red_wrap_item_layout).getVisibility());
    }
}
