/*
 * Shows a message above a text field as a plain Dialog. onCreate reads message once, so setMessage
 * must be called before the first show; a later call does not change the shown title. OK closes
 * the dialog and hands the trimmed text to the listener, and Cancel only closes it.
 */
package com.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * Shows a message above a text field; OK hands the entered text to the listener.
 */
public class InputDialog extends Dialog {
    /**
     * Read only in onCreate; if it was never set, the title shows empty.
     */
    private String message;
    private InputDialogListener listener;

    public InputDialog(Context context) {
        super(context, R.style.DlgTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.input_text_dialog_layout);
        ((TextView) findViewById(ResourceIds.tv_input_text_title)).setText(message);
        final EditText input = (EditText) findViewById(ResourceIds.et_input_text_info);
        findViewById(ResourceIds.tv_input_text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the trimmed text is reported. That text can be
                // empty; it is not checked here.
                dismiss();
                if (listener != null) {
                    listener.onOkClick(input.getText().toString().trim());
                }
            }
        });
        findViewById(ResourceIds.tv_input_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never notifies the listener.
                dismiss();
            }
        });
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(InputDialogListener listener) {
        this.listener = listener;
    }
}
