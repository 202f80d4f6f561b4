package com.melnetix.module.common.bean.btc;

public class BtcBalanceBean {
    private String wallet;

    public String getWallet() {
        return wallet;
    }
}
