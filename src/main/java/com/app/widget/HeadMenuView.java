package com.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.db.DBHeadMenu;

import java.util.List;

/**
 * The notice bar under the title of Home: one row per stored notice (messages, VIP, diamonds)
 * that has not expired. A row opens what it tells of; the close button hides the bar for a while.
 * The rows live in the mbx_contnet container, which BCBaseActivity checks for children.
 */
public class HeadMenuView extends LinearLayout {

    private final LinearLayout contentLayout;

    public HeadMenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.head_menu_layout, this, true);
        contentLayout = (LinearLayout) findViewById(R.id.mbx_contnet);
        findViewById(R.id.iv_head_menu_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                DBHeadMenu.Tool.close();
            }
        });
    }

    /**
     * Rebuilds the rows. The message notice (type 1) shows the unread count after its text.
     */
    public void updateMenu(Integer unreadCount, List<DBHeadMenu> headMenus) {
        contentLayout.removeAllViews();
        if (headMenus == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final DBHeadMenu headMenu : headMenus) {
            if (headMenu == null || headMenu.isExpire()) {
                continue;
            }
            View row = inflater.inflate(LayoutIds.head_menu_item, contentLayout, false);
            TextView textView = (TextView) row.findViewById(ResourceIds.head_menu_text);
            String text = headMenu.getText() == null ? "" : headMenu.getText();
            if (headMenu.getTypeInt() == 1 && unreadCount != null && unreadCount > 0) {
                text = text + " (" + unreadCount + ")";
            }
            textView.setText(text);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DBHeadMenu.Tool.click(getContext(), headMenu);
                }
            });
            contentLayout.addView(row);
        }
    }
}
