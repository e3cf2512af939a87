/*
 * Serializable description of one purchasable service: string ids and display texts, a diamond
 * count, three separate double amounts plus a unit string, recommend and subscribe flags, a day
 * count and a long service type. No field is derived from another. amount, amountDouble and
 * usdAmount are set independently, so whoever fills the object must keep them consistent.
 */
package com.app.model;

import java.io.Serializable;

public class ServiceConfig implements Serializable {
	private static final long serialVersionUID = 3659402009306826483L;
	private String serviceId;
	private String productId;
	private String serviceDesc;
	private int diamondCount;
	private double amountDouble;
	private String amountUnit;
	/**
	 * Stored as a double, so a decimal price such as 0.1 is held only approximately. Compare with
	 * a tolerance, or format the value, before displaying or matching it.
	 */
	private double amount;
	private double usdAmount;
	/**
	 * Kept as an int rather than a boolean, so values other than 0 and 1 can be stored and pass
	 * through unchanged, as with isSubscribe.
	 */
	private int isRecommend;
	private int isSubscribe;
	private String recommendDesc;
	private String secondDesc;
	private int dayCount;
	private long serviceType;

	public double getAmount() {
		return amount;
	}

	public double getAmountDouble() {
		return amountDouble;
	}

	public String getAmountUnit() {
		return amountUnit;
	}

	public int getDayCount() {
		return dayCount;
	}

	public int getDiamondCount() {
		return diamondCount;
	}

	public int getIsRecommend() {
		return isRecommend;
	}

	public int getIsSubscribe() {
		return isSubscribe;
	}

	public String getProductId() {
		return productId;
	}

	public String getRecommendDesc() {
		return recommendDesc;
	}

	public String getSecondDesc() {
		return secondDesc;
	}

	public String getServiceDesc() {
		return serviceDesc;
	}

	public String getServiceId() {
		return serviceId;
	}

	public long getServiceType() {
		return serviceType;
	}

	public double getUsdAmount() {
		return usdAmount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAmountDouble(double amountDouble) {
		this.amountDouble = amountDouble;
	}

	public void setAmountUnit(String amountUnit) {
		this.amountUnit = amountUnit;
	}

	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}

	public void setDiamondCount(int diamondCount) {
		this.diamondCount = diamondCount;
	}

	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setIsSubscribe(int isSubscribe) {
		this.isSubscribe = isSubscribe;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setRecommendDesc(String recommendDesc) {
		this.recommendDesc = recommendDesc;
	}

	public void setSecondDesc(String secondDesc) {
		this.secondDesc = secondDesc;
	}

	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setServiceType(long serviceType) {
		this.serviceType = serviceType;
	}

	public void setUsdAmount(double usdAmount) {
		this.usdAmount = usdAmount;
	}

}
