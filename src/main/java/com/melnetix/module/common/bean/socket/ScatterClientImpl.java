/*
 * Serves wallet requests for one account. Public-key and account lookups answer at once from the
 * constructor's values, while each of the three signing requests is stored with its callback and
 * announced on the default EventBus as a WalletSession. Signing ends later, either when
 * completeTransaction receives the key and signs with ScatterHelper or EcdsaSigner, or when
 * sendErrorResponse reports an error. Both clear the callback they used, and a request must be
 * stored by its setComplete method first, or nothing is called back.
 */
package com.melnetix.module.common.bean.socket;

import com.melnetix.module.common.bean.eos.account.MsgTransactionRequestParams;
import com.melnetix.module.common.bean.scatter.request.SerializedTransaction;
import com.melnetix.module.common.bean.scatter.request.SerializedTransactionRequestParams;
import com.melnetix.module.common.bean.scatter.request.TransactionRequestParams;
import com.melnetix.module.common.bean.scatter.response.ResultCode;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.greenrobot.eventbus.EventBus;

import app.crypto.hash.digest.Hash256;
import app.util.hex.HexCodec;
import app.core.chain.eos.sdk.crypto.ecc.sign.EcdsaSigner;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;

/**
 * socket
 * 连接发送回调数据
 */
public class ScatterClientImpl extends ScatterClient {

    /**
     * This is the account identity returned by getPublicKey and getAccount. The chain defaults are
     * replaced by whatever the constructor passes, null included.
     */
    private String accountName;
    private String publicKey;
    private String chainName = EosChain.chainName_EOS;
    private String chainId = EosChain.chainId_eos;
    private String permission;

    /**
     * There is one pending callback per request kind; a non-null value means that kind still
     * awaits completeTransaction or sendErrorResponse.
     */
    private ScatterClient.TransactionCompleted transactionCompleted;
    private ScatterClient.SerializedTransactionCompleted serializedTransactionCompleted;
    private ScatterClient.MsgTransactionCompleted msgTransactionCompleted;

    /**
     * Request data paired with the callbacks above. completeTransaction acts on a kind only when
     * both its request and its callback are non-null.
     */
    private TransactionRequestParams transactionRequestParams;
    private SerializedTransactionRequestParams serializedTransactionRequestParams;
    private MsgTransactionRequestParams msgTransactionRequestParams;

    public ScatterClientImpl(String accountName, String permission, String publicKey, String chainId, String chainName) {
        this.accountName = accountName;
        this.publicKey = publicKey;
        this.permission = permission;
        this.chainId = chainId;
        this.chainName = chainName;
    }

    /**
     * Calls back synchronously on the calling thread with the stored public key; there is no error
     * path.
     */
    @Override
    public void getPublicKey(PublicKeyReceived publicKeyReceived) {
        publicKeyReceived.onPublicKeyReceivedSuccessCallback(publicKey);
    }

    @Override
    public void getAccount(AccountReceived accountReceived) {
        accountReceived.onAccountReceivedSuccessCallback(accountName,publicKey,permission,chainId,chainName);
    }

    /**
     * Stores the request and the callback only when each is non-null, so a null argument leaves an
     * earlier pending value in place. It then posts WalletSession code 52 carrying the
     * transaction's actions, reading the argument directly, so transactionRequestParams must be
     * non-null.
     */
    @Override
    public void setCompleteTransaction(TransactionRequestParams transactionRequestParams, TransactionCompleted transactionCompleted) {

        if (transactionRequestParams != null) {
            setTransactionRequestParams(transactionRequestParams);
        }

        if (transactionCompleted != null) {
            setTransactionCompleted(transactionCompleted);
        }

        EventBus.getDefault().post(new WalletSession(52, transactionRequestParams.getTransaction().getActions()));
    }

    /**
     * Unlike setCompleteTransaction, this assigns both fields unconditionally, so a null replaces
     * the pending value. It then posts code 53 with the serialized transaction string.
     */
    @Override
    public void setCompleteSerializedTransaction(SerializedTransactionRequestParams serializedTransactionRequestParams, SerializedTransactionCompleted serializedTransactionCompleted) {

        this.serializedTransactionRequestParams = serializedTransactionRequestParams;
        this.serializedTransactionCompleted = serializedTransactionCompleted;

        EventBus.getDefault().post(new WalletSession(53, serializedTransactionRequestParams.getTransaction().getSerializedTransaction()));
    }

    /**
     * Assigns both fields unconditionally and posts code 54 carrying the whole request object.
     */
    @Override
    public void setCompleteMsgTransaction(MsgTransactionRequestParams msgTransactionRequestParams, MsgTransactionCompleted msgTransactionCompleted) {

        this.msgTransactionRequestParams = msgTransactionRequestParams;
        this.msgTransactionCompleted = msgTransactionCompleted;

        EventBus.getDefault().post(new WalletSession(54, msgTransactionRequestParams));
    }

