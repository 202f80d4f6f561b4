/*
 * Gson maps a JSON object's tx_hash, block_number and index keys onto these three String fields;
 * index keeps its own key name.
 */
package com.melnetix.module.common.bean.ckb.type.transaction;

import com.google.gson.annotations.SerializedName;

public class TransactionPoint {

    @SerializedName("tx_hash")
    public String txHash;
    @SerializedName("block_number")
    public String blockNumber;
    public String index;
}
