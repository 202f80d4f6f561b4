package com.melnetix.module.common.bean.eos.account;

public class Authorization {
    private String actor;
    private String permission;

    public String getActor() {
        return actor;
    }

    public String getPermission() {
        return permission;
    }
}
