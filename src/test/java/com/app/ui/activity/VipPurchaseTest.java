/*
 * Checks the VIP buy page against a server that never records a payment. Inherited helpers sign a
 * user in on Home, open the buy page, and pick a plan by index to reach its checkout. The tests
 * read plan names and prices from the list, then the checkout's title, total and button text, the
 * dialog shown on back, and whether a VIP passes the pay wall. The last test checks the hand-off
 * from the hint dialog to the buy page.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.R;
import com.app.ResourceIds;
import com.app.widget.dialog.VipOpenHintDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The VIP buy page, reached from "my space" and from the pay walls; the server stays unpaid. */
public class VipPurchaseTest extends PayFlows {

    @Test
    public void aManOpensTheVipPlansFromMySpaceAndTheCheckoutOfOne() {
        BuyServiceActivity buy = buyPage(home(0, 30));
        // Two plans are listed; the first is one month at ₹299.0.
        assertEquals(2, plans(buy).getChildCount());
        assertEquals(android.view.View.VISIBLE, buy.findViewById(ResourceIds.vp_svip_service_auto_loop).getVisibility());
        TextView name = plans(buy).getChildAt(0).findViewById(ResourceIds.tv_svip_meal_item_name);
        TextView price = plans(buy).getChildAt(0).findViewById(ResourceIds.tv_svip_meal_item_open);
        assertEquals("1 month VIP", name.getText().toString());
        assertEquals("\u20b9299.0", price.getText().toString());

        BuySecondLevelActivity pay = checkout(buy, 0);
        assertEquals("1 month VIP", text(pay, ResourceIds.tv_buy_second_level_card_service_title));
        // the session's config has the checkout show the plan's total and put the amount on its button
        assertEquals(pay.getString(R.string.str_member_center_l) + "\u20b9299.0", text(pay, ResourceIds.tv_buy_second_level_total_price));
        // The button joins the get-VIP string and the amount in full-width parentheses.
        assertEquals(pay.getString(R.string.str_get_vip_membership) + "\uff08\u20b9 299.0\uff09", text(pay, ResourceIds.tv_buy_second_level_select_buy));
        // Reaching the checkout alone leaves the user unpaid on the server.
        assertFalse(server.isVip(userId));
    }

    @Test
    public void backAsksFirstAndOnlyMissItLeaves() {
        BuyServiceActivity buy = buyPage(home(0, 31));
        buy.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's ok choice keeps the page; the second back press shows the dialog again, and
        // its cancel choice finishes the page.
        ask.findViewById(R.id.tv_dlg_confirm2_ok).performClick();
        assertFalse(buy.isFinishing());

        buy.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_confirm2_cancel).performClick();
        assertTrue(buy.isFinishing());
    }

    @Test
    public void aVipUserGetsTheRenewalCheckout() {
        HomeActivity home = home(0, 32);
        // Made VIP on the server before the buy page opens, so the checkout offers renewal.
        server.setVip(userId, true);
        // Plan index 1 is the ₹699.0 plan, and its button uses the renew string instead of the get
        // string.
        BuySecondLevelActivity pay = checkout(buyPage(home), 1);
        assertEquals(pay.getString(R.string.str_renew_vip_membership) + "\uff08\u20b9 699.0\uff09", text(pay, ResourceIds.tv_buy_second_level_select_buy));
    }

    @Test
    public void theInterceptingPayWallLetsAVipThroughWithoutTheBuyPage() {
        HomeActivity home = home(0, 33);
        boolean[] heard = new boolean[1];
        server.setVip(userId, true);
        // With the user a VIP, the wall must neither start the buy page nor call the callback.
        home.judgeServiceByType(1, 7, true, r -> heard[0] = true);
        settle();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Drains the queued intents, skipping any that are not for the buy page; the loop ends
        // with null once the queue is empty.
        while (started != null && (started.getComponent() == null
                || !started.getComponent().getClassName().equals(BuyServiceActivity.class.getName()))) {
            started = shadowOf(home).getNextStartedActivity();
        }
        assertNull(started);
        assertFalse(heard[0]);
    }

    @Test
    public void theVipHintDialogLeadsToTheBuyPage() {
        HomeActivity home = home(0, 34);
        // The source number 14 comes back as the "fromSrc" extra "14" on the buy page.
        home.showPayHintDialog(com.app.BCApplication.getInstance().getCurrentUser(), 1, 14);
        settle();
        // The hint dialog is a fragment, looked up by its tag after settle.
        VipOpenHintDialog hint = (VipOpenHintDialog) home.getSupportFragmentManager().findFragmentByTag("vipOpenHintDialog");
        hint.getView().findViewById(ResourceIds.tv_vip_open_hint_ok).performClick();
        assertEquals("14", next(home, BuyServiceActivity.class).getIntent().getStringExtra("fromSrc"));
    }
}
