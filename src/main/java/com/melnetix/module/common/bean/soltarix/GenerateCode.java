package com.melnetix.module.common.bean.soltarix;

public class GenerateCode {
    private String code;

    public String getCode() {
        return code;
    }
}
