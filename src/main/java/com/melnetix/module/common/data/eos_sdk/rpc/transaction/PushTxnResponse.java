package com.melnetix.module.common.data.eos_sdk.rpc.transaction;

import com.google.gson.JsonObject;

/**
 * Reply of push_transaction: the id and the processing trace.
 */
public class PushTxnResponse {

    private String transaction_id;
    private JsonObject processed;

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public JsonObject getProcessed() {
        return processed;
    }

    public void setProcessed(JsonObject processed) {
        this.processed = processed;
    }

}
