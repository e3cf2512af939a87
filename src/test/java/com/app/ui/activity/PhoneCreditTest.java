/*
 * Checks that a user the server marks as VIP shows up as a "became a VIP member" line in the
 * rolling paid list on two pages: the phone-credit page and the VIP purchase page. The server
 * state is set first. Home is then brought up and the session config awaited before either page is
 * opened, because both rolls read that config. A recursive text search over each roll's view tree
 * does the matching.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ResourceIds;
import com.app.ui.fragment.HotTest;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone-credit page and the "who paid" list that it shares with the VIP page, from the
 * session's config. Nothing in the app starts TelFeeActivity, so the tests start it.
 */
public class PhoneCreditTest extends PayFlows {

    /**
     * Searches the view tree depth first and stops at the first TextView whose whole text equals
     * the given text. A near match such as extra words does not count. A view that is neither a
     * TextView nor a ViewGroup, or an empty group, yields false.
     */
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

    @Test
    public void theServersPaidListRollsOnThePhoneCreditAndVipPages() {
        Store.User member = HotTest.other(1, 1);
        // This must happen before home() and the config wait, so that the list the session
        // receives already holds this member.
        server.setVip(member.id, true);
        String paid = member.nickName + " became a VIP member";
        home(0, 70);
        awaitSessionConfig();
        TelFeeActivity page = (TelFeeActivity) start(new Intent(RuntimeEnvironment.getApplication(), TelFeeActivity.class));
        View roll = page.findViewById(ResourceIds.ll_vip_roll);
        // Visibility is asserted on its own because shows() finds text in hidden views too.
        assertEquals(View.VISIBLE, roll.getVisibility());
        assertTrue(shows(roll, paid));

        // A fresh launch through Home reaches the purchase page, so the second roll is built in a
        // new activity, not carried over from the first page.
        BuyServiceActivity buy = buyPage(next(launch(), HomeActivity.class));
        View buyRoll = buy.findViewById(ResourceIds.ll_svip_service_roll);
        assertEquals(View.VISIBLE, buyRoll.getVisibility());
        assertTrue(shows(buyRoll, paid));
    }
}
