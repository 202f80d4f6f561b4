package com.melnetix.module.common.bean.soltarix.chain;

import java.util.List;

public class PackedFeeTransaction {
    private List<String> signatures;
    private SignedFeeTransaction signedTransaction;

    public PackedFeeTransaction() {
    }

    public PackedFeeTransaction(SignedFeeTransaction signedTransaction) {
        this.signedTransaction = signedTransaction;
    }

    public List<String> getSignatures() {
        return signatures;
    }
}
