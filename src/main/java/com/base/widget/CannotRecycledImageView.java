package com.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that survives being drawn with a bitmap that was recycled elsewhere (e.g. by a
 * cache): that frame is skipped instead of crashing.
 */
public class CannotRecycledImageView extends AppCompatImageView {

	public CannotRecycledImageView(Context context) {
		super(context);
	}

	public CannotRecycledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CannotRecycledImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (RuntimeException e) {
			// "Canvas: trying to use a recycled bitmap": skip this frame
		}
	}
}
