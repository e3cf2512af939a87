/*
 * Holds a message type, a target uid, text content and an isTemplate flag for a leave-message
 * request; the constructor sets all four, each with a plain getter and setter.
 */
package com.app.model.request;

public class SendLeaveMsgRequest {
	
	 private int type;
	 private String uid;
     private String content;
    
     /**
      * Kept as an int rather than a boolean and passed on exactly as given.
      */
     private int isTemplate;
    
    
	public SendLeaveMsgRequest(int type, String uid, String content, int isTemplate) {
		super();
		this.type = type;
		this.uid = uid;
		this.content = content;
		this.isTemplate = isTemplate;
	}
	public String getContent() {
		return content;
	}
	public int getIsTemplate() {
		return isTemplate;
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
	public void setIsTemplate(int isTemplate) {
		this.isTemplate = isTemplate;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	

}
