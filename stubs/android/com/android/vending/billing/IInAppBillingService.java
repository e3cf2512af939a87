/*
 * Stand-in for Google Play's in-app billing service interface (IInAppBillingService, an AIDL
 * interface of the Play Store app), which can't be had here. It holds only the calls the app's
 * IabHelper makes; InAppBillingService is the in-process service behind it.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                        String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type,
                        String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
}
