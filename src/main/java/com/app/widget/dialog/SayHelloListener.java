package com.app.widget.dialog;

/**
 * Send of {@link SayHelloDialog}, with the greeting text.
 */
public interface SayHelloListener {
    void onOkClick(String message);
}
