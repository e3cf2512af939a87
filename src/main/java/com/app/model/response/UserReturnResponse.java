/*
 * Holds the fields of a user-related server reply: the User and session data, an int success code
 * and message, user and country lists, and integer flags and texts for screen options. Its getters
 * and setters store and return values without checks or copies, and no field depends on another.
 */
package com.app.model.response;

import com.app.model.Country;
import com.app.model.User;
import com.app.model.UserBase;

import java.util.ArrayList;

public class UserReturnResponse {
	/**
	 * Reference fields start as null and int fields as 0 when nothing sets them, so an absent flag
	 * reads the same as an explicit 0.
	 */
	private User user;
	private String sessionId;
	private String firebaseToken;
	/**
	 * Success is an int code rather than a boolean; this class does not define which values mean
	 * success.
	 */
	private int isSucceed;
	private String msg;
	private String regTime;// 注册时间
	/**
	 * The getter returns this same list object, so a caller's edits change what this response
	 * holds.
	 */
	private ArrayList<UserBase> listUser;
	private ArrayList<Country> countryList;
	private int exposureBetweenTime;
	private int showTabFlag;
	private int isShowNearByTab; // 是否显示附近的人tab
	private int isShowFbBidingPrompt; //是否显示fb绑定提示框的入口
	private int floatRedWrap;

	/**
	 * Both texts are stored exactly as given; nothing here formats them or replaces null.
	 */
	private String whoLikeRemindContent;
	private String whoLikeDialogContent;

	private int nearByTabFlag;
	private int powerRecommendFlag;
	private int auditReleaseFlag;
	private int isOnlineTabFlag;




	public String getRegTime() {
		return regTime;
	}

	/**
	 * The parameter name differs from the field, but the value is stored unchanged in regTime as a
	 * string; no date parsing happens here.
	 */
	public void setRegTime(String registrationTime) {
		this.regTime = registrationTime;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public ArrayList<UserBase> getListUser() {
		return listUser;
	}

	public void setListUser(ArrayList<UserBase> listUser) {
		this.listUser = listUser;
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

	public int getExposureBetweenTime() {
		return exposureBetweenTime;
	}

	public void setExposureBetweenTime(int exposureBetweenTime) {
		this.exposureBetweenTime = exposureBetweenTime;
	}

	public ArrayList<Country> getCountryList() {
		return countryList;
	}

	public void setCountryList(ArrayList<Country> countryList) {
		this.countryList = countryList;
	}

	public int getShowTabFlag() {
		return showTabFlag;
	}

	public void setShowTabFlag(int showTabFlag) {
		this.showTabFlag = showTabFlag;
	}

	public String getFirebaseToken() {
		return firebaseToken;
	}

	public void setFirebaseToken(String firebaseToken) {
		this.firebaseToken = firebaseToken;
	}

	public int getAuditReleaseFlag() {
		return auditReleaseFlag;
	}

	public void setAuditReleaseFlag(int auditReleaseFlag) {
		this.auditReleaseFlag = auditReleaseFlag;
	}

	public int getIsShowNearByTab() {
		return isShowNearByTab;
	}

	public void setIsShowNearByTab(int isShowNearByTab) {
		this.isShowNearByTab = isShowNearByTab;
	}

	public int getIsShowFbBidingPrompt() {
		return isShowFbBidingPrompt;
	}

	public void setIsShowFbBidingPrompt(int isShowFbBidingPrompt) {
		this.isShowFbBidingPrompt = isShowFbBidingPrompt;
	}

	public int getFloatRedWrap() {
		return floatRedWrap;
	}

	public void setFloatRedWrap(int floatRedWrap) {
		this.floatRedWrap = floatRedWrap;
	}

	public int getNearByTabFlag() {
		return nearByTabFlag;
	}

	public void setNearByTabFlag(int nearByTabFlag) {
		this.nearByTabFlag = nearByTabFlag;
	}


	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getWhoLikeRemindContent() {
		return whoLikeRemindContent;
	}

	public void setWhoLikeRemindContent(String whoLikeRemindContent) {
		this.whoLikeRemindContent = whoLikeRemindContent;
	}

	public String getWhoLikeDialogContent() {
		return whoLikeDialogContent;
	}

	public void setWhoLikeDialogContent(String whoLikeDialogContent) {
		this.whoLikeDialogContent = whoLikeDialogContent;
	}

	public int getPowerRecommendFlag() {
		return powerRecommendFlag;
	}

	public void setPowerRecommendFlag(int powerRecommendFlag) {
		this.powerRecommendFlag = powerRecommendFlag;
	}

	public int getIsOnlineTabFlag() {
		return isOnlineTabFlag;
	}

	public void setIsOnlineTabFlag(int isOnlineTabFlag) {
		this.isOnlineTabFlag = isOnlineTabFlag;
	}
}
