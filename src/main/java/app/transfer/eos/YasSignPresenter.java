/*
 * Signs and sends transactions for the active Yas account in two separate steps. signTransaction
 * fetches chain info from EosApiService, stamps every action with account@permission, signs with
 * the given private key and the chain id, and gives the PackedTransaction to the view. The view
 * later passes a package to pushTransaction, which reports the transaction id on success. Errors
 * in either step reach both returnErrorCallBack and returnNegativeFailed, except that a push with
 * needNotify false reports nothing.
 */
package app.transfer.eos;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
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
import app.wallet.core.common.data.network.eos.EosApiService;

public class YasSignPresenter<V extends YasTransferContract.YasTransferView> extends WalletPresenter<V>
        implements YasTransferContract.YasTransferPresenterContract<V> {


    @Inject
    public YasSignPresenter(Context context, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }


    /**
     * 组装权限
     */
    private String[] buildAuthorization(String acc, String permission) {
        // acc "bob" with permission "owner" gives ["bob@owner"], the entry later set on every
        // action.
        String auth = acc + "@" + permission;
        return new String[] { auth };
    }


    @Override
    public YasAccountBean getYasAccount() {
        // Always the active Yas wallet, whatever account a caller later passes to signTransaction.
        return getActiveYasWallet();
    }

    @Override
    public void signTransaction(YasAccountBean account, ArrayList<Action> actions, String privateKey, String permission) {
        // A null account does nothing at all: no loading view and no callback.
        if (account != null) {
            showLoadingView();
            applyRxSchedulers(EosApiService.getInstance().getRpcService()
                    .getChainInfo()
                    .map(eosChainInfo -> {
                        // The chain info just fetched supplies both the reference block and the
                        // chain id used for the signature.
                        SignedTransaction transaction = signWith(
                                buildTransaction(actions, buildAuthorization(account.getAccountName(), permission), eosChainInfo),
                                new PrivateKeySigner(privateKey), new TypeChainId(eosChainInfo.getChain_id()));
                        return new PackedTransaction(transaction);
                    }))
                    .subscribe(newSubscriber(new ResponseCallback<PackedTransaction>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            String code = e.getCode();
                            String msg = e.getMessage();

                            if (isViewAttached()) {
                                getView().returnErrorCallBack(code, msg);
                            }
                            // Both error methods are called, each behind its own attachment check.
                            if (isViewAttached()) {
                                getView().returnNegativeFailed(msg);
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
    public void pushTransaction(PackedTransaction packedTransaction, boolean needNotify) {
        // Unlike signing, no loading view is shown for the push.
        applyRxSchedulers(EosApiService.getInstance().getRpcService().pushTransaction(packedTransaction))
                .subscribe(newSubscriber(new ResponseCallback<JsonObject>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        String code = e.getCode();
                        String msg = e.getMessage();

                        // With needNotify false, a failed push is dropped silently; success is
                        // reported either way.
                        if (needNotify) {
                            if (isViewAttached()) {
                                getView().returnErrorCallBack(code, msg);
                            }
                            if (isViewAttached()) {
                                getView().returnNegativeFailed(msg);
                            }
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only a reply carrying transaction_id counts as success.
                        if (jsonObject.has("transaction_id")) {
                            String tx = jsonObject.get("transaction_id").getAsString();

                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(tx);
                            }
                        }
                    }
                }));
    }


    /**
     * 构建签名交易
     */
    private SignedTransaction buildTransaction(ArrayList<Action> actions,
                                               String[] authorization,
                                               EosChainInfo chainInfo) {
        // Overwrites the authorization on the caller's Action objects in place, so the list passed
        // in keeps account@permission after the call.
        for (Action action : actions) {
            action.setAuthorization(authorization);
        }

        SignedTransaction transaction = new SignedTransaction();
        // No delay is set here, unlike the transfer presenter.
        transaction.addAllAction(actions);
        transaction.putSignatures(new ArrayList<String>());

        // Null chain info leaves the reference block and expiration unset; otherwise expiration is
        // offset 300000 from the head block time.
        if (chainInfo != null) {
            transaction.setReferenceBlock(chainInfo.getHeadBlockId());
            transaction.setExpiration(chainInfo.getTimeAfterHeadBlockTime(300000));
        }

        return transaction;
    }

    /**
     * 签名交易
     */
    public SignedTransaction signWith(SignedTransaction trx,
                                      PrivateKeySigner signer,
                                      TypeChainId chainId) {
        // Signs a new SignedTransaction constructed from trx, not trx itself.
        SignedTransaction signedTransaction = new SignedTransaction(trx);
        signedTransaction.sign(signer, chainId);
        return signedTransaction;
    }
}
