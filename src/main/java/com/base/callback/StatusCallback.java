package com.base.callback;

import android.media.MediaPlayer;

/**
 * Hears a sound played for a screen: its end, an error, and the moment the screen should show
 * its idle state again.
 */
public interface StatusCallback {

	void onCompletion(MediaPlayer mp);

	boolean onError(MediaPlayer mp, int what, int extra);

	void rebackDefaultStatus();
}
