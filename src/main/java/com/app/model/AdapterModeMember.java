package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of members of the home list, shown in the adapter mode the server names.
 */
public class AdapterModeMember implements Serializable {
    private static final long serialVersionUID = 1814718855658L;

    private int mode;
    private ArrayList<UserBase> listMember;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ArrayList<UserBase> getListMember() {
        return listMember;
    }

    public void setListMember(ArrayList<UserBase> listMember) {
        this.listMember = listMember;
    }
}
