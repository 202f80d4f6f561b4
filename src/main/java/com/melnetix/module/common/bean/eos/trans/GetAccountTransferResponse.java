/*
 * Holds the list of transaction records kept under the transfer field; the list is null until
 * setTransfer is called.
 */
package com.melnetix.module.common.bean.eos.trans;

import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;

import java.util.List;

public class GetAccountTransferResponse {

    private List<EosTransactionRecord> transfer;

    public List<EosTransactionRecord> getTransfer() {
        return transfer;
    }

    public void setTransfer(List<EosTransactionRecord> transfer) {
        this.transfer = transfer;
    }
}
