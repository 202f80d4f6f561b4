package com.melnetix.module.common.bean.ckb.type.cell;

import com.google.gson.annotations.SerializedName;
import com.melnetix.module.common.bean.ckb.type.OutPoint;

public class CellInput {
    @SerializedName("previous_output")
    private OutPoint previousOutput;
    private String since;

    public void setPreviousOutput(OutPoint previousOutput) {
        this.previousOutput = previousOutput;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public OutPoint getPreviousOutput() {
        return previousOutput;
    }

    public String getSince() {
        return since;
    }
}
