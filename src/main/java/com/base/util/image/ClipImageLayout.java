/*
 * The layout stacks a matrix-driven image view under an overlay view, and both ask frameRect() for
 * the frame, so the darkened window and the movable picture always agree on one rectangle.
 * setImage loads a sampled bitmap and clears the placed flag; the next layout pass then runs
 * placeInFrame, which sets the smallest covering scale and centres the picture. Drags and pinches
 * edit the image view's one shared matrix, and each edit ends with keepFrameCovered. clip() copies
 * that matrix, shifts it so the frame's top-left corner becomes the origin and scales the frame to
 * the output size.
 */
package com.base.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The crop view of BaseClipImageActivity: the picture can be moved and pinch-zoomed under a
 * fixed frame that has the output's aspect ratio; the picture always covers the frame. clip()
 * returns what lies inside the frame, scaled to the output size.
 */
public class ClipImageLayout extends FrameLayout {

	/** Horizontal margin of the frame, in dp. */
	private static final int FRAME_MARGIN_DP = 20;
	/**
	 * Limit on the matrix's x scale, measured against the bitmap's own pixels rather than the
	 * fitted size; pinches are clamped between minScale and this.
	 */
	private static final float MAX_SCALE = 4.0f;

	private final ClipZoomImageView zoomImageView;
	private final ClipBorderView borderView;
	/**
	 * Output size used until setImage gets two positive sizes; it also fixes the frame's aspect
	 * ratio.
	 */
	private int outputWidth = 330;
	private int outputHeight = 330;

