package com.app.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * The small attention animations of the lists and profile: a pulse and a fade.
 */
public class AnimationHelper {

    private static final AnimationHelper INSTANCE = new AnimationHelper();

    public static AnimationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Pulses the view until it is cleared.
     */
    public void startAnimation(ImageView view) {
        startAnimation(view, Animation.INFINITE);
    }

    /**
     * Pulses the view, repeating repeatCount more times.
     */
    public void startAnimation(ImageView view, int repeatCount) {
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(repeatCount);
        view.startAnimation(pulse);
    }

    public void animateVisibility(boolean show, View view) {
        AlphaAnimation fade = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
        fade.setDuration(300);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.startAnimation(fade);
    }
}
