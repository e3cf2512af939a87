package com.app.event;

/**
 * A phone number was bound to the account.
 */
public class PhoneBindEvent {
    public String phone;

    public PhoneBindEvent(String phone) {
        this.phone = phone;
    }
}
