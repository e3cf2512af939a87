/*
 * Lists message boxes from a single GetMsgBoxListRequest sent in onCreate, and a tap on a row
 * opens that box's conversation. onSuccess rebuilds the shared boxes list and keeps only entries
 * that have a user. The inner adapter reads that same list for its count and its rows. A hint view
 * shows whenever the list is empty after a reply or a failure.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.util.ImageLoader;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The message boxes of the conversations (the server's list, first page); a tap opens the
 * conversation.
 */
public class MatchMsgBoxActivity extends BCBaseActivity implements HttpCallback {
    /**
     * Filled only in onSuccess, and every entry there has a non-null box and user, which getView
     * and the click listener depend on.
     */
    private final List<MsgBox> boxes = new ArrayList<MsgBox>();
    private BoxAdapter adapter;
    private TextView hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_match_msgbox_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_match_msgbox_title);
        hint = (TextView) findViewById(ResourceIds.tv_match_msgbox_hint);
        ListView listView = (ListView) findViewById(ResourceIds.lv_match_msgbox_list_view);
        adapter = new BoxAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> jumpMessagePage(boxes.get(position).getUserBase()));
        // This is the only request sent, with no paging or refresh, so the list shows the state at
        // the time the screen opened.
        RequestManager.getInstance().request(new GetMsgBoxListRequest(1, 200, 0), GetMsgBoxListResponse.class, this);
    }

    @Override
    public void onResponeStart(String path) {
        showLoadingDialog("");
    }

    @Override
    public void onLoading(String path, long count, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        dismissLoadingDialog();
        if (response instanceof GetMsgBoxListResponse) {
            ArrayList<MsgBox> list = ((GetMsgBoxListResponse) response).getListMsgBox();
            // Cleared before the null check, so a reply without a list empties the screen instead
            // of keeping the old rows.
            boxes.clear();
            if (list != null) {
                for (MsgBox box : list) {
                    if (box != null && box.getUserBase() != null) {
                        boxes.add(box);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Also runs for a response of another type, and then uses whatever boxes already holds.
        hint.setVisibility(boxes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        // A failure keeps any rows already shown; the hint depends only on whether the list is
        // empty.
        hint.setVisibility(boxes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class BoxAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return boxes.size();
        }

        @Override
        public Object getItem(int position) {
            return boxes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given; every field is set again below, so no
            // value from the row's earlier use remains.
            View view = convertView != null ? convertView : View.inflate(mContext, LayoutIds.match_msgbox_item_layout, null);
            MsgBox box = boxes.get(position);
            UserBase user = box.getUserBase();
            ((TextView) view.findViewById(ResourceIds.tv_match_msgbox_item_name)).setText(user.getNickName());
            ((TextView) view.findViewById(ResourceIds.tv_match_msgbox_item_content)).setText(box.getContent());
            ((TextView) view.findViewById(ResourceIds.tv_match_msgbox_item_time)).setText(box.getCreateDate());
            TextView unread = (TextView) view.findViewById(ResourceIds.tv_match_msgbox_item_unread);
            unread.setText(String.valueOf(box.getUnreadCount()));
            // A count of zero or less hides the badge; a count of 3 shows "3".
            unread.setVisibility(box.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            ImageView head = (ImageView) view.findViewById(ResourceIds.iv_match_msgbox_item_head);
            Image image = user.getImage();
            // Rows without a thumbnail get the placeholder, which also replaces an image left in a
            // recycled row.
            if (image != null && !UrlUtils.isBlank(image.getThumbnailUrl())) {
                ImageLoader.getInstance().display(mContext, head, image.getThumbnailUrl());
            } else {
                head.setImageResource(R.drawable.screens_head_placeholder);
            }
            return view;
        }
    }
}
