/*
 * Adds an elastic over-pull to a ScrollView with one content child. onFinishInflate takes the
 * first child, and onLayout records its normal bounds. dispatchTouchEvent shifts the child by half
 * the finger travel while the view is at the top and pulled down, or at the bottom and pushed up.
 * On release, cancel, or when the drag turns back into normal scrolling, springBack lays the child
 * back at its bounds and animates the gap closed over 300 ms.
 */
package com.app.widget.mycrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * A ScrollView whose content can be pulled past the top or bottom edge by half the finger's
 * travel and springs back when released.
 */
public class OverScrollScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;
    private static final int BACK_DURATION = 300;

    /**
     * Set only when the view is inflated with a child; while it is null, touches go straight to
     * the ScrollView.
     */
    private View content;
    private final Rect normal = new Rect();
    /**
     * Reference y for the pull. It is reset whenever normal scrolling takes over, so a pull starts
     * from zero at the edge.
     */
    private float startY;
    private boolean pulling = false;

    public OverScrollScrollView(Context context) {
        super(context);
    }

    public OverScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (content != null) {
            normal.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - startY;
                boolean atTop = getScrollY() == 0 && deltaY > 0;
                // At the bottom once scrollY reaches the content height minus the view height; for
                // example, 1500 - 600 = 900.
                boolean atBottom = getScrollY() >= content.getMeasuredHeight() - getHeight() && deltaY < 0;
                if (atTop || atBottom) {
                    // Half the travel; for example, a 120 px drag moves the content 60 px.
                    int offset = (int) (deltaY * DAMPING);
                    content.layout(normal.left, normal.top + offset, normal.right, normal.bottom + offset);
                    pulling = true;
                    // Consuming the event keeps the ScrollView from scrolling while the content is
                    // shifted.
                    return true;
                } else {
                    if (pulling) {
                        springBack();
                    }
                    startY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    springBack();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void springBack() {
        // The animation starts from the current shift and ends at 0, while the child is laid back
        // at its normal bounds at once, so it is drawn gliding home.
        TranslateAnimation animation = new TranslateAnimation(0, 0, content.getTop() - normal.top, 0);
        animation.setDuration(BACK_DURATION);
        content.startAnimation(animation);
        content.layout(normal.left, normal.top, normal.right, normal.bottom);
        pulling = false;
    }
}
