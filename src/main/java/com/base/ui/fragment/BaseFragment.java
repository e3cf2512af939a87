package com.base.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import analytics.event.agent.Analytics;

/**
 * Base of the app's pages. onVisible(true/false) reports the page being shown to or hidden from
 * the user: on its first resume when it is shown, and afterwards when it is shown or hidden
 * (hide/show, or the visible hint of a pager). A shown page is tracked as a page view.
 */
public abstract class BaseFragment extends Fragment {

	private Boolean shown;

	public BaseFragment() {
	}

	/**
	 * False keeps the state saved by the system from being restored into this page, so it starts
	 * fresh after the process was recreated.
	 */
	public boolean isSaveState() {
		return true;
	}

	/**
	 * False stops the page view tracking of this page.
	 */
	protected boolean isTrace() {
		return true;
	}

	/**
	 * Back was pressed while this page had the back key; pages that handle it override this.
	 */
	public void onBackPressed() {
	}

	/**
	 * The page was shown (true) or hidden (false).
	 */
	protected void onVisible(boolean visible) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(isSaveState() ? savedInstanceState : null);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (shown == null && !isHidden() && getUserVisibleHint()) {
			report(true);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (isResumed() || shown != null) {
			report(!hidden);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isResumed()) {
			report(isVisibleToUser);
		}
	}

	private void report(boolean visible) {
		if (shown != null && shown == visible) {
			return;
		}
		shown = visible;
		if (isTrace() && getActivity() != null) {
			if (visible) {
				Analytics.trackFragment(getActivity(), this);
			} else {
				Analytics.onPageEnd(getActivity());
			}
		}
		onVisible(visible);
	}
}
