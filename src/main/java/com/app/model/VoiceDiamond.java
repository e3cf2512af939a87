/*
 * Serializable record of one purchasable diamond service, holding a price, day and diamond counts,
 * a service id, type and description, with no logic beyond the getters and setters.
 */
package com.app.model;

import java.io.Serializable;

public class VoiceDiamond implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -1677526872677748243L;
    /**
     * Price is held as a double, so it is subject to binary rounding when summed or compared.
     */
    private double amount;
    private int dayCount;
    private int diamondCount;
    private String serviceDesc;
    private String serviceId;
    /**
     * Numeric type code; the code here attaches no meaning to its values, and it defaults to 0
     * when unset.
     */
    private int serviceType;

    public double getAmount() {
        return this.amount;
    }

    public int getDayCount() {
        return this.dayCount;
    }

    public int getDiamondCount() {
        return this.diamondCount;
    }

    public String getServiceDesc() {
        return this.serviceDesc;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public int getServiceType() {
        return this.serviceType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
