package com.melnetix.module.common.bean.soltarix.chain;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAsset;

public class SignedFeeTransaction extends SignedTransaction {

    @Expose
    private String fee;

    public void setFee(String fee) {
        this.fee = fee;
    }

    @Override
    public void pack(EosType.Writer writer) {
        super.pack(writer);
        new TypeAsset(fee).pack(writer);
    }
}
