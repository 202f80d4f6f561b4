/*
 * Holds a web3j EthSendTransaction response together with a nonce string so both travel as one
 * value; the constructor sets both, the setters can replace either, and nothing here parses or
 * checks the nonce.
 */
package com.melnetix.module.common.bean;

import org.web3j.protocol.core.methods.response.EthSendTransaction;

public class TransactionAndNonce {

    private EthSendTransaction ethSendTransaction;
    private String nonce;

    public TransactionAndNonce(EthSendTransaction ethSendTransaction, String nonce) {
        this.ethSendTransaction = ethSendTransaction;
        this.nonce = nonce;
    }

    public EthSendTransaction getEthSendTransaction() {
        return ethSendTransaction;
    }

    public String getNonce() {
        return nonce;
    }

    public void setEthSendTransaction(EthSendTransaction ethSendTransaction) {
        this.ethSendTransaction = ethSendTransaction;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
