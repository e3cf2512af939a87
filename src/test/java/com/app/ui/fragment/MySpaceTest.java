package com.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/** My space (my info, VIP badge, gift count, the menu and the screens it opens). */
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

    /** Taps the menu entry that shows this label, as a user would, and waits for the screen it opens. */
    static void opensEntry(HomeActivity home, int label, Class<? extends Activity> screen) {
        tapText(home, home.getString(label));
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
        // each entry is drawn with a size; the menu rows are tapped by their labels
        for (int entry : new int[]{ResourceIds.header_view, ResourceIds.body_item_member, ResourceIds.body_item_my_diamonds, ResourceIds.lin_up_pic}) {
            View view = home.findViewById(entry);
            await("entry laid out", () -> view.getHeight() > 1 && (!(view instanceof ImageView) || ((ImageView) view).getDrawable() != null));
        }
        opens(home, ResourceIds.icons_photo, UpHeadActivity.class);
        opensEntry(home, com.app.R.string.str_setting, SettingActivity.class);
        opensEntry(home, com.app.R.string.mine_my_certification, MyAuthenticationActivity.class);
        opensEntry(home, com.app.R.string.str_visitor_title, VisitorMeActivity.class);
        opensEntry(home, com.app.R.string.str_red_wrap_title, RedWrapMyselfActivity.class);
        opensEntry(home, com.app.R.string.str_gift_title, GiftMeActivity.class);
        opensEntry(home, com.app.R.string.str_my_space_edit, PerfectInformationToLetter.class);
        opens(home, ResourceIds.img_me_info, MyInformActivity.class);
        opens(home, ResourceIds.lin_up_pic, MyPhotoActivity.class);
    }

    // Visitors: she opens my profile as the app does (isRecord 0); my space counts her and its visitors screen lists her
    @Test
    public void aVisitToMyProfileIsCountedAndListedAndOpensHers() {
        com.app.model.response.UserReturnResponse her = signUp(1, 24);
        String id = signUp(0, 31).getUser().getId();
        asUser(her, "/space/userInfo", "uid", id, "isRecord", "0", "whereType", "0");
        HomeActivity home = openMySpace(id);
        await("the visitor count", () -> "1".contentEquals(((TextView) home.findViewById(ResourceIds.tv_visitor_num)).getText()));
        click(home, ResourceIds.rv_visitor);
        VisitorMeActivity visitors = next(home, VisitorMeActivity.class);
        android.widget.ListView list = visitors.findViewById(ResourceIds.recently_visitor);
        await("her row", () -> list.getAdapter().getCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(0);
        assertEquals("User" + id(her), ((TextView) row.findViewById(ResourceIds.search_list_item_user_nickname)).getText().toString());
        list.performItemClick(row, 0, 0);
        com.app.ui.activity.UserSpaceInfoActivity space = next(visitors, com.app.ui.activity.UserSpaceInfoActivity.class);
        assertEquals(id(her), ((com.app.model.UserBase) space.getIntent().getSerializableExtra("userBase")).getId());
    }
}
