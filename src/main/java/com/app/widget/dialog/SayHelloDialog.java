/*
 * Shows a greeting text the user can edit, taken from a string array. Refresh cycles through the
 * array, and Send reports the trimmed text. The array is loaded in onCreate and the first shown
 * entry is at index. Send refuses empty text and keeps the dialog open; otherwise it closes the
 * dialog and notifies the listener. Close only dismisses.
 */
package com.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * Batch greeting from the hot banner: a suggested greeting (refresh for another one) that the user
 * may edit, then send.
 */
public class SayHelloDialog extends Dialog {
    private SayHelloListener listener;
    private String[] greetings;
    /**
     * Position in greetings; starts at 0 and wraps around when Refresh is pressed.
     */
    private int index;

    public SayHelloDialog(Context context) {
        super(context, R.style.DlgTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.hot_banner_hello_dialog);
        // The array needs at least one entry, because greetings[index] is read right away and the
        // refresh modulo divides by its length.
        greetings = getContext().getResources().getStringArray(R.array.dlg_say_hello_messages);
        final EditText messageEdit = (EditText) findViewById(R.id.et_dlg_say_hello);
        messageEdit.setText(greetings[index]);
        findViewById(ResourceIds.hot_hello_dialog_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around: with 3 greetings, index 2 goes to (2 + 1) % 3 = 0.
                index = (index + 1) % greetings.length;
                messageEdit.setText(greetings[index]);
            }
        });
        findViewById(ResourceIds.tv_hot_banner_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = messageEdit.getText().toString().trim();
                // Whitespace-only text also counts as empty after trim. The dialog stays open so
                // the user can edit.
                if (TextUtils.isEmpty(message)) {
                    Toast.makeText(getContext(), R.string.dlg_say_hello_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onOkClick(message);
                }
            }
        });
        findViewById(ResourceIds.iv_hot_banner_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(SayHelloListener listener) {
        this.listener = listener;
    }

    /**
     * Only calls show(); it adds nothing else.
     */
    public void showDialog() {
        show();
    }
}
