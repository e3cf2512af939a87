/*
 * Holds purchases keyed by product id; package code adds them, and callers look them up by sku.
 */
package com.app.third.googleplay;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns, by product id.
 */
public class Inventory {
    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    Inventory() {
    }

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }

    /**
     * A second purchase with the same sku replaces the first.
     */
    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }
}
