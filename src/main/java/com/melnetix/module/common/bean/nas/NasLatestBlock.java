package com.melnetix.module.common.bean.nas;

public class NasLatestBlock {
    private NasLatestBlock.ResultBean result;

    public NasLatestBlock.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String height;

        public String getHeight() {
            return height;
        }
    }
}
