/*
 * Robolectric tests for the diamond page reached from "my space": the balance and the package grid
 * come from the in-process server. One test taps a package and checks the checkout it opens; the
 * other posts a CloseEvent and checks that the balance reloads while the packages stay.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.app.ResourceIds;
import com.app.event.CloseEvent;
import com.app.util.EventBusHelper;

import org.junit.Test;

/** The diamond balance and packages from "my space", and the refresh after a payment. */
public class DiamondTest extends PayFlows {

    /**
     * Opens the diamond page from "my space" and returns only after the package grid's adapter
     * holds at least one item.
     */
    private MyDiamondActivity diamonds(HomeActivity home) {
        mySpace(home);
        click(home, ResourceIds.body_item_my_diamonds);
        MyDiamondActivity page = next(home, MyDiamondActivity.class);
        GridView grid = page.findViewById(ResourceIds.gird_my_diamond);
        await("the packages", () -> grid.getAdapter().getCount() > 0);
        return page;
    }

    @Test
    public void aManSeesHisBalanceAndBuysAPackageAtTheCheckout() {
        HomeActivity home = home(0, 40);
        server.addDiamonds(userId, 250);
        MyDiamondActivity page = diamonds(home);
        assertEquals("250", text(page, ResourceIds.tv_my_diamond_count));
        GridView grid = page.findViewById(ResourceIds.gird_my_diamond);
        assertEquals(2, grid.getAdapter().getCount());

        // Without a measure and layout the grid has no child views, so getChildAt(1) would be
        // null; position 1 is the second package.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        BuySecondLevelActivity pay = next(page, BuySecondLevelActivity.class);
        // A checkout opened from the diamond page carries "2" as fromVipSrc.
        assertEquals("2", pay.getIntent().getStringExtra("fromVipSrc"));
        assertEquals("Get 600 diamonds", text(pay, ResourceIds.tv_buy_second_level_card_service_title));
        // Opening the checkout leaves the balance unchanged.
        assertEquals(250, server.diamonds(userId));
    }

    @Test
    public void aCloseEventReloadsTheBalanceButKeepsThePackages() {
        HomeActivity home = home(0, 41);
        MyDiamondActivity page = diamonds(home);
        assertEquals("0", text(page, ResourceIds.tv_my_diamond_count));
        server.addDiamonds(userId, 600);
        // Posting a CloseEvent on the app's event bus makes the page reload its balance from the
        // server (0 to 600), while the grid keeps its 2 packages.
        EventBusHelper.getInstance().post(new CloseEvent());
        await("the new balance", () -> "600".equals(text(page, ResourceIds.tv_my_diamond_count)));
        assertEquals(2, ((GridView) page.findViewById(ResourceIds.gird_my_diamond)).getAdapter().getCount());
    }
}
