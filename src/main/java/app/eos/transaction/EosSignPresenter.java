/*
 * Signs a list of EOS actions with a private key and, as a separate later call, broadcasts the
 * result. signAndPushTransaction fetches chain info, stamps every action with one
 * account@permission authorization, sets the reference block and expiration, signs a new
 * transaction built from that one against the chain id, and hands the PackedTransaction to the
 * view; the push itself happens only in broadcastTransaction. broadcastTransaction sends that
 * packed transaction and opens the success screen with the returned transaction id. Both report
 * failures through the view's error callbacks, each guarded by an attached-view check.
 */
package app.eos.transaction;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;

import java.util.ArrayList;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosRpcService;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;

public class EosSignPresenter<V extends EosTransactionContract.View2> extends WalletPresenter<V>
        implements EosTransactionContract.Presenter<V> {

    @Inject
    public EosSignPresenter(
            Context context,
            WalletApi dataManager,
            PluginProvider pluginsManager) {
        super(context, dataManager, pluginsManager);
    }

    @Override
    public void signAndPushTransaction(EnuAccountBean bean, ArrayList<Action> arrayList, String wif, String permission) {
        // A null account bean ends the call silently: no loading view, no request and no callback
        // of any kind.
        if (bean != null) {
            showLoadingView();
            applyRxSchedulers(EosRpcService.getInstance().getApi().getChainInfo()
                    .map(eosChainInfo -> {

                        // Runs once chain info arrives. The transaction is built from that info,
                        // then signed with a signer made from the WIF string and the chain id
                        // taken from the same info, so both use one snapshot of the chain.
                        SignedTransaction transaction = signTransaction(
                                buildSignedTransaction(arrayList,
                                        buildAuthorization(bean.getAccountName(), permission),
                                        eosChainInfo),
                                new PrivateKeySigner(wif),
                                new TypeChainId(eosChainInfo.getChain_id()));

                        // Only the packed form reaches the view; it is what broadcastTransaction
                        // later expects.
                        return new PackedTransaction(transaction);
                    }))
                    .subscribe(newSubscriber(new ResponseCallback<PackedTransaction>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            // Errors from the chain-info request or from building and signing
                            // arrive here as a ChainException, with its code and message.
                            String code = e.getCode();
                            String errorMessage = e.getMessage();
                            if (isViewAttached()) {
                                // Each view callback is guarded on its own, so a view that
                                // detaches after the first call does not receive the second.
                                getView().returnErrorCallBack(code, errorMessage);
                            }
                            if (isViewAttached()) {
                                getView().returnNegativeFailed(errorMessage);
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
    }

    @Override
    public EnuAccountBean getAccount() {
        // Returns the active Enu wallet; this presenter keeps no account of its own.
        return getActiveEnuWallet();
    }

    @Override
    public void broadcastTransaction(PackedTransaction packedTransaction, boolean showErrorMessage) {

        // Pushes an already signed and packed transaction, normally the one handed to
        // returnSignedTransactionSuccess.
        applyRxSchedulers(EosRpcService.getInstance().getApi().pushTransaction(packedTransaction))
                .subscribe(newSubscriber(new ResponseCallback<JsonObject>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        String code = e.getCode();
                        String errorMessage = e.getMessage();
                        // When showErrorMessage is false, a failed push is reported to nobody.
                        if (showErrorMessage) {
                            if (isViewAttached()) {
                                getView().returnErrorCallBack(code, errorMessage);
                            }
                            if (isViewAttached()) {
                                getView().returnNegativeFailed(errorMessage);
                            }
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                        // Success is judged only by a "transaction_id" field in the response; a
                        // response without it produces no callback.
                        if (jsonObject.has("transaction_id")) {
                            String txID = jsonObject.get("transaction_id").getAsString();
                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(txID);
                            }
                        }
                    }

                }));
    }

    /**
     * Builds a one-element authorization array; for example, account "alice" and permission
     * "active" give ["alice@active"].
     */
    private String[] buildAuthorization(String account, String permission) {
        String[] authorization = new String[1];
        authorization[0] = account + "@" + permission;
        return authorization;
    }

    private SignedTransaction buildSignedTransaction(ArrayList<Action> arrayList, String[] authorization, EosChainInfo info) {

        // Sets the same authorization on every action in the caller's list, changing those Action
        // objects in place.
        for (Action action : arrayList) {
            action.setAuthorization(authorization);
        }
        SignedTransaction transaction = new SignedTransaction();
        transaction.addAllAction(arrayList);
        // Starts with an empty signature list; signing adds the signature afterwards.
        transaction.putSignatures(new ArrayList<>());
        // With null chain info the reference block and expiration stay unset. Otherwise expiration
        // is the head block time plus an offset of 5 × 60 × 1000 = 300000.
        if (info != null) {
            transaction.setReferenceBlock(info.getHeadBlockId());
            transaction.setExpiration(info.getTimeAfterHeadBlockTime(5 * 60 * 1000));
        }
        return transaction;
    }

    /**
     * Signs a new SignedTransaction built from the given one and returns it, so the caller gets
     * the signed result as a separate object.
     */
    public SignedTransaction signTransaction(SignedTransaction signedTransaction, PrivateKeySigner signer,
                                             TypeChainId chainId) {
        SignedTransaction signed = new SignedTransaction(signedTransaction);
        signed.sign(signer, chainId);
        return signed;
    }


}
