package com.app.event;

/**
 * The home screen switched to a tab.
 */
public class TabChangeEvent {
    private int tabId;

    public TabChangeEvent(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }
}
