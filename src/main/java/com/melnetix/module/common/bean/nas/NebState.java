package com.melnetix.module.common.bean.nas;

public class NebState {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
