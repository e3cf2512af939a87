package com.base.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.LayoutIds;
import com.app.R;

/**
 * The title bar of a screen: a left button (usually back), the title, and on the right either an
 * icon button or a text button.
 */
public class ActionBarFragment extends Fragment {

	/**
	 * Hears a click on one of the bar's buttons.
	 */
	public interface ActionBarClickListener {
		void onClick(View view);
	}

	private ImageView leftButton;
	private TextView leftText;
	private TextView titleView;
	private ImageView rightButton;
	private TextView rightText;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.action_bar_title, container, false);
		leftButton = (ImageView) root.findViewById(R.id.base_action_bar_left);
		leftText = (TextView) root.findViewById(R.id.base_action_bar_left_text);
		titleView = (TextView) root.findViewById(R.id.base_action_bar_title);
		rightButton = (ImageView) root.findViewById(R.id.base_action_bar_right);
		rightText = (TextView) root.findViewById(R.id.base_action_bar_right_text);
		return root;
	}

	public void setLeftButton(int iconRes, final ActionBarClickListener listener) {
		leftButton.setImageResource(iconRes);
		leftButton.setVisibility(View.VISIBLE);
		leftText.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(listener == null ? null : new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setTitle(int titleRes) {
		titleView.setText(titleRes);
	}

	/**
	 * An icon button on the right (the text button is hidden).
	 */
	public void setRightButton(int iconRes, final ActionBarClickListener listener) {
		rightText.setVisibility(View.GONE);
		rightButton.setImageResource(iconRes);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(listener == null ? null : new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}

	/**
	 * A text button on the right (the icon button is hidden).
	 */
	public void setRightButton(String text, final ActionBarClickListener listener) {
		rightButton.setVisibility(View.GONE);
		rightText.setText(text);
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(listener == null ? null : new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}

	/**
	 * Size of the right text in pixels.
	 */
	public void setRightTextSize(int px) {
		rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}

	public void setRightTextAppearance(int styleRes) {
		rightText.setTextAppearance(styleRes);
	}

	/**
	 * Shows or hides the right side (icon and text button).
	 */
	public void setRightVisibility(int visibility) {
		if (visibility == View.VISIBLE) {
			boolean hasText = rightText.getText() != null && rightText.getText().length() > 0;
			rightText.setVisibility(hasText ? View.VISIBLE : View.GONE);
			rightButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
		} else {
			rightText.setVisibility(visibility);
			rightButton.setVisibility(visibility);
		}
	}
}
