/*
 * Serializable pair of strings for one voice clip: its duration text and its URL.
 */
package com.app.model;

import java.io.Serializable;

public class VoiceView implements Serializable {
    /**
     * Fixed version id, so serialized copies survive changes that keep the fields compatible.
     */
    private static final long serialVersionUID = 5233828800872885139L;
    private String voiceTime;
    private String voiceUrl;

    public String getVoiceTime() {
        return this.voiceTime;
    }

    public String getVoiceUrl() {
        return this.voiceUrl;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
