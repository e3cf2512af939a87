/*
 * Extends UserBase with account, identity, membership, balance and profile-detail fields, plus
 * lists of hobbies, images, private details and answers, and a VideoChatPrice. Inherited fields
 * live in UserBase, so code that needs only list-level data can accept a UserBase and still
 * receive a User. Every accessor reads or writes its own field, with no validation and no
 * cross-checks between fields.
 */
package com.app.model;

import java.util.List;

/**
 * A full profile: the list fields of UserBase plus account, verification, membership and details.
 * The detail fields (diploma, work, ...) hold ids of KvsDataManager's dictionaries.
 */
public class User extends UserBase {
    /**
     * This is separate from UserBase's serialVersionUID. Java serialization checks each class in
     * the hierarchy against its own value, so changing either one breaks reading older serialized
     * User objects.
     */
    private static final long serialVersionUID = 6207311853402837713L;

    private String account;
    private String password;
    private String mobile;
    private String name;
    private String cardNo;
    /**
     * isVerifyIdentity and isBlackList are int flags, not booleans, and any int is stored as
     * given.
     */
    private int isVerifyIdentity;
    private int isBlackList;
    /**
     * This is the only long counter, while beanCurrencyCount and diamondPerSecond are ints. A
     * value above 2,147,483,647 fits in followNum but would overflow those int fields.
     */
    private long followNum;
    private int beanCurrencyCount;
    private int diamondPerSecond;
    private int vipStatus;
    /**
     * Kept as a String, not a date type, and nothing here parses it or checks it against
     * vipStatus.
     */
    private String vipEndTime;
    private String nameState;
    /**
     * An Area object like UserBase's area field, but set independently of it.
     */
    private Area nativePlace;
    /**
     * The fields from diploma through childStatus are all Strings stored as given, and no lookup
     * or check against a fixed set of values happens in this class.
     */
    private String diploma;
    private String work;
    private String role;
    private String charm;
    private String maritalStatus;
    private String houseStatus;
    private String yiDiLian;
    private String iLikeType;
    private String premaritalSex;
    private String parentsLiveWith;
    private String childStatus;
    /**
     * The list getters below return the stored list itself, not a copy, so adding to or removing
     * from a returned list changes this User directly. A list that was never set stays null rather
     * than empty.
     */
    private List<String> listHobby;
    private List<Image> listImage;
    private List<Image> privatePhotos;
    private List<UserTheirInfo> theirInfoViews;
    private List<MyQa> answerViews;
    /**
     * Null until set, so reading either price through it needs a null check.
     */
    private VideoChatPrice videoChatPrice;

    /**
     * Leaves every field at its default: null references, 0 numbers and null lists.
     */
    public User() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getIsVerifyIdentity() {
        return isVerifyIdentity;
    }

    public void setIsVerifyIdentity(int isVerifyIdentity) {
        this.isVerifyIdentity = isVerifyIdentity;
    }

    public int getIsBlackList() {
        return isBlackList;
    }

    public void setIsBlackList(int isBlackList) {
        this.isBlackList = isBlackList;
    }

    public long getFollowNum() {
        return followNum;
    }

    public void setFollowNum(long followNum) {
        this.followNum = followNum;
    }

    public int getBeanCurrencyCount() {
        return beanCurrencyCount;
    }

    public void setBeanCurrencyCount(int beanCurrencyCount) {
        this.beanCurrencyCount = beanCurrencyCount;
    }

    public int getDiamondPerSecond() {
        return diamondPerSecond;
    }

    public void setDiamondPerSecond(int diamondPerSecond) {
        this.diamondPerSecond = diamondPerSecond;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getNameState() {
        return nameState;
    }

    public void setNameState(String nameState) {
        this.nameState = nameState;
    }

    public Area getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(Area nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getDiploma() {
        return diploma;
    }

    public void setDiploma(String diploma) {
        this.diploma = diploma;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getYiDiLian() {
        return yiDiLian;
    }

    public void setYiDiLian(String yiDiLian) {
        this.yiDiLian = yiDiLian;
    }

    /**
     * Named with a lowercase i after get and set. Keep that spelling when calling them, because no
     * getILikeType method exists.
     */
    public String getiLikeType() {
        return iLikeType;
    }

    public void setiLikeType(String iLikeType) {
        this.iLikeType = iLikeType;
    }

    public String getPremaritalSex() {
        return premaritalSex;
    }

    public void setPremaritalSex(String premaritalSex) {
        this.premaritalSex = premaritalSex;
    }

    public String getParentsLiveWith() {
        return parentsLiveWith;
    }

    public void setParentsLiveWith(String parentsLiveWith) {
        this.parentsLiveWith = parentsLiveWith;
    }

    public String getChildStatus() {
        return childStatus;
    }

    public void setChildStatus(String childStatus) {
        this.childStatus = childStatus;
    }

    public List<String> getListHobby() {
        return listHobby;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are
     * visible through getListHobby.
     */
    public void setListHobby(List<String> listHobby) {
        this.listHobby = listHobby;
    }

    public List<Image> getListImage() {
        return listImage;
    }

    public void setListImage(List<Image> listImage) {
        this.listImage = listImage;
    }

    public List<Image> getPrivatePhotos() {
        return privatePhotos;
    }

    public void setPrivatePhotos(List<Image> privatePhotos) {
        this.privatePhotos = privatePhotos;
    }

    public List<UserTheirInfo> getTheirInfoViews() {
        return theirInfoViews;
    }

    public void setTheirInfoViews(List<UserTheirInfo> theirInfoViews) {
        this.theirInfoViews = theirInfoViews;
    }

    public List<MyQa> getAnswerViews() {
        return answerViews;
    }

    public void setAnswerViews(List<MyQa> answerViews) {
        this.answerViews = answerViews;
    }

    public VideoChatPrice getVideoChatPrice() {
        return videoChatPrice;
    }

    public void setVideoChatPrice(VideoChatPrice videoChatPrice) {
        this.videoChatPrice = videoChatPrice;
    }
}
