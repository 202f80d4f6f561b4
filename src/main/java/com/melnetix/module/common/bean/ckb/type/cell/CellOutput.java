package com.melnetix.module.common.bean.ckb.type.cell;

public class CellOutput {
    public String capacity;
}
