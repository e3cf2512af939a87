package b.a;

import android.view.View;

/**
 * Bodies of {@link g_2}.
 */
public final class f_2 {

    private f_2() {
    }

    /**
     * Sets the action as click listener of every non-null view.
     */
    public static void a(g_2 action, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(action);
            }
        }
    }

    /**
     * The default click handler: does nothing, screens override onClick.
     */
    public static void a(g_2 action, View view) {
    }
}
