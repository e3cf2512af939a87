package com.app.event;

import com.app.model.db.DBHeadMenu;

/**
 * A header notice was tapped.
 */
public class HeadMenuClickEvent {
    public DBHeadMenu headMenu;

    public HeadMenuClickEvent(DBHeadMenu headMenu) {
        this.headMenu = headMenu;
    }
}
