package com.app.widget.dialog;

/**
 * Buttons of {@link ConfirmDialog2}.
 */
public interface ConfirmDialogListener {
    void onClickOk();

    void onClickCancal();
}
