/*
 * Shows a transparent-styled dialog that prompts for an avatar upload, with an OK button and a
 * close icon. Each button first dismisses the dialog and then calls onClickOk or onClickCancal on
 * the listener. With no listener set, the buttons only close it. The listener is read at click
 * time, so setListener may be called before or after show.
 */
package com.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * Asks the user to upload an avatar; OK goes on to the avatar upload.
 */
public class UploadIconDialog extends Dialog {
    /**
     * Null until setListener is called; both click handlers check for null before using it.
     */
    private UploadIconDialogListener listener;

    public UploadIconDialog(Context context) {
        super(context, R.style.DlgTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.upload_head_guide_dialog);
        findViewById(ResourceIds.tv_upload_head_guide_dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClickOk();
                }
            }
        });
        findViewById(ResourceIds.iv_upload_head_guide_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClickCancal();
                }
            }
        });
    }

    public void setListener(UploadIconDialogListener listener) {
        this.listener = listener;
    }
}
