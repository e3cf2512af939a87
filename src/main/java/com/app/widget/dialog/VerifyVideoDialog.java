/*
 * Presents the video-verification explanation as a title-less, transparent DialogFragment with a
 * single "yes" button. onCreate sets the style, and onCreateView inflates the layout and wires the
 * button. The button dismisses the dialog and then calls onYesOnclick if a listener is set. The
 * listener lives only in a field, so a recreated fragment has none until it is set again.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.app.R;

/**
 * Explains the video verification; "yes" reports to the listener.
 */
public class VerifyVideoDialog extends DialogFragment {
    private VerifyVideoDialogListener listener;

    public interface VerifyVideoDialogListener {
        void onYesOnclick();
    }

    public void setListener(VerifyVideoDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_video, container, false);
        view.findViewById(R.id.tv_dlg_verify_video_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss avoids an exception when the click arrives after the host
                // has saved its state.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onYesOnclick();
                }
            }
        });
        return view;
    }
}
