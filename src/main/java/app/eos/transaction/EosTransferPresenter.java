/*
 * Builds, signs and pushes one EOS action carrying a transfer. transferWithDelay fetches chain
 * info and passes it to buildTransaction for the reference block and expiration. It then signs
 * with the given private key and chain id, packs the result and pushes it over EOS RPC. A response
 * with transaction_id saves the sender and recipient as recent addresses and gives the view a log
 * record of the transfer. Chain errors reach the view as a code and message.
 */
package app.eos.transaction;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.eos.trans.EosTransferData;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.wallet.core.common.data.network.eos.EosRpcService;

public class EosTransferPresenter<V extends EosTransferContract.View2>
        extends WalletPresenter<V> implements EosTransferContract.Presenter<V> {

    /**
     * Kept for callers through getMemo and setMemo. The pushed action and the log record both take
     * their memo from the EosTransfer instead.
     */
    public String memo = "";

    @Inject
    public EosTransferPresenter(Context context, WalletApi dataManager, PluginProvider pluginsProvider) {
        super(context, dataManager, pluginsProvider);
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     *
     * @return 账户类型
     */
    public int getAccountIndex() {
        return getActiveEnuWallet().getType();
    }

    public String getMemo() {
        return memo;
    }

    private String[] buildAuthorization(String sender, String permission) {
        // Builds one actor@permission entry; for example, sender alice with permission active
        // gives "alice@active".
        return new String[]{sender + "@" + permission};
    }

    @Override
    public void transfer(String authAccount, EosTransfer transfer, String account, String privateKey,  String permission) {
        // The fourth argument is used as the signing private key, and the delay is 0.
        transferWithDelay(authAccount,transfer, account, 0, privateKey, permission);
    }


    @Override
    public void transferWithDelay(String authAccount, EosTransfer transfer, String account, long delay, String privateKey,  String permission) {
        // Returns without showing loading if the view is detached.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        applyRxSchedulers(EosRpcService.getInstance().getApi().getChainInfo().map(eosChainInfo -> {
            SignedTransaction signedTransaction;
            // Any failure while building or signing is rethrown unchecked, with checked exceptions
            // wrapped in a RuntimeException, so it ends the stream instead of pushing.
            try {
                // account names the contract that owns the action, and authAccount with permission
                // forms the authorization. The action data is the transfer already encoded as hex.
                signedTransaction = buildTransaction(account, transfer.getActionName(), transfer.getAsHex(), buildAuthorization(authAccount, permission), eosChainInfo, delay);
                return signTransaction(signedTransaction, new PrivateKeySigner(privateKey), new TypeChainId(eosChainInfo.getChain_id()));
            } catch (Exception e) {
                e.printStackTrace();
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }).map(signedTransaction -> new PackedTransaction(signedTransaction))
                .flatMap(packedTransaction -> EosRpcService.getInstance().getApi().pushTransaction(packedTransaction)))
                .subscribe(newSubscriber(new ResponseCallback<JsonObject>() {
            @Override
            public void onSubscribe(ChainException error) {
                super.onSubscribe(error);
                // The chain error code becomes the type argument of returnErrorCallBack.
                String type = error.getCode();
                String msg = error.getMessage();
                if (isViewAttached()) {
                    getView().returnErrorCallBack(type, msg);
                }
            }

            @Override
            public void onNext(JsonObject eosTransferResult) {
                String txId = null;
                // A response without transaction_id is dropped: no recent address is saved and no
                // success screen opens.
                if (eosTransferResult.has("transaction_id")) {
                    txId = eosTransferResult.get("transaction_id").getAsString();
                    getNodeConfig().saveRecentAddress(transfer.getFrom().toString(), transfer.getTo().toString(), 11);
                    AppLogParamsTrans appLogParamsTrans = new AppLogParamsTrans();
                    AppLogParamsTransAction action = new AppLogParamsTransAction();
                    action.setAccount(account);
                    action.setName(transfer.getActionName());
                    EosTransferData eosTransferData = new EosTransferData();
                    eosTransferData.setFrom(transfer.getFrom().toString());
                    eosTransferData.setMemo(transfer.getMemo());
                    eosTransferData.setQuantity(transfer.getQuantity().toString());
                    eosTransferData.setTo(transfer.getTo().toString());
                    // The log record holds one action whose data is the transfer's from, to,
                    // quantity and memo, serialized to JSON with Gson.
                    action.setData(new Gson().toJson(eosTransferData));
                    appLogParamsTrans.setActions(Collections.singletonList(action));

                    if (isViewAttached()) {
                        getView().openTransferSuccessActivity(appLogParamsTrans, txId);
                    }
                }
            }
        }));
    }

    /**
     * Creates a transaction with one action, the given delay and an empty signature list. When
     * chainInfo is non-null, it references the head block and sets the expiration from
     * getTimeAfterHeadBlockTime(300000). When chainInfo is null, neither value is set.
     */
    private SignedTransaction buildTransaction(String account, String actionName, String data, String[] auth, EosChainInfo chainInfo, long delay) {
        Action action = new Action(account, actionName);
        action.setAuthorization(auth);
        action.setData(data);
        SignedTransaction transaction = new SignedTransaction();
        transaction.addAction(action);
        transaction.setDelay_sec(delay);
        transaction.putSignatures(new ArrayList<>());
        if (chainInfo != null) {
            transaction.setReferenceBlock(chainInfo.getHeadBlockId());
            transaction.setExpiration(chainInfo.getTimeAfterHeadBlockTime(300000));
        }
        return transaction;
    }

    /**
     * Signs a new SignedTransaction built from the argument, using the signer and the chain id
     * taken from the same chain-info response.
     */
    public SignedTransaction signTransaction(SignedTransaction transaction, PrivateKeySigner signer, TypeChainId chainId) {
        SignedTransaction signedTransaction = new SignedTransaction(transaction);
        signedTransaction.sign(signer, chainId);
        return signedTransaction;
    }

}
