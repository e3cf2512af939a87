/*
 * Collects the flags and texts that decide what a chat screen shows about the other user: follow
 * state, map permission, typing state, which buttons appear, dialog text and a gift list. Every
 * value is set and read through plain accessors with no logic. Most int fields default to 0, while
 * dialogShow and writeCardCount start at -1 so that an unset value stays distinct from 0.
 */
package com.app.model.response;

import java.util.List;

public class CheckUserRelationshipResponse {
	private int isShowQa;			//显示问答	0不显示1显示
	/**
	 * isFollow has three states (0 none, 1 mutual, 2 one-way), so it cannot be treated as a
	 * boolean.
	 */
	private int isFollow;			//是否关注	0否，1互相关注，2关注
	private int isLookMap;			//是否有权限查看地图	0否，1是
	private int isTyping;			//对方输入中	0否，1是
	private String content;			//隐藏内容填空修改类型
	private String dialogMsg;		//作家的寄退弹框内容
	private String payUrl;			//充值地址
	/**
	 * This is explicitly 0, the same as the int default, which its comment names as the default
	 * button type.
	 */
	private int userInfoBtnType=0;	//权限按钮聊天框里的互动按钮类型	0默认
	private int replyType;			//聊天类型	0默认
	private int showGiftBtn;		//是否显示赠送礼物按钮	0默认不显示，1显示
	private int showVoiceBtn;		//是否显示语音通话按钮	0默认不显示，1显示
	private String btnText;			//底部按钮文案	
	/**
	 * The list is null until set, and the getter returns the stored list itself, so a caller's
	 * changes to it show up here.
	 */
	private List<String> giftShuffList;	//常用礼物列表
	/**
	 * The default of -1 means hidden per the comment, separate from 0 (not shown) and 1 (shown),
	 * so readers must handle all three.
	 */
	private int dialogShow=-1;	//作家的寄弹框	0不显示，1显示-1隐藏
	/**
	 * This starts at -1 so that a count never set differs from a real count of 0.
	 */
	private int writeCardCount=-1;
	public String getBtnText() {
		return btnText;
	}
	public String getContent() {
		return content;
	}
	public String getDialogMsg() {
		return dialogMsg;
	}
	public int getDialogShow() {
		return dialogShow;
	}
	public List<String> getGiftShuffList() {
		return giftShuffList;
	}
	public int getIsFollow() {
		return isFollow;
	}
	public int getIsLookMap() {
		return isLookMap;
	}
	public int getIsShowQa() {
		return isShowQa;
	}
	public int getIsTyping() {
		return isTyping;
	}
	public String getPayUrl() {
		return payUrl;
	}
	public int getReplyType() {
		return replyType;
	}
	public int getShowGiftBtn() {
		return showGiftBtn;
	}
	public int getShowVoiceBtn() {
		return showVoiceBtn;
	}
	public int getUserInfoBtnType() {
		return userInfoBtnType;
	}
	public int getWriteCardCount() {
		return writeCardCount;
	}
	public void setBtnText(String btnText) {
		this.btnText = btnText;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDialogMsg(String dialogMsg) {
		this.dialogMsg = dialogMsg;
	}
	public void setDialogShow(int dialogShow) {
		this.dialogShow = dialogShow;
	}
	public void setGiftShuffList(List<String> giftShuffList) {
		this.giftShuffList = giftShuffList;
	}
	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}
	public void setIsLookMap(int isLookMap) {
		this.isLookMap = isLookMap;
	}
	public void setIsShowQa(int isShowQa) {
		this.isShowQa = isShowQa;
	}
	public void setIsTyping(int isTyping) {
		this.isTyping = isTyping;
	}
	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
	public void setReplyType(int replyType) {
		this.replyType = replyType;
	}
	public void setShowGiftBtn(int showGiftBtn) {
		this.showGiftBtn = showGiftBtn;
	}
	public void setShowVoiceBtn(int showVoiceBtn) {
		this.showVoiceBtn = showVoiceBtn;
	}
	public void setUserInfoBtnType(int userInfoBtnType) {
		this.userInfoBtnType = userInfoBtnType;
	}
	public void setWriteCardCount(int writeCardCount) {
		this.writeCardCount = writeCardCount;
	}
	
	
	
}
