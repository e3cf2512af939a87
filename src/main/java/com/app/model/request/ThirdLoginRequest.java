/*
 * Carries a login type string, an openid and a gender int for a third-party login request; the
 * constructor sets all three, and setters can replace them.
 */
package com.app.model.request;

public class ThirdLoginRequest {
	
	private String type;
	private String openid;
	private int gender;
	
	public int getGender() {
		return gender;
	}
	public String getOpenid() {
		return openid;
	}
	public String getType() {
		return type;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public void setType(String type) {
		this.type = type;
	}
	public ThirdLoginRequest(String type, String openid, int gender) {
		super();
		this.type = type;
		this.openid = openid;
		this.gender = gender;
	}

}
