package com.melnetix.module.common.bean.vechain;

public class Block {
    private String id;

    public String getId() {
        return id;
    }
}
