package com.melnetix.module.common.bean.soltarix.chain;

import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;

public class PackedFeeTransaction extends PackedTransaction {

    public PackedFeeTransaction(SignedFeeTransaction transaction) {
        super(transaction);
    }
}
