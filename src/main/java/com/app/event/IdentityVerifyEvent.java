/*
 * Carries the verified name and card number as public fields set by the constructor.
 */
package com.app.event;

/**
 * The real-name verification went through.
 */
public class IdentityVerifyEvent {
    public String name;
    public String cardNo;

    public IdentityVerifyEvent(String name, String cardNo) {
        this.name = name;
        this.cardNo = cardNo;
    }
}
