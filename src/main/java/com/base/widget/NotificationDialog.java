/*
 * Builds a centred message dialog from a NotificationDialogData passed as a serialized argument,
 * drawing its button row in code. Button texts set with setOnButtonClick take precedence over the
 * data's own buttons, but they and the listener are plain fields, not arguments. So after
 * recreation the listener is gone, and only the data's buttons remain. A click is handed to the
 * listener, which decides whether to dismiss; with no listener, a click just closes the dialog.
 */
package com.base.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.base.model.NotificationDialogData;

import java.util.ArrayList;
import java.util.List;

/**
 * A message dialog: optional title, a message (simple HTML such as &lt;br&gt; allowed) and a row
 * of buttons. A button click goes to the listener with its position (0 = leftmost); the dialog
 * stays open until the listener dismisses it. Style 1 aligns the message to the start.
 */
public class NotificationDialog extends DialogFragment {

	private static final String ARG_DATA = "notificationDialogData";

	/**
	 * Hears the buttons and the dialog being cancelled (back or outside tap).
	 */
	public interface NotificationDialogListener {
		void OnClick(NotificationDialog dialog, NotificationDialogData data, View view, int position);

		void onCancel(NotificationDialog dialog);
	}

	private NotificationDialogData data;
	/**
	 * Starts empty, so onCreate can tell whether setOnButtonClick supplied texts.
	 */
	private List<String> buttons = new ArrayList<String>();
	private NotificationDialogListener listener;

	public static NotificationDialog create(NotificationDialogData data) {
		NotificationDialog dialog = new NotificationDialog();
		Bundle args = new Bundle();
		args.putSerializable(ARG_DATA, data);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Sets the button texts (left to right) and who hears them.
	 */
	public void setOnButtonClick(List<String> buttons, NotificationDialogListener listener) {
		// The list is copied, so later changes by the caller do not reach the dialog.
		this.buttons = buttons == null ? new ArrayList<String>() : new ArrayList<String>(buttons);
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			data = (NotificationDialogData) args.getSerializable(ARG_DATA);
		}
		// Missing arguments give an empty data object, so onCreateView can read it without null
		// checks.
		if (data == null) {
			data = new NotificationDialogData();
		}
		// Falls back to the data's buttons only when none were set in code.
		if (buttons.isEmpty() && data.getButtons() != null) {
			buttons = new ArrayList<String>(data.getButtons());
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		return dialog;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.notification_dialog_layout, container, false);
		TextView titleView = (TextView) root.findViewById(ResourceIds.dialog_title);
		TextView messageView = (TextView) root.findViewById(ResourceIds.dialog_message);
		LinearLayout buttonLayout = (LinearLayout) root.findViewById(ResourceIds.button_layout);

		if (TextUtils.isEmpty(data.getTitle())) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(data.getTitle());
		}
		String message = data.getMessage();
		// A null message shows as empty text. Anything else is parsed as simple HTML.
		messageView.setText(message == null ? "" : Html.fromHtml(message));
		messageView.setGravity(data.getStyle() == 1 ? Gravity.START : Gravity.CENTER_HORIZONTAL);

		float density = getResources().getDisplayMetrics().density;
		// A divider goes before every button except the first, so n buttons get n-1 dividers.
		for (int i = 0; i < buttons.size(); i++) {
			if (i > 0) {
				View divider = new View(getContext());
				divider.setBackgroundResource(R.color.base_dialog_divider);
				// The divider is one dp wide but never under 1 pixel. Density 0.75 gives 1px, and
				// density 3 gives 3px.
				buttonLayout.addView(divider, new LinearLayout.LayoutParams((int) Math.max(1, density), ViewGroup.LayoutParams.MATCH_PARENT));
			}
			final int position = i;
			TextView button = new TextView(getContext());
			button.setText(buttons.get(i));
			button.setGravity(Gravity.CENTER);
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			// Only the last, rightmost button gets the main colour.
			button.setTextColor(getResources().getColor(i == buttons.size() - 1 ? R.color.base_dialog_button_main : R.color.base_dialog_button));
			button.setBackgroundResource(R.drawable.base_dialog_button_bg);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.OnClick(NotificationDialog.this, data, v, position);
					} else {
						// With no listener, any button simply closes the dialog.
						dismissAllowingStateLoss();
					}
				}
			});
			// Weight 1 with width 0 splits the row evenly. The height is 48dp, for example 96px at
			// density 2.
			buttonLayout.addView(button, new LinearLayout.LayoutParams(0, (int) (48 * density), 1f));
		}
		// With no buttons, the row is hidden.
		buttonLayout.setVisibility(buttons.isEmpty() ? View.GONE : View.VISIBLE);
		return root;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null) {
			// The dialog takes 82% of the screen width. For example, 1080px gives 885px.
			int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.82f);
			dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		// This runs only for back or an outside tap, not when a listener dismisses the dialog
		// after a click.
		super.onCancel(dialog);
		if (listener != null) {
			listener.onCancel(this);
		}
	}
}
