package com.melnetix.module.common.bean;

public class HasJoinedGuarantee {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean joined;
        private String date;

        public boolean isJoined() {
            return joined;
        }

        public String getDate() {
            return date;
        }
    }
}
