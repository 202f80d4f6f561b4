package com.melnetix.module.common.bean.neo;

public class NodeResponsePrimitive {
    private String result;

    public String getResult() {
        return result;
    }
}
