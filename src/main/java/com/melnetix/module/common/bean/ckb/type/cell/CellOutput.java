package com.melnetix.module.common.bean.ckb.type.cell;

import com.melnetix.module.common.bean.ckb.type.Script;

public class CellOutput {
    public String capacity;
    public Script lock;
    public Script type;

    public CellOutput() {
    }

    public CellOutput(String capacity, Script lock) {
        this.capacity = capacity;
        this.lock = lock;
    }
}
