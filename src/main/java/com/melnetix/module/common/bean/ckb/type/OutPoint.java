package com.melnetix.module.common.bean.ckb.type;

public class OutPoint {
    public String index;
    public String txHash;
}
