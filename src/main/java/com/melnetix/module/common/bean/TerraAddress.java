package com.melnetix.module.common.bean;

public class TerraAddress {
    private String address;

    public String getAddress() {
        return address;
    }
}
