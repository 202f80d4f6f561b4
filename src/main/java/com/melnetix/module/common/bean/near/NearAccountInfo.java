package com.melnetix.module.common.bean.near;

public class NearAccountInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String amount;
        private String locked;
        private long block_height;

        public String getAmount() {
            return amount;
        }

        public String getLocked() {
            return locked;
        }

        public long getBlock_height() {
            return block_height;
        }
    }
}
