package com.melnetix.module.common.bean.vapor;

public class VaporCreateAccountRsp {
    private String status;
    private VaporCreateAccountRsp.DataBean data;
    private String msg;

    public String getStatus() {
        return status;
    }

    public VaporCreateAccountRsp.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
