/*
 * Pages a user's gifts of one type into a ListView; subclasses supply the adapter and the ways to
 * clear and add to the shared gifts list. load records the requested page and sets loading before
 * sending the request. The callbacks clear loading, move pageNum back after a failure or an empty
 * later page, and show the empty text when the adapter has no rows. Both use the adapter and empty
 * view built in onCreateView.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.model.MyGift;
import com.app.model.request.MyGiftListRequest;
import com.app.model.response.MyGiftListResponse;
import com.app.net.RequestManager;
import com.base.ui.fragment.BaseFragment;
import com.base.util.net.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of GiftMeActivity: a page of the user's gifts of one type. Page 1 loads when the tab first shows; scrolling to the
 * end asks for the next page until a page comes back short.
 */
public abstract class GiftListFragment<A extends BaseAdapter> extends BaseFragment implements HttpCallback {

    private static final int PAGE_SIZE = 20;

    private final int type;

    private View rootView;
    private TextView emptyView;
    private final List<MyGift> gifts = new ArrayList<MyGift>();
    protected A adapter;
    private int pageNum = 1;
    private boolean loading = false;
    private boolean hasMore = true;
    /**
     * Set on first visibility so page 1 is requested once, not each time the tab returns to view.
     */
    private boolean loaded = false;

    GiftListFragment(int type) {
        this.type = type;
    }

    /** The tab's adapter over the given (shared) list. */
    protected abstract A createAdapter(List<MyGift> gifts);

    protected abstract void clearGifts();

    protected abstract void addGifts(List<MyGift> list);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept. Later calls reuse it and only detach it from its old
        // parent, since a view that has a parent cannot be added to another.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.gift_me_list_fragment, container, false);
            ListView listView = (ListView) rootView.findViewById(R.id.lv_gift_list);
            emptyView = (TextView) rootView.findViewById(R.id.tv_gift_list_empty);
            adapter = createAdapter(gifts);
            listView.setAdapter(adapter);
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Fires when the last row is visible. The loading flag stops repeated scroll
                    // events from sending the same request, and hasMore stops paging after a short
                    // page.
                    if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasMore && !loading) {
                        load(pageNum + 1);
                    }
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
        if (visible && !loaded) {
            loaded = true;
            load(1);
        }
    }

    private void load(int page) {
        loading = true;
        pageNum = page;
        RequestManager.getInstance().request(new MyGiftListRequest(type, page, PAGE_SIZE), MyGiftListResponse.class, this);
    }

    @Override
    public void onResponeStart(String path) {
    }

    @Override
    public void onLoading(String path, long total, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        loading = false;
        if (!isAdded() || !(response instanceof MyGiftListResponse)) {
            return;
        }
        MyGiftListResponse res = (MyGiftListResponse) response;
        List<MyGift> list = res.getListGift();
        if (pageNum == 1) {
            clearGifts();
        }
        if (list != null && list.size() > 0) {
            addGifts(list);
            adapter.notifyDataSetChanged();
        } else if (pageNum > 1) {
            pageNum--;
        }
        // A full page of 20 keeps paging open, while 7 rows, or none, ends it.
        hasMore = list != null && list.size() >= PAGE_SIZE;
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        loading = false;
        // The failed page is given back so the next scroll asks for it again. For example, a
        // failed page 4 sets pageNum to 3, and the retry loads 4.
        if (pageNum > 1) {
            pageNum--;
        }
        if (isAdded()) {
            emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(this);
    }
}
