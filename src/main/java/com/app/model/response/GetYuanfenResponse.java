/*
 * Answers a listing page with four parts next to the status int and message: Yuanfen entries,
 * UserBase entries, one HotRemind and AdapterModeMember groups. The class implements Serializable,
 * so the whole reply can be saved and restored, provided every field type can be serialized too.
 */
package com.app.model.response;

import com.app.model.AdapterModeMember;
import com.app.model.HotRemind;
import com.app.model.UserBase;
import com.app.model.Yuanfen;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetYuanfenResponse implements Serializable {
    /**
     * Fixed version id; changing it stops copies serialized under the old id from loading.
     */
    private static final long serialVersionUID = 7798844324048L;

    private int isSucceed;  // 1 = ok
    private String msg;
    /**
     * Two of the lists are ArrayList and one is a List, so the setters differ in the type they
     * accept; each list is null until set.
     */
    private ArrayList<Yuanfen> listYuanfen;
    private List<UserBase> hotDriverViewList;
    private HotRemind hotRemind;
    private ArrayList<AdapterModeMember> listGroup;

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

    public ArrayList<Yuanfen> getListYuanfen() {
        return listYuanfen;
    }

    public void setListYuanfen(ArrayList<Yuanfen> listYuanfen) {
        this.listYuanfen = listYuanfen;
    }

    public List<UserBase> getHotDriverViewList() {
        return hotDriverViewList;
    }

    public void setHotDriverViewList(List<UserBase> hotDriverViewList) {
        this.hotDriverViewList = hotDriverViewList;
    }

    public HotRemind getHotRemind() {
        return hotRemind;
    }

    public void setHotRemind(HotRemind hotRemind) {
        this.hotRemind = hotRemind;
    }

    public ArrayList<AdapterModeMember> getListGroup() {
        return listGroup;
    }

    public void setListGroup(ArrayList<AdapterModeMember> listGroup) {
        this.listGroup = listGroup;
    }
}
