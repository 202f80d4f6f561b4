package com.melnetix.module.common.bean.ft;

public class FtGetTxHash {
    private FtGetTxHash.ErrorBean error;
    private String result;

    public FtGetTxHash.ErrorBean getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ErrorBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
