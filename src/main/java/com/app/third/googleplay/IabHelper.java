/*
 * Wraps the billing service binder in a small state machine. startSetup connects and records
 * whether products and subscriptions are supported. The purchase, query and consume operations
 * first check that the helper is set up and not disposed. They share one async slot guarded by
 * flagStartAsync and flagEndAsync. A purchase holds the slot from launchPurchaseFlow until
 * handleActivityResult receives the purchase screen's result, while queries and consumes hold it
 * for the life of their worker thread. Results come back as IabResult codes, either service codes
 * 0 to 8 or helper codes at or below -1000, and getResponseDesc turns these into text.
 */
package com.app.third.googleplay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's in-app billing helper over the billing service (API version 3): set it up, buy a
 * product or a subscription, read what the user owns, consume a bought product.
 * Purchases are checked by the server (/pay/checkGooglePayOrder) before anything is granted;
 * this helper passes them on as the billing service reports them.
 * One asynchronous operation runs at a time; listeners are called on the main thread.
 */
public class IabHelper {
    /**
     * Response codes the billing service puts under RESPONSE_CODE. getResponseDesc indexes its
     * text list with them, so 7 reads as Item Already Owned.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * Helper codes count down from this base so they never overlap service codes. getResponseDesc
     * finds their text at base minus code, for example -1004 at index 4.
     */
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    /**
     * Keys of the bundles and intents the billing service replies with.
     */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    public static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

    /**
     * Item types passed to the service; consume accepts only inapp purchases.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    private static final int API_VERSION = 3;

    private boolean mDebugLog = false;
    private final String mDebugTag = "IabHelper";
    /**
     * Set only by a successful startSetup and cleared by dispose. checkSetupDone throws while it
     * is false.
     */
    private boolean mSetupDone = false;
    /**
     * dispose sets this and nothing clears it, so checkNotDisposed throws from then on and
     * listener calls already posted are skipped.
     */
    private boolean mDisposed = false;
    /**
     * Decided at setup. When false, subscription purchases fail with
     * IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE and inventory queries leave subscriptions out.
     */
    private boolean mSubscriptionsSupported = false;
    /**
     * The single async slot. It is read and written only in the synchronized flagStartAsync and
     * flagEndAsync, which worker threads also call.
     */
    private boolean mAsyncInProgress = false;
    private String mAsyncOperation = "";

    private final Context mContext;
    private final String mPackageName;
    private IInAppBillingService mService;

    /**
     * Remembered by launchPurchaseFlow so handleActivityResult can tell the purchase screen's
     * result from the activity's other results.
     */
    private int mRequestCode;
    /**
     * Passed into the Purchase that handleActivityResult builds; consume later checks this type.
     */
    private String mPurchasingItemType;
    private OnIabPurchaseFinishedListener mPurchaseListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** The app's public key for Google Play goes unused: purchase signatures are checked on the server. */
    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context, so the helper holds no activity.
        mContext = ctx.getApplicationContext();
        mPackageName = mContext.getPackageName();
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /**
     * Connects to the billing service and checks that it can sell products (and subscriptions).
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        // Setup runs once per helper. A failed setup leaves mSetupDone false, so it can be tried
        // again.
        if (mSetupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        logDebug("Starting in-app billing setup.");
        mService = InAppBillingService.connect(mContext);
        String packageName = mPackageName;
        IabResult result;
        try {
            // A null connection is reported as billing unavailable (3) instead of being thrown.
            int response = mService == null ? BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE
                    : mService.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Error checking for billing v3 support.");
            } else {
                // A failed subscription check does not fail setup; only product support is
                // required.
                mSubscriptionsSupported = mService.isBillingSupported(API_VERSION, packageName,
                        ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
                mSetupDone = true;
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
            }
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
        }
        logDebug(result.toString());
        // The listener runs on the caller's thread before startSetup returns.
        if (listener != null) {
            listener.onIabSetupFinished(result);
        }
    }

    /**
     * Clears the binder and the pending purchase listener. A worker thread that reads the binder
     * afterwards ends with IABHELPER_UNKNOWN_ERROR, and its posted listener call is skipped.
     */
    public void dispose() {
        logDebug("Disposing.");
        mSetupDone = false;
        mService = null;
        mPurchaseListener = null;
        mDisposed = true;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        launchPurchaseFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    private void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
                                    OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // Claims the async slot after the state checks. Each early exit below releases it before
        // calling the listener, so the listener can start another operation.
        flagStartAsync("launchPurchaseFlow");
        if (itemType.equals(ITEM_TYPE_SUBS) && !mSubscriptionsSupported) {
            flagEndAsync();
            finishPurchase(listener, new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE,
                    "Subscriptions are not available."), null);
            return;
        }
        try {
            logDebug("Constructing buy intent for " + sku + ", item type: " + itemType);
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mPackageName, sku,
                    itemType, extraData);
            // A bundle without RESPONSE_CODE counts as OK.
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                flagEndAsync();
                finishPurchase(listener, new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // These fields are set only once the buy intent is in hand. The slot stays claimed
            // until handleActivityResult runs.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            mPurchasingItemType = itemType;
            // The result comes back to act's onActivityResult, which has to hand it to
            // handleActivityResult. Until then the slot stays claimed and other async operations
            // throw.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            flagEndAsync();
            finishPurchase(listener, new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            flagEndAsync();
            finishPurchase(listener, new IabResult(IABHELPER_REMOTE_EXCEPTION,
                    "Remote exception while starting purchase flow"), null);
        }
    }

