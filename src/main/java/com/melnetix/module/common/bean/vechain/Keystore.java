package com.melnetix.module.common.bean.vechain;

public class Keystore {
    private String address;

    public String getAddress() {
        return address;
    }
}
