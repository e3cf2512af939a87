/*
 * Shows a title-less invitation to record a voice introduction. newInstance puts the caller's
 * "from" value in the arguments and onCreate reads it back. The record button starts
 * TranscribeVoiceActivity with that value as its "from" extra and then dismisses. Cancel only
 * dismisses.
 */
package com.app.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.app.R;
import com.app.ui.activity.TranscribeVoiceActivity;

/**
 * Invites the user to record a voice introduction; "record" opens the recording page with the
 * given "from".
 */
public class VoiceTipDialog extends DialogFragment {
    private String from;

    public static VoiceTipDialog newInstance(String from) {
        VoiceTipDialog dialog = new VoiceTipDialog();
        Bundle args = new Bundle();
        args.putString("from", from);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
        // Arguments are absent only when the dialog was built without newInstance; from then stays
        // null and is passed on as null.
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_voice_tip, container, false);
        view.findViewById(R.id.tv_dlg_voice_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before dismissing, so requireContext still finds the
                // fragment attached.
                Intent intent = new Intent(requireContext(), TranscribeVoiceActivity.class);
                intent.putExtra("from", from);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.tv_dlg_voice_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
