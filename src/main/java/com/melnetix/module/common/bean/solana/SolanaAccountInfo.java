package com.melnetix.module.common.bean.solana;

public class SolanaAccountInfo {
    private ResultBean result;
    private ErrorBean error;

    public ResultBean getResult() {
        return result;
    }

    public ErrorBean getError() {
        return error;
    }

    public static class ResultBean {
        private ValueBean value;

        public ValueBean getValue() {
            return value;
        }
    }

    public static class ValueBean {
        private String owner;

        public String getOwner() {
            return owner;
        }
    }

    public static class ErrorBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
