package com.app.event;

/**
 * Asks the chat screen to hide the soft keyboard.
 */
public class HideKeyboardEvent {
    private boolean hide;

    public HideKeyboardEvent(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
