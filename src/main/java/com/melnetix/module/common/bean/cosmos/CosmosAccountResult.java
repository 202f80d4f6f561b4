package com.melnetix.module.common.bean.cosmos;

public class CosmosAccountResult {
    private CosmosAccountResult.AccountBean account;

    public CosmosAccountResult.AccountBean getAccount() {
        return account;
    }

    public static class AccountBean {
        private String account_number;
        private String sequence;

        public String getAccount_number() {
            return account_number;
        }

        public String getSequence() {
            return sequence;
        }
    }
}
