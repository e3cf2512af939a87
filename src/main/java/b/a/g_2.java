package b.a;

import android.view.View;

/**
 * Click handling for a screen: {@link #a(View...)} makes this the click listener of the views.
 * The bodies are in {@link f_2}.
 */
public interface g_2 extends View.OnClickListener {

    void a(View... views);
}
