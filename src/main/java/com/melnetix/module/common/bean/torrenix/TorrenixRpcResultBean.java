package com.melnetix.module.common.bean.torrenix;

public class TorrenixRpcResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}
