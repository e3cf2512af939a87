package b.a;

import android.view.View;

/**
 * Click handling for a screen: {@link #setOnClickListener(View...)} makes this the click listener of the views.
 * The bodies are in {@link ClickBinder}.
 */
public interface ClickAction extends View.OnClickListener {

    void setOnClickListener(View... views);
}
