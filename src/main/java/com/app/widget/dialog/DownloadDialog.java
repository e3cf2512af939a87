/*
 * A DialogFragment that downloads an APK: newInstance stores type and url in arguments,
 * onCreateView inflates the view and calls startDownload. startDownload resets the UI and copies
 * the URL's body to a file on a background thread, posting progress and the result to a
 * main-looper Handler. Success opens the installer with a file or content URI; failure shows a
 * retry button. The volatile cancelled flag is shared by both threads and also marks the failed
 * state, which turns the cancel button into retry.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update APK from the given URL with a progress bar and opens the installer when
 * done. Type 1 is a forced update: there is no cancel, only a retry after a failure.
 */
public class DownloadDialog extends DialogFragment {
    /**
     * Type 1 is the forced update: no cancel button, and the dialog stays open after the installer
     * opens.
     */
    private int type;
    private String url;
    private ProgressBar progressBar;
    private TextView countView;
    private TextView cancelView;
    /**
     * Written on the main thread (cancel, failure, onDestroy) and read by the worker each buffer;
     * volatile makes those writes visible to it.
     */
    private volatile boolean cancelled;
    /**
     * Posts progress and results onto the main thread, where views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadDialog newInstance(int type, String url) {
        DownloadDialog dialog = new DownloadDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            url = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.download_progress_layout, container, false);
        progressBar = (ProgressBar) view.findViewById(ResourceIds.progress_bar);
        countView = (TextView) view.findViewById(ResourceIds.download_count);
        cancelView = (TextView) view.findViewById(ResourceIds.btn_cancel);
        cancelView.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After onFailed, cancelled is true and the button reads retry, so the same button
                // restarts the download.
                if (cancelled) {// 重试
                    startDownload();
                } else {
                    cancelled = true;
                    dismissAllowingStateLoss();
                }
            }
        });
        startDownload();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the worker at its next buffer and suppresses its result post.
        cancelled = true;
    }

    private void startDownload() {
        // Cleared first so the new worker is not stopped by the flag left from a failure or
        // cancel.
        cancelled = false;
        progressBar.setProgress(0);
        countView.setText(getString(R.string.dlg_download_progress, 0));
        cancelView.setText(R.string.dlg_cancel);
        cancelView.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // The application context outlives the fragment, so the installer can still start after
        // detach.
        final Context context = requireContext().getApplicationContext();
        final File file = apkFile(context, url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = download(url, file);
                // A cancelled download posts nothing, neither success nor failure.
                if (cancelled) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            onDownloaded(context, file);
                        } else {
                            onFailed();
                        }
                    }
                });
            }
        }, "apk-download").start();
    }

    private boolean download(String apkUrl, File file) {
        HttpURLConnection connection = null;
        try {
            // The URL is trimmed; connect times out after 15 s and each read after 30 s.
            connection = (HttpURLConnection) new URL(apkUrl.trim()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status outside 2xx counts as failure before the file is opened.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            // getContentLength gives -1 when the length is unknown; then no progress is posted.
            long total = connection.getContentLength();
            long current = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked each 8 KB buffer; try-with-resources closes both streams on this
                    // return.
                    if (cancelled) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    if (total > 0) {
                        // 2,500,000 of 10,000,000 bytes gives 25; posting only when the percent
                        // changes limits posts to about 101.
                        final int percent = (int) (current * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showProgress(percent);
                                }
                            });
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            // Any exception removes the partly written file.
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void showProgress(int percent) {
        // Progress posted after the fragment is gone is dropped.
        if (isAdded() && progressBar != null) {
            progressBar.setProgress(percent);
            countView.setText(getString(R.string.dlg_download_progress, percent));
        }
    }

    private void onFailed() {
        if (!isAdded()) {
            return;
        }
        // Sets the flag as the failed marker and shows retry, even for type 1.
        cancelled = true;
        countView.setText(R.string.dlg_download_failed);
        cancelView.setText(R.string.dlg_retry);
        cancelView.setVisibility(View.VISIBLE);
    }

    private void onDownloaded(Context context, File file) {
        showProgress(100);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7.0 a content URI from FileProvider (authority package name +
        // ".fileprovider") with a read grant is used; older versions get a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the activity starts from an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            onFailed();
            return;
        }
        if (type != 1 && isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    private static File apkFile(Context context, String apkUrl) {
        // The external files dir itself, which the FileProvider's external-files-path covers.
        File dir = context.getExternalFilesDir(null);
        // Falls back to internal storage when external storage is not available.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // ".../files/app.apk" gives "app.apk"; ".../download?id=3" gives "download", which is
        // replaced by "update.apk".
        String name = Uri.parse(apkUrl.trim()).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) {
            name = "update.apk";
        }
        return new File(dir, name);
    }
}
