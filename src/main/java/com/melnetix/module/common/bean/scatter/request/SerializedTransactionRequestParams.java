package com.melnetix.module.common.bean.scatter.request;

public class SerializedTransactionRequestParams {
    private SerializedTransaction transaction;

    public SerializedTransaction getTransaction() {
        return transaction;
    }
}
