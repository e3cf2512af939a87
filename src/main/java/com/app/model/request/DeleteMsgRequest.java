/*
 * Holds three Strings, type, uid and msgId, which the only constructor sets together.
 */
package com.app.model.request;

/**
 * Deletes a chat message (type "2": the one message msgId).
 */
public class DeleteMsgRequest {
    private String type;
    private String uid;
    private String msgId;

    /**
     * All three parameters are Strings, so swapping uid and msgId in a call still compiles and
     * puts each id in the wrong field.
     */
    public DeleteMsgRequest(String type, String uid, String msgId) {
        this.type = type;
        this.uid = uid;
        this.msgId = msgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
