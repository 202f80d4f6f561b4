package com.melnetix.module.common.data.cosmos.crypto.req;

import com.google.gson.annotations.SerializedName;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdTx;

/**
 * Body of a transaction broadcast: the signed transaction and the mode ("block", "sync").
 */
public class ReqBroadCast {

    @SerializedName("returns")
    public String returns;

    @SerializedName("tx")
    public StdTx.Value tx;
}
