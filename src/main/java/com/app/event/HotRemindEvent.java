package com.app.event;

import com.app.model.HotRemind;

/**
 * A hot-list reminder came with the list.
 */
public class HotRemindEvent {
    private HotRemind hotRemind;

    public HotRemindEvent(HotRemind hotRemind) {
        this.hotRemind = hotRemind;
    }

    public HotRemind getHotRemind() {
        return hotRemind;
    }
}