    /**
     * Hands the result of the purchase screen to the purchase listener. Returns false when the
     * result is not for the purchase flow.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before the disposal check, so after dispose, which nulls the listener, results
        // are declined instead of throwing.
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // Releases the slot that launchPurchaseFlow claimed. The listener is cleared before it is
        // called, so it runs once per purchase.
        flagEndAsync();
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        if (data == null) {
            finishPurchase(listener, new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        int responseCode = getResponseCodeFromIntent(data);
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
        // Outcomes: RESULT_OK with code 0 and both strings gives a Purchase. RESULT_OK with
        // another code passes that code on, for example 7 for an item already owned.
        // RESULT_CANCELED becomes -1005, and any other result code becomes -1006.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || dataSignature == null) {
                finishPurchase(listener, new IabResult(IABHELPER_UNKNOWN_ERROR,
                        "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }
            try {
                Purchase purchase = new Purchase(mPurchasingItemType, purchaseData, dataSignature);
                finishPurchase(listener, new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            } catch (JSONException e) {
                finishPurchase(listener, new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            finishPurchase(listener, new IabResult(responseCode, "Problem purchashing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            finishPurchase(listener, new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            finishPurchase(listener, new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
                    "Unknown purchase response."), null);
        }
        return true;
    }

    /**
     * Reads what the user owns (products, and subscriptions where supported) in the background.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        // The service calls block, so they run on a worker thread, and the listener is posted back
        // to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                try {
                    int response = queryPurchases(inventory, ITEM_TYPE_INAPP);
                    // Subscriptions are queried only when the product query succeeded and setup
                    // found subscriptions supported.
                    if (response == BILLING_RESPONSE_RESULT_OK && mSubscriptionsSupported) {
                        response = queryPurchases(inventory, ITEM_TYPE_SUBS);
                    }
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        result = new IabResult(response, "Error refreshing inventory (querying owned items).");
                    }
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                // The slot is released before the listener is posted, so the listener can start a
                // consume straight away.
                flagEndAsync();
                final IabResult finalResult = result;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped when dispose ran while the thread was working.
                        if (!mDisposed && listener != null) {
                            listener.onQueryInventoryFinished(finalResult, inventory);
                        }
                    }
                });
            }
        }, "iab-inventory").start();
    }

    /**
     * Consumes a bought product in the background, so it can be bought again.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        checkNotDisposed();
        checkSetupDone("consume");
        flagStartAsync("consume");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // consume turns failures into an IabResult instead of throwing checked exceptions,
                // so the slot is released on those paths too.
                final IabResult result = consume(purchase);
                flagEndAsync();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mDisposed && listener != null) {
                            listener.onConsumeFinished(purchase, result);
                        }
                    }
                });
            }
        }, "iab-consume").start();
    }

    private IabResult consume(Purchase purchase) {
        if (!ITEM_TYPE_INAPP.equals(purchase.getItemType())) {
            return new IabResult(IABHELPER_INVALID_CONSUMPTION,
                    "Items of type '" + purchase.getItemType() + "' can't be consumed.");
        }
        String token = purchase.getToken();
        if (token == null || token.length() == 0) {
            return new IabResult(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.getSku());
        }
        try {
            // Read once into a local, so a dispose on another thread cannot null it between the
            // check and the call.
            IInAppBillingService service = mService;
            if (service == null) {
                return new IabResult(IABHELPER_UNKNOWN_ERROR, "Billing service disposed.");
            }
            int response = service.consumePurchase(API_VERSION, mPackageName, token);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
            }
            return new IabResult(response, "Error consuming sku " + purchase.getSku());
        } catch (RemoteException e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase);
        }
    }

    private int queryPurchases(Inventory inventory, String itemType) throws RemoteException, JSONException {
        // Pages through owned items. Each reply may carry a continuation token, which is passed
        // back until an empty or absent token ends the loop, and every page's purchases go into
        // the same inventory.
        String continueToken = null;
        do {
            IInAppBillingService service = mService;
            // A disposed helper ends the query with IABHELPER_UNKNOWN_ERROR.
            if (service == null) {
                return IABHELPER_UNKNOWN_ERROR;
            }
            Bundle ownedItems = service.getPurchases(API_VERSION, mPackageName, itemType, continueToken);
            int response = getResponseCodeFromBundle(ownedItems);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // Missing lists fail the query with IABHELPER_BAD_RESPONSE. Purchases from earlier
            // pages stay in the inventory handed to the listener.
            if (purchaseDataList == null || signatureList == null) {
                return IABHELPER_BAD_RESPONSE;
            }
            for (int i = 0; i < purchaseDataList.size(); i++) {
                inventory.addPurchase(new Purchase(itemType, purchaseDataList.get(i), signatureList.get(i)));
            }
            continueToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
        } while (continueToken != null && continueToken.length() > 0);
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Called with a null purchase on every failure; nothing happens when the listener is null.
     */
    private void finishPurchase(OnIabPurchaseFinishedListener listener, IabResult result, Purchase purchase) {
        logDebug("Purchase finished: " + result);
        if (listener != null) {
            listener.onIabPurchaseFinished(result, purchase);
        }
    }

