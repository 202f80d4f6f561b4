package com.melnetix.module.common.bean.vapor;

import java.util.List;

public class VaporCreateAccountReq {
    private List<String> root_xpubs;
    private int quorum;
    private String alias;

    public VaporCreateAccountReq(List<String> root_xpubs, int quorum, String alias) {
        this.root_xpubs = root_xpubs;
        this.quorum = quorum;
        this.alias = alias;
    }
}
