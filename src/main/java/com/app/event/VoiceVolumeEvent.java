package com.app.event;

/**
 * The recording's current volume level.
 */
public class VoiceVolumeEvent {
    private int volume;

    public VoiceVolumeEvent(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}
