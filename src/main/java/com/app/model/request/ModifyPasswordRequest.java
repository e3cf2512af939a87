package com.app.model.request;

/**
 * Changes the password: the server checks the current one first.
 */
public class ModifyPasswordRequest {
    private String oldPassword;
    private String newPassword;

    public ModifyPasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
