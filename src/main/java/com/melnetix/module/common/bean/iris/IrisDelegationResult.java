package com.melnetix.module.common.bean.iris;

import java.util.List;

public class IrisDelegationResult {
    private List<IrisDelegationResult.ResultBean> delegation_responses;

    public List<IrisDelegationResult.ResultBean> getDelegation_responses() {
        return delegation_responses;
    }

    public static class ResultBean {
        private String delegation;
        private String balance;

        public String getDelegation() {
            return delegation;
        }

        public String getBalance() {
            return balance;
        }
    }
}
