package com.melnetix.module.common.bean.terra;

import java.util.List;

public class TerraDelagatorsBalance {
    private List<TerraDelagatorsBalance.ResultBean> result;

    public List<TerraDelagatorsBalance.ResultBean> getResult() {
        return result;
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
