/*
 * Sends named marketing events through the Branch SDK. Each call builds a fresh event and logs it
 * with the application context. Registration uses Branch's standard event; every other method ends
 * in logEvent with a custom name.
 */
package com.app.util;

import com.app.BCApplication;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

/**
 * Marketing events on the Branch SDK.
 */
public class BranchEventLogger {

    private static final BranchEventLogger INSTANCE = new BranchEventLogger();

    public static BranchEventLogger getInstance() {
        return INSTANCE;
    }

    public void logInstall() {
        // Sent as a custom event whose name is "INSTALL".
        logEvent("INSTALL");
    }

    public void logCompleteRegistration() {
        new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(BCApplication.getInstance());
    }

    public void logEvent(String name) {
        new BranchEvent(name).logEvent(BCApplication.getInstance());
    }

    public void logCustomEvent(String name) {
        logEvent(name);
    }
}
