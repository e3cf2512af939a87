package com.app.model.response;

public class InitAppResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private int facebookSwitch;  // 1 = the Facebook bind entry shows in my space
    private int fbLoginState;  // 1 = the Facebook sign-in entry shows on the sign-up lead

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

    public int getFacebookSwitch() {
        return facebookSwitch;
    }

    public void setFacebookSwitch(int facebookSwitch) {
        this.facebookSwitch = facebookSwitch;
    }

    public int getFbLoginState() {
        return fbLoginState;
    }

    public void setFbLoginState(int fbLoginState) {
        this.fbLoginState = fbLoginState;
    }
}
