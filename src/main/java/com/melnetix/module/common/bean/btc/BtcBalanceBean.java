package com.melnetix.module.common.bean.btc;

public class BtcBalanceBean {
    private WalletBean wallet;

    public WalletBean getWallet() {
        return wallet;
    }

    public static class WalletBean {
        private long final_balance;

        public long getFinal_balance() {
            return final_balance;
        }
    }
}
