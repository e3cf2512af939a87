/*
 * Downloads the update package named by the "url" extra, one download at a time. onStartCommand
 * starts a worker thread, and the thread streams the body into update.apk. It refreshes a progress
 * notification each time the whole percent changes, then passes the file to the package installer
 * through FileProvider. The downloading flag is set on the main thread and cleared through the
 * main-thread handler, which also stops the service. Any exception, including one from install,
 * cancels the notification and shows a failure toast.
 */
package com.app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.text.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update APK from the "url" extra in the background, shows the progress in a
 * notification and opens the installer when the file is complete.
 */
public class DownloadService extends Service {
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFY_ID = 1002;

    /**
     * Lets the worker thread run the toast, the flag reset and stopSelf on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only on the main thread, so onStartCommand and the reset cannot overlap.
     */
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        // A start without a url stops only that start id, unless a download is running. A second
        // url during a download is dropped, and the service keeps running for the current one.
        if (UrlUtils.isBlank(url) || downloading) {
            if (!downloading) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        downloading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }, "DownloadService").start();
        // NOT_STICKY: if the process is killed, the service is not restarted, so the download is
        // not resumed.
        return START_NOT_STICKY;
    }

    private void download(String url) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW));
        }
        File dir = getExternalFilesDir(null);
        // Falls back to internal storage when external storage is unavailable. The fixed file name
        // means each download overwrites the last one.
        if (dir == null) {
            dir = getFilesDir();
        }
        File apk = new File(dir, "update.apk");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // -1 when the server sends no length, and the percent then stays 0 for the whole
            // download.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: 1,234,567 of 5,000,000 bytes gives 24, and the next notification
                    // comes only when 25 is reached.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        manager.notify(NOTIFY_ID, progressNotification(percent));
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // The progress notification is removed before the installer opens.
            manager.cancel(NOTIFY_ID);
            install(apk);
        } catch (Exception e) {
            Logger.debug("DownloadService", "download " + url + ": " + e);
            manager.cancel(NOTIFY_ID);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(getString(R.string.str_download_failed));
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Posted after any failure toast, so the toast runs first, and only then does the
            // service stop.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    stopSelf();
                }
            });
        }
    }

    private android.app.Notification progressNotification(int percent) {
        RemoteViews views = new RemoteViews(getPackageName(), LayoutIds.download_noti);
        views.setTextViewText(ResourceIds.notificationTitle, getString(R.string.str_downloading_update));
        views.setTextViewText(ResourceIds.notificationPercent, percent + "%");
        views.setProgressBar(ResourceIds.notificationProgress, 100, percent, false);
        // Gives the notification a content intent that names no component or action.
        PendingIntent empty = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Ongoing keeps the user from swiping it away, and onlyAlertOnce keeps later updates from
        // alerting again.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContent(views)
                .setContentIntent(empty)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared with this name. The read grant below
        // lets the installer open the file.
        Uri uri = FileProvider.getUriForFile(this, "com.app.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
