package com.melnetix.module.common.bean.solana;

public class SolanaSwapToBean {
    private boolean success;
    private SolanaSwapToBean.ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public SolanaSwapToBean.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
