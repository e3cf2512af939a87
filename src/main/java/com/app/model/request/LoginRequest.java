package com.app.model.request;

/**
 * Logs in with the account and password that the server gave at sign-up.
 */
public class LoginRequest {
    private String account;
    private String password;

    public LoginRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
