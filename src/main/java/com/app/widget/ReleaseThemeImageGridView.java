package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that shows all of its cells at full height, for grids placed inside a scroll view.
 */
public class ReleaseThemeImageGridView extends GridView {

    public ReleaseThemeImageGridView(Context context) {
        super(context);
    }

    public ReleaseThemeImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReleaseThemeImageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
