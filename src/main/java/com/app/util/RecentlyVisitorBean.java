package com.app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * State of the home screen's recent-visitor popup: the value sent for each visitor key, whether
 * the server had nobody to show, and how often the tab changed since.
 */
public class RecentlyVisitorBean {

    public Map<String, String> requestValues = new HashMap<>();

    private boolean noVisitor;

    private int tabChanges;

    public void onNoVisitor() {
        noVisitor = true;
    }

    public void onTabChanged() {
        tabChanges++;
    }

    public void destroy() {
        requestValues.clear();
        noVisitor = false;
        tabChanges = 0;
    }
}
