package com.melnetix.module.common.bean.neo;

public class NeoTransactionBean {
    private String block_height;

    public String getBlock_height() {
        return block_height;
    }
}
