package com.melnetix.module.common.bean.vapor;

import java.util.List;

public class VaporCreateAccountReq {
    private List<String> publicKeys;
    private int arg;
    private String accountId;

    public VaporCreateAccountReq() {
    }

    public VaporCreateAccountReq(List<String> publicKeys, int arg, String accountId) {
        this.publicKeys = publicKeys;
        this.arg = arg;
        this.accountId = accountId;
    }
}
