package com.base.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.base.BaseApplication;

import java.util.List;
import java.util.Random;

/**
 * Small helpers the screens share: toasts, dp conversion, permission checks, the click-interval
 * guard, foreground checks, the launcher badge and vibration.
 */
public class ToastUtil {

	private static final Handler HANDLER = new Handler(Looper.getMainLooper());
	private static final Random RANDOM = new Random();
	private static Toast toast;
	private static long lastClickTime;

	private static Context app() {
		return BaseApplication.getInstance();
	}

	/**
	 * Shows msg as a short toast; blank messages are skipped. Safe from any thread.
	 */
	public static void show(final String msg) {
		final Context context = app();
		if (context == null || TextUtils.isEmpty(msg)) {
			return;
		}
		if (Looper.myLooper() != Looper.getMainLooper()) {
			HANDLER.post(new Runnable() {
				@Override
				public void run() {
					show(msg);
				}
			});
			return;
		}
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToast(String msg) {
		show(msg);
	}

	public static void showToast(int resId) {
		showRes(resId);
	}

	public static void showRes(int resId) {
		Context context = app();
		if (context != null) {
			show(context.getString(resId));
		}
	}

	/**
	 * True when called again within intervalMillis of the previous guarded call. Each call counts
	 * as a click.
	 */
	public static boolean isFastClick(long intervalMillis) {
		long now = SystemClock.elapsedRealtime();
		boolean fast = lastClickTime != 0 && now - lastClickTime < intervalMillis;
		lastClickTime = now;
		return fast;
	}

	public static boolean checkClickInterval(int intervalMillis) {
		return isFastClick(intervalMillis);
	}

	public static int dip2px(float dp) {
		Context context = app();
		if (context == null) {
			return (int) dp;
		}
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics()) + 0.5f);
	}

	public static int dp2px(int dp) {
		return dip2px(dp);
	}

	public static int dpToPx(float dp) {
		return dip2px(dp);
	}

	public static boolean hasPermission(Context context, String permission) {
		if (context == null) {
			return false;
		}
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Logs a warning when permission is not granted.
	 */
	public static void checkPermission(Context context, String permission) {
		if (!hasPermission(context, permission)) {
			Logger.logWarn(Logger.TAG, "permission not granted: " + permission);
		}
	}

	/**
	 * A Java system property, "" when unset.
	 */
	public static String getProperty(String key) {
		try {
			return System.getProperty(key, "");
		} catch (SecurityException e) {
			return "";
		}
	}

	/**
	 * A random number from min to max, both included.
	 */
	public static int randomInt(int min, int max) {
		if (max <= min) {
			return min;
		}
		return min + RANDOM.nextInt(max - min + 1);
	}

	/**
	 * True while one of the app's activities is started.
	 */
	public static boolean isForeground() {
		BaseApplication application = BaseApplication.getInstance();
		return application != null && application.getForegroundCount() > 0;
	}

	/**
	 * True while one of the app's screens may be shown, i.e. the app is in the foreground.
	 */
	public static boolean canShow() {
		return isForeground();
	}

	/**
	 * True when the system reports this process as the foreground one.
	 */
	public static boolean isRunningForeground() {
		Context context = app();
		if (context == null) {
			return false;
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			if (context.getPackageName().equals(info.processName)) {
				return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	/**
	 * Shows count on the app's launcher icon through the badge broadcast that launchers listen
	 * to; 0 clears it.
	 */
	public static void setBadgeCount(int count) {
		Context context = app();
		if (context == null) {
			return;
		}
		try {
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			ComponentName component = launch == null ? null : launch.getComponent();
			Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
			intent.putExtra("badge_count", Math.max(count, 0));
			intent.putExtra("badge_count_package_name", context.getPackageName());
			if (component != null) {
				intent.putExtra("badge_count_class_name", component.getClassName());
			}
			context.sendBroadcast(intent);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public static void setAppBadge(int count) {
		setBadgeCount(count);
	}

	@SuppressWarnings("deprecation")
	public static void vibrate(Context context, long millis) {
		if (context == null) {
			return;
		}
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator == null || !vibrator.hasVibrator()) {
			return;
		}
		try {
			if (Build.VERSION.SDK_INT >= 26) {
				vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				vibrator.vibrate(millis);
			}
		} catch (SecurityException e) {
			Logger.logException(e);
		}
	}
}
