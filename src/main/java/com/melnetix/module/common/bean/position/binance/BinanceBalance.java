package com.melnetix.module.common.bean.position.binance;

import java.util.List;

public class BinanceBalance {
    private List<BinanceBalance.BalancesBean> balances;

    public List<BinanceBalance.BalancesBean> getBalances() {
        return balances;
    }

    public void setBalances(List<BinanceBalance.BalancesBean> balances) {
        this.balances = balances;
    }

    public static class BalancesBean {
        private String free;
        private String locked;
        private String asset;

        public String getFree() {
            return free;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public String getLocked() {
            return locked;
        }

        public void setLocked(String locked) {
            this.locked = locked;
        }

        public String getAsset() {
            return asset;
        }

        public void setAsset(String asset) {
            this.asset = asset;
        }
    }
}
