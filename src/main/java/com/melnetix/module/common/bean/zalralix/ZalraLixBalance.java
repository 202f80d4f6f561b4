package com.melnetix.module.common.bean.zalralix;

public class ZalraLixBalance {
    private String availableBalance;
    private String lockedBalance;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getLockedBalance() {
        return lockedBalance;
    }
}
