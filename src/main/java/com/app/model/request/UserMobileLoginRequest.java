/*
 * Holds the fields of a mobile-number login that uses an SMS code: the number, the code, optional
 * age and gender, and a LocationInfo. The two constructors differ only in whether age and gender
 * are given. Getters and setters expose every field with no checks.
 */
package com.app.model.request;

import com.app.model.LocationInfo;

public class UserMobileLoginRequest {
	private String mobile;
	private String smsCode;
	/**
	 * Both age and gender stay at -1 when the three-argument constructor is used, so an unsupplied
	 * value can be told apart from any real number.
	 */
	private int age = -1;
	private int gender = -1;
	private LocationInfo locationInfo;// 当前地址信息，包含中文地址、经纬度等

	public UserMobileLoginRequest(String mobile, String smsCode,
			LocationInfo locationInfo) {
		this.mobile = mobile;
		this.smsCode = smsCode;
		this.locationInfo = locationInfo;
	}
	
	/**
	 * The sex parameter is stored in gender; setGender also takes a parameter named sex.
	 */
	public UserMobileLoginRequest(String mobile, String smsCode,int age, int sex,
			LocationInfo locationInfo) {
		this.mobile = mobile;
		this.smsCode = smsCode;
		this.age=age;
		this.gender=sex;
		this.locationInfo = locationInfo;
	}

	public int getAge() {
		return age;
	}

	public int getGender() {
		return gender;
	}

	public LocationInfo getLocationInfo() {
		return locationInfo;
	}

	public String getMobile() {
		return mobile;
	}

	public String getSmsCode() {
		return smsCode;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setGender(int sex) {
		this.gender = sex;
	}

	public void setLocationInfo(LocationInfo locationInfo) {
		this.locationInfo = locationInfo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}

	
}
