/*
 * Maps each URL to a fixed file in the download folder of the app cache, then either answers from
 * that file or fetches it with a Volley GET. The bytes are written on Volley's worker thread
 * inside parseNetworkResponse, and the path is handed over in deliverResponse. The success paths
 * and postError check the canceled flag that cancel() sets.
 */
package b.b.a.u;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * Downloads a file (a video) into the app's cache folder through the given Volley queue and
 * answers with the local path. The request is queued on construction; a file already downloaded
 * is answered at once without a request. {@link #cancel()} cancels.
 */
public class DownloadRequest {

    private static final String CACHE_DIR = "download";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;
    private Request<String> request;
    private boolean canceled;

    public DownloadRequest(RequestQueue queue, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
        // Null when there is no application instance, the URL is empty, or the folder cannot be
        // made.
        final File target = cacheFile(url);
        if (target == null) {
            postError(new VolleyError("no cache folder for " + url));
            return;
        }
        // A non-empty file counts as finished, because a download is only renamed into place once
        // fully written. The answer is posted rather than called, so the listener never runs
        // inside the constructor. Here request stays null.
        if (target.exists() && target.length() > 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!canceled && DownloadRequest.this.listener != null) {
                        DownloadRequest.this.listener.onResponse(target.getAbsolutePath());
                    }
                }
            });
            return;
        }
        request = new Request<String>(Request.Method.GET, url, errorListener) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Writing to a side file and then renaming means an interrupted write never leaves
                // a non-empty target that a later call would take as done.
                File part = new File(target.getPath() + ".part");
                try {
                    FileOutputStream out = new FileOutputStream(part);
                    try {
                        out.write(response.data);
                    } finally {
                        out.close();
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot move " + part + " to " + target);
                    }
                } catch (IOException e) {
                    // The partial file is removed and the failure goes to Volley as an error
                    // response.
                    part.delete();
                    return Response.error(new VolleyError(e));
                }
                return Response.success(target.getAbsolutePath(), HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(String path) {
                if (!canceled && DownloadRequest.this.listener != null) {
                    DownloadRequest.this.listener.onResponse(path);
                }
            }
        };
        // The body is not kept in Volley's cache; the file on disk answers repeat requests.
        request.setShouldCache(false);
        // 30 s timeout and one retry, with Volley's default backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged with the URL, so queue.cancelAll(url) also drops it.
        request.setTag(url);
        queue.add(request);
    }

    /**
     * Cancels the download; neither listener is called afterwards.
     */
    public void cancel() {
        canceled = true;
        // Request is null when the answer came from the file or there was no folder; then only the
        // flag stops the posted callback.
        if (request != null) {
            request.cancel();
        }
    }

    private void postError(final VolleyError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled && errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
        });
    }

    private static File cacheFile(String url) {
        BaseApplication app = BaseApplication.getInstance();
        if (app == null || TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = new File(app.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Example: a URL ending in /clip.mp4?t=1 loses its query, the last dot follows the last
        // slash and ".mp4" is 4 characters (limit 6), so the name is the hash plus ".mp4". With no
        // such suffix the name is the bare hash.
        String name = md5(url);
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        if (dot > path.lastIndexOf('/') && path.length() - dot <= 6) {
            name += path.substring(dot);
        }
        return new File(dir, name);
    }

    private static String md5(String text) {
        try {
            // 16 digest bytes become 32 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Fallback name is the decimal string hashCode, which can start with a minus sign.
            return String.valueOf(text.hashCode());
        }
    }
}
