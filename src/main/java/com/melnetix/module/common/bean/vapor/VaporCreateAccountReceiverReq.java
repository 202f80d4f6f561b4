package com.melnetix.module.common.bean.vapor;

public class VaporCreateAccountReceiverReq {
    private String accountId;
    private String program;

    public VaporCreateAccountReceiverReq() {
    }

    public VaporCreateAccountReceiverReq(String accountId) {
        this.accountId = accountId;
    }

    public VaporCreateAccountReceiverReq(String accountId, String program) {
        this.accountId = accountId;
        this.program = program;
    }
}
