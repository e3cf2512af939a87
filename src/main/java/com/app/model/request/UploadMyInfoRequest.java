/*
 * Holds the profile fields a user edits, with a getter and setter for each. These are boxed
 * Integer codes, strings, Area objects, a CareAbout, a MatcherInfo and two lists of integer ids.
 * Boxed fields start as null, so a field that was never set stays null rather than 0. Getters
 * return the stored references, and setters store the caller's objects and lists without copying
 * them.
 */
package com.app.model.request;

import com.app.model.Area;
import com.app.model.CareAbout;
import com.app.model.MatcherInfo;

import java.util.ArrayList;

public class UploadMyInfoRequest {


	private String nickName;								//昵称
	/**
	 * birthday, height and weight are stored as strings with no parsing or range check here.
	 */
	private String birthday;								//出身年月日
	private String height;									//身高
	private String weight;									//体重
	private Integer bloodType;								//血型
	private Area area;										//所在地
	private Integer constellationId;						//星座
	private Integer yiDiLian;								//异地恋
	private String monologue;									//个性签名
	private Integer charm;									//魅力值
	private CareAbout careAbout;							//你的情感状态（我可以接受什么程度的恋爱）
	/**
	 * listHobby and listDisposition hold the lists passed to their setters, so later changes made
	 * by the caller show up here.
	 */
	private ArrayList<Integer> listHobby;					//兴趣爱好
	private ArrayList<Integer> listDisposition;				//性格特点
	private MatcherInfo matcherInfo;						//匹配要求
	private Integer diploma;							//学历
	private Integer work;							//工作
	private Integer premaritalSex;							//婚前性行为
	private Integer maritalStatus;							//婚姻状况
	private Integer role;									//交友角色
	private Integer iLikeType;								//喜欢类型
	private Integer houseStatus;							//有无住房
	private Integer parentsLiveWith;						//父母同住
	private Integer childStatus;							//子女状态
	private Integer income;									//月收入
	private Area nativePlace;								//家乡
	
	
	
	
	
	
	public String getNickName() {
		return nickName;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getHeight() {
		return height;
	}
	public String getWeight() {
		return weight;
	}
	/**
	 * Unboxes the Integer field to int, so bloodType must be set before this is called; a null
	 * value throws NullPointerException.
	 */
	public int getBloodType() {
		return bloodType;
	}
	public Area getArea() {
		return area;
	}
	/**
	 * Returns the boxed value, so it stays null until setConstellationId has been called.
	 */
	public Integer getConstellationId() {
		return constellationId;
	}
	public Integer getYiDiLian() {
		return yiDiLian;
	}
	public String getMonologue() {
		return monologue;
	}
	public Integer getCharm() {
		return charm;
	}
	public CareAbout getCareAbout() {
		return careAbout;
	}
	public ArrayList<Integer> getListHobby() {
		return listHobby;
	}
	public ArrayList<Integer> getListDisposition() {
		return listDisposition;
	}
	public MatcherInfo getMatcherInfo() {
		return matcherInfo;
	}
	/**
	 * Unboxes diploma to int in the same way, so a null diploma throws NullPointerException here.
	 */
	public int getDiploma() {
		return diploma;
	}
	public Integer getWork() {
		return work;
	}
	public Integer getPremaritalSex() {
		return premaritalSex;
	}
	public Integer getMaritalStatus() {
		return maritalStatus;
	}
	public Integer getRole() {
		return role;
	}
	/**
	 * The lowercase i after get and set matches the field name iLikeType; bean tools that derive
	 * names from these accessors will see that spelling.
	 */
	public Integer getiLikeType() {
		return iLikeType;
	}
	public Integer getHouseStatus() {
		return houseStatus;
	}
	public Integer getParentsLiveWith() {
		return parentsLiveWith;
	}
	public Integer getChildStatus() {
		return childStatus;
	}
	public Integer getIncome() {
		return income;
	}
	/**
	 * nativePlace and area are both Area values, but each is set through its own setter.
	 */
	public Area getNativePlace() {
		return nativePlace;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public void setBloodType(Integer bloodType) {
		this.bloodType = bloodType;
	}
	public void setArea(Area area) {
		this.area = area;
	}
	/**
	 * Takes a primitive int that is autoboxed into the Integer field, so this setter cannot put
	 * null back.
	 */
	public void setConstellationId(int constellationId) {
		this.constellationId = constellationId;
	}
	public void setYiDiLian(Integer yiDiLian) {
		this.yiDiLian = yiDiLian;
	}
	public void setMonologue(String monologue) {
		this.monologue = monologue;
	}
	public void setCharm(Integer charm) {
		this.charm = charm;
	}
	public void setCareAbout(CareAbout careAbout) {
		this.careAbout = careAbout;
	}
	/**
	 * Stores the given list reference directly; passing null clears the field.
	 */
	public void setListHobby(ArrayList<Integer> listHobby) {
		this.listHobby = listHobby;
	}
	public void setListDisposition(ArrayList<Integer> listDisposition) {
		this.listDisposition = listDisposition;
	}
	public void setMatcherInfo(MatcherInfo matcherInfo) {
		this.matcherInfo = matcherInfo;
	}
	public void setDiploma(Integer diploma) {
		this.diploma = diploma;
	}
	public void setWork(Integer work) {
		this.work = work;
	}
	public void setPremaritalSex(Integer premaritalSex) {
		this.premaritalSex = premaritalSex;
	}
	public void setMaritalStatus(Integer maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	public void setRole(Integer role) {
		this.role = role;
	}
	public void setiLikeType(Integer iLikeType) {
		this.iLikeType = iLikeType;
	}
	public void setHouseStatus(Integer houseStatus) {
		this.houseStatus = houseStatus;
	}
	public void setParentsLiveWith(Integer parentsLiveWith) {
		this.parentsLiveWith = parentsLiveWith;
	}
	public void setChildStatus(Integer childStatus) {
		this.childStatus = childStatus;
	}
	public void setIncome(Integer income) {
		this.income = income;
	}
	public void setNativePlace(Area nativePlace) {
		this.nativePlace = nativePlace;
	}
	
	
}
