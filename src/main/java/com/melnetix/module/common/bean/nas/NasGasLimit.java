package com.melnetix.module.common.bean.nas;

public class NasGasLimit {
    private NasGasLimit.ResultBean result;

    public NasGasLimit.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String gas;

        public String getGas() {
            return gas;
        }
    }
}
