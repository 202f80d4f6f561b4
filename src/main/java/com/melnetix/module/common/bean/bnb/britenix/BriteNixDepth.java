package com.melnetix.module.common.bean.bnb.britenix;

import java.util.List;

public class BriteNixDepth {
    private List<List<String>> bids;
    private List<List<String>> asks;

    public List<List<String>> getBids() {
        return bids;
    }

    public void setBids(List<List<String>> bids) {
        this.bids = bids;
    }

    public List<List<String>> getAsks() {
        return asks;
    }

    public void setAsks(List<List<String>> asks) {
        this.asks = asks;
    }
}
