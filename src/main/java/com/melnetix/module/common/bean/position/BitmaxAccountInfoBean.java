package com.melnetix.module.common.bean.position;

public class BitmaxAccountInfoBean {
    private int code;
    private BitmaxAccountInfoBean.DataBean data;

    public int getCode() {
        return code;
    }

    public BitmaxAccountInfoBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accountGroup;

        public String getAccountGroup() {
            return accountGroup;
        }
    }
}
