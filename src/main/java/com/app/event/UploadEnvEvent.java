package com.app.event;

/**
 * Whether the upload-photo entry should show.
 */
public class UploadEnvEvent {
    private boolean enabled;

    public UploadEnvEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
