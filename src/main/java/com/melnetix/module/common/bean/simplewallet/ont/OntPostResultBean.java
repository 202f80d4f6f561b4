package com.melnetix.module.common.bean.simplewallet.ont;

public class OntPostResultBean {
    private boolean result;
    private String desc;

    public boolean isResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
