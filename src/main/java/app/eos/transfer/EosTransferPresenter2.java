/*
 * Builds, signs and broadcasts transactions for an EOS-style chain reached through the
 * TelosManager RPC client, and reports each outcome to the attached view. Signing and broadcasting
 * are separate calls. signTransaction fetches chain info, gives every action an authorization,
 * sets the reference block and expiry, signs with the given key and chain id, and hands a
 * PackedTransaction to the view. broadcast pushes such a PackedTransaction and passes the returned
 * transaction id on. View callbacks run only while a view is attached.
 */
package app.eos.transfer;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;

import java.util.ArrayList;

import javax.inject.Inject;

import app.chain.error.ChainException;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.telos.api.TelosManager;
import rx.functions.Func1;

/**
 * Generic over the view type so any View2 implementation can be attached; loading, scheduling and
 * subscriber plumbing come from WalletPresenter.
 */
public class EosTransferPresenter2<V extends TelosTransferContract.View2> extends WalletPresenter<V> implements TelosTransferContract.Presenter<V> {

    @Inject
    public EosTransferPresenter2(Context context, WalletApi dataManager, 
                                 PluginProvider pluginProvider) {
        super(context, dataManager, pluginProvider);
    }

    @Override
    public TelosAccountBean getTelosAccount() {
        // Delegates to the base presenter's active Telos wallet, so callers sign with the account
        // that is currently selected.
        return getActiveTelosWallet();
    }

    @Override
    public void signTransaction(final TelosAccountBean telosAccountBean, final ArrayList<Action> actionList, final String priv, final String permission) {
        // A null account makes the call a no-op: no loading view, no request and no callback to
        // the view.
        if (telosAccountBean != null) {
            showLoadingView();
            applyRxSchedulers(TelosManager
                    .getInstance()
                    .getRpcClient()
                    .getChainInfo()
                    .map(new Func1<EosChainInfo, PackedTransaction>() {
                        @Override
                        public PackedTransaction call(EosChainInfo eosChainInfo) {
                            final  String[] auth = buildAuthorization(telosAccountBean.getAccountName(), permission);
                            SignedTransaction signedTransaction = buildTransaction(actionList, auth, eosChainInfo);
                            // The chain id from the same response is fed to the signer, so the
                            // signature is bound to the chain whose head block was referenced.
                            SignedTransaction stx = signTransaction(signedTransaction, new PrivateKeySigner(priv), new TypeChainId(eosChainInfo.getChain_id()));
                            return new PackedTransaction(stx);
                        }
                    }))
                    .subscribe(newSubscriber(new ResponseCallback<PackedTransaction>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            String code = e.getCode();
                            String message = e.getMessage();
                            if (isViewAttached()) {
                                getView().returnErrorCallBack(code, message);
                            }

                            if (isViewAttached()) {
                                getView().returnNegativeFailed(message);
                            }
                        }

                        @Override
                        public void onNext(PackedTransaction transaction) {
                            if (isViewAttached()) {
                                getView().returnSignedTransactionSuccess(transaction);
                            }
                        }
                    }));
        }
    }

    @Override
    public void broadcast(PackedTransaction pt, final boolean showError) {
        applyRxSchedulers(TelosManager
                .getInstance()
                .getRpcClient()
                .pushTransaction(pt))
                .subscribe(newSubscriber(new ResponseCallback<JsonObject>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);

                        String code = e.getCode();
                        String message = e.getMessage();

                        if (showError) {
                            if (isViewAttached()) {
                                getView().returnErrorCallBack(code, message);
                            }
                            if (isViewAttached()) {
                                getView().returnNegativeFailed(message);
                            }
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A response without a transaction_id field is ignored silently, so the
                        // success screen opens only when the node returns an id.
                        if (jsonObject.has("transaction_id")) {
                            String pushResult = jsonObject.get("transaction_id").getAsString();
                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(pushResult);
                            }
                        }
                    }
                }));
    }

    // Authorization in the form "account@permission"
    private String[] buildAuthorization(String account, String permission) {
        return new String[]{account + "@" + permission};
    }

    /**
     * Mutates the caller's Action objects: each one has its authorization replaced by the same
     * array, and an empty list yields a transaction with no actions. Signatures start as an empty
     * list for sign() to fill.
     */
    private SignedTransaction buildTransaction(ArrayList<Action> actionList, String[] authorization, EosChainInfo headChainInfo) {
        for (Action action : actionList) {
            action.setAuthorization(authorization);
        }

        SignedTransaction signedTransaction = new SignedTransaction();
        signedTransaction.addAllAction(actionList);
        signedTransaction.putSignatures(new ArrayList<>());

        // With null chain info the reference block and expiration stay unset; in signTransaction
        // the value comes from the getChainInfo result.
        if (headChainInfo != null) {
            signedTransaction.setReferenceBlock(headChainInfo.getHeadBlockId());
            // 5 * 60 * 1000 = 300000, five minutes when read as milliseconds, added to the head
            // block time so the chain rejects the transaction if it is not included within that
            // window.
            signedTransaction.setExpiration(headChainInfo.getTimeAfterHeadBlockTime(5 * 60 * 1000));
        }
        return signedTransaction;
    }

    public SignedTransaction signTransaction(SignedTransaction signedTransaction, PrivateKeySigner keySigner, TypeChainId chainId) {
        // Signs a new SignedTransaction built from the input rather than calling sign on the input
        // object itself.
        SignedTransaction stx = new SignedTransaction(signedTransaction);

        stx.sign(keySigner, chainId);

        return stx;
    }
}
