package com.melnetix.module.common.bean.trx;

public class TrxTrc20TempBean {
    private String trx_id;
    private int timestamp;
    private String from;
    private String to;
    private String asset_nmount;
    private String asset_name;
    private String block_number;

    public String getTrx_id() {
        return trx_id;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getAsset_nmount() {
        return asset_nmount;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getBlock_number() {
        return block_number;
    }
}
