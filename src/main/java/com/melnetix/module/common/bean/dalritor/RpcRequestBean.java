package com.melnetix.module.common.bean.dalritor;

import java.util.List;

public class RpcRequestBean<T> {
    private String jsonrpc;
    private String method;
    private List<T> params;
    private long id;

    public RpcRequestBean(String jsonrpc, String method, List<T> params, long id) {
        this.jsonrpc = jsonrpc;
        this.method = method;
        this.params = params;
        this.id = id;
    }
}
