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
        private SolanaSwapFromBean.ResultBean.WithdrawalBean withdrawal;

        public SolanaSwapFromBean.ResultBean.DepositBean getDeposit() {
            return deposit;
        }

        public SolanaSwapFromBean.ResultBean.WithdrawalBean getWithdrawal() {
            return withdrawal;
        }

        public static class DepositBean {
            private String txid;

            public String getTxid() {
                return txid;
            }
        }

        public static class WithdrawalBean {
            private String txid;
            private SolanaSwapFromBean.ResultBean.WithdrawalBean.TxDataBean txData;

            public String getTxid() {
                return txid;
            }

            public SolanaSwapFromBean.ResultBean.WithdrawalBean.TxDataBean getTxData() {
                return txData;
            }

            public static class TxDataBean {
                private String signature;

                public String getSignature() {
                    return signature;
                }
            }
        }
    }
}
