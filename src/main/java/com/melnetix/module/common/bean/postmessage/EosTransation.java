package com.melnetix.module.common.bean.postmessage;

public class EosTransation {

    public static class ActionsBean {
        private String name;
        private String account;
        private String data;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getData() {
            return data;
        }
    }
}
