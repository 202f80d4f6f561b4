package com.melnetix.module.common.bean.ft;

public class FtAccountInfoBean {
    private String result;

    public String getResult() {
        return result;
    }

    public static class Authors {
        private String owner;
        private String weight;

        public String getOwner() {
            return owner;
        }

        public String getWeight() {
            return weight;
        }
    }

    public static class Balances {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
