/*
 * Builds the emoji grid from the fixed EMOJIS table plus one trailing delete cell, and edits the
 * bound EditText on each tap. SmileyAdapter maps positions 0 to EMOJIS.length - 1 to emoji strings
 * and the last position to the delete label. The item click listener uses the same index to insert
 * an emoji or send a delete key. Taps do nothing until bindEditText has been called.
 */
package com.app.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;

/**
 * The emoji panel of the chat screen: a grid of emoji and a delete key at the end. A tap writes
 * the emoji into the bound EditText at the cursor; the text is sent as typed and shown through
 * EmojiParser, which leaves these characters as they are.
 */
public class SmileyView extends LinearLayout {

    /**
     * 35 entries; the adapter adds one more, so the grid has 36 cells and position 35 is delete.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1A", "\uD83D\uDE1C",
            "\uD83D\uDE0E", "\uD83D\uDE0F", "\uD83D\uDE12", "\uD83D\uDE14", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21",
            "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83D\uDE07", "\uD83D\uDE08", "\uD83D\uDC4D",
            "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F", "\uD83D\uDC94", "\uD83C\uDF39", "\uD83C\uDF81"
    };

    private static final String DELETE = "\u232B";

    private EditText editText;

    public SmileyView(Context context) {
        super(context);
        init(context);
    }

    public SmileyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.smiley_gridview, this, true);
        GridView gridView = (GridView) findViewById(R.id.gv_smiley);
        gridView.setAdapter(new SmileyAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (editText == null) {
                    return;
                }
                // The last cell sends a key down and a key up for DEL, so the EditText removes
                // text as a keyboard's delete key would.
                if (position == EMOJIS.length) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                } else {
                    Editable editable = editText.getText();
                    // A selection index of -1, returned when there is no selection, is clamped to
                    // 0, so the emoji goes to the start of the text.
                    int start = Math.max(editText.getSelectionStart(), 0);
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    // Start and end are put in order because a selection can run backwards. With
                    // selection 3 to 1, the emoji replaces characters 1 to 3; with the cursor at 1
                    // (start equals end), it is only inserted there.
                    editable.replace(Math.min(start, end), Math.max(start, end), EMOJIS[position]);
                }
            }
        });
    }

    public void bindEditText(EditText editText) {
        this.editText = editText;
    }

    private class SmileyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return EMOJIS.length + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < EMOJIS.length ? EMOJIS[position] : DELETE;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.face_pic_item, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_face_pic);
            // Text is set on every call, so a recycled cell never keeps the character of the
            // position it showed before.
            textView.setText((String) getItem(position));
            return convertView;
        }
    }
}
