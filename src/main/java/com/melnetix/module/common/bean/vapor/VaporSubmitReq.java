package com.melnetix.module.common.bean.vapor;

public class VaporSubmitReq {
    private String rawTxStr;

    public VaporSubmitReq() {
    }

    public VaporSubmitReq(String rawTxStr) {
        this.rawTxStr = rawTxStr;
    }
}
