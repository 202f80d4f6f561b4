package com.melnetix.module.common.bean.neo;

import java.util.List;

public class NeoAccountAssets {
    private List<NeoAccountAssets.BalanceBean> balance;

    public List<NeoAccountAssets.BalanceBean> getBalance() {
        return balance;
    }

    public static class BalanceBean {
        private String asset_hash;
        private String amount;
        private String asset_symbol;

        public String getAsset_hash() {
            return asset_hash;
        }

        public String getAmount() {
            return amount;
        }

        public String getAsset_symbol() {
            return asset_symbol;
        }
    }
}
