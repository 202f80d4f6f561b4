package com.melnetix.module.common.bean.bancor;

import java.util.List;

public class GetBancorTranscation {
    private List<GetBancorTranscation.TranscationBean> transcation;

    public List<GetBancorTranscation.TranscationBean> getTranscation() {
        return transcation;
    }

    public static class TranscationBean {
        private String account;
        private String name;
        private String data;

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getData() {
            return data;
        }
    }
}
