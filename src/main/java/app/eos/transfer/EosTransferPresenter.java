/*
 * Builds, signs and pushes one EOS-style transaction through the Telos RPC client, then reports
 * the outcome to a transfer view. The long transfer overload runs one chain: fetch chain info,
 * build a transaction with a single action authorized as account@permission, sign a
 * SignedTransaction made from it using the password argument and the chain id, then pack and push
 * it. A pushed result carrying transaction_id becomes an app-log record and opens the success
 * screen. A ChainException goes to returnErrorCallBack.
 */
package app.eos.transfer;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.eos.trans.EosTransferData;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.telos.api.TelosManager;

public class EosTransferPresenter<V extends EosTransferContract.View2>
        extends WalletPresenter<V>
        implements EosTransferContract.Presenter<V> {

    @Inject
    public EosTransferPresenter(Context mContext, WalletApi walletApiWrapper, PluginProvider pluginProvider) {
        super(mContext, walletApiWrapper, pluginProvider);
    }

    @Override
    public void transfer(String accountName, EosTransfer transfer, String contract, long expiration, String password, String permission) {

            // With no view attached the call returns at once, so no loading view is shown and
            // nothing is sent to the chain.
            if (!isViewAttached()) {
                return;
            }
            showLoadingView();
            // Chain info comes first because building and signing need its head block id, head
            // block time and chain id; each later step runs only after the one before emits.
            applyRxSchedulers(
                    TelosManager.getInstance().getRpcClient().getChainInfo()
                            .map(eosChainInfo -> {
                                try {
                                    return signTransaction(
                                            buildSignedTransaction(contract, transfer.getActionName(), transfer.getAsHex(), buildAuthorization(accountName, permission), eosChainInfo, expiration),
                                            new PrivateKeySigner(password),
                                            new TypeChainId(eosChainInfo.getChain_id())
                                    );
                                } catch (Exception e) {
                                    // Exceptions from building or signing are printed, then
                                    // rethrown unchecked (RuntimeExceptions as they are, others
                                    // wrapped), so the stream ends in its error path instead of
                                    // going on without a transaction.
                                    e.printStackTrace();
                                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                                }
                            })
                            .map(transaction -> new PackedTransaction(transaction))
                            .flatMap(packedTransaction -> TelosManager.getInstance().getRpcClient().pushTransaction(packedTransaction))
            ).subscribe(newSubscriber(new ResponseCallback<JsonObject>() {
                @Override
                public void onSubscribe(ChainException e) {
                    // After the base handling, the code and message reach the view only if it is
                    // still attached.
                    super.onSubscribe(e);
                    String code = e.getCode();
                    String msg = e.getMessage();
                    if (isViewAttached()) {
                        getView().returnErrorCallBack(code, msg);
                    }
                }

                @Override
                public void onNext(JsonObject result) {
                    // A response without transaction_id produces no callback at all: neither the
                    // success screen nor an error.
                    if (result.has("transaction_id")) {
                        String id = result.get("transaction_id").getAsString();
                        // Passes the sender and receiver names and the value 12 to the node
                        // config's existsWallet before the log record is built.
                        getNodeConfig().existsWallet(transfer.getFrom().toString(), transfer.getTo().toString(), 12);

                        // The log record holds one action: its account is the contract, its name
                        // is the transfer's action name, and its data is the JSON of from, to,
                        // quantity and memo.
                        AppLogParamsTrans appLogParamsTrans = new AppLogParamsTrans();
                        AppLogParamsTransAction appLogParamsTransAction = new AppLogParamsTransAction();
                        appLogParamsTransAction.setAccount(contract);
                        appLogParamsTransAction.setName(transfer.getActionName());
                        EosTransferData eosTransferData = new EosTransferData();
                        eosTransferData.setFrom(transfer.getFrom().toString());
                        eosTransferData.setMemo(transfer.getMemo());
                        eosTransferData.setQuantity(transfer.getQuantity().toString());
                        eosTransferData.setTo(transfer.getTo().toString());

                        appLogParamsTransAction.setData(new Gson().toJson(eosTransferData));
                        appLogParamsTrans.setActions(Collections.singletonList(appLogParamsTransAction));

                        // Checked again because the view can detach while the push is in flight.
                        if (isViewAttached()) getView().openTransferSuccessActivity(appLogParamsTrans, id);
                    }

                }
            }));
    }

    /**
     * Example: account myaccount with permission active gives the one-element array
     * {"myaccount@active"}.
     */
    private String[] buildAuthorization (String accountName, String permission) {
        return new String [] {
                accountName + "@" + permission
        };
    }

    @Override
    public void transfer(String accountName, EosTransfer transfer, String contract, String password, String permission) {
        // Passes 0 as expiration, which buildSignedTransaction stores as delay_sec.
        transfer(accountName, transfer, contract, 0L, password, permission);
    }

    /**
     * Signs and returns a new SignedTransaction constructed from stx; stx is not the object passed
     * to sign.
     */
    public SignedTransaction signTransaction(SignedTransaction stx, PrivateKeySigner signer, TypeChainId chainId) {
        SignedTransaction signedTransaction = new SignedTransaction(stx);
        signedTransaction.sign(signer, chainId);
        return signedTransaction;
    }

    private SignedTransaction buildSignedTransaction(String contract, String name, String data,
                                                     String[] accountPermissions, EosChainInfo info, long expiration) {
        Action action = new Action(contract, name);
        action.setAuthorization(accountPermissions);
        action.setData(data);

        SignedTransaction transaction = new SignedTransaction();
        transaction.addAction(action);
        // The expiration parameter is written as delay_sec; the transaction's expiration time is
        // set below from chain info.
        transaction.setDelay_sec(expiration);
        transaction.putSignatures(new ArrayList<>());

        // With null chain info, neither a reference block nor an expiration is set. Otherwise the
        // expiration is 300000 ms after the head block time.
        if (info != null) {
            transaction.setReferenceBlock(info.getHeadBlockId());
            // default expiration = 5 minutes
            transaction.setExpiration(info.getTimeAfterHeadBlockTime(5 * 60 * 1000));
        }

        return transaction;
    }
}
