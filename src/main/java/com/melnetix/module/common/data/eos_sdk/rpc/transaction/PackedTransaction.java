package com.melnetix.module.common.data.eos_sdk.rpc.transaction;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import app.util.hex.HexCodec;

/**
 * Body of push_transaction: the signatures and the transaction packed as hex, uncompressed.
 */
public class PackedTransaction {

    @Expose
    private List<String> signatures;
    @Expose
    private String compression = "none";
    @Expose
    private String packed_context_free_data = "";
    @Expose
    private String packed_trx;

    public PackedTransaction(SignedTransaction transaction) {
        signatures = new ArrayList<>(transaction.getSignatures());
        packed_trx = HexCodec.bytesToHex(transaction.toBytes());
    }

    public List<String> getSignatures() {
        return signatures;
    }

    public String getCompression() {
        return compression;
    }

    public String getPacked_context_free_data() {
        return packed_context_free_data;
    }

    public String getPacked_trx() {
        return packed_trx;
    }
}
