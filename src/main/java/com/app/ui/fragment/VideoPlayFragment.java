/*
 * Shows a vertical feed of video cards in a RecyclerView whose PagerSnapHelper settles one card
 * per swipe; when scrolling goes idle, playVisibleCard stops the previous card and asks the
 * adapter to play the settled one. On first visibility the adapter is created after the list is
 * laid out and page 1 is loaded; pull to refresh loads page 1 again and load more asks for pageNum
 * + 1. pageNum and playingPosition are shared by all callbacks: onSuccess clears the cards on page
 * 1 and rolls pageNum back when a later page is empty, as onFailure does. Playback stops on hide,
 * pause and destroy and on TabChangeEvent for any tab but HOME_TAB_SEARCH.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.event.TabChangeEvent;
import com.app.model.UserBase;
import com.app.model.request.VideoPlayRequest;
import com.app.model.response.VideoTabUserResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.adapter.VideoPlayListAdapter;
import com.app.util.EventBusHelper;
import com.base.ui.fragment.BaseFragment;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The video-card feed of the Online tab: one full-size card per user with a profile video,
 * paged like a stack (one card per swipe). The card that comes to rest plays its video through
 * the adapter's shared player; the others stop. Pull down reloads, pulling up loads the next page
 * of /trends/getVideoList. Leaving the Online tab of Home stops the video.
 */
public class VideoPlayFragment extends BaseFragment implements HttpCallback {

    /**
     * Ten cards are asked for per page.
     */
    private static final int PAGE_SIZE = 10;

    private View rootView;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private VideoPlayListAdapter adapter;
    private BCBaseActivity mActivity;
    /**
     * Set by load before each request, so replies are read against the page last asked for.
     */
    private int pageNum = 1;
    /**
     * -1 means no card plays; any other value is the adapter position now playing.
     */
    private int playingPosition = -1;
    /**
     * True from the first visibility on; until then tab events and onResume start nothing.
     */
    private boolean loaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BCBaseActivity) getActivity();
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.video_play_fragment_layout, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(ResourceIds.recycler_video_play);
            refreshLayout = (RefreshLayout) rootView.findViewById(ResourceIds.refresh_layout_video_play);
            layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Snapping to one card per swipe gives the idle position a single card to play.
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    // Play starts only once scrolling stops, not mid-fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        playVisibleCard();
                    }
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout layout) {
                    load(1);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout layout) {
                    // Asks for the page after the last one requested; onSuccess or onFailure rolls
                    // pageNum back if it brings nothing.
                    load(pageNum + 1);
                }
            });
        }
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
            if (!loaded) {
                loaded = true;
                // The cards take the list's own size, known once it is laid out.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both steps run in the posted task, so a reply can never come before the
                        // adapter exists.
                        createAdapter();
                        load(1);
                    }
                });
            } else {
                // Coming back to a loaded page restarts the settled card, since hiding it reset
                // playingPosition to -1.
                playVisibleCard();
            }
        } else {
            // Hiding the page stops the current video.
            stopPlaying();
        }
    }

    private void createAdapter() {
        // The adapter is made once; later calls return at once.
        if (adapter != null || mActivity == null) {
            return;
        }
        // Screen size is the fallback when the list still measures zero.
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = recyclerView.getHeight() > 0 ? recyclerView.getHeight() : getResources().getDisplayMetrics().heightPixels;
        adapter = new VideoPlayListAdapter(mActivity, width, height);
        recyclerView.setAdapter(adapter);
    }

    private void load(int page) {
        pageNum = page;
        RequestManager.getInstance().sendRequest(new VideoPlayRequest(1, page, PAGE_SIZE), VideoTabUserResponse.class, this);
    }

    private void playVisibleCard() {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // When no card fits entirely, such as mid-settle, the first partly visible card is used.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        // A card that already plays is not restarted.
        if (position == RecyclerView.NO_POSITION || position == playingPosition) {
            return;
        }
        // Stopping first keeps at most one card playing.
        stopPlaying();
        View card = layoutManager.findViewByPosition(position);
        // A card not laid out yet leaves playingPosition at -1, so the next idle state or reply
        // tries again.
        if (card != null) {
            playingPosition = position;
            adapter.videoStatrPlay(card, position);
        }
    }

    private void stopPlaying() {
        if (adapter != null && playingPosition != -1) {
            View card = layoutManager.findViewByPosition(playingPosition);
            // When the playing card's view is gone, the list itself is handed to the adapter
            // instead.
            adapter.releasePlayer(card != null ? card : recyclerView);
        }
        // Reset on every call, even when there was nothing to release.
        playingPosition = -1;
    }

    public void onEventMainThread(TabChangeEvent event) {
        // Tab changes before the first load are ignored.
        if (event == null || !loaded) {
            return;
        }
        // Only HOME_TAB_SEARCH resumes play; any other tab stops it.
        if (event.getTabId() == HomeActivity.HOME_TAB_SEARCH) {
            playVisibleCard();
        } else {
            stopPlaying();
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
        // No reply is handled before the adapter exists.
        if (!isAdded() || adapter == null) {
            return;
        }
        // A reply of another type counts as an empty page.
        List<UserBase> users = response instanceof VideoTabUserResponse ? ((VideoTabUserResponse) response).getUserViewList() : null;
        // A first-page reply stops the video and drops the old cards before the new ones are set.
        if (pageNum == 1) {
            stopPlaying();
            adapter.clearDatas();
            refreshLayout.finishRefresh(true);
        }
        if (users != null && users.size() > 0) {
            adapter.setDatas(users);
            adapter.notifyDataSetChanged();
            // Load more is finished on every non-empty reply, also after a refresh.
            refreshLayout.finishLoadMore(true);
        } else {
            // The footer can't show a no-more state, so a page past the end says so, as the hot grid does.
            if (pageNum > 1) {
                // An empty later page undoes the step: pageNum 3 goes back to 2, so the next pull
                // asks for 3 again.
                pageNum--;
                ToastUtil.show(getString(StringRes.str_no_more));
            }
            refreshLayout.finishLoadMore(true);
        }
        // Posted so the new cards are laid out before a visible one is picked.
        if (playingPosition == -1) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    playVisibleCard();
                }
            });
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        // A failed later page rolls back the same way; a failed page 1 stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        if (refreshLayout != null) {
            // Both are finished, as either a refresh or a load more may be pending.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming replays only when the page has loaded and is the one shown.
        if (loaded && !isHidden() && getUserVisibleHint()) {
            playVisibleCard();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the video whenever the host pauses.
        stopPlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        // Cancels the requests that still have this fragment as their callback, after the video is
        // stopped.
        stopPlaying();
        RequestManager.getInstance().cancel(this);
    }
}
