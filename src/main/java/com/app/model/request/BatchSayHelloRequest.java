/*
 * Request body for greeting several users at once: a type code, a list of user ids and an
 * optional, parallel list of distances.
 */
package com.app.model.request;

import java.util.ArrayList;

public class BatchSayHelloRequest {
    /**
     * Stays null when the two-argument constructor is used.
     */
    private ArrayList<String> listDistance;
    private ArrayList<String> listUid;
    private int type;

    /**
     * Leaves listDistance null, so only the ids and the type are carried.
     */
    public BatchSayHelloRequest(int type, ArrayList<String> listUid) {
        this.type = type;
        this.listUid = listUid;
    }

    /**
     * Keeps both lists by reference; nothing checks that they have the same length or order.
     */
    public BatchSayHelloRequest(int type, ArrayList<String> listUid, ArrayList<String> listDistance) {
        this.type = type;
        this.listUid = listUid;
        this.listDistance = listDistance;
    }

    public ArrayList<String> getListDistance() {
        return this.listDistance;
    }

    public ArrayList<String> getListUid() {
        return this.listUid;
    }

    public int getType() {
        return this.type;
    }

    public void setListDistance(ArrayList<String> listDistance) {
        this.listDistance = listDistance;
    }

    public void setListUid(ArrayList<String> listUid) {
        this.listUid = listUid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
