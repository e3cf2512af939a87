package b.a;

import android.app.Activity;
import android.content.Context;

/**
 * Gives a screen part its context and the activity that hosts it. getActivity() is done by
 * {@link a_2#a(b_2)}.
 */
public interface b_2 {

    Context getContext();

    Activity getActivity();
}
