package com.melnetix.module.common.bean.socket;

import com.melnetix.module.common.bean.eos.account.MsgTransactionRequestParams;
import com.melnetix.module.common.bean.scatter.request.SerializedTransactionRequestParams;
import com.melnetix.module.common.bean.scatter.request.TransactionRequestParams;
import com.melnetix.module.common.bean.scatter.response.ResultCode;

public abstract class ScatterClient {

    public abstract void getPublicKey(PublicKeyReceived publicKeyReceived);

    public abstract void getAccount(AccountReceived accountReceived);

    public abstract void setCompleteTransaction(TransactionRequestParams transactionRequestParams, TransactionCompleted transactionCompleted);

    public abstract void setCompleteSerializedTransaction(SerializedTransactionRequestParams serializedTransactionRequestParams, SerializedTransactionCompleted serializedTransactionCompleted);

    public abstract void setCompleteMsgTransaction(MsgTransactionRequestParams msgTransactionRequestParams, MsgTransactionCompleted msgTransactionCompleted);

    public abstract void completeTransaction(int chain, String signData);

    public abstract void sendErrorResponse(String message);

    public interface PublicKeyReceived {
        void onPublicKeyReceivedSuccessCallback(String publicKey);
    }

    public interface AccountReceived {
        void onAccountReceivedSuccessCallback(String accountName, String publicKey, String permission, String chainId, String chainName);
    }

    public interface TransactionCompleted {
        void onTransactionCompletedSuccessCallback(String[] signatures);

        void onTransactionCompletedErrorCallback(ResultCode code, String message);
    }

    public interface SerializedTransactionCompleted {
        void onTransactionCompletedSuccessCallback(String[] signatures);

        void onTransactionCompletedErrorCallback(ResultCode code, String message);
    }

    public interface MsgTransactionCompleted {
        void onMsgTransactionCompletedSuccessCallback(String signature);

        void onMsgTransactionCompletedErrorCallback(ResultCode code, String message);
    }
}
