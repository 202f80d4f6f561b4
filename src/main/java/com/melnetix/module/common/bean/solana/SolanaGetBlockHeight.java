package com.melnetix.module.common.bean.solana;

public class SolanaGetBlockHeight {
    private SolanaGetBlockHeight.ResultBean result;

    public SolanaGetBlockHeight.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String blockHeight;

        public String getBlockHeight() {
            return blockHeight;
        }
    }
}
