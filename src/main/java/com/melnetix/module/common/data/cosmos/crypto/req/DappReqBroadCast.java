package com.melnetix.module.common.data.cosmos.crypto.req;

import com.google.gson.annotations.SerializedName;
import com.melnetix.module.common.data.cosmos.crypto.enc.DappStdTx;

/**
 * Body of the broadcast of a transaction a dApp asked for.
 */
public class DappReqBroadCast {

    @SerializedName("returns")
    public String returns;

    @SerializedName("tx")
    public DappStdTx.Value tx;
}
