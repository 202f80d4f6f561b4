package com.melnetix.module.common.bean.swap;

public class BscSwapOrderDetailBean {
    private String message;
    private BscSwapOrderDetailBean.DataBean data;

    public String getMessage() {
        return message;
    }

    public BscSwapOrderDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
