package com.app.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.HomeTest;
import com.app.ui.activity.MessageContentActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The video-card feed of the Online/Show tab. */
public class VideoTest extends AppTest {

    static View videoCard(HomeActivity home, String nickName) {
        View[] found = new View[1];
        await("the video card of " + nickName, () -> {
            RecyclerView list = home.findViewById(ResourceIds.recycler_video_play);
            if (list == null) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 100000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(ResourceIds.tv_video_card_name);
                if (name != null && nickName.contentEquals(name.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void theVideoTabListsUsersWithAVideoAndGreetsThem() {
        signUp(0, 25);
        Store.User me = HotTest.me();
        Store.User her = HotTest.other(1, me.countryId());
        server.setUserVideo(her.id, new byte[] {0, 0, 0, 24}, new byte[] {1});
        HomeActivity home = HomeTest.open();
        HomeTest.tabBar(home).getChildAt(1).performClick();
        View card = videoCard(home, her.nickName);
        // She has no photo: her card shows the backend's default avatar.
        await("her default avatar", () -> ((ImageView) card.findViewById(ResourceIds.iv_video_card_head)).getDrawable() != null);
        card.findViewById(ResourceIds.btn_video_card_sayhello).performClick();
        await("the video card's greeting", () -> {
            synchronized (server.store()) {
                return server.store().greeted(me.id, her.id);
            }
        });
        card.findViewById(ResourceIds.btn_video_card_sendmsg).performClick();
        assertNotNull(next(home, MessageContentActivity.class));
        // a pull past the end of the feed says so
        ((RefreshLayout) home.findViewById(ResourceIds.refresh_layout_video_play)).autoLoadMore();
        await("the end of the feed", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return "No more".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    // A photo of hers that has no file yet gives her card no head image, and the card still shows
    @Test
    public void aCardWhoseImageHasNoUrlStillShows() {
        signUp(0, 26);
        Store.User her = HotTest.other(1, HotTest.me().countryId());
        server.setUserVideo(her.id, new byte[] {0, 0, 0, 24}, new byte[] {1});
        synchronized (server.store()) {
            Store.Photo photo = new Store.Photo();
            photo.id = "no-file";
            photo.isMain = 1;
            her.photos.add(photo);
        }
        HomeActivity home = HomeTest.open();
        HomeTest.tabBar(home).getChildAt(1).performClick();
        assertNotNull(videoCard(home, her.nickName));
    }
}
