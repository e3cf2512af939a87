/*
 * Lays visible children out left to right in rows and starts a new row when the next child,
 * margins included, would pass the right padding. onMeasure runs the row-breaking pass to size the
 * view from the widest row and the summed row heights. onLayout repeats the same breaking against
 * the final width to place each child. Children that are GONE take no space in either pass.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit,
 * like words in a paragraph (the interest tags of a profile).
 */
public class AutoNextLineLinearlayout extends LinearLayout {

    public AutoNextLineLinearlayout(Context context) {
        super(context);
    }

    public AutoNextLineLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sizes the view to its content. Each row's height is its tallest child plus that child's
     * margins. Example: 300 px of room and children 120, 120 and 120 px wide give a first row of
     * 240 and a second row of 120, so the content is 240 wide and two rows high. resolveSize then
     * fits these sums to the parent's spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit to wrap at, so every child goes on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than the whole row on a row of its own rather than
            // leaving an empty row before it.
            if (!unbounded && lineWidth + childWidth > maxWidth && lineWidth > 0) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Places children against the laid-out width. A child wraps only when it would pass maxRight
     * and is not already first on its row (x past the left padding). Each new row starts below the
     * tallest margin box of the previous row.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x + lp.leftMargin + childWidth + lp.rightMargin > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + childWidth, top + childHeight);
            x += lp.leftMargin + childWidth + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
        }
    }
}
