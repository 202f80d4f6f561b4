package com.melnetix.module.common.bean.ckb;

import com.melnetix.module.common.bean.ckb.type.cell.CellOutput;
import java.util.List;

public class TransactionBuilder {
    private List<CellOutput> outputs;

    public void setOutputs(List<CellOutput> outputs) {
        this.outputs = outputs;
    }
}
