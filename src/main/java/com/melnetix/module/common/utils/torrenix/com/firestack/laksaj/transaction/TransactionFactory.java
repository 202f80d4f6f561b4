package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.transaction;

import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.jsonrpc.HttpProvider;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class TransactionFactory {

    /**
     * Sends a signed transaction to its provider's node and returns the node's answer with the
     * transaction id.
     */
    public static HttpProvider.CreateTxResult createTransaction(Transaction signedTx) throws IOException, NoSuchAlgorithmException {
        return signedTx.getProvider().createTransaction(signedTx.toTransactionPayload());
    }
}
