/*
 * Its simple name is part of the key FollowRequest/RedWrapReceiveResponse, so pathOf sends a
 * FollowRequest with this class to /redpacket/rechargeRedPacket instead of /space/follow; renaming
 * the class changes that routing.
 */
package com.app.model.response;

public class RedWrapReceiveResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private int amount;
    private String desc;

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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
