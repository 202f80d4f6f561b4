package com.melnetix.module.common.bean.tortaria;

public class TortariaRpcRes<T> {
    private String jsonrpc;
    private long id;
    private T result;

    public T getResult() {
        return result;
    }
}
