/*
 * Shows a grid of video covers with praise marks, loading one page through VideoPlayRequest the
 * first time the page becomes visible. The reply is turned into OnlinePrivate items, one per user
 * that has a video, each carrying that video's praise count and flag, and the adapter replaces its
 * list with them; an empty result shows the error text. Tapping a cell passes its item to
 * OnlinePrivateVideoPlayActivity, and OnlinePrivateEvent from the event bus copies new praise
 * state onto the matching user's items. The root view and adapter are built once and reused
 * whenever the view is created again.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.event.OnlinePrivateEvent;
import com.app.model.OnlinePrivate;
import com.app.model.UserBase;
import com.app.model.UserVideo;
import com.app.model.request.VideoPlayRequest;
import com.app.model.response.VideoTabUserResponse;
import com.app.net.RequestManager;
import com.app.ui.activity.OnlinePrivateVideoPlayActivity;
import com.app.util.EventBusHelper;
import com.app.util.ImageLoader;
import com.base.ui.fragment.BaseFragment;
import com.base.util.net.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The private-video page of the Online tab: a grid of users' videos (cover and praise count).
 * A cell opens OnlinePrivateVideoPlayActivity with the video; praises made there come back
 * through OnlinePrivateEvent.
 */
public class OnlinePrivateVideoFragment extends BaseFragment implements HttpCallback {

    /**
     * Twenty cells are asked for, and only page 1 is ever requested.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Kept across onCreateView calls so the grid, its adapter and the loaded items survive view
     * recreation.
     */
    private View rootView;
    private TextView errorView;
    private PrivateAdapter adapter;
    /**
     * Set before the request and cleared on failure, so a failed load is retried the next time the
     * page becomes visible.
     */
    private boolean loaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from creation to destruction, so praise events update the adapter even while
        // the page is hidden.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout, grid and adapter are built only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.online_private_layout, container, false);
            GridView gridView = (GridView) rootView.findViewById(ResourceIds.grid_view_online_private);
            errorView = (TextView) rootView.findViewById(ResourceIds.tv_online_private_error);
            adapter = new PrivateAdapter();
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), OnlinePrivateVideoPlayActivity.class);
                    intent.putExtra("onlinePrivate", adapter.getItem(position));
                    startActivity(intent);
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
        // Shown once: the request goes out; shown again: nothing happens unless the earlier load
        // failed and reset loaded.
        if (visible && !loaded) {
            loaded = true;
            // The same request VideoPlayFragment sends, fixed to page 1 with this page size.
            RequestManager.getInstance().sendRequest(new VideoPlayRequest(1, 1, PAGE_SIZE), VideoTabUserResponse.class, this);
        }
    }

    public void onEventMainThread(OnlinePrivateEvent event) {
        // The adapter is null until the view is first created, so events before then are dropped.
        if (event != null && event.getOnlinePrivate() != null && adapter != null) {
            adapter.update(event.getOnlinePrivate());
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
        // Only one kind of request is sent here, so the response type alone identifies the reply.
        if (!isAdded() || !(response instanceof VideoTabUserResponse)) {
            return;
        }
        List<OnlinePrivate> items = new ArrayList<OnlinePrivate>();
        List<UserBase> users = ((VideoTabUserResponse) response).getUserViewList();
        if (users != null) {
            for (UserBase user : users) {
                // Users without a video are skipped, so ten users of whom three lack a video give
                // seven cells.
                if (user != null && user.getVideoView() != null) {
                    OnlinePrivate item = new OnlinePrivate();
                    item.setUserView(user);
                    item.setPraiseCount(user.getVideoView().getPraiseCount());
                    item.setIsPraise(user.getVideoView().getIsPraise());
                    items.add(item);
                }
            }
        }
        // Each reply replaces every cell rather than adding to them.
        adapter.setData(items);
        // The error text also shows when users came back but none had a video.
        errorView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        // Existing cells stay; the error text shows only when there is nothing to display.
        loaded = false;
        if (isAdded() && adapter.getCount() == 0) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        // Cancels the requests that still have this fragment as their callback.
        RequestManager.getInstance().cancel(this);
    }

    private class PrivateAdapter extends BaseAdapter {

        /**
         * The adapter copies the given list's contents into its own list.
         */
        private final List<OnlinePrivate> items = new ArrayList<OnlinePrivate>();

        void setData(List<OnlinePrivate> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        /** Takes over the praise state of the same user's video. */
        void update(OnlinePrivate changed) {
            UserBase changedUser = changed.getUserView();
            for (OnlinePrivate item : items) {
                UserBase user = item.getUserView();
                // Items match by user id through equals; a null id on either side never matches,
                // and every matching item is updated.
                if (user != null && changedUser != null && user.getId() != null && user.getId().equals(changedUser.getId())) {
                    item.setPraiseCount(changed.getPraiseCount());
                    item.setIsPraise(changed.getIsPraise());
                }
            }
            // Redraws even when no item matched.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public OnlinePrivate getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, as the list has no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused, which is why the image is cleared below when there is no
            // cover.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.online_private_video_item, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(ResourceIds.iv_online_private_item_image);
            ImageView praise = (ImageView) convertView.findViewById(ResourceIds.iv_online_private_item_praise);
            TextView praiseCount = (TextView) convertView.findViewById(ResourceIds.tv_online_private_item_praise_count);
            OnlinePrivate item = items.get(position);
            UserVideo video = item.getUserView() != null ? item.getUserView().getVideoView() : null;
            if (video != null && !TextUtils.isEmpty(video.getVideoImgUrl())) {
                ImageLoader.getInstance().display(parent.getContext(), image, video.getVideoImgUrl());
            } else {
                // Without this a recycled cell would keep the previous cover.
                image.setImageDrawable(null);
            }
            // The praise icon is selected only when isPraise is 1.
            praise.setSelected(item.getIsPraise() == 1);
            praiseCount.setText(String.valueOf(item.getPraiseCount()));
            return convertView;
        }
    }
}
