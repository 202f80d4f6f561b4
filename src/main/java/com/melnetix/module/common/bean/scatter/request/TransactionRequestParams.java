package com.melnetix.module.common.bean.scatter.request;

public class TransactionRequestParams {
    private TransactionRequestParams.BufBean buf;
    private Transaction transaction;

    public TransactionRequestParams.BufBean getBuf() {
        return buf;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public static class BufBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
