/*
 * Returns a ranking as a list of CharmView rows, next to the usual status int and message. The
 * outer class is not Serializable but each CharmView row is. A single row can therefore be stored
 * or passed on through Java serialization, while the whole reply cannot.
 */
package com.app.model.response;

import java.io.Serializable;
import java.util.List;

public class GetCharmResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    /**
     * Null until set. A List keeps the order it is filled in, and each row's sort field holds a
     * position of its own that nothing here matches against that order.
     */
    private List<GetCharmResponse.CharmView> charmViewList;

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

    public List<GetCharmResponse.CharmView> getCharmViewList() {
        return charmViewList;
    }

    public void setCharmViewList(List<GetCharmResponse.CharmView> charmViewList) {
        this.charmViewList = charmViewList;
    }

    /**
     * One row of the charm ranking.
     */
    public static class CharmView implements Serializable {
        /**
         * Fixed version id for serialized rows; changing it makes rows serialized earlier fail to
         * load with InvalidClassException.
         */
        private static final long serialVersionUID = 2861147408711264317L;

        private String id;
        private int sort;
        private String iconUrl;
        private String nickName;
        private int age;
        private String provinceName;
        private int charmScore;
        /**
         * An int rather than a boolean, so values other than 0 and 1 pass through unchanged.
         */
        private int isHighCredit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getCharmScore() {
            return charmScore;
        }

        public void setCharmScore(int charmScore) {
            this.charmScore = charmScore;
        }

        public int getIsHighCredit() {
            return isHighCredit;
        }

        public void setIsHighCredit(int isHighCredit) {
            this.isHighCredit = isHighCredit;
        }
    }
}
