package com.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * Base of the app's small dialogs: no title, transparent window background, and a dismiss
 * listener that is handed the dialog itself.
 */
public class BaseDialog extends Dialog {

	/**
	 * Hears the dialog being dismissed.
	 */
	public interface OnDismissListener {
		void onDismiss(BaseDialog dialog);
	}

	public BaseDialog(Context context) {
		super(context);
		init();
	}

	public BaseDialog(Context context, int themeResId) {
		super(context, themeResId);
		init();
	}

	private void init() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawableResource(android.R.color.transparent);
		}
	}

	public void setOnDismissListener(final OnDismissListener listener) {
		if (listener == null) {
			super.setOnDismissListener(null);
			return;
		}
		super.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onDismiss(BaseDialog.this);
			}
		});
	}
}
