package com.melnetix.module.common.bean.solana;

public class SolanaSendTransactionRsp {
    private String result;
    private SolanaSendTransactionRsp.ErrorBean error;

    public String getResult() {
        return result;
    }

    public SolanaSendTransactionRsp.ErrorBean getError() {
        return error;
    }

    public static class ErrorBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
