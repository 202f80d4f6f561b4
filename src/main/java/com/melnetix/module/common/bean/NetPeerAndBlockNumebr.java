/*
 * Pairs a netPeers value and a block number, both kept as unparsed strings. The no-argument
 * constructor leaves both null.
 */
package com.melnetix.module.common.bean;

public class NetPeerAndBlockNumebr {

    private String netPeers;

    private String blockNumber;

    public NetPeerAndBlockNumebr() {
    }

    public String getBlockNumber() {
        return blockNumber;
    }

    public String getNetPeers() {
        return netPeers;
    }

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    public void setNetPeers(String netPeers) {
        this.netPeers = netPeers;
    }

    /**
     * Argument order is peers first, then block number.
     */
    public NetPeerAndBlockNumebr(String netPeers, String blockNumber) {
        this.netPeers = netPeers;
        this.blockNumber = blockNumber;
    }
}
