/*
 * Holds three strings, an error, a method and its params, and has only the default constructor, so
 * each value stays null until its setter runs.
 */
package com.melnetix.module.common.bean.swap;

public class BtcRenJsCallBackBean {

    private String Error;
    private String Method;
    private String Params;

    public String getError() {
        return Error;
    }

    public String getMethod() {
        return Method;
    }

    public String getParams() {
        return Params;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public void setParams(String params) {
        Params = params;
    }
}
