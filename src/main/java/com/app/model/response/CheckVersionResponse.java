package com.app.model.response;

import java.io.Serializable;

public class CheckVersionResponse implements Serializable {
	/**
	 * A fixed value keeps serialized copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = 5628926489420342113L;
	/**
	 * 是否更新 5没发布，0不更新，1更新 int 否
	 */
	private int isUpdate=0;
	/**
	 * 更新内容 string 否
	 */
	private String updateInfo;
	/**
	 * 新版本号 xx.xx string 否
	 */
	private String newVersionCode;
	/**
	 * 下载地址 string 否
	 */
	private String url;
	/**
	 * Kept as the raw string received; nothing here parses it.
	 */
	private String releaseDate;
	/**
	 * 更新类型 3 强制更新,2 建议更新,1 静默更新  int 否
	 */
	private int type;
	/**
	 * 是否更新 5没发布，0不更新，1更新 int 否
	 * @return
	 */
	public int getIsUpdate() {
		// 5 (not released) is neither 0 nor 1, so a check for isUpdate != 0 would count it as an
		// update.
		return isUpdate;
	}
	/**
	 * 新版本号 xx.xx string 否
	 * @return
	 */
	public String getNewVersionCode() {
		return newVersionCode;
	}
	
	public String getReleaseDate() {
		return releaseDate;
	}
	/**
	 * 更新类型 3 强制更新,2 建议更新,1 静默更新  int 否
	 * @return
	 */
	public int getType() {
		// 0, the value when absent, matches none of the three update types.
		return type;
	}
	/**
	 * 更新内容 string 否
	 * @return
	 */
	public String getUpdateInfo() {
		return updateInfo;
	}
	/**
	 * 下载地址 string 否
	 * @return
	 */
	public String getUrl() {
		return url;
	}
	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}
	public void setNewVersionCode(String newVersionCode) {
		this.newVersionCode = newVersionCode;
	}
	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUpdateInfo(String updateInfo) {
		this.updateInfo = updateInfo;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	

}
