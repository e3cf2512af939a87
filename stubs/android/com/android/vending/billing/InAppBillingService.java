/*
 * Stand-in for Google Play's in-app billing service (the Play Store app's billing service), which
 * can't be had here. It runs in the app's process and answers UNPAID: billing reports as
 * supported, nothing is owned, and every purchase ends at once as cancelled by the user, so
 * nothing is ever granted.
 *
 * Test hook: only test code (src/test) may call setPaidForTests(true). Then a purchase is granted
 * and owned until consumed, getBuyIntent answers with a buy intent, and lastPurchaseResult() gives
 * the result Intent the Play Store would have sent back, for the test to hand to
 * IabHelper.handleActivityResult. The stand-in can't sign, so the signature is empty. The app
 * itself never calls the hook.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class InAppBillingService implements IInAppBillingService {
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static InAppBillingService instance;
    private static volatile boolean paidForTests;

    private final Context context;
    // purchase token -> {item type, purchase JSON}
    private final Map<String, String[]> owned = new LinkedHashMap<>();
    private Intent lastPurchaseResult;

    private InAppBillingService(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The billing service the app binds to.
     */
    public static synchronized IInAppBillingService connect(Context context) {
        if (instance == null) {
            instance = new InAppBillingService(context);
        }
        return instance;
    }

    /**
     * Test hook, for src/test only: true makes purchases go through.
     */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /**
     * Test hook, for src/test only: the result of the last granted purchase, or null.
     */
    public static synchronized Intent lastPurchaseResult() {
        return instance == null ? null : instance.lastPurchaseResult;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                            String developerPayload) {
        Bundle bundle = new Bundle();
        if (!paidForTests) {
            bundle.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            return bundle;
        }
        String token = UUID.randomUUID().toString();
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", "standin." + token);
            json.put("packageName", packageName);
            json.put("productId", sku);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("developerPayload", developerPayload == null ? "" : developerPayload);
            json.put("purchaseToken", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.put(token, new String[]{type, json.toString()});
        Intent result = new Intent("com.android.vending.billing.PURCHASE");
        result.setPackage(context.getPackageName());
        result.putExtra("RESPONSE_CODE", RESULT_OK);
        result.putExtra("INAPP_PURCHASE_DATA", json.toString());
        result.putExtra("INAPP_DATA_SIGNATURE", "");
        lastPurchaseResult = result;
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, result,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type,
                                            String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : owned.values()) {
            if (!purchase[0].equals(type)) {
                continue;
            }
            try {
                skus.add(new JSONObject(purchase[1]).getString("productId"));
            } catch (JSONException e) {
                continue;
            }
            data.add(purchase[1]);
            signatures.add("");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }
}
