package com.melnetix.module.common.bean.solana;

import java.util.List;

public class SolanaAccountInfoByBase64 {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ValueBean value;

        public ValueBean getValue() {
            return value;
        }
    }

    public static class ValueBean {
        private List<String> data;

        public List<String> getData() {
            return data;
        }
    }
}
