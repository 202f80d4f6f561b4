/*
 * Builds, signs and broadcasts EOS-style transactions for the active BOS account and reports each
 * outcome to a YasTransactionContract view. signTransaction fetches chain info through the
 * BosManager RPC service, gives every action one account@permission authorization, references the
 * head block, signs with the supplied private key and hands the view a PackedTransaction.
 * pushTransaction is the second step: it submits such a PackedTransaction and opens the success
 * screen when the node's reply carries a transaction_id. Both run through applyRxSchedulers and
 * newSubscriber, and every view call is guarded by isViewAttached.
 */
package app.eos.wallet;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;

import java.util.ArrayList;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import eos.bos.BosManager;

public class EosTransferPresenter2<V extends YasTransactionContract.YasTransactionView>
        extends WalletPresenter<V>
        implements YasTransactionContract.YasTransactionPresenter<V> {

    @Inject
    public EosTransferPresenter2(Context context, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(context, mWalletApi, pluginProvider);
    }

    @Override
    public BosAccountBean getAccount() {
        return getActiveBosWallet();
    }

    @Override
    public void signTransaction(BosAccountBean account, ArrayList<Action> actionList, String key, String name) {
        // A null account means there is nothing to sign, so the call returns before the loading
        // view is shown and before any request is made.
        if (account == null) return;
        showLoadingView();
        applyRxSchedulers(
                BosManager.getInstance().getEosRpcService().getChainInfo().map(eosChainInfo -> {
                    String[] activeKeys = buildAuthorization(account.getAccountName(), name);
                    SignedTransaction signedTransaction = buildTransaction(actionList, activeKeys, eosChainInfo);
                    signedTransaction = signTransaction(
                            signedTransaction,
                            new PrivateKeySigner(key),
                            new TypeChainId(eosChainInfo.getChain_id()));
                    return new PackedTransaction(signedTransaction);
                })
        ).subscribe(newSubscriber(new ResponseCallback<PackedTransaction>() {
            @Override
            public void onSubscribe(ChainException t) {
                super.onSubscribe(t);
                String errorKey = t.getCode();
                String errorMsg = t.getMessage();
                if (isViewAttached()) {
                    getView().returnErrorCallBack(errorKey, errorMsg);
                }
                if (isViewAttached()) {
                    getView().returnNegativeFailed(errorMsg);
                }
            }

            @Override
            public void onNext(PackedTransaction packedTransaction) {
                if (isViewAttached()) {
                    getView().returnSignedTransactionSuccess(packedTransaction);
                }
            }
        }));
    }

    @Override
    public void pushTransaction(PackedTransaction signedTransaction, boolean isShowErrorMsg) {
        // No loading view is shown here. When isShowErrorMsg is false, failures get only the base
        // ResponseCallback handling and the view is not told.
        applyRxSchedulers(
                BosManager.getInstance().getEosRpcService().pushTransaction(signedTransaction))
                .subscribe(newSubscriber(new ResponseCallback<JsonObject>() {
                    @Override
                    public void onSubscribe(ChainException t) {
                        super.onSubscribe(t);
                        String errorKey = t.getCode();
                        String errorMsg = t.getMessage();
                        if (isShowErrorMsg) {
                            if (isViewAttached()) {
                                getView().returnErrorCallBack(errorKey, errorMsg);
                            }
                            if (isViewAttached()) {
                                getView().returnNegativeFailed(errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A reply without a transaction_id is ignored, so the success screen opens
                        // only when the node returned an id.
                        if (jsonObject.has("transaction_id")) {
                            String txHash = jsonObject.get("transaction_id").getAsString();
                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(txHash);
                            }
                        }
                    }
                }));
    }

    // Permission level in the form "account@permission"
    private String[] buildAuthorization(String account, String name) {
        // Example: account myaccount with name active gives the single entry myaccount@active.
        return new String[]{
                account + "@" +
                        name
        };
    }

    /**
     * Puts the same authorization array on each action in the caller's list, so the Action objects
     * passed to signTransaction are changed in place. The signature list starts empty for sign to
     * fill. When chain info is null, the reference block and the expiration stay unset.
     */
    private SignedTransaction buildTransaction(ArrayList<Action> actionList, String[] authorizationList, EosChainInfo eosRpcService) {
        for (Action action : actionList) {
            action.setAuthorization(authorizationList);
        }

        SignedTransaction signedTransaction = new SignedTransaction();
        signedTransaction.addAllAction(actionList);
        signedTransaction.putSignatures(new ArrayList<>());
        if (eosRpcService != null) {
            signedTransaction.setReferenceBlock(eosRpcService.getHeadBlockId());
            signedTransaction.setExpiration(eosRpcService.getTimeAfterHeadBlockTime(300000));
        }
        return signedTransaction;
    }

    /**
     * Constructs a new SignedTransaction from the input, signs that instance with the signer and
     * the chain id, and returns it; callers keep the return value, as signTransaction above does
     * by reassigning its variable.
     */
    public SignedTransaction signTransaction(SignedTransaction signingTransaction, PrivateKeySigner signer, TypeChainId chainId) {
        SignedTransaction signedTransaction = new SignedTransaction(signingTransaction);
        signedTransaction.sign(signer, chainId);
        return signedTransaction;
    }
}
