package com.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.model.UserBase;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.HomeTest;
import com.app.ui.activity.UserSpaceInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The nearby tab (shown by the login reply's flag), its greeting, its rows' profiles and its pages of 20. */
public class NearbyTest extends AppTest {

    /** Opens the nearby tab (after the online tab) of a home opened from the launcher. */
    static ListView nearby(HomeActivity home) {
        HomeTest.tabBar(home).getChildAt(2).performClick();
        assertEquals(HomeActivity.HOME_TAB_NEAR_BY, home.getCurrentTabId());
        return home.findViewById(ResourceIds.lv_nearby_person_list);
    }

    /** Lays the list out as a screen of the given height would show it, a moment later. */
    static void show(ListView list, int height) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The row of a user on the list, waiting for the list to show it. */
    static View row(ListView list, String nickName) {
        View[] found = new View[1];
        await("the nearby row of " + nickName, () -> {
            show(list, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView nick = list.getChildAt(i).findViewById(ResourceIds.tv_nearby_person_item_nickname);
                if (nick != null && nickName.contentEquals(nick.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void theNearbyTabShowsOtherUsersGreetsThemAndOpensTheirProfile() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        Store.User her = HotTest.other(1, me.countryId());
        HomeActivity home = HomeTest.open();
        ListView list = nearby(home);
        row(list, her.nickName).findViewById(ResourceIds.tv_hi_icon).performClick();
        await("the nearby greeting", () -> {
            synchronized (server.store()) {
                return server.store().greeted(me.id, her.id);
            }
        });
        // the greeted look comes with the app's reply
        await("the greeted look", () -> ((TextView) row(list, her.nickName).findViewById(ResourceIds.tv_hi_icon)).getCurrentTextColor() == 0xff999999);
        View row = row(list, her.nickName);
        list.performItemClick(row, list.getPositionForView(row), 0);
        UserSpaceInfoActivity space = next(home, UserSpaceInfoActivity.class);
        assertEquals(her.id, ((UserBase) space.getIntent().getSerializableExtra("userBase")).getId());
    }

    @Test
    public void theListGrowsByPagesOf20UntilNoneIsLeft() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        synchronized (server.store()) {
            server.store().setCountry(me, 6);
        }
        for (int i = 0; i < 25; i++) {
            HotTest.other(1, 6);
        }
        ListView list = nearby(HomeTest.open());
        await("the first page", () -> rows(list) == 20);
        await("the second page at the end of the list", () -> {
            show(list, 100000);
            return rows(list) == 25;
        });
        ShadowToast.reset();
        await("the last page's word", () -> {
            show(list, 100000);
            return "No more".equals(ShadowToast.getTextOfLatestToast());
        });
        assertFalse(list.findViewById(ResourceIds.footer_hint_text).isShown());
    }
}
