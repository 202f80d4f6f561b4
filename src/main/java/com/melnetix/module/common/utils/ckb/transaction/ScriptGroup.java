package com.melnetix.module.common.utils.ckb.transaction;

import java.util.List;

/** The indexes of the inputs that share one lock and so one signature. */
public class ScriptGroup {

    public List<Integer> inputIndexes;

    public ScriptGroup(List<Integer> inputIndexes) {
        this.inputIndexes = inputIndexes;
    }
}
