/*
 * Stand-in for Huawei's install-referrer library (not served from Maven Central), which the Branch
 * SDK refers to. There is no Huawei app store here, so a connection always reports the service as
 * unavailable, as the real client does on a device without it.
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails();
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
