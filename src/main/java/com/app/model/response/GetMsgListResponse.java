/*
 * Carries a chat's message list plus the state the chat screen needs: a last message id, an
 * inputting value, a reply type with a question and an answer list, and three button values. Under
 * the default constructor every field starts as null or 0 and is filled through its setter.
 */
package com.app.model.response;

import com.app.model.Message;
import java.util.ArrayList;
import java.util.List;

public class GetMsgListResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    /**
     * Held as an ArrayList while answerList is a plain List, so the two setters take different
     * types.
     */
    private ArrayList<Message> listMsg;
    private String lastMsgId;
    /**
     * Ints rather than booleans, so nothing limits them to 0 and 1, and a field the reply left
     * unset reads as 0.
     */
    private int inputting;
    private int replyType;
    /**
     * question and answerList are separate fields, so nothing here ties the answers to this
     * question or keeps them in step.
     */
    private String question;
    private List<String> answerList;
    private int showGiftBtn;
    private int showVideoBtn;
    private int showVoiceBtn;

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

    public ArrayList<Message> getListMsg() {
        return listMsg;
    }

    public void setListMsg(ArrayList<Message> listMsg) {
        this.listMsg = listMsg;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public int getInputting() {
        return inputting;
    }

    public void setInputting(int inputting) {
        this.inputting = inputting;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }

    public int getShowGiftBtn() {
        return showGiftBtn;
    }

    public void setShowGiftBtn(int showGiftBtn) {
        this.showGiftBtn = showGiftBtn;
    }

    public int getShowVideoBtn() {
        return showVideoBtn;
    }

    public void setShowVideoBtn(int showVideoBtn) {
        this.showVideoBtn = showVideoBtn;
    }

    public int getShowVoiceBtn() {
        return showVoiceBtn;
    }

    public void setShowVoiceBtn(int showVoiceBtn) {
        this.showVoiceBtn = showVoiceBtn;
    }
}
