/*
 * Robolectric tests that drive the second-level checkout through its payment channels and coupon
 * line, then read the orders the in-process server recorded. Each test opens Home for a new user,
 * opens the buy page and the checkout with a channel index, taps buy, and polls until the order
 * appears. The Google Play flow, the web checkout and the red-packet price are all checked against
 * the store's order state and VIP flag. The last test sends raw payment pushes of types 18 and 17
 * and compares the latest dialog before and after each.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import com.android.vending.billing.InAppBillingService;
import com.app.R;
import com.app.ResourceIds;
import com.app.push.PushDispatcher;
import com.app.widget.dialog.RedWrapDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The checkout's channels and coupon, the Play Store stand-in, and the payment pushes 17/18. */
public class CheckoutTest extends PayFlows {

    /**
     * Returns the newest order of the current user, or null if that user has none yet; the store's
     * lock is held for the whole scan, as in every store read in these tests.
     */
    private Store.Order lastOrder() {
        synchronized (server.store()) {
            Store.Order last = null;
            for (Store.Order o : server.store().orders) {
                // The variable is overwritten on each match, so the result is the last match in
                // list order: with orders A then B for this user, B is returned.
                last = o.userId.equals(userId) ? o : last;
            }
            return last;
        }
    }

    private static void buy(BuySecondLevelActivity pay) {
        // Advances the main looper by 600 ms, so delayed work the checkout queued can run before
        // the buy button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pay.findViewById(ResourceIds.tv_buy_second_level_select_buy).performClick();
    }

    @Test
    public void googlePlayTakesTheOrderButThePlayStoreSellsNothing() {
        BuySecondLevelActivity pay = checkout(buyPage(home(0, 50)), 0);
        click(pay, ResourceIds.tv_buy_second_level_agreement);
        assertTrue(next(pay, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("_agreement.html"));
        buy(pay);
        // The order is written asynchronously, so the test polls for it and then settles before
        // reading its fields.
        await("the order", () -> lastOrder() != null);
        settle();
        assertEquals("google", lastOrder().channel);
        assertEquals("vip_1_month", lastOrder().productId);
        // The Google channel records the order, but it stays unpaid, the checkout stays open and
        // the user gets no VIP.
        assertEquals("unpaid", lastOrder().state);
        assertFalse(pay.isFinishing());
        assertFalse(server.isVip(userId));
    }

    @Test
    public void aPlayPurchaseIsStillRefusedByTheServerAndTheCheckoutCloses() {
        BuySecondLevelActivity pay = checkout(buyPage(home(0, 51)), 1);
        // The billing flag is static, so the finally block resets it; otherwise later tests would
        // see a paid purchase.
        InAppBillingService.setPaidForTests(true);
        try {
            buy(pay);
            await("the buy intent", () -> lastOrder() != null && InAppBillingService.lastPurchaseResult() != null);
            // The purchase result is handed back by hand, as the activity result for request code
            // 1001.
            pay.onActivityResult(1001, Activity.RESULT_OK, InAppBillingService.lastPurchaseResult());
            // Even a paid purchase is refused by the server's verification, and the checkout then
            // finishes.
            await("the verification", () -> "refused".equals(lastOrder().state) && pay.isFinishing());
        } finally {
            InAppBillingService.setPaidForTests(false);
        }
        assertFalse(server.isVip(userId));
    }

    @Test
    public void paytmOpensTheWebCheckoutOfAnUnpaidOrder() {
        BuySecondLevelActivity pay = checkout(buyPage(home(0, 52)), 0);
        // Tapping this row switches the channel to "doky" before the buy.
        pay.findViewById(ResourceIds.ll_buy_second_level_select_doky).performClick();
        buy(pay);
        PayWebViewActivity web = next(pay, PayWebViewActivity.class);
        assertEquals("doky", lastOrder().channel);
        assertEquals("unpaid", lastOrder().state);
        // The web checkout URL is built from the new order's id, so it can only be checked once
        // that order exists.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/pay/checkout/doky_checkout_" + lastOrder().orderId + ".html"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theCouponIsTakenOffOnlyFrom390() {
        HomeActivity home = home(0, 53);
        BuySecondLevelActivity pay = checkout(buyPage(home), 1);
        // Before any red packet is received, the coupon price line is hidden.
        assertEquals(View.GONE, pay.findViewById(ResourceIds.tv_buy_second_level_redwrap_price).getVisibility());

        // The server offers a packet of 100; the app picks it up on redWrapReceive, and the
        // receive dialog has to be dismissed before the next page opens.
        server.offerRedPacket(userId, 100);
        home.redWrapReceive("1");
        await("the red packet", () -> home.getSupportFragmentManager().findFragmentByTag("redWrapGetDialog") != null);
        ((RedWrapDialog) home.getSupportFragmentManager().findFragmentByTag("redWrapGetDialog")).dismiss();

        BuyServiceActivity buy = buyPage(home);
        pay = checkout(buy, 1);
        // With channel index 1 the coupon shows as the str_buy_second_a prefix plus "100.0".
        assertEquals(pay.getString(R.string.str_buy_second_a) + "100.0", text(pay, ResourceIds.tv_buy_second_level_redwrap_price));
        // The 600 ms idle comes before the second checkout opens from the same buy page, as it
        // does before a buy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pay = checkout(buy, 0);
        // With channel index 0 the same line shows the str_buy_second_b text and no amount.
        assertEquals(pay.getString(R.string.str_buy_second_b), text(pay, ResourceIds.tv_buy_second_level_redwrap_price));
    }

    @Test
    public void aPaymentPushOffersFacebookLinkingOnlyWhenItSaysSo() {
        BuyServiceActivity buy = buyPage(home(0, 54));
        Dialog before = ShadowDialog.getLatestDialog();
        PushDispatcher.getInstance().handleRawMessage(buy, "{\"appPushType\":18,\"pushContent\":\"0\",\"receiUserId\":\"" + userId + "\"}");
        settle();
        // A type 18 push whose content is "0" opens no dialog, so the latest dialog is still the
        // one from before.
        assertEquals(before, ShadowDialog.getLatestDialog());

        PushDispatcher.getInstance().handleRawMessage(buy, "{\"appPushType\":17,\"pushContent\":\"1\",\"receiUserId\":\"" + userId + "\"}");
        settle();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_confirm2_title);
        // A type 17 push with content "1" opens the confirm dialog with the Facebook-linking
        // title.
        assertEquals(buy.getString(R.string.str_facekbooK_dialog_b), title.getText().toString());
    }
}
