/*
 * Holds a balance reply as a mutable tree. The top object carries six permission flags and a
 * ResultBean, which pairs one BaseBean of account settings with a list of CoinsBean entries, one
 * per coin. Every type here is a plain getter/setter holder with no validation, copying or derived
 * values, so each read returns exactly what was last set. Until set, boolean flags read false,
 * ints read 0 and object fields read null, so code walking result, base or coins must check for
 * null at each level.
 */
package com.melnetix.module.common.bean.position.zb;

import java.util.List;

public class ZbBalance {

    private boolean assetPerm;
    private boolean entrustPerm;
    private boolean leverPerm;
    private boolean moneyPerm;
    private boolean otcPerm;
    /**
     * Null until setResult is called, and the getter adds no default, so getResult().getCoins()
     * throws NullPointerException if nothing was set.
     */
    private ResultBean result;
    private boolean subUserPerm;

    public ResultBean getResult() {
        return result;
    }

    public boolean isAssetPerm() {
        return assetPerm;
    }

    public boolean isEntrustPerm() {
        return entrustPerm;
    }

    public boolean isLeverPerm() {
        return leverPerm;
    }

    public boolean isMoneyPerm() {
        return moneyPerm;
    }

    public boolean isOtcPerm() {
        return otcPerm;
    }

    public boolean isSubUserPerm() {
        return subUserPerm;
    }

    public void setAssetPerm(boolean assetPerm) {
        this.assetPerm = assetPerm;
    }

    public void setEntrustPerm(boolean entrustPerm) {
        this.entrustPerm = entrustPerm;
    }

    public void setLeverPerm(boolean leverPerm) {
        this.leverPerm = leverPerm;
    }

    public void setMoneyPerm(boolean moneyPerm) {
        this.moneyPerm = moneyPerm;
    }

    public void setOtcPerm(boolean otcPerm) {
        this.otcPerm = otcPerm;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSubUserPerm(boolean subUserPerm) {
        this.subUserPerm = subUserPerm;
    }

    /**
     * Groups the account section and the per-coin list; being a static nested class, it keeps no
     * link back to the enclosing ZbBalance.
     */
    public static class ResultBean {

        private BaseBean base;
        /**
         * Stored and returned as the same list reference, so changes a caller makes to the list
         * after setCoins or getCoins are seen by every holder of this object.
         */
        private List<CoinsBean> coins;

        public BaseBean getBase() {
            return base;
        }

        public List<CoinsBean> getCoins() {
            return coins;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        public void setCoins(List<CoinsBean> coins) {
            this.coins = coins;
        }

        /**
         * Keeps three security switches and a username; the snake_case field names carry over into
         * the accessor names, for example isAuth_google_enabled.
         */
        public static class BaseBean {
            private boolean auth_google_enabled;
            private boolean auth_mobile_enabled;
            private boolean trade_password_enabled;
            private String username;

            public String getUsername() {
                return username;
            }

            public boolean isAuth_google_enabled() {
                return auth_google_enabled;
            }

            public boolean isAuth_mobile_enabled() {
                return auth_mobile_enabled;
            }

            public boolean isTrade_password_enabled() {
                return trade_password_enabled;
            }

            public void setAuth_google_enabled(boolean auth_google_enabled) {
                this.auth_google_enabled = auth_google_enabled;
            }

            public void setAuth_mobile_enabled(boolean auth_mobile_enabled) {
                this.auth_mobile_enabled = auth_mobile_enabled;
            }

            public void setTrade_password_enabled(boolean trade_password_enabled) {
                this.trade_password_enabled = trade_password_enabled;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Describes one coin. Balances are kept as Strings, not numbers, so no parsing or rounding
         * happens here; a caller doing arithmetic must parse available and freez itself and handle
         * a null or malformed value.
         */
        public static class CoinsBean {

            private String available;
            private boolean canLoan;
            private String cnName;
            private String enName;
            private String freez;
            /**
             * A bare int with no range check; it also reads 0 before setFundstype is called.
             */
            private int fundstype;
            /**
             * The field names of this flag and isCanWithdraw already begin with is, so their
             * getters become isIsCanRecharge and isIsCanWithdraw, paired with setIsCanRecharge and
             * setIsCanWithdraw.
             */
            private boolean isCanRecharge;
            private boolean isCanWithdraw;
            private String key;
            private String showName;
            /**
             * Plain int with no range check, so a negative value is stored as given.
             */
            private int unitDecimal;
            private String unitTag;

            public String getAvailable() {
                return available;
            }

            public String getCnName() {
                return cnName;
            }

            public String getEnName() {
                return enName;
            }

            public String getFreez() {
                return freez;
            }

            public int getFundstype() {
                return fundstype;
            }

            public String getKey() {
                return key;
            }

            public String getShowName() {
                return showName;
            }

            public int getUnitDecimal() {
                return unitDecimal;
            }

            public String getUnitTag() {
                return unitTag;
            }

            public boolean isCanLoan() {
                return canLoan;
            }

            public boolean isIsCanRecharge() {
                return isCanRecharge;
            }

            public boolean isIsCanWithdraw() {
                return isCanWithdraw;
            }

            public void setAvailable(String available) {
                this.available = available;
            }

            public void setCanLoan(boolean canLoan) {
                this.canLoan = canLoan;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setFreez(String freez) {
                this.freez = freez;
            }

            public void setFundstype(int fundstype) {
                this.fundstype = fundstype;
            }

            public void setIsCanRecharge(boolean isCanRecharge) {
                this.isCanRecharge = isCanRecharge;
            }

            public void setIsCanWithdraw(boolean isCanWithdraw) {
                this.isCanWithdraw = isCanWithdraw;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public void setUnitDecimal(int unitDecimal) {
                this.unitDecimal = unitDecimal;
            }

            public void setUnitTag(String unitTag) {
                this.unitTag = unitTag;
            }
        }
    }
}
