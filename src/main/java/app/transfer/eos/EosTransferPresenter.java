/*
 * Signs and pushes a single EOS action for an EosTransferView. signAndBroadcast fetches chain info
 * and uses buildAuthorization and buildTransaction to create an unsigned transaction that
 * references the head block. It signs that transaction with the given private key and chain id
 * through signTransaction, packs it and pushes it. A successful push response becomes a transfer
 * record and app-log parameters before the view opens the success screen. All steps run in one
 * stream, so a failure at any stage reaches the error callback.
 */
package app.transfer.eos;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.eos.trans.EosTransferData;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import app.chain.error.ChainException;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.data.network.eos.EosApiService;

public class EosTransferPresenter<V extends EosTransferContract.EosTransferView> extends WalletPresenter<V>
        implements EosTransferContract.EosTransferPresenterContract<V> {

    @Inject
    public EosTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void signAndBroadcast(String from, com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer eostransfer, String codeName, long delaySec, String prviteKey, String permission) {
        // Returns before the loading view is shown when no view is attached, so no request starts.
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        applyRxSchedulers(
                EosApiService.getInstance().getApi()
                        .getChainInfo().map(eosChainInfo -> {
                    // Any exception is printed and rethrown unchecked, with checked ones wrapped,
                    // so it travels down the stream as an error rather than escaping the lambda.
                    try {
                        SignedTransaction signedTransaction = buildTransaction(codeName, eostransfer.getActionName(), eostransfer.getAsHex(), buildAuthorization(from, permission), eosChainInfo,delaySec);
                        // Signing needs the chain id as well as the key, so the same chain info
                        // serves both the transaction header and the signature.
                        TypeChainId chainId = new TypeChainId(eosChainInfo.getChain_id());
                        return signTransaction(signedTransaction, new PrivateKeySigner(prviteKey), chainId);
                    }catch (Exception e){
                        e.printStackTrace();
                        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                    }
                }).map(signedTransaction -> new PackedTransaction(signedTransaction))
                        .flatMap(packedTransaction -> EosApiService.getInstance().getApi()
                                .pushTransaction(packedTransaction))
        ).subscribe(
                newSubscriber(new ResponseCallback<JsonObject>() {
                    // After the base handling, chain errors are forwarded to the view as a code
                    // and a message.
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        String code = e.getCode();
                        String message = e.getMessage();
                        if (isViewAttached()) {
                            getView().returnErrorCallBack(code, message);
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only a response containing transaction_id counts as success; any other
                        // response produces no record and no view call.
                        if (jsonObject.has("transaction_id")) {
                            String transaction_id = jsonObject.get("transaction_id").getAsString();
                            // The record uses the transfer's own from and to, not the from
                            // argument used for the authorization.
                            getNodeConfig().saveTransferRecord(eostransfer.getFrom().toString(),eostransfer.getTo().toString(), 3005);

                            // The log holds one action whose account is codeName and whose data is
                            // the transfer serialized to JSON with Gson.
                            AppLogParamsTrans logParams = new AppLogParamsTrans();
                            AppLogParamsTransAction transAction = new AppLogParamsTransAction();
                            transAction.setAccount(codeName);
                            transAction.setName(eostransfer.getActionName());
                            EosTransferData transferData = new EosTransferData();
                            transferData.setFrom(eostransfer.getFrom().toString());
                            transferData.setMemo(eostransfer.getMemo());
                            transferData.setQuantity(eostransfer.getQuantity().toString());
                            transferData.setTo(eostransfer.getTo().toString());
                            transAction.setData(new Gson().toJson(transferData));
                            logParams.setActions(Collections.singletonList(transAction));
                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(logParams, transaction_id);
                            }
                        }
                    }
                })
        );
    }


    @Override
    public void signAndBroadcastDefault(String from, com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer eostransfer, String codeName, String prviteKey, String permission) {
        signAndBroadcast(from,eostransfer,codeName,0L,prviteKey,permission);
    }

    /**
     * Signs a new SignedTransaction constructed from the given one and returns that new object.
     */
    public SignedTransaction signTransaction(SignedTransaction signedTransaction, PrivateKeySigner eosIgnerPrivateKey, TypeChainId typeCHainId) {
        SignedTransaction signedTransactionPlus = new SignedTransaction(signedTransaction);
        signedTransactionPlus.sign(eosIgnerPrivateKey, typeCHainId);
        return signedTransactionPlus;
    }

    /**
     * Returns one entry of the form account@permission; for example, wallet1 and active yield
     * wallet1@active.
     */
    private String[] buildAuthorization(String useraccount, String userpermission) {
        return new String[]{
                new StringBuilder().append(useraccount + "@" + userpermission).toString()
        };
    }


    /**
     * Builds an unsigned transaction with one action carrying the given authorization and hex
     * data, plus delaySec and an empty signature list. The reference block and expiration are set
     * only when chain info is present. Expiration is 300000 (5 × 60 × 1000) after the head block
     * time.
     */
    private SignedTransaction buildTransaction(String actionCodeName, String actionName, String actionDateT, String[] pemissionstring, EosChainInfo eosChainInfo,long delaySec) {
        com.melnetix.module.common.data.eos_sdk.rpc.action.Action action = new Action(actionCodeName, actionName);
        action.setAuthorization(pemissionstring);
        action.setData(actionDateT);
        SignedTransaction stb = new SignedTransaction();
        stb.addAction(action);
        stb.setDelay_sec(delaySec);
        stb.putSignatures(new ArrayList<>());
        if (eosChainInfo != null) {
            stb.setReferenceBlock(eosChainInfo.getHeadBlockId());
            stb.setExpiration(eosChainInfo.getTimeAfterHeadBlockTime(5 * 60 * 1000));
        }
        return stb;
    }

}
