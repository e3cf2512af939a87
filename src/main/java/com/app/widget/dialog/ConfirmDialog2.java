/*
 * A plain Dialog whose setters only store values; onCreate, run when the dialog is first created,
 * copies them into the layout, so texts must be set before the dialog is shown to appear. Title,
 * subtitle and message views are hidden when empty. Both buttons dismiss and then tell the one
 * ConfirmDialogListener.
 */
package com.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.R;

/**
 * Centered confirm dialog with a title, a subtitle, a message and two buttons.
 * Texts that are never set stay hidden (buttons keep their default text).
 */
public class ConfirmDialog2 extends Dialog {
    private CharSequence title;
    private String subTitle;
    private String message;
    private String positiveText;
    private String negativeText;
    private ConfirmDialogListener listener;

    public ConfirmDialog2(Context context) {
        super(context, R.style.DlgTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm2);
        // Title, subtitle and message each hide when never set or empty.
        setText((TextView) findViewById(R.id.tv_dlg_confirm2_title), title);
        setText((TextView) findViewById(R.id.tv_dlg_confirm2_subtitle), subTitle);
        setText((TextView) findViewById(R.id.tv_dlg_confirm2_message), message);
        TextView ok = (TextView) findViewById(R.id.tv_dlg_confirm2_ok);
        TextView cancel = (TextView) findViewById(R.id.tv_dlg_confirm2_cancel);
        // Blank button texts keep the layout's default text.
        if (!TextUtils.isEmpty(positiveText)) {
            ok.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            cancel.setText(negativeText);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, and the callback is skipped when no listener is
                // set.
                dismiss();
                if (listener != null) {
                    listener.onClickOk();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClickCancal();
                }
            }
        });
    }

    private static void setText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    /**
     * Only stores the value; the super method is not called, so the title reaches the dialog's own
     * title view in onCreate.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * Setters in pairs write the same field (title, message, positive text), so the last call
     * wins.
     */
    public void setTitleText(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContentText(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setOkText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }
}
