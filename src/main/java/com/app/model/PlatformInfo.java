/*
 * Collects sixteen device, network and build values into one Serializable object. The object is
 * built in a single constructor call and can then be changed field by field through setters. There
 * is no no-arg constructor, so every instance starts with all sixteen values supplied at once.
 * Fields are stored exactly as given, with no validation or defaults.
 */
package com.app.model;

import java.io.Serializable;

/**
 * The device and build facts sent with every request (BCApplication.buildUrl and platformInfo).
 * The constructor takes them in the order BCApplication.initPlatformInfo passes them.
 */
public class PlatformInfo implements Serializable {
    /**
     * Java serialization compares this value when it reads a stored instance, so changing it makes
     * previously serialized PlatformInfo objects fail to deserialize.
     */
    private static final long serialVersionUID = 28064981185815L;

    private String version;
    private String fid;
    private String platform;
    private String product;
    private String phonetype;
    private String pid;
    /**
     * w and h are the only int fields and every other value is a String, so a null can appear in
     * any field except these two.
     */
    private int w;
    private int h;
    private String systemVersion;
    private String netType;
    private String imsi;
    private String ip;
    private String release;
    private String pkgName;
    private String appName;
    private String localeLanguage;

    /**
     * Fourteen of the parameters share the String type, so passing two of them in swapped order
     * still compiles and silently stores each value in the wrong field. For example, giving
     * netType where systemVersion is expected puts the network string into systemVersion. Keep the
     * argument order exactly as declared here.
     */
    public PlatformInfo(String version, String fid, String platform, String product, String phonetype, String pid, int w, int h, String systemVersion, String netType, String imsi, String ip, String release, String pkgName, String appName, String localeLanguage) {
        this.version = version;
        this.fid = fid;
        this.platform = platform;
        this.product = product;
        this.phonetype = phonetype;
        this.pid = pid;
        // Width and height are stored as ints with no check, so zero or negative sizes are kept as
        // given.
        this.w = w;
        this.h = h;
        this.systemVersion = systemVersion;
        this.netType = netType;
        this.imsi = imsi;
        this.ip = ip;
        this.release = release;
        this.pkgName = pkgName;
        this.appName = appName;
        this.localeLanguage = localeLanguage;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getPhonetype() {
        return phonetype;
    }

    public void setPhonetype(String phonetype) {
        this.phonetype = phonetype;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLocaleLanguage() {
        return localeLanguage;
    }

    public void setLocaleLanguage(String localeLanguage) {
        this.localeLanguage = localeLanguage;
    }
}
