package com.melnetix.module.common.bean.terra;

import java.util.List;

public class TerraUnDelagatorsBalance {
    private List<TerraUnDelagatorsBalance.ResultBean> result;

    public List<TerraUnDelagatorsBalance.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String delegator_address;
        private List<TerraUnDelagatorsBalance.ResultBean.EntriesBean> entries;

        public String getDelegator_address() {
            return delegator_address;
        }

        public List<TerraUnDelagatorsBalance.ResultBean.EntriesBean> getEntries() {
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
