/*
 * Holds the user fields shown in lists: identity, basic profile values, an Image and an Area,
 * status flags as ints, a diamond count, a sayHello boolean, and one or many UserVideo entries.
 * User extends it, so a User can be passed wherever a UserBase is expected. Each accessor reads or
 * writes one field and nothing else.
 */
package com.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * What every list shows of a user.
 */
public class UserBase implements Serializable {
    /**
     * Changing this value makes stored UserBase instances, and the UserBase part of stored User
     * objects, fail to deserialize.
     */
    private static final long serialVersionUID = 25887377576166L;

    private String id;
    private String nickName;
    private int gender;
    private int age;
    /**
     * height and income are Strings while age is an int, so they hold text as given and are never
     * converted or range-checked here.
     */
    private String height;
    private String income;
    private Image image;
    private Area area;
    private String distance;
    private String monologue;
    /**
     * isVipUser, isFollow, isLock and onlineState are int flags, not booleans, and any int value
     * is stored and returned unchanged.
     */
    private int isVipUser;
    private int isFollow;
    private int isLock;
    private int level;
    private int onlineState;
    private int btnType;
    private int voiceStatus;
    private int diamondCount;
    /**
     * This is the only boolean field, and its getter is isSayHello rather than getSayHello,
     * following the bean naming for primitive booleans.
     */
    private boolean sayHello;
    /**
     * videoView holds a single video and videoViews holds a list. They are set separately and
     * never kept in sync, so one can be null while the other is filled.
     */
    private UserVideo videoView;
    private List<UserVideo> videoViews;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMonologue() {
        return monologue;
    }

    public void setMonologue(String monologue) {
        this.monologue = monologue;
    }

    public int getIsVipUser() {
        return isVipUser;
    }

    public void setIsVipUser(int isVipUser) {
        this.isVipUser = isVipUser;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    public void setVoiceStatus(int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public int getDiamondCount() {
        return diamondCount;
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public boolean isSayHello() {
        return sayHello;
    }

    public void setSayHello(boolean sayHello) {
        this.sayHello = sayHello;
    }

    public UserVideo getVideoView() {
        return videoView;
    }

    public void setVideoView(UserVideo videoView) {
        this.videoView = videoView;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setVideoViews is called.
     */
    public List<UserVideo> getVideoViews() {
        return videoViews;
    }

    public void setVideoViews(List<UserVideo> videoViews) {
        this.videoViews = videoViews;
    }
}
