/*
 * A custom view whose only scroll state is offset, the pixel distance the list has moved up from
 * its first row. Row i is drawn at the centre plus i rows minus offset, so an offset of index ×
 * rowHeight centres row index. Drags change offset directly; a fling hands it to the OverScroller,
 * which computeScroll reads on each frame. When a touch or fling ends, settle animates to the
 * nearest row and reports it, and the settling flag makes the end of that animation snap exactly
 * instead of settling again.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: five rows show, the middle one is the selection. Drag or fling to turn
 * it; it settles on a row and tells the listener which.
 */
public class WheelView extends View {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int VISIBLE_ROWS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestures;
    /**
     * 40 dp in pixels, for example 120 px at 3× density; the view is measured five of these tall.
     */
    private final float rowHeight;
    private final float textSize;
    private float offset;
    /**
     * Index of the centred row; it is 0 for an empty list.
     */
    private int selectedIndex;
    /**
     * True while the snap animation started by settle runs, so computeScroll does not start
     * another settle when that animation finishes.
     */
    private boolean settling;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A scrolling parent (the sign-up form) leaves the drag to the wheel.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Stopping the scroller lets a new touch catch a running fling or snap where it
                // is.
                scroller.forceFinished(true);
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is the distance since the last event and is positive when the finger moves
                // up, which shows later rows; clamp keeps offset within 0..maxOffset.
                offset = clamp(offset + dy);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // The velocity is negated because an upward fling has a negative vy but must raise
                // offset. For example, ten rows of 100 px bound the fling to 0..900.
                scroller.fling(0, (int) offset, 0, (int) -vy, 0, 0, 0, (int) maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Keeps the old selection if the new list still has that row, otherwise moves to the last
        // row; an empty list ends at 0.
        setSeletion(Math.min(selectedIndex, Math.max(0, items.size() - 1)));
    }

    public void setSeletion(int index) {
        // Clamped, so index 7 with five items gives 4. The wheel jumps without animation, and the
        // listener is not called.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        offset = selectedIndex * rowHeight;
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private float maxOffset() {
        // With one item or none this is 0, so the wheel cannot move.
        return Math.max(0, (items.size() - 1) * rowHeight);
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(value, maxOffset()));
    }

    private void settle() {
        settling = true;
        // Picks the nearest row. For example, offset 130 with 100 px rows gives row 1, followed by
        // a 200 ms scroll of −30 px.
        int index = Math.round(offset / rowHeight);
        scroller.startScroll(0, (int) offset, 0, (int) (index * rowHeight - offset), 200);
        postInvalidateOnAnimation();
        // The listener hears only of a change, at the start of the snap; the size check keeps an
        // empty list from reporting row 0.
        if (index != selectedIndex && index < items.size()) {
            selectedIndex = index;
            if (listener != null) {
                listener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // GestureDetector starts any fling on the up event, so a finished scroller here means a
        // plain release. After a fling, computeScroll settles once the fling stops.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Kept within 0..maxOffset, like drag offsets.
            offset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                if (settling) {
                    settling = false;
                    // Snaps exactly onto the row, removing the error left by the int cast in
                    // settle's startScroll.
                    offset = selectedIndex * rowHeight;
                } else {
                    settle();
                }
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Five rows plus vertical padding, for example 600 px plus padding with 120 px rows,
        // unless the parent's spec demands otherwise.
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Two lines frame the middle row, half a row above and below the centre.
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, linePaint);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * rowHeight - offset;
            // Rows lying more than one row outside the view are skipped.
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            // 0 at the centre, rising to 1 at two and a half rows away.
            float distance = Math.min(1f, Math.abs(y - centerY) / (rowHeight * VISIBLE_ROWS / 2f));
            boolean selected = Math.abs(y - centerY) < rowHeight / 2;
            paint.setTextSize(selected ? textSize * 1.15f : textSize);
            paint.setColor(selected ? Color.BLACK : Color.GRAY);
            // Alpha is set after setColor because setColor resets it. It falls from 255 at the
            // centre to 102 at full distance.
            paint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            // Shifting y by half of descent plus ascent centres the glyphs vertically on the row.
            canvas.drawText(items.get(i), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
