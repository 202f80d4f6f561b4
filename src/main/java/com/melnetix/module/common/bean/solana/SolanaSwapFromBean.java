package com.melnetix.module.common.bean.solana;

import java.util.List;

public class SolanaSwapFromBean {
    private boolean success;
    private List<SolanaSwapFromBean.ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<SolanaSwapFromBean.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private SolanaSwapFromBean.ResultBean.DepositBean deposit;
        private String withdrawal;

        public SolanaSwapFromBean.ResultBean.DepositBean getDeposit() {
            return deposit;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public static class DepositBean {
            private String txid;

            public String getTxid() {
                return txid;
            }
        }
    }
}
