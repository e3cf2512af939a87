/*
 * Shows one message and an OK button that only closes the dialog. The text is applied in onCreate,
 * so setMessage has to come before the first show to take effect.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.base.widget.BaseDialog;

/**
 * Shows a message with one OK button.
 */
public class MessageDialog extends BaseDialog {
    /**
     * Copied into the view once in onCreate; changes after that are not shown.
     */
    private String message;

    public MessageDialog(Context context) {
        super(context, R.style.DlgTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.message_dialog);
        ((TextView) findViewById(ResourceIds.dialog_message)).setText(message);
        findViewById(ResourceIds.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
