/*
 * Carries a uid, an isRecord flag and a whereType for a user-info request; whereType takes one of
 * the codes in the nested UserInfoReqWhereType.
 */
package com.app.model.request;

public class UserInfoRequest {

	private String uid;
	private int isRecord; // 是否记录相关操作
	private int whereType;// 区分获取信息来源
	public UserInfoRequest(String uid, int isRecord, int whereType) {
		super();
		this.uid = uid;
		this.isRecord = isRecord;
		this.whereType = whereType;
	}
	public int getIsRecord() {
		return isRecord;
	}
	public String getUid() {
		return uid;
	}
	public int getWhereType() {
		return whereType;
	}
	public void setIsRecord(int isRecord) {
		this.isRecord = isRecord;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setWhereType(int whereType) {
		this.whereType = whereType;
	}
	/**
	 * Interface fields are implicitly public static final, so these eight codes, 0 through 7, are
	 * compile-time constants that can be passed as whereType; Where_SearchUser, for example, is 5.
	 */
	public interface UserInfoReqWhereType {
		/**
		 * "碰一碰"
		 */
		int Where_YuanFen = 0;

		/**
		 * "附近的人"
		 */
		int Where_NearBy_People = 1;

		/**
		 * "视频名片"
		 */
		int Where_VideoCardUser = 2;

		/**
		 * "私信列表中最近联系人"
		 */
		int Where_PersonalLetterListRecentContact = 3;

		/**
		 * "私信列表"
		 */
		int Where_PersonalLetterList = 4;
		
		/**
		 * "搜索精确用户"
		 */
		int Where_SearchUser = 5;
		
		/**
		 * 谁关注我
		 */
		int Where_AttentionMe = 6;
		/**
		 * 访客记录
		 */
		int Where_VisitorMe = 7;

	}
	
	
}
