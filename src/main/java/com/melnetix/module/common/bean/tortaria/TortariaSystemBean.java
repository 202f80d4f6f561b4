package com.melnetix.module.common.bean.tortaria;

public class TortariaSystemBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String network_type;

        public String getNetwork_type() {
            return network_type;
        }
    }
}
