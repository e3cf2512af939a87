/*
 * Parses a purchase JSON string once, at construction, and keeps the raw string and signature
 * beside the extracted product id, developer payload and token; the getters return these fields
 * unchanged.
 */
package com.app.third.googleplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: the purchase JSON and its signature.
 */
public class Purchase {
    private String mItemType;
    private String mSku;
    private String mDeveloperPayload;
    private String mToken;
    private String mOriginalJson;
    private String mSignature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        // Malformed JSON throws JSONException out of the constructor, so no Purchase is created
        // for it.
        JSONObject o = new JSONObject(mOriginalJson);
        // Missing keys yield empty strings rather than null, since optString is used.
        mSku = o.optString("productId");
        mDeveloperPayload = o.optString("developerPayload");
        // The token comes from "token" when present, else from "purchaseToken", else it is empty.
        mToken = o.optString("token", o.optString("purchaseToken"));
        mSignature = signature;
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getToken() {
        return mToken;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
