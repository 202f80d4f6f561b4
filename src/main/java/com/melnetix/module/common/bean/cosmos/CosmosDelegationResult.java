package com.melnetix.module.common.bean.cosmos;

import java.util.List;

public class CosmosDelegationResult {
    private List<CosmosDelegationResult.ResultBean> delegation_responses;

    public List<CosmosDelegationResult.ResultBean> getDelegation_responses() {
        return delegation_responses;
    }

    public static class ResultBean {
        private String delegation;

        public String getDelegation() {
            return delegation;
        }
    }
}
