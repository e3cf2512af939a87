/*
 * Wraps one InstallSourceInfo object for sending. The constructor stores the reference as given
 * and the setter swaps it, with no null check.
 */
package com.app.model.request;

import com.app.model.InstallSourceInfo;

public class InstallSourceAttrRequest {
    private InstallSourceInfo installSourceInfo;

    public InstallSourceAttrRequest(InstallSourceInfo installSourceInfo) {
        this.installSourceInfo = installSourceInfo;
    }

    public InstallSourceInfo getInstallSourceInfo() {
        return installSourceInfo;
    }

    public void setInstallSourceInfo(InstallSourceInfo installSourceInfo) {
        this.installSourceInfo = installSourceInfo;
    }
}
