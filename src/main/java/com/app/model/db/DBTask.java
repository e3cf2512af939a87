/*
 * ORM entity for table db_task that keys a row by a login-time string and keeps the per-session
 * greeting counters and settings with it: how many times the greeting dialog was shown, the
 * recommended greeting data, the last greeting time, an exit count and an isSeeAgain flag. The
 * methods are plain accessors, and both constructors rely on the field initializers for everything
 * not passed in.
 */
package com.app.model.db;

import com.base.util.db.orm.annotation.Column;
import com.base.util.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "db_task")
public class DBTask implements Serializable {
    /**
     * Fixed version id, so that serialized task state stays readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -7495790868142747944L;

    public int getExitTimes() {
        return exitTimes;
    }

    public int getIsSeeAgain() {
        return isSeeAgain;
    }

    public void setIsSeeAgain(int isSeeAgain) {
        this.isSeeAgain = isSeeAgain;
    }

    public void setExitTimes(int exitTimes) {
        this.exitTimes = exitTimes;
    }

    public String getLastSayHelloTime() {
        return lastSayHelloTime;
    }

    public void setLastSayHelloTime(String lastSayHelloTime) {
        this.lastSayHelloTime = lastSayHelloTime;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getSayHelloRecommendData() {
        return sayHelloRecommendData;
    }

    public void setSayHelloRecommendData(String sayHelloRecommendData) {
        this.sayHelloRecommendData = sayHelloRecommendData;
    }

    public int getShowSayHelloDialogCount() {
        return showSayHelloDialogCount;
    }

    public void setShowSayHelloDialogCount(int showSayHelloDialogCount) {
        this.showSayHelloDialogCount = showSayHelloDialogCount;
    }

    /**
     * Only loginTime carries a Column annotation; it defaults to an empty string rather than null.
     */
    @Column(column = "loginTime")
    private String loginTime = "";
    private int showSayHelloDialogCount = 0;
    /**
     * Both strings stay null until set, so readers must allow for null.
     */
    private String sayHelloRecommendData = null;
    private String lastSayHelloTime = null;
    private int exitTimes = 0;
    private int isSeeAgain = 0;

    /**
     * Static accessor that just exposes the constant version id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Sets only loginTime; the counters start at 0 and the strings at null.
     */
    public DBTask(String loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * Leaves every field at its declared default: an empty loginTime, zero counts and null
     * strings.
     */
    public DBTask() {
    }
}
