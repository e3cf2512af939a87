/*
 * Request body for polling new messages, with a type code and two string cursors: the last message
 * box id and the last time.
 */
package com.app.model.request;

public class GetLoopMsgRequest {
    private int type;
    private String lastMsgBoxId;
    private String lastTime;
    /**
     * Both cursors are kept exactly as passed, including null, and lastTime stays a string, not a
     * number.
     */
    public GetLoopMsgRequest(int type, String lastMsgBoxId,String lastTime) {
        this.type = type;
        this.lastMsgBoxId = lastMsgBoxId;
        this.lastTime = lastTime;
    }

    public int getType() {
        return type;
    }

    public String getLastMsgBoxId() {
        return lastMsgBoxId;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLastMsgBoxId(String lastMsgBoxId) {
        this.lastMsgBoxId = lastMsgBoxId;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
