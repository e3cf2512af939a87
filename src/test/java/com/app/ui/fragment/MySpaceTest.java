package com.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.ui.activity.GiftMeActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MyAuthenticationActivity;
import com.app.ui.activity.MyInformActivity;
import com.app.ui.activity.MyPhotoActivity;
import com.app.ui.activity.PerfectInformationToLetter;
import com.app.ui.activity.RedWrapMyselfActivity;
import com.app.ui.activity.SettingActivity;
import com.app.ui.activity.UpHeadActivity;
import com.app.ui.activity.VisitorMeActivity;

import org.junit.Test;

/** J28: my space (my info, VIP badge, gift count, the menu and the screens it opens). */
public class MySpaceTest extends AppTest {

    /** Logs a new user in, opens Home and taps the my-space tab; returns Home once my name shows. */
    public static HomeActivity openMySpace(String id) {
        return openMySpace(id, null);
    }

    /** Opens my space and, when a row is given, taps it. */
    public static HomeActivity openMySpace(String id, Integer row) {
        HomeActivity home = next(launch(), HomeActivity.class);
        ViewGroup bar = home.findViewById(ResourceIds.tabs_rg);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        await("my name", () -> {
            TextView name = home.findViewById(ResourceIds.nick_name);
            return name != null && ("User" + id).contentEquals(name.getText());
        });
        if (row != null) {
            click(home, row);
        }
        return home;
    }

    static void opens(HomeActivity home, int row, Class<? extends Activity> screen) {
        click(home, row);
        next(home, screen);
    }

    @Test
    public void mySpaceShowsMyInfoAndItsMenuOpensEachScreen() {
        String id = signUp(0, 30).getUser().getId();
        server.setVip(id, true);
        synchronized (server.store()) {
            server.store().user(id).receivedGifts = 3;
        }
        HomeActivity home = openMySpace(id);
        assertEquals(View.VISIBLE, home.findViewById(ResourceIds.icons_vip).getVisibility());
        assertEquals("3", ((TextView) home.findViewById(ResourceIds.tv_gifts_num)).getText().toString());
        opens(home, ResourceIds.icons_photo, UpHeadActivity.class);
        opens(home, ResourceIds.body_item_6, SettingActivity.class);
        opens(home, ResourceIds.lin_me_my_renzheng, MyAuthenticationActivity.class);
        opens(home, ResourceIds.rv_visitor, VisitorMeActivity.class);
        opens(home, ResourceIds.rv_discount, RedWrapMyselfActivity.class);
        opens(home, ResourceIds.rv_gift, GiftMeActivity.class);
        opens(home, ResourceIds.lin_me_my_bianji, PerfectInformationToLetter.class);
        opens(home, ResourceIds.img_me_info, MyInformActivity.class);
        opens(home, ResourceIds.lin_up_pic, MyPhotoActivity.class);
    }
}