    /**
     * signData is used as the private key. Only the first kind with both request and callback set
     * is served, checked in the order plain, serialized, message, and the others stay pending for
     * a later call. The plain transaction is rebuilt and signed by toEosTransaction with the chain
     * selector, and the serialized one is signed over its own chain id. The served kind's two
     * fields are then cleared so the same request cannot be answered twice.
     */
    @Override
    public void completeTransaction(int chain, String signData) {

        if (transactionRequestParams != null && transactionCompleted != null) {
            String result = ScatterHelper.toEosTransaction(chain, transactionRequestParams, signData);
            transactionCompleted.onTransactionCompletedSuccessCallback(new String[]{result});
            transactionCompleted = null;
            transactionRequestParams = null;
        } else if (serializedTransactionRequestParams != null && serializedTransactionCompleted != null) {
            SerializedTransaction serializedTransaction = serializedTransactionRequestParams.getTransaction();
            String[] signData1 = ScatterHelper.getSignaturesForSerializedTransaction(serializedTransaction.getSerializedTransaction(),
                    serializedTransaction.getChainId(),
                    signData);
            serializedTransactionCompleted.onTransactionCompletedSuccessCallback(signData1);
            serializedTransactionCompleted = null;
            serializedTransactionRequestParams = null;
        } else if (msgTransactionRequestParams != null && msgTransactionCompleted != null) {
            String data = msgTransactionRequestParams.getData();
            String result;
            // When getIsHash is true, the data is taken as a hex digest and signed as is.
            // Otherwise its bytes in the platform default charset are hashed with Hash256 first,
            // so "ab" is signed as the single byte 0xAB in the first case and as the hash of two
            // bytes in the second.
            if (msgTransactionRequestParams.getIsHash()) {
                result = EcdsaSigner.sign(HexCodec.decodeHex(data), new PrivateKeySigner(signData)).toString();
            } else {
                result = EcdsaSigner.sign(Hash256.hashOf(data.getBytes()), new PrivateKeySigner(signData)).toString();
            }
            msgTransactionCompleted.onMsgTransactionCompletedSuccessCallback(result);
            msgTransactionCompleted = null;
            msgTransactionRequestParams = null;
        }

    }

    /**
     * Fails only one pending callback, always with ResultCode.UPGRADE_REQUIRED. It checks in the
     * reverse order of completeTransaction: message, serialized, plain. Only the callback is
     * cleared; the stored request data stays.
     */
    @Override
    public void sendErrorResponse(String message) {

        if (msgTransactionCompleted != null) {
            msgTransactionCompleted.onMsgTransactionCompletedErrorCallback(ResultCode.UPGRADE_REQUIRED, message);
            msgTransactionCompleted = null;
        } else if (serializedTransactionCompleted != null) {
            serializedTransactionCompleted.onTransactionCompletedErrorCallback(ResultCode.UPGRADE_REQUIRED, message);
            serializedTransactionCompleted = null;
        } else if (transactionCompleted != null) {
            transactionCompleted.onTransactionCompletedErrorCallback(ResultCode.UPGRADE_REQUIRED, message);
            transactionCompleted = null;
        }
    }

    /**
     * Plain accessors over the pending state. Setting a callback or a request here skips the
     * EventBus post that the setComplete methods make.
     */
    public ScatterClient.TransactionCompleted getTransactionCompleted() {
        return transactionCompleted;
    }

    public void setTransactionCompleted(ScatterClient.TransactionCompleted transactionCompleted) {
        this.transactionCompleted = transactionCompleted;
    }

    public ScatterClient.SerializedTransactionCompleted getSerializedTransactionCompleted() {
        return serializedTransactionCompleted;
    }

    public void setSerializedTransactionCompleted(ScatterClient.SerializedTransactionCompleted serializedTransactionCompleted) {
        this.serializedTransactionCompleted = serializedTransactionCompleted;
    }

    public ScatterClient.MsgTransactionCompleted getMsgTransactionCompleted() {
        return msgTransactionCompleted;
    }

    public void setMsgTransactionCompleted(ScatterClient.MsgTransactionCompleted msgTransactionCompleted) {
        this.msgTransactionCompleted = msgTransactionCompleted;
    }

    public TransactionRequestParams getTransactionRequestParams() {
        return transactionRequestParams;
    }

    public void setTransactionRequestParams(TransactionRequestParams transactionRequestParams) {
        this.transactionRequestParams = transactionRequestParams;
    }

    public SerializedTransactionRequestParams getSerializedTransactionRequestParams() {
        return serializedTransactionRequestParams;
    }

    public void setSerializedTransactionRequestParams(SerializedTransactionRequestParams serializedTransactionRequestParams) {
        this.serializedTransactionRequestParams = serializedTransactionRequestParams;
    }

    public MsgTransactionRequestParams getMsgTransactionRequestParams() {
        return msgTransactionRequestParams;
    }

    public void setMsgTransactionRequestParams(MsgTransactionRequestParams msgTransactionRequestParams) {
        this.msgTransactionRequestParams = msgTransactionRequestParams;
    }
}
