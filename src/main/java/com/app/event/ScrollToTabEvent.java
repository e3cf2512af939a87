package com.app.event;

/**
 * Asks the message tab to show one of its pages.
 */
public class ScrollToTabEvent {
    private boolean scroll;
    private int tabIndex;

    public ScrollToTabEvent(boolean scroll, int tabIndex) {
        this.scroll = scroll;
        this.tabIndex = tabIndex;
    }

    public boolean isScroll() {
        return scroll;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
