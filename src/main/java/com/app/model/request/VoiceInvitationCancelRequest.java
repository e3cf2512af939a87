/*
 * Wraps one uid string for cancelling a voice invitation; it is stored unchecked and can be
 * replaced through its setter.
 */
package com.app.model.request;

public class VoiceInvitationCancelRequest {
    private String uid;

    public VoiceInvitationCancelRequest(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
