/*
 * Carries a phone number, an SMS verification code and an operation code for a phone verification
 * call. The constructor sets all three, setters can change them, and nothing checks the values.
 */
package com.app.model.request;

public class VerifyPhoneRequest {
	/**
	 * 短信对应的手机号，非手机用户传空
	 */
	private String phone;
	/**
	 * 短信验证码
	 */
	private String verifyCode;
	/**
	 * 操作类型，0绑定、1解绑、2验证解绑
	 */	
	private int cmd;
	/**
	 * cmd is stored as passed, so values outside those listed in its field comment are accepted.
	 */
	public VerifyPhoneRequest(String phone,String verifyCode,int cmd){
		this.phone=phone;
		this.verifyCode=verifyCode;
		this.cmd=cmd;
	}
	public int getCmd() {
		return cmd;
	}
	public String getPhone() {
		return phone;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setCmd(int cmd) {
		this.cmd = cmd;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	
	
}
