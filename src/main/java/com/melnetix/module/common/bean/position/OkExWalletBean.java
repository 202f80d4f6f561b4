package com.melnetix.module.common.bean.position;

public class OkExWalletBean {
    private String available;
    private String balance;
    private String hold;

    public String getAvailable() {
        return available;
    }

    public String getBalance() {
        return balance;
    }

    public String getHold() {
        return hold;
    }
}
