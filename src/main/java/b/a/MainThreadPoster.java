/*
 * All posts share one main-looper Handler and carry the action as their token, so removeCallbacks
 * clears only that action's work.
 */
package b.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Bodies of {@link HandlerAction}. Every post carries the action as its token.
 */
public final class MainThreadPoster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static void removeCallbacks(HandlerAction action) {
        HANDLER.removeCallbacksAndMessages(action);
    }

    public static boolean postAtTime(HandlerAction action, Runnable runnable, long uptimeMillis) {
        return HANDLER.postAtTime(runnable, action, uptimeMillis);
    }

    public static boolean postDelayed(HandlerAction action, Runnable runnable, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // A negative delay becomes 0 (-50 ms posts at now). The post goes through
        // action.postAtTime, so an overriding implementation sees it.
        return action.postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }
}
