package com.app.widget.dialog;

/**
 * Buttons of {@link UploadIconDialog}.
 */
public interface UploadIconDialogListener {
    void onClickOk();

    void onClickCancal();
}
