package com.melnetix.module.common.bean.soltarix.account;

public class GetTableRows {
    private String address;
    private String voter;
    private Object arg2;
    private String arg;
    private String address1;
    private String arg4;

    public GetTableRows() {
    }

    public GetTableRows(String address, String voter, Object arg2, String arg) {
        this.address = address;
        this.voter = voter;
        this.arg2 = arg2;
        this.arg = arg;
    }

    public GetTableRows(String address, String address1, String voter, String arg, String arg4) {
        this.address = address;
        this.address1 = address1;
        this.voter = voter;
        this.arg = arg;
        this.arg4 = arg4;
    }
}