    /**
     * A missing code means OK, a Long is narrowed to int, and any other type gives
     * IABHELPER_BAD_RESPONSE.
     */
    private int getResponseCodeFromBundle(Bundle b) {
        Object o = b == null ? null : b.get(RESPONSE_CODE);
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof Long) {
            return (int) ((Long) o).longValue();
        }
        return IABHELPER_BAD_RESPONSE;
    }

    /**
     * Same rules as getResponseCodeFromBundle, read from the intent's extras.
     */
    private int getResponseCodeFromIntent(Intent i) {
        Object o = i.getExtras() == null ? null : i.getExtras().get(RESPONSE_CODE);
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof Long) {
            return (int) ((Long) o).longValue();
        }
        return IABHELPER_BAD_RESPONSE;
    }

    /**
     * A readable description of a response code.
     */
    public static String getResponseDesc(int code) {
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helperMsgs = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Unknown IAB Helper Error/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        // Codes at or below the base use helperMsgs: -1004 gives index 4, which reads -1004:Send
        // intent failed. Below -1010 the index runs past the list and a generic text is built.
        // Codes from -999 to -1, and codes of 9 or more, read as Unknown.
        if (code <= IABHELPER_ERROR_BASE) {
            int index = IABHELPER_ERROR_BASE - code;
            if (index >= 0 && index < helperMsgs.length) {
                return helperMsgs[index];
            }
            return code + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= iabMsgs.length) {
            return code + ":Unknown";
        }
        return iabMsgs[code];
    }

    private void checkNotDisposed() {
        if (mDisposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    private void checkSetupDone(String operation) {
        if (!mSetupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Synchronized with flagEndAsync because worker threads release the slot. A second start while
     * busy throws IabAsyncInProgressException naming both operations.
     */
    private synchronized void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (mAsyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    private synchronized void flagEndAsync() {
        logDebug("Ending async operation: " + mAsyncOperation);
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }

    private void logDebug(String msg) {
        if (mDebugLog) {
            Log.d(mDebugTag, msg);
        }
    }

    /**
     * Another asynchronous operation is still running.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /**
     * Setup results arrive on the caller's thread, and query and consume results on the main
     * thread. Purchase results arrive on the thread that calls handleActivityResult, or on the
     * caller's thread for early failures.
     */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
