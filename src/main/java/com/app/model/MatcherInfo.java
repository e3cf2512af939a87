/*
 * Holds a user's partner-matching criteria: area, income, age range, height range and minimum
 * education. The numbers are boxed Integers, so an unset value is null, and unboxing it into an
 * int throws NullPointerException. The class can be cloned so a copy can be edited without
 * touching the original's own fields.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 择偶信息
 */
public class MatcherInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = 8138438550944077714L;

    private Area area; // 地区 Area 必选
    private Integer income; // 收入 Integer 必选
    private Integer maxAge; // 最大年龄 Integer 必选
    private Integer maxHeight; // 最大身高 Integer 必选（0表示不限）
    private Integer minAge; // 最小年龄 Integer 必选
    private Integer minHeight; // 最小身高 Integer 必选（0表示不限）
    private Integer minimumDiploma; // 最低学历 Integer 必选

    public Area getArea() {
        return area;
    }

    public Integer getIncome() {
        return income;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public Integer getMaxHeight() {
        return maxHeight;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public Integer getMinHeight() {
        return minHeight;
    }

    public Integer getMinimumDiploma() {
        return minimumDiploma;
    }

    @Override
    public int hashCode() {
        // Calling super keeps the identity hash, which stays consistent with equals because equals
        // is not overridden.
        return super.hashCode();
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxHeight(Integer maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public void setMinHeight(Integer minHeight) {
        this.minHeight = minHeight;
    }

    public void setMinimumDiploma(Integer minimumDiploma) {
        this.minimumDiploma = minimumDiploma;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same Area instance; the Integer
     * fields are immutable and safe to share. Since the class implements Cloneable, the declared
     * CloneNotSupportedException is not thrown here.
     */
    @Override
    public MatcherInfo clone() throws CloneNotSupportedException {
        return (MatcherInfo) super.clone();
    }
}
