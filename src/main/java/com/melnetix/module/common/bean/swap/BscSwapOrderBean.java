package com.melnetix.module.common.bean.swap;

public class BscSwapOrderBean {
    private int code;
    private BscSwapOrderBean.DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public BscSwapOrderBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String depositAddress;
        private String id;

        public String getDepositAddress() {
            return depositAddress;
        }

        public String getId() {
            return id;
        }
    }
}
