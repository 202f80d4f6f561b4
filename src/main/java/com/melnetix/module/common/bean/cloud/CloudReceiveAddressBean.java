package com.melnetix.module.common.bean.cloud;

public class CloudReceiveAddressBean {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
