package com.melnetix.module.common.utils.web3;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.tx.RawTransactionManager;
import org.web3j.tx.TransactionManager;
import org.web3j.utils.Numeric;

import java.io.IOException;

/**
 * Signs transactions with one account's key and sends them through a node; the chain id may be
 * any EVM chain id (see {@link TransactionSigner}).
 */
public class TransactionSender extends RawTransactionManager {

    private final Web3j web3j;
    private final Credentials credentials;
    private final long chainId;

    /**
     * Signs without a chain id.
     */
    public TransactionSender(Web3j web3j, Credentials credentials) {
        this(web3j, credentials, -1L);
    }

    public TransactionSender(Web3j web3j, Credentials credentials, long chainId) {
        this(web3j, credentials, chainId, TransactionManager.DEFAULT_POLLING_ATTEMPTS_PER_TX_HASH,
                TransactionManager.DEFAULT_POLLING_FREQUENCY);
    }

    /**
     * @param attempts      how often to ask for the receipt of a sent transaction
     * @param sleepDuration milliseconds between those attempts
     */
    public TransactionSender(Web3j web3j, Credentials credentials, long chainId, int attempts, long sleepDuration) {
        super(web3j, credentials, attempts, (int) sleepDuration);
        this.web3j = web3j;
        this.credentials = credentials;
        this.chainId = chainId;
    }

    @Override
    public EthSendTransaction signAndSend(RawTransaction rawTransaction) throws IOException {
        byte[] signed = TransactionSigner.signMessage(rawTransaction, chainId, credentials);
        return web3j.ethSendRawTransaction(Numeric.toHexString(signed)).send();
    }
}
