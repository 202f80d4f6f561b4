package com.melnetix.module.common.bean.vapor;

public class VaporCreateAccountReceiverRsp {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
