package b.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Bodies of {@link i_2}. Every post carries the action as its token.
 */
public final class h_2 {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private h_2() {
    }

    public static void a(i_2 action) {
        HANDLER.removeCallbacksAndMessages(action);
    }

    public static boolean a(i_2 action, Runnable runnable, long uptimeMillis) {
        return HANDLER.postAtTime(runnable, action, uptimeMillis);
    }

    public static boolean b(i_2 action, Runnable runnable, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return action.a(runnable, SystemClock.uptimeMillis() + delayMillis);
    }
}
