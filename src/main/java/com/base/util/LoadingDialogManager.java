package com.base.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.base.widget.LoadingDialog;

/**
 * The one loading dialog of the app: shown over the activity that asks for it, replaced when
 * another activity asks.
 */
public class LoadingDialogManager {

	private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();

	private LoadingDialog dialog;

	public static LoadingDialogManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Shows the loading dialog with msg over activity. A back-cancel listener set for an earlier
	 * showing is dropped.
	 */
	public void show(Activity activity, String msg) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (dialog != null && dialog.getOwnerActivity() != activity) {
			dismiss();
		}
		if (dialog == null) {
			dialog = new LoadingDialog(activity);
			dialog.setOwnerActivity(activity);
		}
		dialog.setBackCancelListener(null);
		dialog.setMessage(msg);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Shows msg with icon in the dialog and closes it a moment later.
	 */
	public void showComplete(String msg, Drawable icon) {
		if (dialog != null) {
			dialog.showComplete(msg, icon);
		}
	}

	public void dismiss() {
		if (dialog != null) {
			try {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
			dialog = null;
		}
	}

	/**
	 * The dialog shown now, or null.
	 */
	public LoadingDialog getDialog() {
		return dialog;
	}

	public void setOnBackCancelListener(LoadingDialog.BackCancelListener listener) {
		if (dialog != null) {
			dialog.setBackCancelListener(listener);
		}
	}
}
