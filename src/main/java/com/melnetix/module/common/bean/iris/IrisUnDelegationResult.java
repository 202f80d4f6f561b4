package com.melnetix.module.common.bean.iris;

import java.util.List;

public class IrisUnDelegationResult {
    private List<IrisUnDelegationResult.ResultBean> unbonding_responses;

    public List<IrisUnDelegationResult.ResultBean> getUnbonding_responses() {
        return unbonding_responses;
    }

    public static class ResultBean {
        private String delegator_address;
        private List<IrisUnDelegationResult.ResultBean.EntriesBean> entries;

        public String getDelegator_address() {
            return delegator_address;
        }

        public List<IrisUnDelegationResult.ResultBean.EntriesBean> getEntries() {
            return entries;
        }

        public static class EntriesBean {
            private String balance;

            public String getBalance() {
                return balance;
            }
        }
    }
}
