package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A horizontally paged flow of views, whose view changes a ViewChangeListener hears. Nothing in the
 * app shows one or listens to it (ViewFlowListener has no implementation).
 */
public class ViewFlow extends ViewPager {

    public interface ViewChangeListener {
        void onViewChanged(View view, int position);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
