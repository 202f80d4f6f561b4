package com.melnetix.module.common.bean.solana;

public class SolanaBalance {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private Long value;

        public Long getValue() {
            return value;
        }
    }
}
