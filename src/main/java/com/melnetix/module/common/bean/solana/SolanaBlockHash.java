package com.melnetix.module.common.bean.solana;

public class SolanaBlockHash {
    private SolanaBlockHash.ResultBean result;

    public SolanaBlockHash.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private SolanaBlockHash.ResultBean.ValueBean value;

        public SolanaBlockHash.ResultBean.ValueBean getValue() {
            return value;
        }

        public static class ValueBean {
            private String blockhash;

            public String getBlockhash() {
                return blockhash;
            }
        }
    }
}
