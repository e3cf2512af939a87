/*
 * Gson fills the scalars by key name and builds configViews as an ArrayList of ServiceConfig from
 * the JSON array. isVip and usableCount read 0 when absent, so an absent count looks like zero,
 * and configViews is null without its key. A value of the wrong type fails the parse as code -1.
 */
package com.app.model.response;

import com.app.model.ServiceConfig;
import java.util.List;

public class ServiceConfigResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    private int isVip;
    private int usableCount;
    private List<ServiceConfig> configViews;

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

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getUsableCount() {
        return usableCount;
    }

    public void setUsableCount(int usableCount) {
        this.usableCount = usableCount;
    }

    public List<ServiceConfig> getConfigViews() {
        return configViews;
    }

    public void setConfigViews(List<ServiceConfig> configViews) {
        this.configViews = configViews;
    }
}
