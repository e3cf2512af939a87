/*
 * Stand-in for Huawei's install-referrer library (not served from Maven Central): the referrer
 * details. This machine has no Huawei app store, so there is never a referrer to report.
 */
package com.huawei.hms.ads.installreferrer.api;

public class ReferrerDetails {
    public String getInstallReferrer() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0;
    }
}
