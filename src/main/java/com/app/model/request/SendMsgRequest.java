/*
 * Holds the target uid, content, message box id and a type for sending a message. The
 * three-argument constructor fixes type at 0, the same as the field default, while the
 * four-argument one accepts any type.
 */
package com.app.model.request;

public class SendMsgRequest {
	
	 private int type=0;
	 private String uid;
     private String content;
	 private String msgBoxId;
    
      
	public SendMsgRequest(String uid, String content, String msgBoxId) {
		super();
		this.uid = uid;
		this.content = content;
		this.msgBoxId = msgBoxId;
		// Sets 0 again after the field initializer, so a caller who needs another type must use
		// the four-argument constructor or setType.
		this.type=0;
	}
	public SendMsgRequest(String uid, String content, String msgBoxId,
			int type) {
		super();
		this.uid = uid;
		this.content = content;
		this.msgBoxId = msgBoxId;
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public String getMsgBoxId() {
		return msgBoxId;
	}
	public int getType() {
		return type;
	}
	public String getUid() {
		return uid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setMsgBoxId(String msgBoxId) {
		this.msgBoxId = msgBoxId;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	

	

}
