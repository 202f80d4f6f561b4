package com.melnetix.module.common.bean.near;

public class NearRpcRequestSingle {
    private String arg;
    private String arg1;
    private Object requestData;
    private int arg3;

    public NearRpcRequestSingle() {
    }

    public NearRpcRequestSingle(String arg, String arg1, Object requestData, int arg3) {
        this.arg = arg;
        this.arg1 = arg1;
        this.requestData = requestData;
        this.arg3 = arg3;
    }
}
