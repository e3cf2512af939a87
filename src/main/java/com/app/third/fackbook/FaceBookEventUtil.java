/*
 * Sends named app events and purchases through one AppEventsLogger, which logger() creates lazily
 * from the application context. Every public method goes through logger() and drops the event when
 * it returns null. That happens while the Facebook SDK is not initialised or the application
 * instance is missing, and dropped events are not queued. Product events carry the product id in
 * the content id parameter that product() builds.
 */
package com.app.third.fackbook;

import android.os.Bundle;

import com.app.BCApplication;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Sends the app's marketing events to Facebook App Events. Nothing is sent while the Facebook
 * SDK is not initialised (see FaceBookLoginManager.initFaceBook).
 */
public class FaceBookEventUtil {
    private static FaceBookEventUtil instance;

    private AppEventsLogger logger;

    private FaceBookEventUtil() {
    }

    public static synchronized FaceBookEventUtil getInstance() {
        if (instance == null) {
            instance = new FaceBookEventUtil();
        }
        return instance;
    }

    /**
     * Creation is retried on each call until it succeeds, so events start flowing as soon as the
     * SDK is set up.
     */
    private AppEventsLogger logger() {
        if (logger == null && FacebookSdk.isInitialized() && BCApplication.getInstance() != null) {
            logger = AppEventsLogger.newLogger(BCApplication.getInstance());
        }
        return logger;
    }

    private void log(String eventName, Bundle params) {
        AppEventsLogger l = logger();
        if (l != null) {
            l.logEvent(eventName, params);
        }
    }

    /**
     * A fresh bundle each time, so callers can add parameters without affecting other events.
     */
    private static Bundle product(String productId) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
        return params;
    }

    public void logApp_activationEvent() {
        log("app_activation", null);
    }

    public void logApp_regEvent() {
        log(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, null);
    }

    public void logApp_fb_loginEvent() {
        log("app_fb_login", null);
    }

    public void logPayment_dialogEvent() {
        log("payment_dialog", null);
    }

    public void logPurchase_orderEvent(String productId) {
        log("purchase_order", product(productId));
    }

    public void logSubscribe_orderEvent(String productId) {
        log("subscribe_order", product(productId));
    }

    public void logDokyPurchase_orderEvent(String productId) {
        log("doky_purchase_order", product(productId));
    }

    public void logDokySubscribe_orderEvent(String productId) {
        log("doky_subscribe_order", product(productId));
    }

    public void logDokyPay_successEvent() {
        log("doky_pay_success", null);
    }

    /**
     * A Google Play purchase went through the store (the server has not checked it yet).
     */
    public void logPurchase_payEvent(String productId, String currency, double amount) {
        AppEventsLogger l = logger();
        if (l != null) {
            // Currency.getInstance throws for null or for a string that is not an ISO 4217 code.
            // An amount of 4.99 is sent as BigDecimal 4.99.
            l.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency), product(productId));
        }
    }

    public void logSubscribe_payEvent(String productId, String currency, double amount) {
        AppEventsLogger l = logger();
        if (l != null) {
            Bundle params = product(productId);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
            // Logged as the standard subscribe event rather than as a purchase, with the amount as
            // its value to sum and the currency as a parameter.
            l.logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, amount, params);
        }
    }
}
