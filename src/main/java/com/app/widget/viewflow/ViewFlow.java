package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A horizontally paged flow of views. The listener hears which view came to the front; when it
 * is a ViewFlowListener it also hears scrolling and being attached.
 */
public class ViewFlow extends ViewPager {

    public interface ViewChangeListener {
        void onViewChanged(View view, int position);
    }

    private ViewChangeListener viewChangeListener;

    public ViewFlow(Context context) {
        super(context);
        init();
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewChangeListener != null) {
                    viewChangeListener.onViewChanged(getChildAt(position), position);
                }
            }
        });
    }

    public void setViewChangeListener(ViewChangeListener listener) {
        this.viewChangeListener = listener;
        if (listener instanceof ViewFlowListener && isAttachedToWindow()) {
            ((ViewFlowListener) listener).onAttached(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewChangeListener instanceof ViewFlowListener) {
            ((ViewFlowListener) viewChangeListener).onAttached(this);
        }
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (viewChangeListener instanceof ViewFlowListener) {
            ((ViewFlowListener) viewChangeListener).onScrolled(h, v, oldh, oldv);
        }
    }
}
