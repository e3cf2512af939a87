/*
 * Holds six int disturbance settings for a user (different provinces, hello letters, age mismatch,
 * missing avatar, unverified identity, VIP messages) as a serializable value object. The class
 * does not check any value, so whatever numbering a setting uses is up to the code that reads and
 * writes it. A newly built object has every setting at 0 until its setter runs.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 打扰设置
 */
public class DisturbCfg implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized copies loadable while the fields stay the
     * same.
     */
    private static final long serialVersionUID = 1384526357075098052L;

    private int diffProvinces;
    private int helloLetter;
    private int noConformAge;
    private int noHeadImg;
    private int noVerifyIdentity;
    private int vipMsg;

    public int getDiffProvinces() {
        return this.diffProvinces;
    }

    public int getHelloLetter() {
        return this.helloLetter;
    }

    public int getNoConformAge() {
        return this.noConformAge;
    }

    public int getNoHeadImg() {
        return this.noHeadImg;
    }

    public int getNoVerifyIdentity() {
        return this.noVerifyIdentity;
    }

    public int getVipMsg() {
        return this.vipMsg;
    }

    public void setDiffProvinces(int diffProvinces) {
        this.diffProvinces = diffProvinces;
    }

    public void setHelloLetter(int helloLetter) {
        this.helloLetter = helloLetter;
    }

    public void setNoConformAge(int noConformAge) {
        this.noConformAge = noConformAge;
    }

    public void setNoHeadImg(int noHeadImg) {
        this.noHeadImg = noHeadImg;
    }

    public void setNoVerifyIdentity(int noVerifyIdentity) {
        this.noVerifyIdentity = noVerifyIdentity;
    }

    public void setVipMsg(int vipMsg) {
        this.vipMsg = vipMsg;
    }


}
