package com.melnetix.module.common.bean.cosmos;

import java.util.List;

public class CosmosDelegationResult {
    private List<CosmosDelegationResult.ResultBean> delegation_responses;

    public List<CosmosDelegationResult.ResultBean> getDelegation_responses() {
        return delegation_responses;
    }

    public static class ResultBean {
        private DelegationBean delegation;

        public DelegationBean getDelegation() {
            return delegation;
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
}
