/*
 * Bundles the app settings from the server: four config objects and a list of strings, alongside
 * the status int and message. The class implements Serializable, so the whole object can be
 * written out and read back. That works only if every field type can be serialized too.
 */
package com.app.model.response;

import com.app.model.AboutCfg;
import com.app.model.OtherCfg;
import com.app.model.PayUrlCfg;
import com.app.model.ReplyCfg;
import java.io.Serializable;
import java.util.List;

/**
 * The server's settings for the app, kept by BCApplication.
 */
public class GetConfigInfoResponse implements Serializable {
    /**
     * Fixed version id; changing it, or changing fields in an incompatible way, stops copies
     * serialized earlier from loading.
     */
    private static final long serialVersionUID = 15235622679108L;

    private int isSucceed;  // 1 = ok
    private String msg;
    private AboutCfg aboutCfg;
    private OtherCfg otherCfg;
    private PayUrlCfg payUrlCfg;
    private ReplyCfg replyCfg;
    /**
     * Null until set. The list is stored as given, not copied, so changes to it show through every
     * holder.
     */
    private List<String> payShuffList;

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

    public AboutCfg getAboutCfg() {
        return aboutCfg;
    }

    public void setAboutCfg(AboutCfg aboutCfg) {
        this.aboutCfg = aboutCfg;
    }

    public OtherCfg getOtherCfg() {
        return otherCfg;
    }

    public void setOtherCfg(OtherCfg otherCfg) {
        this.otherCfg = otherCfg;
    }

    public PayUrlCfg getPayUrlCfg() {
        return payUrlCfg;
    }

    public void setPayUrlCfg(PayUrlCfg payUrlCfg) {
        this.payUrlCfg = payUrlCfg;
    }

    public ReplyCfg getReplyCfg() {
        return replyCfg;
    }

    public void setReplyCfg(ReplyCfg replyCfg) {
        this.replyCfg = replyCfg;
    }

    public List<String> getPayShuffList() {
        return payShuffList;
    }

    public void setPayShuffList(List<String> payShuffList) {
        this.payShuffList = payShuffList;
    }
}
