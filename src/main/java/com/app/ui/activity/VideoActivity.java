/*
 * Full-screen player for one video URL. onCreate checks the URL, attaches a MediaController and an
 * error toast, and starts playback. The pause and destroy callbacks pause the VideoView and
 * release it.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.ui.BCBaseActivity;
import com.base.util.ToastUtil;
import com.base.util.text.UrlUtils;

/**
 * Plays the video of the "videoUrl" extra full screen ("fromSrc" names where it was opened).
 */
public class VideoActivity extends BCBaseActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.video_activity_layout);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // A missing or blank URL closes the screen before any view is wired, leaving videoView
        // null; that is why onPause and onDestroy check it.
        if (UrlUtils.isBlank(videoUrl)) {
            finish();
            return;
        }
        findViewById(ResourceIds.iv_video_back).setOnClickListener(v -> finish());
        videoView = (VideoView) findViewById(R.id.vv_video_activity);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtil.show(getString(R.string.str_video_play_failed));
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own and the toast is the only notice.
            return true;
        });
        videoView.setVideoPath(videoUrl);
        // start may be called before the video is prepared; VideoView begins playing once
        // preparation finishes.
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // stopPlayback releases the underlying player before the activity goes away.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
