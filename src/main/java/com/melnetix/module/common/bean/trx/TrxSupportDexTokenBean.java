package com.melnetix.module.common.bean.trx;

public class TrxSupportDexTokenBean {
    private String address;
    private String decimals;

    public String getAddress() {
        return address;
    }

    public String getDecimals() {
        return decimals;
    }
}
