package b.a;

import android.view.View;

/**
 * Bodies of {@link ClickAction}.
 */
public final class ClickBinder {

    private ClickBinder() {
    }

    /**
     * Sets the action as click listener of every non-null view.
     */
    public static void setOnClickListener(ClickAction action, View... views) {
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
    public static void onClick(ClickAction action, View view) {
    }
}
