package com.melnetix.module.common.bean.vechain;

public class ParameterException extends Exception {

    public ParameterException(String message) {
        super(message);
    }
}
