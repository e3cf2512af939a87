package com.app.widget.dialog;

/**
 * OK of {@link InputDialog}, with the entered text.
 */
public interface InputDialogListener {
    void onOkClick(String text);
}
