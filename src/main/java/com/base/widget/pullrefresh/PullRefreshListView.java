/*
 * Turns a ListView into a pull-to-refresh list with a load-more footer. onTouchEvent grows or
 * shrinks the header's content height as the finger moves, and a release with the header taller
 * than headerHeight starts a refresh; computeScroll then animates the height through the Scroller.
 * The footer is added once in setAdapter, and load-more starts from onScroll at the end of the
 * list or from a tap on the footer. The refreshing and loadingMore flags stop either load from
 * starting twice until stopRefresh or stopLoadMore clears them, and startLoadMore also waits while
 * a refresh runs.
 */
package com.base.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * A ListView with pull-down-to-refresh and load-more at the end. Pulling the header far enough
 * and letting go calls onRefresh; reaching the end of the list (or tapping the footer) calls
 * onLoadMore. stopRefresh / stopLoadMore end the two states.
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Hears the two gestures.
	 */
	public interface RefreshListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * In NORMAL the header shows the pull hint; READY, reached past headerHeight, flips the arrow
	 * and shows the release hint; LOADING shows the progress bar. The footer uses only NORMAL and
	 * LOADING.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;
	/**
	 * Finger movement is divided by this before it changes the header height: a 90 px drag grows
	 * the header by 50 px.
	 */
	private static final float DRAG_RATE = 1.8f;
	private static final int SCROLL_DURATION = 300;

	private RefreshListener listener;
	/**
	 * The caller's listener; the list registers itself with super.setOnScrollListener and passes
	 * every callback on to this one.
	 */
	private OnScrollListener scrollListener;
	private final Scroller scroller;
	/**
	 * -1 means no gesture is in progress, and onTouchEvent then takes the event's raw Y as the
	 * start.
	 */
	private float lastY = -1;

	private View headerView;
	private View headerContent;
	private ImageView headerArrow;
	private ProgressBar headerProgress;
	private TextView headerHint;
	private TextView headerTime;
	/**
	 * Height past which a release starts a refresh, and at which the header rests while
	 * refreshing.
	 */
	private int headerHeight;
	private int headerState = STATE_NORMAL;
	private boolean pullRefreshEnable = true;
	private boolean refreshing;
	/**
	 * Null means the string resource is shown instead.
	 */
	private String pullHint;

	private View footerView;
	private TextView footerHint;
	private ProgressBar footerProgress;
	private boolean pullLoadEnable;
	private boolean loadingMore;
	private boolean footerAdded;
	/**
	 * The footer shows only when both pullLoadEnable and footerWanted are true; pullLoadEnable
	 * starts false, so load-more stays off until setPullLoadEnable(true).
	 */
	private boolean footerWanted = true;

	public PullRefreshListView(Context context) {
		this(context, null);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public PullRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Goes through super because the overridden setOnScrollListener only stores the caller's
		// listener, and onScroll must see every scroll to detect the end of the list.
		super.setOnScrollListener(this);
		LayoutInflater inflater = LayoutInflater.from(context);

		headerView = inflater.inflate(LayoutIds.pull_refresh_header, this, false);
		headerContent = headerView.findViewById(ResourceIds.header_content);
		headerArrow = (ImageView) headerView.findViewById(ResourceIds.header_arrow);
		headerProgress = (ProgressBar) headerView.findViewById(ResourceIds.header_progressbar);
		headerHint = (TextView) headerView.findViewById(ResourceIds.header_hint_text);
		headerTime = (TextView) headerView.findViewById(ResourceIds.header_hint_time);
		headerHeight = getResources().getDimensionPixelSize(R.dimen.base_pull_header_height);
		// The header starts collapsed and takes no space until it is pulled.
		setVisibleHeight(0);
		addHeaderView(headerView, null, false);

		footerView = inflater.inflate(LayoutIds.pull_refresh_footer, this, false);
		footerHint = (TextView) footerView.findViewById(ResourceIds.footer_hint_text);
		footerProgress = (ProgressBar) footerView.findViewById(ResourceIds.footer_progressbar);
		setFooterState(STATE_NORMAL);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added before super.setAdapter and only on the first call; updateFooter
		// then applies the current visibility.
		if (!footerAdded) {
			addFooterView(footerView, null, false);
			footerAdded = true;
			updateFooter();
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	public void setXListViewListener(RefreshListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// An open header collapses at once unless a refresh is shown; in that case it stays until
		// stopRefresh.
		if (!enable && !refreshing) {
			setVisibleHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Clearing loadingMore means that turning load-more back on allows a new load without a
		// call to stopLoadMore.
		if (!enable) {
			loadingMore = false;
		}
		updateFooter();
	}

	/**
	 * Shows or hides the footer view as a whole.
	 */
	public void setPullLoadFooterView(boolean show) {
		footerWanted = show;
		updateFooter();
	}

	/**
	 * Replaces the "pull down to refresh" hint.
	 */
	public void setPullRefreshHintText(String hint) {
		pullHint = hint;
		// Shown right away only while the header shows the pull hint; otherwise the next
		// setHeaderState(STATE_NORMAL) picks it up.
		if (headerState == STATE_NORMAL) {
			setHeaderState(STATE_NORMAL);
		}
	}

	/**
	 * Shows when the list was last refreshed.
	 */
	public void setRefreshTime(String time) {
		// A null time is formatted as an empty string.
		headerTime.setText(getContext().getString(R.string.base_pull_refresh_time, time == null ? "" : time));
	}

	public void stopRefresh() {
		// refreshing is cleared before resetHeaderHeight, so the header animates to 0; the state
		// returns to NORMAL even when no refresh was running.
		if (refreshing) {
			refreshing = false;
			resetHeaderHeight();
		}
		setHeaderState(STATE_NORMAL);
	}

	public void onRefreshComplete() {
		stopRefresh();
	}

	public void stopLoadMore() {
		loadingMore = false;
		setFooterState(STATE_NORMAL);
	}

	/**
	 * When hidden, the footer gets height 0 and no click listener, so it takes no room and ignores
	 * taps; when shown, it wraps its content and a tap starts load-more.
	 */
	private void updateFooter() {
		boolean show = pullLoadEnable && footerWanted;
		footerView.setVisibility(show ? VISIBLE : GONE);
		ViewGroup.LayoutParams lp = footerView.getLayoutParams();
		if (lp != null) {
			lp.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
			footerView.setLayoutParams(lp);
		}
		if (!show) {
			footerView.setOnClickListener(null);
		} else {
			footerView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	private void startLoadMore() {
		// Allows one load at a time, and none while a refresh runs or load-more is off.
		if (!pullLoadEnable || loadingMore || refreshing) {
			return;
		}
		loadingMore = true;
		setFooterState(STATE_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void setFooterState(int state) {
		footerProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
		footerHint.setText(state == STATE_LOADING ? R.string.base_pull_load_loading : R.string.base_pull_load_hint);
	}

	private void setHeaderState(int state) {
		headerState = state;
		headerArrow.setVisibility(state == STATE_LOADING ? INVISIBLE : VISIBLE);
		headerProgress.setVisibility(state == STATE_LOADING ? VISIBLE : INVISIBLE);
		// The arrow is turned upside down only in READY.
		headerArrow.setRotation(state == STATE_READY ? 180f : 0f);
		if (state == STATE_LOADING) {
			headerHint.setText(R.string.base_pull_refresh_loading);
		} else if (state == STATE_READY) {
			headerHint.setText(R.string.base_pull_refresh_ready);
		} else if (pullHint != null) {
			headerHint.setText(pullHint);
		} else {
			headerHint.setText(R.string.base_pull_refresh_hint);
		}
	}

	private int getVisibleHeight() {
		return headerContent.getLayoutParams().height;
	}

	/**
	 * Clamped at 0, so a drag upward never gives a negative height; new params are made if the
	 * content has none.
	 */
	private void setVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		if (lp == null) {
			lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		}
		lp.height = Math.max(0, height);
		headerContent.setLayoutParams(lp);
	}

	/**
	 * While refreshing, the state stays LOADING; otherwise it follows the height, READY above
	 * headerHeight and NORMAL at or below it. setSelection(0) keeps the list at its top so the
	 * growing header stays in view.
	 */
	private void updateHeaderHeight(float delta) {
		setVisibleHeight((int) delta + getVisibleHeight());
		if (!refreshing) {
			setHeaderState(getVisibleHeight() > headerHeight ? STATE_READY : STATE_NORMAL);
		}
		setSelection(0);
	}

	/**
	 * The target is headerHeight while refreshing and 0 otherwise. Example: refreshing at height
	 * 300 with headerHeight 200 scrolls by -100 over 300 ms; a refreshing header at 200 or less
	 * stays where it is.
	 */
	private void resetHeaderHeight() {
		int height = getVisibleHeight();
		if (height == 0 || (refreshing && height <= headerHeight)) {
			return;
		}
		int finalHeight = refreshing ? headerHeight : 0;
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If no DOWN came first, the first event of the gesture sets the start.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Acts only at the top of the list, and only on a downward pull or with the header
			// already open, so an upward drag shrinks an open header.
			if (pullRefreshEnable && getFirstVisiblePosition() == 0 && (getVisibleHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / DRAG_RATE);
			}
			break;
		// Any other action ends the gesture. Example with headerHeight 200: a release at 260
		// starts a refresh and the header settles at 200; a release at 150 collapses it to 0.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnable && !refreshing && getVisibleHeight() > headerHeight) {
					refreshing = true;
					setHeaderState(STATE_LOADING);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame sets the header height to the Scroller's current value and asks for another
		// frame until the scroll ends.
		if (scroller.computeScrollOffset()) {
			setVisibleHeight(scroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Starts when the last row is visible and there are rows besides the header and footer:
		// with 1 header, 1 footer and 12 in total, first 5 plus 7 visible reaches 12. This repeats
		// on every scroll at the end, and the loadingMore check in startLoadMore keeps it to one
		// load.
		if (pullLoadEnable && footerWanted && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			startLoadMore();
		}
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
