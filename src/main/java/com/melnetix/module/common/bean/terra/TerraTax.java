package com.melnetix.module.common.bean.terra;

public class TerraTax {
    private String result;

    public String getResult() {
        return result;
    }
}
