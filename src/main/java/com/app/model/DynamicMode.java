package com.app.model;

import java.util.HashMap;

/**
 * One row of the moments grid: two moments, filled by DynamicIndexResponse.parse().
 */
public class DynamicMode {
    private HashMap<String, Dynamic> itemMap;  // keys "1" and "2": the two moments of one row

    public DynamicMode() {
    }

    public HashMap<String, Dynamic> getItemMap() {
        return itemMap;
    }

    public void setItemMap(HashMap<String, Dynamic> itemMap) {
        this.itemMap = itemMap;
    }
}
