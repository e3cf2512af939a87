/*
 * Request body that rates a channel, carrying its id, an int score, a list of tag strings and an
 * optional giftId.
 */
package com.app.model.request;

import java.util.List;

public class EvaluateRequest {
    private List<String> tags;
    private String channelId;
    private int score;
    private String giftId;

    /**
     * Takes channelId, score, tags, giftId in that order; the tag list is kept by reference and
     * neither the score range nor null is checked.
     */
    public EvaluateRequest(String channelId, int score, List<String> tags, String giftId) {
        this.channelId = channelId;
        this.score = score;
        this.tags = tags;
        this.giftId = giftId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getScore() {
        return score;
    }

    /**
     * Returns the stored list itself, so edits by a caller change this request.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
