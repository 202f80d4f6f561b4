package com.melnetix.module.common.data.eos_sdk.rpc.chain;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reply of get_info: chain id, head and last irreversible block.
 */
public class EosChainInfo {

    private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    @SerializedName("server_version")
    private String serverVersion;
    private String chain_id;
    @SerializedName("head_block_num")
    private Long headBlockNum;
    @SerializedName("last_irreversible_block_num")
    private Long lastIrreversibleBlockNum;
    @SerializedName("head_block_id")
    private String headBlockId;
    @SerializedName("head_block_time")
    private String headBlockTime;
    @SerializedName("head_block_producer")
    private String headBlockProducer;

    public String getServerVersion() {
        return serverVersion;
    }

    public String getChain_id() {
        return chain_id;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public Long getHeadBlockNum() {
        return headBlockNum;
    }

    public void setHeadBlockNum(Long headBlockNum) {
        this.headBlockNum = headBlockNum;
    }

    public Long getLastIrreversibleBlockNum() {
        return lastIrreversibleBlockNum;
    }

    public void setLastIrreversibleBlockNum(Long lastIrreversibleBlockNum) {
        this.lastIrreversibleBlockNum = lastIrreversibleBlockNum;
    }

    public String getHeadBlockId() {
        return headBlockId;
    }

    public void setHeadBlockId(String headBlockId) {
        this.headBlockId = headBlockId;
    }

    public String getHeadBlockTime() {
        return headBlockTime;
    }

    public void setHeadBlockTime(String headBlockTime) {
        this.headBlockTime = headBlockTime;
    }

    public String getHeadBlockProducer() {
        return headBlockProducer;
    }

    /**
     * The head block time plus the given milliseconds, in the chain's UTC time format; used as a
     * transaction's expiration.
     */
    public String getTimeAfterHeadBlockTime(int diffInMilSec) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(headBlockTime);
            return format.format(new Date(date.getTime() + diffInMilSec));
        } catch (ParseException | NullPointerException e) {
            return format.format(new Date(System.currentTimeMillis() + diffInMilSec));
        }
    }
}
