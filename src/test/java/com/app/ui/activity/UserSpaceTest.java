package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.model.UserBase;

import backend.Store;

import uk.co.senab.photoview.PhotoView;

import org.junit.Test;

/** Another user's profile, reached from the hot list. */
public class UserSpaceTest extends AppTest {

    /** The hot-list cell that carries the given user. */
    static View cellOf(View root, String userId) {
        Object tag = root.getTag(ResourceIds.member_obj);
        if (tag instanceof UserBase && userId.equals(((UserBase) tag).getId())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = cellOf(((ViewGroup) root).getChildAt(i), userId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A woman to look at, then a man logged in on Home; opens her profile from the hot list. */
    static UserSpaceInfoActivity openFromHotList(String[] ids) {
        return openFromHotList(ids, false);
    }

    static UserSpaceInfoActivity openFromHotList(String[] ids, boolean vip) {
        return openFromHotList(ids, vip, false);
    }

    static UserSpaceInfoActivity openFromHotList(String[] ids, boolean vip, boolean video) {
        ids[0] = signUp(1, 23).getUser().getId();
        photo(ids[0]);
        if (video) {
            server.setUserVideo(ids[0], new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, null);
        }
        ids[1] = signUp(0, 30).getUser().getId();
        server.setVip(ids[1], vip);
        com.app.BCApplication.getInstance().getCurrentUser().setIsVipUser(vip ? 1 : 0); // as a purchase leaves it
        HomeActivity home = next(launch(), HomeActivity.class);
        View[] cell = new View[1];
        await("her cell in the hot list", () -> {
            View grid = home.findViewById(ResourceIds.yuanfen_grid_grid_view);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 100000);
            return (cell[0] = cellOf(grid, ids[0])) != null;
        });
        cell[0].performClick();
        UserSpaceInfoActivity space = next(home, UserSpaceInfoActivity.class);
        // the profile's controls act once her profile has come back, which shows her name
        TextView name = space.findViewById(ResourceIds.tv_user_space_name);
        await("her name", () -> ("User" + ids[0]).contentEquals(name.getText()));
        return space;
    }

    @Test
    public void profileFromTheHotListShowsHerAndGreets() {
        String[] ids = new String[2];
        UserSpaceInfoActivity space = openFromHotList(ids);
        // the back, greet and call controls are drawn with a size on the screen
        assertTrue(((android.widget.ImageView) space.findViewById(ResourceIds.iv_user_space_back)).getDrawable() != null);
        assertTrue(space.findViewById(ResourceIds.user_message_hi_rel).getHeight() > 0);
        assertTrue(space.findViewById(ResourceIds.user_message_vedio_rel).getHeight() > 0);
        tapText(space, space.getString(com.app.R.string.str_uset_space_button_a));
        await("the greeting stored", () -> {
            synchronized (server.store()) {
                return server.store().greeted(ids[1], ids[0]);
            }
        });
        await("the chat button", () -> space.findViewById(ResourceIds.btn_user_space_hi).getVisibility() == View.INVISIBLE);
        click(space, ResourceIds.user_message_hi_rel);
        next(space, MessageContentActivity.class);
    }

    // Profile call button: a user without a video is offered a voice call; opening her profile is recorded as a visit
    @Test
    public void herProfileWithoutAVideoOffersAVoiceCallAndRecordsTheVisit() {
        String[] ids = new String[2];
        UserSpaceInfoActivity space = openFromHotList(ids);
        TextView label = space.findViewById(ResourceIds.user_space_type_tv);
        await("the call label", () -> space.getString(com.app.R.string.str_uset_space_button_K).contentEquals(label.getText()));
        click(space, ResourceIds.user_message_vedio_rel);
        next(space, BuyServiceActivity.class); // the voice call's VIP wall
        synchronized (server.store()) {
            assertTrue(server.store().visits.stream().anyMatch(v -> v[0].equals(ids[1]) && v[1].equals(ids[0])));
        }
    }

    /** Gives a user a photo on the backend, as an upload would. */
    static void photo(String userId) {
        synchronized (server.store()) {
            Store.Photo p = new Store.Photo();
            p.id = server.store().nextId();
            p.fileId = server.store().putFile("a.jpg", "image/jpeg", new byte[]{1, 2, 3}).id;
            p.isMain = 1;
            server.store().user(userId).photos.add(p);
        }
    }

    /** Taps her first photo in the album grid once the profile has loaded. */
    static void tapFirstPhoto(UserSpaceInfoActivity space) {
        GridView album = space.findViewById(ResourceIds.fg_space_private_photo);
        await("her album", () -> {
            album.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            album.layout(0, 0, 1080, 1000);
            return album.getChildCount() > 0;
        });
        album.performItemClick(album.getChildAt(0), 0, 0);
    }

    @Test
    public void nonVipIsSentFromHerAlbumToTheVipPageAndSeesNoPrice() {
        String[] ids = new String[2];
        UserSpaceInfoActivity space = openFromHotList(ids, false);
        tapFirstPhoto(space);
        next(space, BuyServiceActivity.class);
        assertEquals(View.GONE, space.findViewById(ResourceIds.user_vedio_price_ll).getVisibility());
    }

    @Test
    public void vipOpensHerAlbumFullScreenAndSeesThePrice() {
        String[] ids = new String[2];
        UserSpaceInfoActivity space = openFromHotList(ids, true);
        tapFirstPhoto(space);
        ImagePreviewActivity preview = next(space, ImagePreviewActivity.class);
        assertEquals(View.VISIBLE, space.findViewById(ResourceIds.user_vedio_price_ll).getVisibility());
        assertFalse(preview.findViewById(ResourceIds.btn_delete_image).isShown()); // her photo: not his to delete or set
        assertFalse(preview.findViewById(ResourceIds.btn_set_user_image).isShown());
        ViewGroup pager = preview.findViewById(ResourceIds.pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        PhotoView photo = (PhotoView) pager.getChildAt(0);
        photo.getOnViewTapListener().onViewTap(photo, 10, 10); // a tap on the photo closes the preview
        assertTrue(preview.isFinishing());
    }
}
