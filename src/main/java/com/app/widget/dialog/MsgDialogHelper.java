/*
 * Lazily creates a single instance without state that shows a fixed notice in a ConfirmDialog. The
 * dialog uses code 19 and has a hint title and the reply-call notice text. The listener ignores
 * both buttons, so the dialog only informs.
 */
package com.app.widget.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.app.R;

/**
 * Shows the notice for a reply-call answer with msgCode 2.
 */
public class MsgDialogHelper {
    private static MsgDialogHelper instance;

    /**
     * synchronized so that two threads making the first call concurrently still share one
     * instance.
     */
    public static synchronized MsgDialogHelper getInstance() {
        if (instance == null) {
            instance = new MsgDialogHelper();
        }
        return instance;
    }

    public void showDialog(FragmentManager manager, Context context) {
        // Both callbacks are empty; this class reacts to neither button.
        ConfirmDialog.newInstance(19, new String[]{context.getString(R.string.dlg_hint),
                context.getString(R.string.dlg_reply_call_notice)}, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onClickOk() {
            }

            @Override
            public void onClickCancal() {
            }
        }).showDialog(manager);
    }
}
