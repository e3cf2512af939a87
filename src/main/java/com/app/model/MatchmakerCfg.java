/*
 * Holds the matchmaker profile shown on the matchmaker service page: name, area, native place,
 * unit, work, character, quality and service result as strings, plus two int settings. It is a
 * plain serializable holder, so any field may be null or 0 until set. No value is checked or
 * derived from another.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 媒婆配置：（仅用于媒婆服务页面）
 */
public class MatchmakerCfg implements Serializable {

    /**
     * A fixed serialVersionUID lets older serialized copies load while the fields stay compatible.
     */
    private static final long serialVersionUID = 3119365321749810409L;

    private String area;
    private String character;
    /**
     * Stored as an int with no range check; it is 0 until set.
     */
    private int isMatchmakerQa;
    private String name;
    private String nativePlace;
    private String quality;
    /**
     * Int setting with no range check, 0 until set.
     */
    private int serviceCondition;
    private String serviceResult;
    private String unit;
    private String work;

    public String getArea() {
        return area;
    }

    public String getCharacter() {
        return character;
    }

    public int getIsMatchmakerQa() {
        return isMatchmakerQa;
    }

    public String getName() {
        return name;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getQuality() {
        return quality;
    }

    public int getServiceCondition() {
        return serviceCondition;
    }

    public String getServiceResult() {
        return serviceResult;
    }

    public String getUnit() {
        return unit;
    }

    public String getWork() {
        return work;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setIsMatchmakerQa(int isMatchmakerQa) {
        this.isMatchmakerQa = isMatchmakerQa;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setServiceCondition(int serviceCondition) {
        this.serviceCondition = serviceCondition;
    }

    public void setServiceResult(String serviceResult) {
        this.serviceResult = serviceResult;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWork(String work) {
        this.work = work;
    }

}
