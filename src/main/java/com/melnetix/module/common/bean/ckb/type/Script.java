package com.melnetix.module.common.bean.ckb.type;

import com.google.gson.annotations.SerializedName;

public class Script {
    @SerializedName("code_hash")
    public String codeHash;
    public String args;
    @SerializedName("hash_type")
    public String hashType;

    public Script() {
    }

    public Script(String codeHash, String args, String hashType) {
        this.codeHash = codeHash;
        this.args = args;
        this.hashType = hashType;
    }
}
