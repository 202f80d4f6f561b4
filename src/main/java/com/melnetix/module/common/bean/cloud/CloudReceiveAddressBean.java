package com.melnetix.module.common.bean.cloud;

public class CloudReceiveAddressBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String memo;
        private String mode;

        public String getAddress() {
            return address;
        }

        public String getMemo() {
            return memo;
        }

        public String getMode() {
            return mode;
        }
    }
}
