package com.melnetix.module.common.bean.iris;

public class IrisAccount {
    private IrisAccount.AccountBean account;

    public IrisAccount.AccountBean getAccount() {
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
