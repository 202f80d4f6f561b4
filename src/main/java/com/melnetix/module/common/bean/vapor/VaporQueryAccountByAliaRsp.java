package com.melnetix.module.common.bean.vapor;

import java.util.List;

public class VaporQueryAccountByAliaRsp {
    private String status;
    private List<VaporQueryAccountByAliaRsp.DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<VaporQueryAccountByAliaRsp.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
