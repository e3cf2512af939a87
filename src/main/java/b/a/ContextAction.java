package b.a;

import android.app.Activity;
import android.content.Context;

/**
 * Gives a screen part its context and the activity that hosts it. getActivity() is done by
 * {@link ActivityFinder#find(ContextAction)}.
 */
public interface ContextAction {

    Context getContext();

    Activity getActivity();
}
