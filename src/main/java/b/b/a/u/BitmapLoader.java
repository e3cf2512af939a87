package b.b.a.u;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;

/**
 * The app's image loader on a Volley request queue. A bitmap is looked up in the memory cache
 * first and otherwise fetched with an image request; with isCircle the bitmap is cut to a circle
 * before it is cached and delivered. Every request is tagged with its URL, so {@link #cancel}
 * with that URL drops it.
 */
public class BitmapLoader {

    private final RequestQueue queue;
    private final ImageLoader.ImageCache cache;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BitmapLoader(RequestQueue queue, ImageLoader.ImageCache cache) {
        this.queue = queue;
        this.cache = cache;
    }

    public ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight) {
        return get(url, listener, maxWidth, maxHeight, false);
    }

    /**
     * Loads url scaled down to at most maxWidth x maxHeight (0 = no limit). A cached bitmap is
     * handed to the listener at once with isImmediate true; otherwise the listener first gets an
     * empty container (isImmediate true) and later the loaded one (isImmediate false) or the
     * error.
     */
    public ImageContainer get(final String url, final ImageListener listener, int maxWidth, int maxHeight, final boolean isCircle) {
        final String cacheKey = cacheKey(url, maxWidth, maxHeight, isCircle);
        Bitmap cached = cache.getBitmap(cacheKey);
        if (cached != null) {
            ImageContainer container = new ImageContainer(cached, url);
            if (listener != null) {
                listener.onResponse(container, true);
            }
            return container;
        }

        final ImageContainer container = new ImageContainer(null, url);
        if (listener != null) {
            listener.onResponse(container, true);
        }
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onErrorResponse(new VolleyError("empty url"));
                    }
                });
            }
            return container;
        }

        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                cache.putBitmap(cacheKey, bitmap);
                container.bitmap = bitmap;
                if (listener != null) {
                    listener.onResponse(container, false);
                }
            }
        }, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        }) {
            @Override
            protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
                Response<Bitmap> parsed = super.parseNetworkResponse(response);
                if (isCircle && parsed.isSuccess() && parsed.result != null) {
                    return Response.success(toCircle(parsed.result), parsed.cacheEntry);
                }
                return parsed;
            }
        };
        request.setTag(url);
        queue.add(request);
        return container;
    }

    /**
     * Cancels the pending requests tagged with tag (the URL they load).
     */
    public void cancel(String tag) {
        if (tag != null) {
            queue.cancelAll(tag);
        }
    }

    private static String cacheKey(String url, int maxWidth, int maxHeight, boolean isCircle) {
        return (isCircle ? "#C" : "#S") + "#W" + maxWidth + "#H" + maxHeight + url;
    }

    static Bitmap toCircle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (source.getWidth() != size || source.getHeight() != size) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return output;
    }

    /**
     * One load: the bitmap once it is there, and the URL it was asked for.
     */
    public static class ImageContainer {
        private Bitmap bitmap;
        private final String requestUrl;

        ImageContainer(Bitmap bitmap, String requestUrl) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
        }

        /** the loaded bitmap, null while loading */
        public Bitmap getBitmap() {
            return bitmap;
        }

        /** the URL this load was made for */
        public String getRequestUrl() {
            return requestUrl;
        }
    }

    /**
     * Hears one load: onResponse with the container (isImmediate when answered from the cache or
     * before the request went out), or onErrorResponse.
     */
    public interface ImageListener extends Response.ErrorListener {
        void onResponse(ImageContainer container, boolean isImmediate);
    }
}
