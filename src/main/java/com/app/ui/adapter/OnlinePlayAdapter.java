/*
 * Binds the trends feed: each row shows the publisher's head, nickname and age along with the
 * trend text and its praise state, and every tappable part uses the one fragment as its click
 * listener. The row data lives in the list given to the constructor. setUserInfos appends to it,
 * clearUserInfos empties it and setOnlinePlayUpdate swaps a single entry in place. getView reuses
 * recycled rows through a ViewHolder kept under a keyed tag, and rewrites every tag and text on
 * each bind so that no value from a row's earlier position survives.
 */
package com.app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.OnlinePlayUser;
import com.app.model.UserBase;
import com.app.ui.BCBaseActivity;
import com.app.ui.fragment.OnlinePlayFragment;
import com.app.util.ImageLoader;

import java.util.List;

/**
 * Rows of the trends feed. The fragment handles every click: the head and the voice-chat button
 * carry the publisher (UserBase) as tag, the row, the praise and the comment buttons carry the
 * trend (OnlinePlayUser).
 */
public class OnlinePlayAdapter extends BaseAdapter {

    private final OnlinePlayFragment fragment;
    private final List<OnlinePlayUser> userInfos;
    private final BCBaseActivity activity;

    /**
     * The list is kept by reference; setUserInfos and clearUserInfos change the caller's list.
     */
    public OnlinePlayAdapter(OnlinePlayFragment fragment, List<OnlinePlayUser> userInfos, BCBaseActivity activity) {
        this.fragment = fragment;
        this.userInfos = userInfos;
        this.activity = activity;
    }

    /**
     * Appends, and a null list is ignored. To replace the feed, call clearUserInfos first.
     */
    public void setUserInfos(List<OnlinePlayUser> list) {
        if (list != null) {
            userInfos.addAll(list);
        }
    }

    public void clearUserInfos() {
        userInfos.clear();
    }

    /**
     * Puts user in place of the shown trend with the same id.
     */
    public void setOnlinePlayUpdate(OnlinePlayUser user) {
        // An update without an id cannot be matched, so it is dropped.
        if (user == null || user.getId() == null) {
            return;
        }
        for (int i = 0; i < userInfos.size(); i++) {
            OnlinePlayUser item = userInfos.get(i);
            // Ids are compared with equals and only the first match is replaced. For example, an
            // update with id 7 replaces the entry holding id 7 at whatever index it sits, and the
            // list size does not change.
            if (item != null && user.getId().equals(item.getId())) {
                userInfos.set(i, user);
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return userInfos.size();
    }

    @Override
    public OnlinePlayUser getItem(int position) {
        return userInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.online_play_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            // Kept under a key rather than the plain tag, so the item tags set on child views
            // cannot overwrite the holder. This includes the row view, should it be the inflated
            // root itself.
            convertView.setTag(ResourceIds.tag_msg_position, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(ResourceIds.tag_msg_position);
        }
        OnlinePlayUser item = userInfos.get(position);
        UserBase user = item.getUserView();

        // Tags are reset on every bind because a recycled row still carries the item and user of
        // its earlier position, which the fragment would otherwise read on click.
        holder.row.setTag(item);
        holder.praise.setTag(item);
        holder.comment.setTag(item);
        holder.headLayout.setTag(user);
        holder.voiceChat.setTag(user);
        holder.row.setOnClickListener(fragment);
        holder.praise.setOnClickListener(fragment);
        holder.comment.setOnClickListener(fragment);
        holder.headLayout.setOnClickListener(fragment);
        holder.voiceChat.setOnClickListener(fragment);

        holder.content.setText(item.getTrendsName() == null ? "" : String.valueOf(item.getTrendsName()));
        // Only 1 counts as praised; any other value shows the button unselected.
        holder.praise.setSelected(item.getIsPraise() == 1);
        // String.valueOf turns the number into text, since TextView.setText with an int argument
        // looks up a string resource instead.
        holder.praiseCount.setText(String.valueOf(item.getPraiseCount()));
        if (user != null) {
            holder.name.setText(user.getNickName());
            holder.age.setText(String.valueOf(user.getAge()));
            Image image = user.getImage();
            if (image != null) {
                String url = !TextUtils.isEmpty(image.getThumbnailUrl()) ? image.getThumbnailUrl() : image.getImageUrl();
                ImageLoader.getInstance().display(activity, holder.head, url);
            } else {
                holder.head.setImageDrawable(null);
            }
        } else {
            holder.name.setText("");
            holder.age.setText("");
            holder.head.setImageDrawable(null);
        }
        return convertView;
    }

    static class ViewHolder {
        final View row;
        final View headLayout;
        final ImageView head;
        final TextView name;
        final TextView age;
        final TextView content;
        final View praise;
        final TextView praiseCount;
        final View comment;
        final View voiceChat;

        ViewHolder(View view) {
            row = view.findViewById(ResourceIds.ll_online_play_item);
            headLayout = view.findViewById(ResourceIds.rv_online_play_item_head);
            head = (ImageView) view.findViewById(ResourceIds.iv_online_play_item_head);
            name = (TextView) view.findViewById(ResourceIds.tv_online_play_item_name);
            age = (TextView) view.findViewById(ResourceIds.tv_online_play_item_age);
            content = (TextView) view.findViewById(ResourceIds.tv_online_play_item_content);
            praise = view.findViewById(ResourceIds.iv_online_play_item_praise);
            praiseCount = (TextView) view.findViewById(ResourceIds.tv_online_play_item_praise_count);
            comment = view.findViewById(ResourceIds.iv_online_play_item_comment);
            voiceChat = view.findViewById(ResourceIds.ll_online_play_item_voice_chat);
        }
    }
}
