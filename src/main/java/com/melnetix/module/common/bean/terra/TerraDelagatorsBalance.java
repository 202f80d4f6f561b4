package com.melnetix.module.common.bean.terra;

import java.util.List;

public class TerraDelagatorsBalance {
    private List<TerraDelagatorsBalance.ResultBean> result;

    public List<TerraDelagatorsBalance.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String delegation;

        public String getDelegation() {
            return delegation;
        }
    }
}
