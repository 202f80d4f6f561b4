package com.melnetix.module.common.bean.ckb.type.cell;

import com.google.gson.annotations.SerializedName;
import com.melnetix.module.common.bean.ckb.type.OutPoint;

public class CellDep {

    public static final String CODE = "code";
    public static final String DEP_GROUP = "dep_group";

    @SerializedName("out_point")
    public OutPoint outPoint;
    @SerializedName("dep_type")
    public String depType;

    public CellDep(OutPoint outPoint, String depType) {
        this.outPoint = outPoint;
        this.depType = depType;
    }
}
