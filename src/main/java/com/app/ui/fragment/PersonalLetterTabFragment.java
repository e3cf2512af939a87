/*
 * Each time the tab becomes visible it draws the message boxes stored through DBManager and
 * requests the box list from the server. A successful reply records its last time and box id in
 * AppPrefs, stores the boxes, then posts the unread total as a MsgBoxCountEvent. This fragment
 * listens for that same event and redraws from the database, so fresh boxes reach the screen
 * through the event bus rather than directly. Tapping a row opens the chat through the host
 * BCBaseActivity and, if it had unread messages, zeros its badge at once and marks it read in the
 * database, which posts the count again.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.db.DBManager;
import com.app.event.MsgBoxCountEvent;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.util.EmojiParser;
import com.app.util.EventBusHelper;
import com.app.util.ImageLoader;
import com.app.util.prefs.AppPrefs;
import com.base.ui.fragment.BaseFragment;
import com.base.util.net.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The Messages tab: one row per chat partner (the stored message boxes), with the last message,
 * its time and the unread count. Each time the tab shows it draws the stored boxes and then asks
 * the server for fresh ones (/msg/getMsgBoxList), stores them and draws them again. A row opens
 * the chat and marks the box read; the Home badge follows through MsgBoxCountEvent.
 */
public class PersonalLetterTabFragment extends BaseFragment implements HttpCallback {

    /**
     * Up to 200 boxes are asked for in one request.
     */
    private static final int PAGE_SIZE = 200;

