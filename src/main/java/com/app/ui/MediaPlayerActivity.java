/*
 * Keeps at most one MediaPlayer at a time. play releases the previous player, builds a new one and
 * prepares it asynchronously, and starts it only if it is still the current player when
 * preparation ends. Completion, error, stop and release each run the default-status callback
 * before any listener handler. The looping flag is read when play builds the player, so it must be
 * set before play; the completion and error handlers are read from their fields when each event
 * fires.
 */
package com.app.ui;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.app.DrawableIds;
import com.base.AppPreferences;
import com.base.callback.StatusCallback;
import com.base.media.PlaySoundListener;
import com.base.util.Logger;

/**
 * Base of the chat and call screens: plays one sound (an asset as "file:///android_asset/name",
 * a file path or a URL) with a MediaPlayer and reports completion and errors to the listener set
 * with setPlaySoundListener.
 */
public abstract class MediaPlayerActivity extends BCBaseActivity {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    /**
     * Run each time playback completes or fails, and whenever the player is stopped or released.
     */
    private Runnable defaultStatusListener;
    private boolean looping;

    public void setPlaySoundListener(final PlaySoundListener listener, boolean looping) {
        // Both overloads map the listener's methods onto the same three callbacks, replacing any
        // earlier listener.
        setListeners(listener::onCompletion, listener::onError, listener::rebackDefaultStatus, looping);
    }

    public void setPlaySoundListener(final StatusCallback listener, boolean looping) {
        setListeners(listener::onCompletion, listener::onError, listener::rebackDefaultStatus, looping);
    }

    private void setListeners(MediaPlayer.OnCompletionListener completion, MediaPlayer.OnErrorListener error,
                              Runnable defaultStatus, boolean looping) {
        this.completionListener = completion;
        this.errorListener = error;
        this.defaultStatusListener = defaultStatus;
        this.looping = looping;
    }

    /**
     * Plays the sound from the start; a sound still playing is stopped first.
     */
    public void play(String path) {
        // A null or empty path is ignored and leaves any current sound playing.
        if (path == null || path.length() == 0) {
            return;
        }
        // Releasing first also fires the default-status callback for the old sound.
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (path.startsWith(ASSET_PREFIX)) {
                AssetFileDescriptor fd = getAssets().openFd(path.substring(ASSET_PREFIX.length()));
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            } else {
                player.setDataSource(path);
            }
            player.setLooping(looping);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    notifyDefaultStatus();
                    if (completionListener != null) {
                        completionListener.onCompletion(mp);
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    notifyDefaultStatus();
                    // The error counts as handled only if an error listener is set and returns
                    // true; otherwise MediaPlayer goes on to call the completion listener as well.
                    return errorListener != null && errorListener.onError(mp, what, extra);
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Keeps a player that is no longer current from starting.
                    if (mp == mediaPlayer) {
                        mp.start();
                    }
                }
            });
            // Preparation runs in the background; playback starts in onPrepared.
            player.prepareAsync();
        } catch (Exception e) {
            Logger.debug("MediaPlayerActivity", "play " + path + ": " + e);
            // Any setup failure drops the half-built player, so mediaPlayer is null again.
            release();
        }
    }

    /**
     * Plays the current sound again from the beginning.
     */
    public void reStart() {
        if (mediaPlayer != null) {
            try {
                // Rewinds and starts the current player. If it is not in a startable state, such
                // as after stop, it is prepared again and onPrepared starts it.
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                try {
                    mediaPlayer.prepareAsync();
                } catch (IllegalStateException e2) {
                    Logger.debug("MediaPlayerActivity", "reStart: " + e2);
                }
            }
        }
    }

    public boolean isPlaying() {
        try {
            // A player in an error state throws here, and that is reported as not playing.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Logger.debug("MediaPlayerActivity", "stop: " + e);
            }
            // The default-status callback runs even when stop itself threw.
            notifyDefaultStatus();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // The field is cleared before release, so a pending onPrepared for this player sees
            // that it is no longer current.
            mediaPlayer = null;
            player.release();
            notifyDefaultStatus();
        }
    }

    private void notifyDefaultStatus() {
        if (defaultStatusListener != null) {
            defaultStatusListener.run();
        }
    }

    /**
     * Shows the translate switch in its saved state; a tap goes to the screen's onClick.
     */
    public void initTranslateButton(ImageView button) {
        if (button == null) {
            return;
        }
        // trans_two marks translation on, trans_one marks it off.
        button.setImageResource(AppPreferences.getInstance().isTranslation() ? DrawableIds.trans_two : DrawableIds.trans_one);
        button.setOnClickListener(this::onClick);
    }

    @Override
    protected void onDestroy() {
        // Releasing here also runs the default-status callback one last time.
        release();
        super.onDestroy();
    }
}
