package com.melnetix.module.common.bean.ckb.type.transaction;

import com.google.gson.annotations.SerializedName;
import com.melnetix.module.common.bean.ckb.type.cell.CellDep;
import com.melnetix.module.common.bean.ckb.type.cell.CellInput;
import com.melnetix.module.common.bean.ckb.type.cell.CellOutput;

import java.util.ArrayList;
import java.util.List;

/** A transaction as the node's JSON-RPC takes it; witnesses are hex of their serialized bytes. */
public class Transaction {

    public String version = "0x0";
    @SerializedName("cell_deps")
    public List<CellDep> cellDeps = new ArrayList<>();
    @SerializedName("header_deps")
    public List<String> headerDeps = new ArrayList<>();
    public List<CellInput> inputs = new ArrayList<>();
    public List<CellOutput> outputs = new ArrayList<>();
    @SerializedName("outputs_data")
    public List<String> outputsData = new ArrayList<>();
    public List<String> witnesses = new ArrayList<>();
}