    private View rootView;
    private ListView listView;
    private TextView emptyView;
    private MsgBoxAdapter adapter;
    /**
     * The cast requires the host to be a BCBaseActivity; any other host throws ClassCastException
     * in onCreate.
     */
    private BCBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BCBaseActivity) getActivity();
        // Registered for the whole fragment life, so count events redraw the list even while the
        // tab is hidden.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout, list and adapter are built only once and reused on later view creation.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.personal_letter_tab_layout, container, false);
            listView = (ListView) rootView.findViewById(R.id.lv_personal_letter);
            emptyView = (TextView) rootView.findViewById(ResourceIds.msg_empty);
            adapter = new MsgBoxAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openChat(adapter.getItem(position));
                }
            });
        }
        // A View can have only one parent, so the reused root is detached from its old container
        // before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    @Override
    protected void onVisible(boolean visible) {
        if (visible) {
            // Stored boxes show at once; the server reply only updates the database and reaches
            // the screen through the count event.
            loadFromDb();
            RequestManager.getInstance().request(new GetMsgBoxListRequest(1, PAGE_SIZE, 0), GetMsgBoxListResponse.class, this);
        }
    }

    private void loadFromDb() {
        DBManager.getInstance().loadMsgBoxList(new DBManager.DataCallback<List<MsgBox>>() {
            @Override
            public void callBack(List<MsgBox> list) {
                // The database callback can come before the view and adapter exist.
                if (adapter == null) {
                    return;
                }
                adapter.setData(list);
                // setData turns a null list into an empty one, so the empty text shows then too.
                emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void postUnreadCount() {
        DBManager.getInstance().getUnreadCount(new DBManager.DataCallback<Integer>() {
            @Override
            public void callBack(Integer count) {
                // A null count is posted as 0.
                EventBusHelper.getInstance().post(new MsgBoxCountEvent(count == null ? 0 : count));
            }
        });
    }

    private void openChat(MsgBox msgBox) {
        // Rows without a user, or a fragment not attached to a BCBaseActivity, open nothing.
        if (msgBox == null || msgBox.getUserBase() == null || mActivity == null) {
            return;
        }
        UserBase user = msgBox.getUserBase();
        mActivity.jumpMessagePage(user);
        // Only rows with unread messages touch the database; others just open the chat.
        if (msgBox.getUnreadCount() > 0) {
            // Zeroing in memory hides the badge before the database write finishes.
            msgBox.setUnreadCount(0);
            adapter.notifyDataSetChanged();
            // Once saved, postUnreadCount posts the new total, which also redraws this list from
            // the database.
            DBManager.getInstance().markRead(user.getId(), new DBManager.SaveCallback() {
                @Override
                public void onSaveOk() {
                    postUnreadCount();
                }
            });
        }
    }

    /**
     * New messages or a read chat changed the counts: the stored boxes are drawn again.
     */
    public void onEventMainThread(MsgBoxCountEvent event) {
        // Before the view exists there is nothing to redraw.
        if (event != null && rootView != null) {
            loadFromDb();
        }
    }

    @Override
    public void onResponeStart(String path) {
    }

    @Override
    public void onLoading(String path, long total, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        // Replies for other paths or types, or after detaching, are ignored.
        if (!"/msg/getMsgBoxList".equals(path) || !(response instanceof GetMsgBoxListResponse) || !isAdded()) {
            return;
        }
        GetMsgBoxListResponse res = (GetMsgBoxListResponse) response;
        // A failed reply changes neither the prefs nor the stored boxes.
        if (res.getIsSucceed() != 1) {
            return;
        }
        AppPrefs prefs = AppPrefs.getInstance();
        // The markers are saved even when the reply holds no boxes.
        prefs.setLastMsgTime(res.getLastTime());
        prefs.setLastMsgBoxId(res.getLastMsgBoxId());
        ArrayList<MsgBox> list = res.getListMsgBox();
        // With no boxes nothing is saved and no event is posted, so the list stays as drawn from
        // the database.
        if (list != null && list.size() > 0) {
            DBManager.getInstance().saveMsgBoxList(list, new DBManager.SaveCallback() {
                @Override
                public void onSaveOk() {
                    postUnreadCount();
                }
            });
        }
    }

    /**
     * Failures leave the stored boxes on screen with no message.
     */
    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        RequestManager.getInstance().cancel(this);
    }

    private class MsgBoxAdapter extends BaseAdapter {

        /**
         * The adapter copies the given list's contents into its own list.
         */
        private final List<MsgBox> boxes = new ArrayList<MsgBox>();

        void setData(List<MsgBox> list) {
            boxes.clear();
            if (list != null) {
                boxes.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return boxes.size();
        }

        @Override
        public MsgBox getItem(int position) {
            return boxes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.personal_letter_list_item_receive_chat_message_layout, parent, false);
            }
            ImageView head = (ImageView) convertView.findViewById(R.id.iv_letter_item_head);
            TextView name = (TextView) convertView.findViewById(R.id.tv_letter_item_name);
            TextView content = (TextView) convertView.findViewById(R.id.tv_letter_item_content);
            TextView time = (TextView) convertView.findViewById(R.id.tv_letter_item_time);
            TextView unread = (TextView) convertView.findViewById(R.id.tv_letter_item_unread);

            MsgBox box = boxes.get(position);
            UserBase user = box.getUserBase();
            name.setText(user != null ? user.getNickName() : "");
            Image image = user != null ? user.getImage() : null;
            if (image != null) {
                // The thumbnail is preferred; the full image URL is the fallback when the
                // thumbnail is empty.
                String url = !TextUtils.isEmpty(image.getThumbnailUrl()) ? image.getThumbnailUrl() : image.getImageUrl();
                ImageLoader.getInstance().display(parent.getContext(), head, url);
            } else {
                // Clears a recycled row's old avatar when the user has no image.
                head.setImageDrawable(null);
            }
            content.setText(box.getContent() == null ? "" : EmojiParser.getInstance().parse(box.getContent()));
            // The stored date string is shown as is.
            time.setText(box.getCreateDate() == null ? "" : box.getCreateDate());
            int count = box.getUnreadCount();
            if (count > 0) {
                unread.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows "99+", 7 shows "7".
                unread.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                unread.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
