package com.app.widget.viewflow;

/**
 * Adds scroll and attach callbacks on top of ViewFlow's view-change events.
 */
public interface ViewFlowListener extends ViewFlow.ViewChangeListener {

	void onScrolled(int h, int v, int oldh, int oldv);

	/**
	 * viewFlow attached listener invoker
	 * @param view the viewFlow
	 */
	void onAttached(ViewFlow view);
}
