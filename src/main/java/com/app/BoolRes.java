/*
 * Constant copying the app's generated R.bool resource id.
 */
package com.app;

public final class BoolRes {
    public static final int Recently_Visitor_Dialog = R.bool.Recently_Visitor_Dialog;
}
