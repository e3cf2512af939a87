package com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.event.ToastEvent;
import com.app.event.VoiceVolumeEvent;
import com.app.util.EventBusHelper;
import com.app.util.voice.VoiceRecorder;

/**
 * The "recording" overlay of hold-to-talk. startRecording shows it and starts VoiceRecorder (at
 * most MAX_DURATION); it shows the volume and the last seconds left. Dismissing it (the finger is
 * lifted) stops the recorder, which then posts the VoiceMessageEvent that sends the message.
 */
public class RecordVoiceDialog extends Dialog {

    private static final int MAX_DURATION = 30 * 1000;

    private ProgressBar volumeBar;
    private TextView hintView;
    private boolean registered = false;

    public RecordVoiceDialog(Context context) {
        super(context, R.style.RecordVoiceDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.record_voice_dialog_layout);
        setCanceledOnTouchOutside(false);
        volumeBar = (ProgressBar) findViewById(R.id.pb_voice_volume);
        hintView = (TextView) findViewById(ResourceIds.tv_voice_hint);
    }

    /**
     * fileName names the recording (without extension); VoiceFileStore puts it in its folder.
     */
    public void startRecording(String fileName) {
        show();
        if (volumeBar != null) {
            volumeBar.setProgress(0);
        }
        if (hintView != null) {
            hintView.setText(getContext().getString(R.string.str_record_voice_hint));
        }
        if (!registered) {
            EventBusHelper.getInstance().register(this);
            registered = true;
        }
        VoiceRecorder.getInstance(getContext().getApplicationContext()).startRecording(fileName, true, MAX_DURATION);
    }

    @Override
    public void dismiss() {
        if (registered) {
            EventBusHelper.getInstance().unregister(this);
            registered = false;
        }
        VoiceRecorder.getInstance(getContext().getApplicationContext()).stopRecording(false);
        super.dismiss();
    }

    public void onEventMainThread(VoiceVolumeEvent event) {
        if (event != null && volumeBar != null) {
            volumeBar.setProgress(event.getVolume());
        }
    }

    public void onEventMainThread(ToastEvent event) {
        if (event != null && hintView != null && event.message != null) {
            hintView.setText(event.message);
        }
    }
}
