/*
 * Describes one gift that a user can send: a string id, a display name, an image URL and an int
 * cost. It can be built empty and filled through setters, or built in one call with all four
 * values.
 */
package com.app.model;

import java.io.Serializable;

public class Gift implements Serializable{
    /**
     * id : 2
     * giftName : 吻吻
     * cost : 1
     */

    static final long serialVersionUID = 1384526357075098052L;
    private String id;
    private String giftName;
    private String imageUrl;
    private int cost;

    /**
     * Leaves every string null and cost at 0, so a gift built this way and never filled in reads
     * as free.
     */
    public Gift(){}


    public int getCost() {
        return cost;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Sets the four fields in one call.
     */
    public Gift(String id, String giftName, String imageUrl, int cost) {
        this.id = id;
        this.giftName = giftName;
        this.imageUrl = imageUrl;
        this.cost = cost;
    }
}
