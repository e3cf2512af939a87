/*
 * Stand-in for Huawei's install-referrer library (not served from Maven Central), which the Branch
 * SDK refers to: the listener that hears whether the referrer service connected.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
