package com.melnetix.module.common.bean;

public class HasJoinedGuarantee {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
