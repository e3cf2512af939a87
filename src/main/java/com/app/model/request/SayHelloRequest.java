/*
 * Carries a target uid, a greeting type and either a distance or a greeting count for a greeting
 * request. The two constructors without a distance also fill num from the greeting counter held by
 * BCApplication, and they raise that counter from 0 to 1 when needed.
 */
package com.app.model.request;

import com.app.BCApplication;
import com.app.util.EnvironmentUtil;

public class SayHelloRequest {
	
	private String uid;
	private int sayHelloType;
	
	private int sayHelloNum;
	private int num;

	private String distance;
	
	/**
	 * Does not call setSayHelloNum, so num stays 0 and the shared counter is left as it is.
	 */
	public SayHelloRequest(String uid,int sayHelloType,String distance) {
		super();
		this.uid=uid;
		this.sayHelloType=sayHelloType;
		this.distance=distance;
	}
	
	public SayHelloRequest(String uid, int sayHelloType) {
		this.uid = uid;
		
		this.sayHelloType = sayHelloType;
		setSayHelloNum();
	}
	
	/**
	 * The sayHelloNum argument is kept as given, because the private method below sets only num.
	 */
	public SayHelloRequest(String uid, int sayHelloType, int sayHelloNum) {
		this.uid = uid;
		
		this.sayHelloType = sayHelloType;
		this.sayHelloNum = sayHelloNum;
		setSayHelloNum();
	}

	/**
	 * Acts only when logged in and sayHelloType is not 5; otherwise num keeps its default 0. The
	 * local sayHelloNum shadows the field, so the field is not changed. Example: counter 0 gives
	 * num 1 and writes 1 back; counter 3 gives num 3 with no write.
	 */
	private void setSayHelloNum(){
		if(EnvironmentUtil.isLoggedIn()){
			if(sayHelloType!=5){
				BCApplication bcApp=BCApplication.getInstance();
				//打招呼条数控制
				int sayHelloNum=bcApp.getSayHelloCount();
				if (sayHelloNum == 0) {
					sayHelloNum++;
					this.num=sayHelloNum;
					bcApp.setSayHelloCount(sayHelloNum);
				}else{
					this.num=sayHelloNum;
				}
			}
		}
	}
	public String getDistance() {
		return distance;
	}
	public int getNum() {
		return num;
	}
	public int getSayHelloNum() {
		return sayHelloNum;
	}
	public int getSayHelloType() {
		return sayHelloType;
	}
	public String getUid() {
		return uid;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setSayHelloNum(int sayHelloNum) {
		this.sayHelloNum = sayHelloNum;
	}
	public void setSayHelloType(int sayHelloType) {
		this.sayHelloType = sayHelloType;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
