/*
 * Opens CallChatActivity for a user, first downloading that user's first video when it has a URL.
 * preloadVideo opens the screen at once when the list is null or empty, its first entry is null,
 * or its URL is blank. Otherwise it cancels any pending download and starts a new one whose
 * success and error listeners both open the screen. The static downloadRequest is shared across
 * calls, and Volley does not deliver callbacks for a cancelled request, so only the latest request
 * opens the screen.
 */
package com.app.push;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import b.b.a.u.DownloadRequest;

import com.app.model.UserBase;
import com.app.model.UserVideo;
import com.app.ui.activity.CallChatActivity;
import com.app.util.EnvironmentUtil;
import com.base.BaseApplication;
import com.base.util.Logger;
import com.base.util.text.UrlUtils;

import java.util.List;

public class VideoPreloader {

    /**
     * The request in flight, or null when there is none; both listeners reset it.
     */
    private static DownloadRequest downloadRequest;

    public static void preloadVideo(final UserBase base, final Context context) {
        // base must not be null here, because it is read before openCallChat's null check.
        List<UserVideo> userVideos = base.getVideoViews();
        if (userVideos == null || userVideos.size() == 0) {
            Logger.logTagged("Test", "视频对象==null-3333");
            openCallChat(base, context);
            return;
        }
        UserVideo video = userVideos.get(0);
        if (video == null) {
            Logger.logTagged("Test", "视频对象==null--2222");
            openCallChat(base, context);
            return;
        }

        String videoUrl = video.getVideoUrl();
        if (UrlUtils.isBlank(videoUrl)) {
            Logger.logTagged("Test", "视频url==null--1111");
            openCallChat(base, context);
            return;
        }

        // Cancelling first means two quick calls open the screen once, from the second download.
        if (downloadRequest != null) {
            downloadRequest.cancel();
            downloadRequest = null;
            Logger.logTagged("Test", "清空上次下载内容");
        }

        Logger.logTagged("Test", "预下载视频文件");
        downloadRequest = new DownloadRequest(
                BaseApplication.getInstance().getRequestQueue(),
                videoUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        Logger.logTagged("Test", "下载成功");
                        openCallChat(base, context);
                        downloadRequest = null;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.logTagged("Test", "下载失败");
                        openCallChat(base, context);
                        downloadRequest = null;
                    }
                });
    }

    /**
     * Skips when CallChatActivity is already on top, so a second push does not stack another call
     * screen; a null user or context also ends it.
     */
    private static void openCallChat(UserBase base, Context context) {
        if (EnvironmentUtil.isActivityTop(CallChatActivity.class) ||
                base == null || context == null)
            return;

        Intent inIntent = new Intent(context, CallChatActivity.class);
        inIntent.putExtra("userBase", base);
        inIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(inIntent);
    }
}
