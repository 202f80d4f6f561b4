package com.melnetix.module.common.bean.position.huobi;

import java.util.List;

public class HuoBiAccount {
    private String status;
    private String errmsg;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<String> getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
