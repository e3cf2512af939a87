/*
 * Draws three filled circles stacked at the centre of this layout and animates them as staggered,
 * repeating grow-and-fade waves. init builds the circles and one AnimatorSet that holds all nine
 * animators. startRippleAnimation shows the circles and starts the set; stopRippleAnimation ends
 * the set and hides them. The animationRunning flag makes repeated calls to either method do
 * nothing. All circles draw with the one shared Paint.
 */
package com.app.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Concentric circles that grow and fade from the centre, behind a button (the voice button of
 * the chat screen). startRippleAnimation starts them, stopRippleAnimation hides them again.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final int DURATION = 3000;
    /**
     * Final scale factor: each 48 dp circle grows to 48 * 3 = 144 dp across.
     */
    private static final float SCALE = 3.0f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<RippleView> rippleViews = new ArrayList<RippleView>();
    private AnimatorSet animatorSet;
    private boolean animationRunning = false;

    public RippleBackground(Context context) {
        super(context);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#66FF5C7C"));
        float density = getResources().getDisplayMetrics().density;
        // 48 dp in pixels; at density 2.0 each circle starts as a 96 px square.
        int size = (int) (48 * density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT, TRUE);

        ArrayList<Animator> animators = new ArrayList<Animator>();
        // Stagger between circles: 3000 / 3 = 1000 ms. The circles begin at 0, 1000 and 2000 ms
        // and stay one second apart, since each repeats every 3000 ms with no further delay.
        int delay = DURATION / RIPPLE_COUNT;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(context);
            // Inserted at index 0, so the circles sit ahead of any later child in drawing order
            // and are drawn beneath it.
            addView(rippleView, 0, params);
            rippleViews.add(rippleView);
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, SCALE), i * delay));
            // Alpha falls from 1 to 0 over the same 3000 ms as the growth, so each circle fades
            // out as it reaches full size.
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f), i * delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
    }

    private ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        if (!animationRunning) {
            for (RippleView rippleView : rippleViews) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animationRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (animationRunning) {
            animatorSet.end();
            for (RippleView rippleView : rippleViews) {
                rippleView.setVisibility(INVISIBLE);
            }
            animationRunning = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRippleAnimation();
    }

    private class RippleView extends View {

        RippleView(Context context) {
            super(context);
            // Starts hidden so nothing shows before startRippleAnimation.
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is half the shorter side, centred in the view. The scale animations grow
            // the circle about the view's default pivot, its centre.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }
}
