/*
 * Pairs a phone string with an int pid. The constructor sets both, and the setters replace them
 * without any format or range check.
 */
package com.app.model.request;

/**
 * Withdraws earnings to phone at the tier pid.
 */
public class GirlGiftWdForRequest {
    private String phone;
    private int pid;

    public GirlGiftWdForRequest(String phone, int pid) {
        this.phone = phone;
        this.pid = pid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
