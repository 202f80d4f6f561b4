package com.melnetix.module.common.bean.ckb.type;

import com.google.gson.annotations.SerializedName;

public class OutPoint {
    @SerializedName("tx_hash")
    public String txHash;
    public String index;
}
