package com.melnetix.module.common.bean.vechain;

public class ThorTransaction {
    private ThorBuilder builder;

    public ThorTransaction() {
    }

    public ThorTransaction(ThorBuilder builder) {
        this.builder = builder;
    }
}
