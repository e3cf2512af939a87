package com.app.event;

/**
 * The match conditions changed; userChanged when the current user was updated too.
 */
public class MatcherEvent {
    private boolean userChanged;

    public MatcherEvent(boolean userChanged) {
        this.userChanged = userChanged;
    }

    public boolean isUserChanged() {
        return userChanged;
    }
}
