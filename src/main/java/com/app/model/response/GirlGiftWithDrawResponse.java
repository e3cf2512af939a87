/*
 * Returns the withdrawal tiers as a list of GiftWithDrawConfigs, beside the status int and
 * message. The outer reply is not Serializable while each tier is, so a single tier can be saved
 * or passed on by itself.
 */
package com.app.model.response;

import java.io.Serializable;
import java.util.List;

public class GirlGiftWithDrawResponse {
    private int isSucceed;  // 1 = ok
    private String msg;
    /**
     * Null until set. The list keeps the order it is filled in, and nothing here sorts the tiers
     * or checks that their ranges do not overlap.
     */
    private List<GirlGiftWithDrawResponse.GiftWithDrawConfigs> giftWithDrawConfigs;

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

    public List<GirlGiftWithDrawResponse.GiftWithDrawConfigs> getGiftWithDrawConfigs() {
        return giftWithDrawConfigs;
    }

    public void setGiftWithDrawConfigs(List<GirlGiftWithDrawResponse.GiftWithDrawConfigs> giftWithDrawConfigs) {
        this.giftWithDrawConfigs = giftWithDrawConfigs;
    }

    /**
     * One withdrawal tier: the diamond range, the amount paid out and the bonus.
     */
    public static class GiftWithDrawConfigs implements Serializable {
        /**
         * Fixed version id for serialized tiers; changing it stops copies saved earlier from
         * loading.
         */
        private static final long serialVersionUID = -5003868466137291455L;

        private int fuid;
        /**
         * Both bounds are plain ints with no check that min is at most max, and nothing here says
         * whether each end is inclusive.
         */
        private int minDiamondCount;
        private int maxDiamondCount;
        /**
         * returnAmount and extraAmount are separate ints; nothing here adds them together or
         * relates them to the diamond range.
         */
        private int returnAmount;
        private int extraAmount;
        private String withDrawDesc;

        public int getFuid() {
            return fuid;
        }

        public void setFuid(int fuid) {
            this.fuid = fuid;
        }

        public int getMinDiamondCount() {
            return minDiamondCount;
        }

        public void setMinDiamondCount(int minDiamondCount) {
            this.minDiamondCount = minDiamondCount;
        }

        public int getMaxDiamondCount() {
            return maxDiamondCount;
        }

        public void setMaxDiamondCount(int maxDiamondCount) {
            this.maxDiamondCount = maxDiamondCount;
        }

        public int getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(int returnAmount) {
            this.returnAmount = returnAmount;
        }

        public int getExtraAmount() {
            return extraAmount;
        }

        public void setExtraAmount(int extraAmount) {
            this.extraAmount = extraAmount;
        }

        public String getWithDrawDesc() {
            return withDrawDesc;
        }

        public void setWithDrawDesc(String withDrawDesc) {
            this.withDrawDesc = withDrawDesc;
        }
    }
}
