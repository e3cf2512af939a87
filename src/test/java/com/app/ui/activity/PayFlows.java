package com.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppTest;
import com.app.ResourceIds;

/** Shared steps of the pay tests: a user logged in at home, his "my space" tab, the buy pages. */
abstract class PayFlows extends AppTest {

    /** Signs a user up, starts the app from its launcher and returns the home screen; id in userId. */
    protected String userId;

    protected HomeActivity home(int gender, int age) {
        userId = signUp(gender, age).getUser().getId();
        // the pay pages read the session's config when they open
        awaitSessionConfig();
        return next(launch(), HomeActivity.class);
    }

    /** Taps the "my space" tab (the last) and waits until its rows answer taps. */
    protected static void mySpace(HomeActivity home) {
        ViewGroup tabs = home.findViewById(ResourceIds.tabs_rg);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        await("my space rows", () -> {
            View member = home.findViewById(ResourceIds.body_item_member);
            return member != null && member.hasOnClickListeners();
        });
    }

    /** Home -> my space -> membership -> the VIP buy page with its plans loaded. */
    protected BuyServiceActivity buyPage(HomeActivity home) {
        mySpace(home);
        click(home, ResourceIds.body_item_member);
        BuyServiceActivity buy = next(home, BuyServiceActivity.class);
        await("the plans", () -> plans(buy).getChildCount() > 0);
        return buy;
    }

    /** The plan cards of the buy page. */
    protected static ViewGroup plans(BuyServiceActivity buy) {
        ViewGroup meal = buy.findViewById(ResourceIds.ll_vip_meal_layout);
        return (ViewGroup) meal.getChildAt(0);
    }

    /** Taps the plan card at index and returns the checkout it opens, its channels loaded. */
    protected static BuySecondLevelActivity checkout(BuyServiceActivity buy, int index) {
        plans(buy).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BuySecondLevelActivity pay = next(buy, BuySecondLevelActivity.class);
        // the channels reply fills in the total
        await("the pay channels", () -> !text(pay, ResourceIds.tv_buy_second_level_total_price).isEmpty()
                && pay.findViewById(ResourceIds.ll_buy_second_level_select_doky).getVisibility() == View.VISIBLE);
        return pay;
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
