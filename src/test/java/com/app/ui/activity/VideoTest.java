/*
 * Tests the private-video player three ways. The first builds the OnlinePrivate item by hand,
 * pointing it at her stored video file, starts the player with it, praises the video and opens her
 * profile. The second attaches the list fragment to Home and taps her cell, so the item arrives
 * with the praise count the list loaded, and checks that a second tap takes the praise back. The
 * third opens a player from the video grid of her profile, reached through
 * UserSpaceTest.openFromHotList with a video.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.app.AppTest;
import com.app.ResourceIds;
import com.app.model.OnlinePrivate;
import com.app.model.UserBase;
import com.app.model.UserVideo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A private video played full-screen. Its list (OnlinePrivateVideoFragment) is on no page of
 * the video tab (the first commit hides that tab), so the screen is started as the list would.
 */
public class VideoTest extends AppTest {

    @Test
    public void privateVideoIsDownloadedPlayedPraisedAndLeadsToHerProfile() {
        String her = signUp(1, 24).getUser().getId();
        server.setUserVideo(her, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, null);
        // The man who signs up last is the viewer who praises; she only supplies the video.
        signUp(0, 33);
        UserBase user = new UserBase();
        user.setId(her);
        user.setNickName("User" + her);
        UserVideo video = new UserVideo();
        synchronized (server.store()) {
            // The URL is built from the server's address and her video's file id, read under the
            // store's lock.
            video.setVideoUrl(server.url() + "/files/" + server.store().user(her).videoFileId);
        }
        user.setVideoView(video);
        OnlinePrivate item = new OnlinePrivate();
        item.setUserView(user);
        // The item goes in the "onlinePrivate" extra, the way the list would hand it over.
        OnlinePrivateVideoPlayActivity play = (OnlinePrivateVideoPlayActivity) start(new Intent(
                RuntimeEnvironment.getApplication(), OnlinePrivateVideoPlayActivity.class).putExtra("onlinePrivate", item));
        // The video view turning visible is taken as the download having finished.
        await("the video downloaded and shown", () -> play.findViewById(ResourceIds.videoview_video_space).getVisibility() == View.VISIBLE);
        click(play, ResourceIds.ll_online_private_video_info_praise);
        await("the praise stored", () -> {
            synchronized (server.store()) {
                // Exactly one praise, the viewer's.
                return server.store().user(her).videoPraisedBy.size() == 1;
            }
        });
        await("the praise count", () -> "1".contentEquals(((android.widget.TextView) play.findViewById(ResourceIds.tv_online_private_video_praise_count)).getText()));
        click(play, ResourceIds.iv_online_private_video_head);
        next(play, UserSpaceInfoActivity.class);
    }

    // Private video praises: the list brings her video's praises to the player, a second tap takes mine back
    @Test
    public void thePlayerShowsTheVideosPraisesAndASecondTapTakesMineBack() {
        com.app.model.response.UserReturnResponse her = signUp(1, 24);
        server.setUserVideo(id(her), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, null);
        // Another man praises her video before the viewer signs up, so the list reports one praise
        // before any tap.
        asUser(signUp(0, 30), "/trends/praisePrivateVideo", "uid", id(her));
        signUp(0, 33);
        HomeActivity home = HomeTest.open();
        com.app.ui.fragment.OnlinePrivateVideoFragment videos = new com.app.ui.fragment.OnlinePrivateVideoFragment();
        // commitNow attaches the fragment at once, so its view exists for the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        android.widget.GridView grid = videos.getView().findViewById(ResourceIds.grid_view_online_private);
        int[] cell = {-1};
        await("her video in the list", () -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Scans every adapter position and keeps the last match; -1 means she is not
                // listed yet.
                cell[0] = id(her).equals(((OnlinePrivate) grid.getAdapter().getItem(i)).getUserView().getId()) ? i : cell[0];
            }
            return cell[0] >= 0;
        });
        // The view argument is null; the click goes by position alone.
        grid.performItemClick(null, cell[0], 0);
        OnlinePrivateVideoPlayActivity play = next(home, OnlinePrivateVideoPlayActivity.class);
        android.widget.TextView count = play.findViewById(ResourceIds.tv_online_private_video_praise_count);
        // The count comes with the item from the list, before the viewer taps.
        assertEquals("1", count.getText().toString());
        click(play, ResourceIds.ll_online_private_video_info_praise);
        await("my praise", () -> "2".contentEquals(count.getText()));
        // A second tap withdraws his praise: the count drops from 2 back to 1 and the store keeps
        // only the other man's.
        click(play, ResourceIds.ll_online_private_video_info_praise);
        await("my praise taken back", () -> "1".contentEquals(count.getText()));
        synchronized (server.store()) {
            assertEquals(1, server.store().user(id(her)).videoPraisedBy.size());
        }
    }

    @Test
    public void herProfileVideoOpensThePlayer() {
        // Passing true for video gives her a stored video, so her profile's video grid has a cell.
        UserSpaceInfoActivity space = UserSpaceTest.openFromHotList(new String[2], false, true);
        android.widget.GridView videos = space.findViewById(ResourceIds.grid_user_space_video);
        await("her video cell", () -> {
            // Measuring and laying out at a fixed 1080 by 1000 makes the grid create its cells
            // without a real screen.
            videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            videos.layout(0, 0, 1080, 1000);
            return videos.getChildCount() > 0;
        });
        videos.performItemClick(videos.getChildAt(0), 0, 0);
        VideoActivity player = next(space, VideoActivity.class);
        assertEquals(false, player.isFinishing());
    }
}
