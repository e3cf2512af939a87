/*
 * Abstract base Application that sets a static instance and also acts as a LifecycleOwner. One
 * Volley RequestQueue is created lazily and shared by three loaders, each with its own cache;
 * getters build these on demand. onCreate stores the device's screen size in AppPreferences and
 * keeps the display density. Subclasses supply the URLs, channel, device id, versions, user agent
 * and the platform info that buildHttpEntity adds to each request.
 */
package com.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.base.util.Logger;
import com.base.util.file.FileUtil;
import com.base.util.net.RequestParams;
import com.base.common.statistics.StatisticsManager;
import com.base.util.image.BitmapCache;
import com.base.util.image.ImageCache;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.json.JSONObject;

public abstract class BaseApplication extends Application implements LifecycleOwner {
	/**
	 * Null until onCreate calls setInstance; AppPreferences reads its context from here.
	 */
	private static BaseApplication instance;

	public static BaseApplication getInstance() {
		return instance;
	}

	public static Object sharedObject = null;

	private RequestQueue requestQueue;

	private b.b.a.u.BitmapLoader imageLoader;
	private b.b.a.u.BitmapLoader thumbLoader;
	private ImageCache imageCache;
	private com.base.util.image.ImageCache thumbCache;
	private BitmapCache bitmapCache;
	private b.b.a.u.BitmapLoader bitmapLoader;
	private int densityDpi = -1;
	private float density = -1F;
	/**
	 * Its only event raised in this class is ON_CREATE, which marks the application as created for
	 * observers.
	 */
	private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

	/**
	 * A plain counter with no logic attached here; setForegroundCount overwrites it outright.
	 */
	private int foregroundCount = 0;

