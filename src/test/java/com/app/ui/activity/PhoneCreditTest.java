package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.ResourceIds;
import com.app.model.OtherCfg;
import com.app.model.response.GetConfigInfoResponse;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J40: the phone-credit page and the "who paid" list it shares with the VIP page. Nothing in the
 * app starts TelFeeActivity, and no request of the app fetches the server configuration that holds
 * the list, so a test sets it as that configuration would.
 */
public class PhoneCreditTest extends PayFlows {

    private static final String[] PAID = {"Ravi paid \u20b9100", "Amit got 1 month VIP"};

    @After
    public void noConfig() {
        BCApplication.getInstance().setConfigInfo(null);
    }

    private static void configWithPaidList() {
        GetConfigInfoResponse config = new GetConfigInfoResponse();
        config.setOtherCfg(new OtherCfg());
        config.setPayShuffList(Arrays.asList(PAID));
        BCApplication.getInstance().setConfigInfo(config);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private TelFeeActivity telFee() {
        home(0, 70);
        return (TelFeeActivity) start(new Intent(RuntimeEnvironment.getApplication(), TelFeeActivity.class));
    }

    @Test
    public void theTopUpButtonDoesNothingAndBackLeaves() {
        TelFeeActivity page = telFee();
        assertEquals(View.GONE, page.findViewById(ResourceIds.ll_vip_roll).getVisibility());
        while (shadowOf(page).getNextStartedActivity() != null) {
            // the start's own requests (permissions) are not the button's
        }
        click(page, ResourceIds.btn_tel_fee_handle);
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        click(page, ResourceIds.iv_tel_fee_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theServersPaidListRollsOnThePhoneCreditAndVipPages() {
        configWithPaidList();
        TelFeeActivity page = telFee();
        View roll = page.findViewById(ResourceIds.ll_vip_roll);
        assertEquals(View.VISIBLE, roll.getVisibility());
        assertTrue(shows(roll, PAID[0]) && shows(roll, PAID[1]));

        BuyServiceActivity buy = buyPage(next(launch(), HomeActivity.class));
        View buyRoll = buy.findViewById(ResourceIds.ll_svip_service_roll);
        assertEquals(View.VISIBLE, buyRoll.getVisibility());
        assertTrue(shows(buyRoll, PAID[1]));
    }
}
