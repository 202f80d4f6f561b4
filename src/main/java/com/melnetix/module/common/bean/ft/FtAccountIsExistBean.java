package com.melnetix.module.common.bean.ft;

public class FtAccountIsExistBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
