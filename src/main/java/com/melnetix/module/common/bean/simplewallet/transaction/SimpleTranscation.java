package com.melnetix.module.common.bean.simplewallet.transaction;

import java.io.Serializable;
import java.util.List;

public class SimpleTranscation implements Serializable {
    private List<SimpleAction> actions;
    private String action;
    private SimpleTrxContract contract;
    private String callback;
    private String type;
    private String blockchain;
    private String from;

    public List<SimpleAction> getActions() {
        return actions;
    }

    public String getAction() {
        return action;
    }

    public SimpleTrxContract getContract() {
        return contract;
    }

    public String getCallback() {
        return callback;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBlockchain() {
        return blockchain;
    }

    public void setBlockchain(String blockchain) {
        this.blockchain = blockchain;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
