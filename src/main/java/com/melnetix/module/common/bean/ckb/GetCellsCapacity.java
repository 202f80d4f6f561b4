/*
 * Maps a block number, capacity and lock hash onto public String fields, with Gson's
 * @SerializedName binding each camelCase field to a snake_case key.
 */
package com.melnetix.module.common.bean.ckb;

import com.google.gson.annotations.SerializedName;

public class GetCellsCapacity {

    @SerializedName("block_number")
    public String blockNumber;
    @SerializedName("capacity")
    public String capacity;
    @SerializedName("lock_hash")
    public String lockHash;
}