	public ClipImageLayout(Context context) {
		this(context, null);
	}

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		zoomImageView = new ClipZoomImageView(context);
		borderView = new ClipBorderView(context);
		// Both children fill the layout, so their coordinates match the layout's own, which
		// frameRect() is computed in; the border view is added second so it draws on top.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(zoomImageView, params);
		addView(borderView, params);
		setBackgroundColor(Color.BLACK);
	}

	/**
	 * Loads the picture at path (sampled down to about twice the screen width) and sets the frame
	 * to outputX by outputY.
	 */
	public void setImage(int outputX, int outputY, String path) {
		// A zero or negative size in either argument keeps both previous sizes.
		if (outputX > 0 && outputY > 0) {
			outputWidth = outputX;
			outputHeight = outputY;
		}
		// On a 1080-pixel-wide screen the longer side is kept near 2160 pixels or below.
		Bitmap bitmap = decode(path, getResources().getDisplayMetrics().widthPixels * 2);
		zoomImageView.setImageBitmap(bitmap);
		// Asks for a layout pass, in which the image view places the new picture because
		// setImageBitmap reset its placed flag.
		requestLayout();
	}

	private static Bitmap decode(String path, int maxSide) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// First pass reads only the size; the sample then doubles until both sides fit, e.g.
		// 4000x3000 with a limit of 2160 gives 2 (2000x1500).
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (maxSide > 0 && (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide)) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The part of the picture inside the frame, outputWidth by outputHeight pixels; null when no
	 * picture is loaded.
	 */
	public Bitmap clip() {
		Bitmap source = zoomImageView.bitmap;
		if (source == null) {
			return null;
		}
		RectF frame = frameRect();
		Bitmap result = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		// Works on a copy so the picture on screen is not moved; the translate puts the frame's
		// corner at the origin, and the scale maps the frame onto the output, e.g. a 960-pixel
		// frame and 330 output gives about 0.34.
		Matrix matrix = new Matrix(zoomImageView.matrix);
		matrix.postTranslate(-frame.left, -frame.top);
		matrix.postScale(outputWidth / frame.width(), outputHeight / frame.height());
		canvas.drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
		return result;
	}

	/**
	 * Example: a 1080x1920 layout at density 3 has a 60-pixel margin, so a square output gives a
	 * 960x960 frame at left 60, top 480; a tall output that would exceed the height is fitted to
	 * the height instead.
	 */
	private RectF frameRect() {
		float margin = FRAME_MARGIN_DP * getResources().getDisplayMetrics().density;
		float width = getWidth() - 2 * margin;
		float height = width * outputHeight / outputWidth;
		if (height > getHeight() - 2 * margin) {
			height = getHeight() - 2 * margin;
			width = height * outputWidth / outputHeight;
		}
		float left = (getWidth() - width) / 2f;
		float top = (getHeight() - height) / 2f;
		return new RectF(left, top, left + width, top + height);
	}

	/** The picture under the frame; it keeps its own matrix and always covers the frame. */
	private class ClipZoomImageView extends ImageView {

		/**
		 * The one transform from bitmap pixels to view coordinates, used for drawing, gestures and
		 * clip().
		 */
		private final Matrix matrix = new Matrix();
		private final ScaleGestureDetector scaleDetector;
		private Bitmap bitmap;
		private float minScale = 1f;
		private float lastX, lastY;
		/**
		 * False after a new bitmap, so the next onLayout places it even when the bounds did not
		 * change.
		 */
		private boolean placed = false;

		ClipZoomImageView(Context context) {
			super(context);
			setScaleType(ScaleType.MATRIX);
			scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector detector) {
					float scale = currentScale();
					float factor = detector.getScaleFactor();
					// Clamps the factor so the new scale stays within minScale and MAX_SCALE; e.g.
					// scale 3.5 with factor 1.5 would give 5.25, so the factor becomes 4 / 3.5.
					if (scale * factor > MAX_SCALE) {
						factor = MAX_SCALE / scale;
					} else if (scale * factor < minScale) {
						factor = minScale / scale;
					}
					// Zooming about the fingers' focus can pull an edge inside the frame, which
					// keepFrameCovered then undoes.
					matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
					keepFrameCovered();
					return true;
				}
			});
		}

		@Override
		public void setImageBitmap(Bitmap bm) {
			bitmap = bm;
			placed = false;
			super.setImageBitmap(bm);
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			// A change of bounds also re-places the picture, which drops any zoom and pan the user
			// made.
			if ((changed || !placed) && bitmap != null && getWidth() > 0) {
				placeInFrame();
			}
		}

		/** Scales the picture so it just covers the frame and centres it. */
		private void placeInFrame() {
			RectF frame = frameRect();
			// Example: a 2000x1500 bitmap and a 960x960 frame give max(0.48, 0.64) = 0.64, a
			// 1280x960 picture that just fills the frame's height.
			minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
			matrix.reset();
			matrix.postScale(minScale, minScale);
			matrix.postTranslate((getWidth() - bitmap.getWidth() * minScale) / 2f, (getHeight() - bitmap.getHeight() * minScale) / 2f);
			setImageMatrix(matrix);
			placed = true;
		}

		private float currentScale() {
			float[] values = new float[9];
			matrix.getValues(values);
			// The x scale stands for both axes because only uniform scales and translations are
			// applied.
			return values[Matrix.MSCALE_X];
		}

		/** Moves the picture back so that no edge of it lies inside the frame. */
		private void keepFrameCovered() {
			RectF frame = frameRect();
			RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			matrix.mapRect(image);
			float dx = 0, dy = 0;
			// One correction per axis is enough because the clamp at minScale keeps the picture at
			// least as large as the frame.
			if (image.left > frame.left) {
				dx = frame.left - image.left;
			} else if (image.right < frame.right) {
				dx = frame.right - image.right;
			}
			if (image.top > frame.top) {
				dy = frame.top - image.top;
			} else if (image.bottom < frame.bottom) {
				dy = frame.bottom - image.bottom;
			}
			matrix.postTranslate(dx, dy);
			setImageMatrix(matrix);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (bitmap == null) {
				return false;
			}
			// The detector sees every event first, so isInProgress can hold back one-finger
			// dragging during a pinch.
			scaleDetector.onTouchEvent(event);
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					lastX = event.getX();
					lastY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
						matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
						keepFrameCovered();
					}
					lastX = event.getX();
					lastY = event.getY();
					break;
				case MotionEvent.ACTION_POINTER_UP:
					// When a finger lifts, the drag continues from a finger that stays down, so
					// the next move does not jump.
					int remaining = event.getActionIndex() == 0 ? 1 : 0;
					lastX = event.getX(remaining);
					lastY = event.getY(remaining);
					break;
				default:
					break;
			}
			return true;
		}
	}

	/** Darkens everything outside the frame and draws the frame's outline. */
	private class ClipBorderView extends View {

		private final Paint shadePaint = new Paint();
		private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Path path = new Path();

		ClipBorderView(Context context) {
			super(context);
			shadePaint.setColor(0xAA000000);
			borderPaint.setColor(Color.WHITE);
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			RectF frame = frameRect();
			path.reset();
			// With even-odd filling, the frame inside the full rectangle is covered twice and left
			// clear; only the area around it is shaded.
			path.setFillType(Path.FillType.EVEN_ODD);
			path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
			path.addRect(frame, Path.Direction.CW);
			canvas.drawPath(path, shadePaint);
			canvas.drawRect(frame, borderPaint);
		}
	}
}
