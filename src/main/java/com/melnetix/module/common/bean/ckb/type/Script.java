package com.melnetix.module.common.bean.ckb.type;

public class Script {
    public String args;
    public String hashType;
    public String codeHash;
    private String arg;
    private String arg1;
    private String arg2;

    public Script() {
    }

    public Script(String arg, String arg1, String arg2) {
        this.arg = arg;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
