package com.melnetix.module.common.bean.near;

public class NearTransactionResult {
    private String error;
    private NearTransactionResult.ResultBean result;

    public String isError() {
        return error;
    }

    public NearTransactionResult.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private NearTransactionResult.ResultBean.TransactionBean transaction;

        public NearTransactionResult.ResultBean.TransactionBean getTransaction() {
            return transaction;
        }

        public static class TransactionBean {
            private String hash;

            public String getHash() {
                return hash;
            }
        }
    }
}
