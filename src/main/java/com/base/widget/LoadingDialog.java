package com.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;

/**
 * The loading dialog: a spinner and a message. Back closes it and tells the back-cancel
 * listener, so the screen can drop the request it waits for; outside taps do nothing.
 * showComplete swaps the spinner for an icon and closes the dialog a moment later.
 */
public class LoadingDialog extends BaseDialog {

	private static final long COMPLETE_DISMISS_DELAY = 1500L;

	/**
	 * Hears the user leaving the dialog with back.
	 */
	public interface BackCancelListener {
		void onBackCancel(DialogInterface dialog);
	}

	private BackCancelListener backCancelListener;
	private ProgressBar progressBar;
	private ImageView completeIcon;
	private TextView messageView;
	private String message;
	private Runnable completeDismiss;

	public LoadingDialog(Context context) {
		super(context);
		setCanceledOnTouchOutside(false);
		setCancelable(true);
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (backCancelListener != null) {
					backCancelListener.onBackCancel(dialog);
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.loading_dialog_layout);
		progressBar = (ProgressBar) findViewById(ResourceIds.loading_dialog_progressBar);
		completeIcon = (ImageView) findViewById(ResourceIds.loading_dialog_complete);
		messageView = (TextView) findViewById(ResourceIds.loading_message);
		showMessage();
	}

	public void setBackCancelListener(BackCancelListener listener) {
		this.backCancelListener = listener;
	}

	public void setMessage(String message) {
		this.message = message;
		if (completeDismiss != null) {
			getWindow().getDecorView().removeCallbacks(completeDismiss);
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
			completeIcon.setVisibility(View.GONE);
		}
		showMessage();
	}

	private void showMessage() {
		if (messageView != null) {
			messageView.setText(message);
			messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Shows msg with icon instead of the spinner, then closes the dialog.
	 */
	public void showComplete(String msg, Drawable icon) {
		if (!isShowing()) {
			return;
		}
		message = msg;
		showMessage();
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
			completeIcon.setImageDrawable(icon);
			completeIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
		}
		completeDismiss = new Runnable() {
			@Override
			public void run() {
				Activity owner = getOwnerActivity();
				if (isShowing() && (owner == null || !owner.isFinishing())) {
					dismiss();
				}
			}
		};
		getWindow().getDecorView().postDelayed(completeDismiss, COMPLETE_DISMISS_DELAY);
	}
}
