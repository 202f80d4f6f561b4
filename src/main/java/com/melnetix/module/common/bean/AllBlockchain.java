package com.melnetix.module.common.bean;

import java.util.List;

public class AllBlockchain {
    private int code;
    private List<AllBlockchain.DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<AllBlockchain.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<String> keywords;
        private int chain_no;
        private String name;
        private String explorer_url;

        public List<String> getKeywords() {
            return keywords;
        }

        public int getChain_no() {
            return chain_no;
        }

        public String getName() {
            return name;
        }

        public String getExplorer_url() {
            return explorer_url;
        }
    }
}
