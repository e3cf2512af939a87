/*
 * Rebuilds a vertical list of question/answer rows from the given list, one inflated row per
 * non-null entry. Each text goes through EmojiParser before it is shown.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.MyQa;
import com.app.util.EmojiParser;

import java.util.List;

/**
 * The questions a user has answered, shown on the profile: each question with the answer under
 * it.
 */
public class MyQALayout extends FrameLayout {

    private final LinearLayout container;

    public MyQALayout(Context context) {
        this(context, null);
    }

    public MyQALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(Context context, List<MyQa> list) {
        // Clears old rows first. A null list leaves the block empty without changing its
        // visibility.
        container.removeAllViews();
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (MyQa qa : list) {
            if (qa == null) {
                continue;
            }
            View item = inflater.inflate(LayoutIds.my_qa_item, container, false);
            ((TextView) item.findViewById(ResourceIds.tv_qa_item_question)).setText(text(qa.getQuestion()));
            ((TextView) item.findViewById(ResourceIds.tv_qa_item_answer)).setText(text(qa.getAnswer()));
            container.addView(item);
        }
    }

    /**
     * Null becomes an empty string, so null values never reach the parser or the TextView. Any
     * other text is returned as EmojiParser's parse makes it.
     */
    private static String text(String s) {
        return s == null ? "" : EmojiParser.getInstance().parse(s);
    }
}
