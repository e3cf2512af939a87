package com.app.util;

/**
 * Stands for a value that must not be used: throwNpe throws a NullPointerException. Its one
 * holder (MessageContentActivity.isTyping) is never set, so it stays null.
 */
public class ThrowingStub {

    public void throwNpe() {
        throw new NullPointerException();
    }
}
