package com.melnetix.module.common.bean.cosmos;

import java.util.List;

public class CosmosUnDelegationResult {
    private List<CosmosUnDelegationResult.ResultBean> unbonding_responses;

    public List<CosmosUnDelegationResult.ResultBean> getUnbonding_responses() {
        return unbonding_responses;
    }

    public static class ResultBean {
        private String delegator_address;
        private List<CosmosUnDelegationResult.ResultBean.EntriesBean> entries;

        public String getDelegator_address() {
            return delegator_address;
        }

        public List<CosmosUnDelegationResult.ResultBean.EntriesBean> getEntries() {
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
