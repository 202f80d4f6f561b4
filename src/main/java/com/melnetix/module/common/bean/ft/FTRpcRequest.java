package com.melnetix.module.common.bean.ft;

import java.util.List;

public class FTRpcRequest {
    private String arg;
    private String arg1;
    private List<Object> arg2;
    private int arg3;

    public FTRpcRequest() {
    }

    public FTRpcRequest(String arg, String arg1, List<Object> arg2, int arg3) {
        this.arg = arg;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
