package com.melnetix.module.common.bean.nas;

public class Nrc20TokenBalance {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
