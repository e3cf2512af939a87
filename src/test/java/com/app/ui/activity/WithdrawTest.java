/*
 * Tests a woman's withdrawal screen, started directly with a diamond amount in the
 * "mdiamondAmount" extra once she is on Home. The screen loads two tiers, then submit types a
 * phone and taps the button. Each test checks the toast, whether the page closes, and the
 * withdrawals and diamond balance the server's store holds for her. The amount on screen and the
 * server balance are set separately, so one test can show enough diamonds while the server holds
 * too few.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.app.ResourceIds;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A woman's withdrawal. Nothing in the app starts this screen (no tab, flag, push or jump
 * method names it), so a logged-in woman's home starts it with the balance extra it reads.
 */
public class WithdrawTest extends PayFlows {

    private GirlWithDrawActivity withdraw(int diamondsShown) {
        // A woman aged 24 signs up and reaches Home before the screen starts.
        home(1, 24);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GirlWithDrawActivity.class)
                .putExtra("mdiamondAmount", diamondsShown);
        GirlWithDrawActivity page = (GirlWithDrawActivity) start(intent);
        RecyclerView tiers = page.findViewById(ResourceIds.rv_girl_wd);
        // The page is returned only after both tiers have loaded and the main thread has settled.
        await("the tiers", () -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() == 2);
        settle();
        return page;
    }

    private static void submit(GirlWithDrawActivity page, String phone) {
        ((EditText) page.findViewById(ResourceIds.ed_wd_girl)).setText(phone);
        click(page, ResourceIds.tv_wd_girl_gift);
    }

    private int withdrawals() {
        synchronized (server.store()) {
            int n = 0;
            for (Store.Withdrawal w : server.store().withdrawals) {
                // Only this user's withdrawals are counted; others in the store are ignored.
                n += w.userId.equals(userId) ? 1 : 0;
            }
            return n;
        }
    }

    @Test
    public void aWomanWithEnoughDiamondsWithdrawsToHerPhone() {
        GirlWithDrawActivity page = withdraw(7000);
        // The server's balance is matched to the 7000 on screen, so the server accepts the
        // request.
        server.addDiamonds(userId, 7000);
        // 7000 diamonds on screen give the ₹500 label.
        assertEquals("( \u20b9500 )", page.<android.widget.TextView>findViewById(ResourceIds.tv_pric_num).getText().toString());
        submit(page, "9876543210");
        await("the withdrawal", page::isFinishing);
        assertEquals("Your withdrawal request was received", ShadowToast.getTextOfLatestToast());
        // The withdrawal takes all 7000 diamonds, leaving 0, and the request is stored with tier
        // 1.
        assertEquals(0, server.diamonds(userId));
        synchronized (server.store()) {
            Store.Withdrawal w = server.store().withdrawals.get(server.store().withdrawals.size() - 1);
            assertEquals("9876543210", w.phone);
            assertEquals(1, w.tierId);
        }
    }

    @Test
    public void under6800NothingIsSent() {
        // 6799 is one short of 6800, so the app refuses before sending anything.
        GirlWithDrawActivity page = withdraw(6799);
        submit(page, "9876543210");
        settle();
        assertEquals("Insufficient amount for withdrawal", ShadowToast.getTextOfLatestToast());
        assertEquals(0, withdrawals());
    }

    @Test
    public void aPhoneNumberOtherThanTenDigitsIsRefused() {
        GirlWithDrawActivity page = withdraw(7000);
        // Nine digits are refused before sending; a ten-digit number is needed.
        submit(page, "987654321");
        settle();
        assertEquals("The phone number format is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(0, withdrawals());
    }

    @Test
    public void theServerRefusesWhenTheRealBalanceIsTooLow() {
        GirlWithDrawActivity page = withdraw(7000);
        // The screen shows 7000 but the server holds 100, so the refusal comes from the server and
        // the balance stays at 100.
        server.addDiamonds(userId, 100);
        submit(page, "9876543210");
        await("the refusal", () -> "Your balance is too low to withdraw".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals(0, withdrawals());
        assertTrue(server.diamonds(userId) == 100);
    }
}
