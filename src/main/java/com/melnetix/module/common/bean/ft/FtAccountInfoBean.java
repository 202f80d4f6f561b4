package com.melnetix.module.common.bean.ft;

public class FtAccountInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private java.util.List<Authors> authors;
        private java.util.List<Balances> balances;
        private String threshold;

        public java.util.List<Authors> getAuthors() {
            return authors;
        }

        public java.util.List<Balances> getBalances() {
            return balances;
        }

        public String getThreshold() {
            return threshold;
        }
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
