package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.LayoutIds;

/**
 * The "recent visitor" card that Home keeps in its layout; it shows the pop_visit_layout.
 */
public class PopVisitView extends FrameLayout {

    public PopVisitView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.pop_visit_layout, this, true);
    }

    public PopVisitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.pop_visit_layout, this, true);
    }
}
