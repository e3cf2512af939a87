/*
 * Draws a two-state switch whose one float, thumbPosition (0 to 1), drives both the track colour
 * blend and the thumb's x position in onDraw. Taps reach toggle through the click listener set in
 * init, with the listener notified; setChecked reaches the same toggle with the listener kept
 * silent. toggle flips checked first, then moves thumbPosition to the new end, either at once or
 * by a ValueAnimator that starts from wherever the thumb is, so a second tap mid-slide reverses
 * smoothly. onMeasure asks for 52 by 30 dp unless the parent's spec overrides it.
 */
package com.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap toggles it and tells the
 * listener; setChecked from code changes the state without telling the listener, so a screen can
 * show a server state without sending it back.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton switchButton, boolean isChecked);
    }

    /**
     * Animation length in milliseconds for one slide of the thumb.
     */
    private static final int ANIMATION_DURATION = 250;
    private static final int CHECKED_COLOR = Color.parseColor("#FF5C7C");
    private static final int UNCHECKED_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private boolean checked = false;
    /**
     * Decides whether toggles animate; it is read by both the tap path and setChecked.
     */
    private boolean enableEffect = true;
    /** 0 = thumb at the left (off), 1 = thumb at the right (on). */
    private float thumbPosition = 0f;
    /**
     * The most recent slide, kept so the next toggle can cancel it before starting its own.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap path: animates per enableEffect and notifies the listener.
                toggle(enableEffect, true);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // toggle always inverts the state, so without this guard setChecked(true) on a checked
        // switch would turn it off; a matching value only redraws.
        if (checked == this.checked) {
            postInvalidate();
            return;
        }
        toggle(enableEffect, false);
    }

    public void setEnableEffect(boolean enableEffect) {
        this.enableEffect = enableEffect;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * Flips checked before anything else, so the target and the listener both see the new state.
     */
    private void toggle(boolean animate, boolean broadcast) {
        checked = !checked;
        float target = checked ? 1f : 0f;
        // Cancelling first stops an older animator from writing thumbPosition alongside the new
        // one.
        if (animator != null) {
            animator.cancel();
        }
        if (animate) {
            // Starts from the current position, not the old end: tapped again at 0.6 while sliding
            // on, it animates 0.6 to 0.
            animator = ValueAnimator.ofFloat(thumbPosition, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    thumbPosition = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            // Without animation the thumb jumps to its end, and postInvalidate queues the redraw.
            thumbPosition = target;
            postInvalidate();
        }
        // The listener fires at once, before any slide has finished.
        if (broadcast && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this asks for 104 by 60 px; resolveSize keeps an exact parent size and caps
        // the request at an at-most one.
        int defaultWidth = (int) (52 * density);
        int defaultHeight = (int) (30 * density);
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout or when padding takes the whole size.
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A corner radius of half the height makes both track ends semicircles.
        float radius = height / 2f;
        trackRect.set(left, top, left + width, top + height);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(UNCHECKED_COLOR, CHECKED_COLOR, thumbPosition));
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // The thumb is inset by 8% of the height, leaving a rim of track colour around it.
        float inset = height * 0.08f;
        float thumbRadius = radius - inset;
        // The centre moves from left+radius to left+width-radius; with width 104, height 60 and
        // position 0.5 it sits at left+30+44*0.5 = left+52, the middle.
        float thumbX = left + radius + (width - 2 * radius) * thumbPosition;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, top + radius, thumbRadius, paint);
    }

    /**
     * Mixes each ARGB channel linearly, truncating toward zero: ratio 0 gives from, 1 gives to.
     */
    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int a = (int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio);
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.argb(a, r, g, b);
    }
}
