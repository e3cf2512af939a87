package com.app.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.model.UserBase;

/**
 * Shows a user's distance in a text view, or hides the view when it is unknown.
 */
public class DistanceDisplay {

    public static void showDistance(TextView view, UserBase user) {
        if (view == null) {
            return;
        }
        String distance = user != null ? user.getDistance() : null;
        if (TextUtils.isEmpty(distance)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(distance);
            view.setVisibility(View.VISIBLE);
        }
    }
}
