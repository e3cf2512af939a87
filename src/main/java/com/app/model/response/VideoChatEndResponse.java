/*
 * Holds the summary of a finished video chat: diamond cost, talk time, gifts and voice tags, plus
 * an int success code and a message.
 */
package com.app.model.response;

import com.app.model.Gift;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also needs every Gift and the List implementations it holds to
 * be serializable; otherwise writing it throws NotSerializableException.
 */
public class VideoChatEndResponse implements Serializable {

    private int diamondCost;
    private int isSucceed;
    private String msg;
    /**
     * Talk time is kept as text, unlike the int fields, so any arithmetic on it needs parsing
     * first.
     */
    private String talkTime;
    private List<Gift> gifts;
    private List<String> voiceTags;

    public int getDiamondCost() {
        return diamondCost;
    }

    public void setDiamondCost(int diamondCost) {
        this.diamondCost = diamondCost;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public List<String> getVoiceTags() {
        return voiceTags;
    }

    public void setVoiceTags(List<String> voiceTags) {
        this.voiceTags = voiceTags;
    }




}
