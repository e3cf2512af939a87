package com.app.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.app.R;

/**
 * A transparent, untitled dialog whose buttons each close it and then tell the listener (if one is set) which was clicked.
 */
public abstract class ListenerDialog<L> extends DialogFragment {
    protected L listener;

    public void setListener(L listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
        if (getArguments() != null) {
            readArguments(getArguments());
        }
    }

    /** Reads what newInstance put in the arguments. */
    protected void readArguments(Bundle args) {
    }

    /** The view {@code id} in {@code view} closes the dialog, then calls {@link #onListenerClick} with that id. */
    protected void dismissOnClick(View view, final int id) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    onListenerClick(id, listener);
                }
            }
        });
    }

    /** Tells the listener of a click on the view {@code id}. */
    protected abstract void onListenerClick(int id, L listener);
}
