package com.melnetix.module.common.bean.position;

public class QuareNiaBalanceBean {
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        private String available;
        private String frozen;

        public String getAvailable() {
            return available;
        }

        public String getFrozen() {
            return frozen;
        }
    }
}
