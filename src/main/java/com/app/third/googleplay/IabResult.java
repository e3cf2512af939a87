/*
 * Pairs a billing response code with a message; only the code equal to
 * IabHelper.BILLING_RESPONSE_RESULT_OK counts as success.
 */
package com.app.third.googleplay;

/**
 * The outcome of an in-app billing operation: the response code and a message for it.
 */
public class IabResult {
    private int mResponse;
    private String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // A null or blank message becomes the code's description alone; any other message gets the
        // description appended in parentheses.
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        } else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
