package com.melnetix.module.common.bean.vechain;

public class Peer {
    private long blockNumber;

    public long getBlockNumber() {
        return blockNumber;
    }
}
