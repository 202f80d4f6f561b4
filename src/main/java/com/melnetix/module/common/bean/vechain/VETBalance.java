package com.melnetix.module.common.bean.vechain;

public class VETBalance {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
