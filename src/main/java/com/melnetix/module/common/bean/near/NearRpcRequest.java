package com.melnetix.module.common.bean.near;

import java.util.List;

public class NearRpcRequest {
    private String arg;
    private String arg1;
    private List<Object> keys;
    private int arg3;

    public NearRpcRequest() {
    }

    public NearRpcRequest(String arg, String arg1, List<Object> keys, int arg3) {
        this.arg = arg;
        this.arg1 = arg1;
        this.keys = keys;
        this.arg3 = arg3;
    }
}
