package com.melnetix.module.common.bean.iris;

import java.util.List;

public class IrisDelegationResult {
    private List<IrisDelegationResult.ResultBean> delegation_responses;

    public List<IrisDelegationResult.ResultBean> getDelegation_responses() {
        return delegation_responses;
    }

    public static class ResultBean {
        private DelegationBean delegation;
        private BalanceBean balance;

        public DelegationBean getDelegation() {
            return delegation;
        }

        public BalanceBean getBalance() {
            return balance;
        }
    }

    public static class DelegationBean {
        private String delegator_address;
        private String shares;

        public String getDelegator_address() {
            return delegator_address;
        }

        public String getShares() {
            return shares;
        }
    }

    public static class BalanceBean {
        private String denom;
        private String amount;

        public String getDenom() {
            return denom;
        }

        public String getAmount() {
            return amount;
        }
    }
}
