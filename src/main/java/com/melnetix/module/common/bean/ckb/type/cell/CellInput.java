package com.melnetix.module.common.bean.ckb.type.cell;

import com.melnetix.module.common.bean.ckb.type.OutPoint;

public class CellInput {
    private OutPoint previousOutput;
    private String since;

    public void setPreviousOutput(OutPoint previousOutput) {
        this.previousOutput = previousOutput;
    }

    public void setSince(String since) {
        this.since = since;
    }
}
