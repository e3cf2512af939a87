package b.a;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Body of {@link ContextAction#getActivity()}.
 */
public final class ActivityFinder {

    private ActivityFinder() {
    }

    /**
     * Unwraps the context until an activity is found; null when there is none.
     */
    public static Activity find(ContextAction action) {
        Context context = action.getContext();
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