	/**
	 * Each init method creates only what is still null, so repeated calls are cheap and all
	 * loaders end up sharing the first RequestQueue built.
	 */
	public void initBitmapLoader() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(instance);
		}
		if (bitmapCache == null) {
			bitmapCache = new BitmapCache(BitmapCache.createDefaultCache());
		}
		if (bitmapLoader == null) {
			bitmapLoader = new b.b.a.u.BitmapLoader(requestQueue, bitmapCache);
		}
	}

	private void initThumbLoader() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(instance);
		}

		if (thumbCache == null) {
			thumbCache = new com.base.util.image.ImageCache(com.base.util.image.ImageCache.createDefaultCache(), true);
		}
		if (thumbLoader == null) {
			thumbLoader = new b.b.a.u.BitmapLoader(requestQueue, thumbCache);
		}
	}

	private void initImageLoader() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(instance);
		}
		if (imageCache == null) {
			imageCache = new ImageCache(ImageCache.createDefaultCache());
		}
		if (imageLoader == null) {
			imageLoader = new b.b.a.u.BitmapLoader(requestQueue, imageCache);
		}
	}

	/**
	 * Calls Display.getRealMetrics through reflection, which fills dm in place with the full
	 * display size; any exception is printed and gives null, which sends onCreate to its
	 * stored-value fallback.
	 */
	public Point getRealScreenSize(Context context, DisplayMetrics dm) {
		try {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

			Display display = windowManager.getDefaultDisplay();

			Class clazz = Class.forName("android.view.Display");
			Method method = clazz.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, dm); //此处dm是真实 density, densityDpi
			Point point = new Point();
			point.x = dm.widthPixels; //实际有效宽
			point.y = dm.heightPixels; //实际有效高
			return point;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Clears the image and thumbnail caches only; the bitmap cache has its own clearBitmapCache.
	 */
	public void clearImageCaches() {
		if (imageCache != null) {
			imageCache.clear();
		}
		if (thumbCache != null) {
			thumbCache.clear();
		}
	}

	public abstract String buildUrl(boolean paramBoolean, String paramString);

	public abstract String getBaseUrl();

	public abstract String getUrlSuffix();

	public abstract String getChannel();

	public abstract String getAppDeviceId();

	public b.b.a.u.BitmapLoader getImageLoader() {
		initImageLoader();
		return imageLoader;
	}

	@NonNull
	@Override
	public Lifecycle getLifecycle() {
		return lifecycleRegistry;
	}

	public abstract String getServerUrl();

	public b.b.a.u.BitmapLoader getBitmapLoader() {
		initBitmapLoader();
		return bitmapLoader;
	}

	/**
	 * Goes through initImageLoader, so asking for the queue also creates the image cache and image
	 * loader.
	 */
	public RequestQueue getRequestQueue() {
		initImageLoader();
		return requestQueue;
	}

	public int getForegroundCount() {
		return foregroundCount;
	}

	public b.b.a.u.BitmapLoader getThumbLoader() {
		initThumbLoader();
		return thumbLoader;
	}

	public abstract int getVersionCode();

	public abstract String getVersionName();

	public abstract boolean isDebugMode();

	@Override
	public void onCreate() {
		super.onCreate();
		// Raised before the setup below, so observers see ON_CREATE even when a later step throws.
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

		// Everything runs in one try block: a failure is printed and skips the remaining steps,
		// including statistics setup, without stopping the app.
		try {

			setInstance(this);
			ScreenAdapterTools.init(this);
			FileUtil.init(this);

			AppPreferences appPreferences = AppPreferences.getInstance();

			final DisplayMetrics dm = this.getApplicationContext().getResources().getDisplayMetrics();
			Point point = getRealScreenSize(this, dm);
			if (point != null) {
				appPreferences.setScreenWidth(point.x);
				appPreferences.setScreenHeight(point.y);
			} else {
				// Fallback when real metrics fail: stored values are kept, and only missing (-1)
				// ones are filled from dm.
				int realWidth = appPreferences.getScreenWidth();
				if (realWidth == -1) {
					appPreferences.setScreenWidth(dm.widthPixels);
				}
				int realHeight = appPreferences.getScreenHeight();
				if (realHeight == -1) {
					appPreferences.setScreenHeight(dm.heightPixels);
				}
				// Compares the values read before filling, so a stored 1920 wide by 1080 high is
				// swapped to 1080 by 1920; on a first run both are -1 and nothing is swapped.
				if (realWidth > realHeight) {
					appPreferences.setScreenWidth(realHeight);
					appPreferences.setScreenHeight(realWidth);
				}
			}

			// Taken from dm after the reflective call, which may have rewritten it with real
			// metrics.
			setDensity(dm.density);
			setDensityDpi(dm.densityDpi);

			if (Logger.DEBUG) {
				Logger.log("Test", "屏幕分辨率为:" + appPreferences.getScreenHeight() + "*" + appPreferences.getScreenWidth());
				Logger.log("Test", "当前密度为：" + densityDpi + " = " + density);
			}
			StatisticsManager.getInstance().init(this.getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public abstract void onAppReady();

	public void setForegroundCount(int foregroundCount) {
		this.foregroundCount = foregroundCount;
	}

	/**
	 * Synchronized, so concurrent callers build their entities one at a time. Null params give a
	 * null entity.
	 */
	@SuppressWarnings("deprecation")
	public synchronized HttpEntity buildHttpEntity(RequestParams paramRequestParams, boolean isRequsetHeaderString) {
		HttpEntity httpEntity = null;
		if (paramRequestParams != null) {
			JSONObject platformInfo = getPlatformInfo();
			if (platformInfo != null) {
				try {
					// The platform info JSON goes in URL-encoded as UTF-8; if encoding throws, the
					// raw JSON text is put instead.
					paramRequestParams.put("platformInfo", URLEncoder.encode(platformInfo.toString(), "UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
					paramRequestParams.put("platformInfo", platformInfo.toString());
				}
			}
			// The boolean is passed on unchanged to RequestParams.build.
			httpEntity = paramRequestParams.build(isRequsetHeaderString);
		}
		return httpEntity;
	}

	public abstract JSONObject getPlatformInfo();

	public abstract String getUserAgent();

	public static void setInstance(BaseApplication instance) {
		BaseApplication.instance = instance;
	}

	public void setDensityDpi(int densityDpi) {
		this.densityDpi = densityDpi;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	/**
	 * Does nothing while the bitmap cache has not been created by initBitmapLoader.
	 */
	public void clearBitmapCache() {
		if (bitmapCache != null)
			bitmapCache.clear();
	}


}
