/*
 * Ties a web3j connection and one set of credentials to turn RawTransaction2 objects into signed
 * hex strings. signToHex picks the encoding from the stored chainId byte. getNonce asks the node
 * for the pending transaction count of the credentials' address. The constructors differ only in
 * which TransactionManager base constructor they call and which chainId they store.
 */
package app.ft.transfer;

import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;

import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.tx.ChainId;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.response.TransactionReceiptProcessor;
import org.web3j.utils.Numeric;

public class TransactionSigner extends TransactionManager {

    private final Web3j web3j;
    final Credentials credentials;
    /**
     * Only a value above ChainId.NONE enables the chain-id signing path. The constructors that
     * take no chainId store -1.
     */
    private final byte chainId;

    public TransactionSigner(Web3j web3j, Credentials credentials) {
        this(web3j, credentials, (byte) -1);
    }

    public TransactionSigner(Web3j web3j, Credentials credentials, byte chainId) {

        super(web3j, credentials.getAddress());

        this.web3j = web3j;
        this.credentials = credentials;
        this.chainId = chainId;
    }

    /**
     * Returns the signed RLP bytes as a 0x-prefixed hex string. Only chainId values greater than
     * ChainId.NONE reach encodeAndSignWithChainId; all others use plain signing.
     */
    public String signToHex(RawTransaction2 rawTransaction) throws IOException {

        byte[] signedMessage;
        if (chainId > ChainId.NONE) {
            signedMessage = TransactionEncoder.encodeAndSignWithChainId(rawTransaction, chainId, credentials);
        } else {
            signedMessage = TransactionEncoder.encodeAndSign(rawTransaction, credentials);
        }
        String hexValue = Numeric.toHexString(signedMessage);
        Log.d("signedMessage------》",hexValue);
        return hexValue;
    }

    public TransactionSigner(Web3j web3j, Credentials credentials, int attempts, int sleepDuration) {
        this(web3j, credentials, (byte) -1, attempts, sleepDuration);
    }

    public TransactionSigner(
            Web3j web3j, Credentials credentials, byte chainId,
            int attempts, long sleepDuration) {

        // Receipt polling settings go only to the TransactionManager base; signToHex does not read
        // them.
        super(web3j, attempts, sleepDuration, credentials.getAddress());

        this.web3j = web3j;
        this.credentials = credentials;
        this.chainId = chainId;
    }

    public TransactionSigner(
            Web3j web3j, Credentials credentials, byte chainId,
            TransactionReceiptProcessor transactionReceiptProcessor) {
        super(transactionReceiptProcessor, credentials.getAddress());
        this.web3j = web3j;
        this.credentials = credentials;
        this.chainId = chainId;
    }

    /**
     * Counts transactions at the pending block tag, so transactions still pending on that node
     * also raise the returned nonce.
     */
    protected BigInteger getNonce() throws IOException {
        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
                credentials.getAddress(), DefaultBlockParameterName.PENDING).send();
        return ethGetTransactionCount.getTransactionCount();
    }

    @Override
    public EthSendTransaction sendTransaction(
            BigInteger gasPrice, BigInteger gasLimit, String to,
            String data, BigInteger value) throws IOException {

        BigInteger nonce = getNonce();

        RawTransaction2 rawTransaction = RawTransaction2.create("","",nonce, to, gasLimit,value,data, new BigInteger("0"),"");
        return null;
    }
}
