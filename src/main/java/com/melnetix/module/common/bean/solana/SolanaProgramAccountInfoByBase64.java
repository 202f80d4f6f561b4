package com.melnetix.module.common.bean.solana;

import java.util.List;

public class SolanaProgramAccountInfoByBase64 {
    private List<SolanaProgramAccountInfoByBase64.ResultBean> result;

    public List<SolanaProgramAccountInfoByBase64.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String pubkey;
        private SolanaProgramAccountInfoByBase64.ResultBean.AccountBean account;

        public String getPubkey() {
            return pubkey;
        }

        public SolanaProgramAccountInfoByBase64.ResultBean.AccountBean getAccount() {
            return account;
        }

        public static class AccountBean {
            private List<String> data;

            public List<String> getData() {
                return data;
            }
        }
    }
}
