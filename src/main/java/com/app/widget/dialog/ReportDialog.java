/*
 * A transparent DialogFragment without a title, showing a fixed prompt whose OK button only closes
 * it. It holds no state and has no listener, so the caller learns nothing about the click.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * Shown after a report was accepted.
 */
public class ReportDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.report_prompt_dialog, container, false);
        view.findViewById(ResourceIds.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dismissAllowingStateLoss, so the click still closes the dialog after the
                // host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
