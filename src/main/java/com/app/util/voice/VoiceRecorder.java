/*
 * Records one AMR voice message at a time for a target user and reports the outcome over the event
 * bus. startRecording resolves the file path from VoiceFileStore and builds a fresh MediaRecorder.
 * It also schedules a tick task that posts a volume level every 50 ms and a countdown toast in the
 * last five seconds; reaching one second left stops the recording. stopRecording, the error
 * listener and the max-duration listener share the recording flag, timer and recorder under the
 * instance lock. stopRecording deletes recordings of two seconds or less and posts a too-short
 * toast instead of the message.
 */
package com.app.util.voice;

import android.content.Context;
import android.media.MediaRecorder;

import com.app.StringRes;
import com.app.event.ToastEvent;
import com.app.event.VoiceMessageEvent;
import com.app.event.VoiceVolumeEvent;
import com.app.util.EventBusHelper;
import com.base.util.Logger;
import com.base.util.ToastUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceRecorder {
    private static VoiceRecorder instance = null;
    /**
     * Overwritten by prepareRecorder on each start; the countdown window is its last 5000 ms.
     */
    private int maxDurationMs = 30000;
    private Context context = null;
    private MediaRecorder recorder = null;
    private String filePath = null;
    /**
     * Set to 0 when the tick task is built, then to the measured length on stop.
     */
    private int elapsedSeconds = 0;
    /**
     * Taken when the tick task is constructed, just after recorder.start(), so measured lengths
     * exclude prepare time.
     */
    private long startTime = 0L;
    private Timer timer = null;
    private String targetUserId = null;
    /**
     * Reset on each start; stopOnTimeout skips stopping once it is true.
     */
    private boolean timerStopped = false;
    /**
     * Read and written under the instance lock in stopRecording and both listeners.
     */
    private Boolean recording = Boolean.valueOf(false);

    /**
     * The context serves string lookups and vibration for the life of the singleton, and the first
     * caller's context is the one kept.
     */
    private VoiceRecorder(Context context) {
        this.context = context;
    }

    private int getVolumeLevel() {
        return this.recorder != null ? this.recorder.getMaxAmplitude() * 10 / '\u4000' : 0;
    }

    private int getRemainingSeconds() {
        long diff = System.currentTimeMillis() - this.startTime;
        // Non-zero only within the last 5000 ms. The int cast applies before the division: with a
        // 30000 ms limit and 26500 ms elapsed, 3500 / 1000 = 3. Past 29000 ms the result is
        // already 0, and past the limit it is 0 as well.
        return (diff >= (long) (this.maxDurationMs - 5000) && diff <= (long) this.maxDurationMs) ? (int) ((long) this.maxDurationMs - diff) / 1000 : 0;
    }

    private void startTimer() {
        this.timer = new Timer();
        this.timerStopped = false;
    }

    /**
     * Applies the same two-second rule as getRecordedSeconds: shorter files are removed, and
     * longer ones get a fresh modification time.
     */
    private void cleanupFile() {
        File file = new File(this.filePath);
        if (file.exists()) {
            if (this.elapsedSeconds <= 2) {
                file.delete();
            } else {
                file.setLastModified(System.currentTimeMillis());
            }
        }

    }

    private void prepareRecorder(int maxDurationMs) {
        try {
            // A recorder left from a previous start is released first, so at most one instance
            // exists.
            if (this.recorder != null) {
                this.recorder.reset();
                this.recorder.release();
                this.recorder = null;
            }

            if (this.recorder == null) {
                this.recorder = new MediaRecorder();
                this.recorder.reset();
                // MediaRecorder needs the source, then the output format, then the encoder, in
                // this order. A different order throws, and the catch here only logs it.
                this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                this.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                this.maxDurationMs = maxDurationMs;
                this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                this.recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                    @Override
                    public void onError(MediaRecorder mr, int what, int extra) {
                        // Only the unknown-error code is handled; other codes change nothing here.
                        if (what == MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN) {
                            synchronized (VoiceRecorder.this) {
                                VoiceRecorder.this.recording = Boolean.valueOf(false);
                                // timer is non-null here, because startRecording creates it before
                                // preparing the recorder.
                                VoiceRecorder.this.timer.cancel();
                                VoiceRecorder.this.recorder = null;

                                try {
                                    EventBusHelper.getInstance().post(new ToastEvent("" + VoiceRecorder.this.context.getString(StringRes.str_recording_failed_please_re_record)));
                                    mr.release();
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }

                                try {
                                    File file = new File(VoiceRecorder.this.filePath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                        }

                    }
                });
                this.recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                    @Override
                    public void onInfo(MediaRecorder mr, int what, int extra) {
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                            synchronized (VoiceRecorder.this) {
                                VoiceRecorder.this.recording = Boolean.valueOf(false);
                                // On this path the length is taken as the full limit, e.g. 30000
                                // ms gives 30 s. The event is posted without the too-short check
                                // that stopRecording applies.
                                VoiceRecorder.this.elapsedSeconds = VoiceRecorder.this.maxDurationMs / 1000;
                                VoiceRecorder.this.timer.cancel();

                                try {
                                    VoiceRecorder.this.recorder.release();
                                    VoiceRecorder.this.recorder = null;
                                    VoiceRecorder.this.cleanupFile();
                                    EventBusHelper.getInstance().post(new VoiceMessageEvent(VoiceRecorder.this.filePath.toString().trim(), VoiceRecorder.this.targetUserId, VoiceRecorder.this.getRecordedSeconds(), true));
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                        }

                    }
                });
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Synchronized lazy singleton; later context arguments are ignored.
     */
    public static synchronized VoiceRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceRecorder(context);
        }

        return instance;
    }

    public int getRecordedSeconds() {
        // Two seconds or less counts as zero, which stopRecording turns into a too-short toast.
        return this.elapsedSeconds <= 2 ? 0 : this.elapsedSeconds;
    }

    public void startRecording(String userId, boolean longClickFlag, int maxDurationMs) {
        this.targetUserId = userId;
        this.filePath = VoiceFileStore.getInstance().buildFilePath(userId);
        // The timer is created before the lock, so the catch below can cancel it. On failure
        // recording stays false, and stopRecording then does nothing.
        this.startTimer();
        if (longClickFlag) {
            // Vibrates for 100 ms only when the start came from a long click.
            ToastUtil.vibrate(this.context, 100L);
        }

        synchronized (this) {
            try {
                this.prepareRecorder(maxDurationMs);
                this.recorder.setOutputFile(this.filePath);
                this.recorder.prepare();
                this.recorder.start();
                // First tick after 500 ms, then every 50 ms; the task's constructor resets
                // elapsedSeconds and startTime.
                this.timer.schedule(new VoiceRecorder.RecordTickTask(), 500L, 50L);
                this.recording = Boolean.valueOf(true);
            } catch (Exception e) {
                Logger.logException(e);
                this.timer.cancel();
                this.recording = Boolean.valueOf(false);
            }

        }
    }

    /**
     * Does nothing once timerStopped is true; passes false as the event's flag.
     */
    public void stopOnTimeout() {
        if (!this.timerStopped) {
            this.stopRecording(false);
        }
    }

    public void stopRecording(boolean cancelledByUser) {
        synchronized (this) {
            // A second call, or a call after a listener has already ended the recording, finds the
            // flag false and does nothing.
            if (this.recording.booleanValue()) {
                try {
                    this.timer.cancel();
                    if (this.recorder != null) {
                        this.recorder.stop();
                        // Whole seconds since startTime, e.g. 4.8 s gives 4. It is taken after
                        // stop(), so it covers the full recording.
                        this.elapsedSeconds = (int) Math.abs((System.currentTimeMillis() - this.startTime) / 1000L);
                        this.recorder.release();
                        this.recorder = null;
                    }

                    this.cleanupFile();
                    VoiceMessageEvent voiceMessageEvent = new VoiceMessageEvent(this.filePath.toString().trim(), this.targetUserId, this.getRecordedSeconds(), cancelledByUser);
                    // seconds is 0 for two seconds or less: a 2.9 s press measures 2 and gets only
                    // the toast, and cleanupFile has already deleted its file.
                    if (voiceMessageEvent.seconds == 0) {
                        EventBusHelper.getInstance().post(new ToastEvent("" + this.context.getString(StringRes.str_talking_is_too_short)));
                    } else {
                        EventBusHelper.getInstance().post(voiceMessageEvent);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }

                // Cleared after the catch, so the flag is false even when stopping threw.
                this.recording = Boolean.valueOf(false);
            }

        }
    }

    /**
     * For 3 this gives the residue text, then 3, then the seconds text.
     */
    private String getRemainingText(int remaining) {
        StringBuilder sb = new StringBuilder();
        return sb.append(this.context.getString(StringRes.str_residue)).append(remaining).append(this.context.getString(StringRes.str_second)).toString();
    }

    /**
     * Runs on the Timer's thread. stopRecording synchronizes, so a stop from here cannot overlap
     * the listeners.
     */
    private class RecordTickTask extends TimerTask {
        public RecordTickTask() {
            VoiceRecorder.this.elapsedSeconds = 0;
            VoiceRecorder.this.startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            try {
                int remaining = VoiceRecorder.this.getRemainingSeconds();
                if (remaining > 0) {
                    EventBusHelper.getInstance().post(new ToastEvent(VoiceRecorder.this.getRemainingText(remaining)));
                    // Stops at one second left, e.g. around 28500 ms of a 30000 ms limit, passing
                    // true as the event's flag.
                    if (remaining == 1) {
                        VoiceRecorder.this.stopRecording(true);
                    }
                }

                int volum = VoiceRecorder.this.getVolumeLevel();
                EventBusHelper.getInstance().post(new VoiceVolumeEvent(volum));
            } catch (Exception e) {
                Logger.logException(e);
            }

        }
    }
}
