package app.eos.wallet2;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;

import java.util.ArrayList;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.eos.api.EosManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;

public class EosTransferPresenter2<V extends TransferContract.TransferView> extends WalletPresenter<V> implements TransferContract.Presenter<V> {

    @Inject
    public EosTransferPresenter2(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public EosAccountBean getAccountBean() {
        return getActiveEosWallet();
    }

    @Override
    public void transfer(final EosAccountBean account, final ArrayList<Action> actions, final String privateKey, final String permission) {
        if (account == null) return;
        showLoadingView();
        EosManager.getInstance().getRpcClient().getChainInfo(new ResponseCallback<EosChainInfo>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                reportError(e, true);
            }

            @Override
            public void onNext(EosChainInfo chainInfo) {
                SignedTransaction unsigned = buildTransaction(actions, new String[]{account.getAccountName() + "@" + permission}, chainInfo);
                SignedTransaction signed = signTransaction(unsigned, new PrivateKeySigner(privateKey), new TypeChainId(chainInfo.getChain_id()));
                if (isViewAttached()) {
                    getView().returnSignedTransactionSuccess(new PackedTransaction(signed));
                }
            }
        });
    }

    @Override
    public void broadcast(PackedTransaction packedTransaction, final boolean showError) {
        EosManager.getInstance().getRpcClient().pushTransaction(packedTransaction, new ResponseCallback<JsonObject>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                reportError(e, showError);
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject.has("transaction_id") && isViewAttached()) {
                    getView().openTransferSuccessActivity(jsonObject.get("transaction_id").getAsString());
                }
            }
        });
    }

    private void reportError(ChainException e, boolean showError) {
        if (showError && isViewAttached()) {
            getView().returnErrorCallBack(e.getCode(), e.getMessage());
            getView().returnNegativeFailed(e.getMessage());
        }
    }

    private SignedTransaction buildTransaction(ArrayList<Action> actions, String[] authorization, EosChainInfo chainInfo) {
        for (Action action : actions) {
            action.setAuthorization(authorization);
        }
        SignedTransaction signedTransaction = new SignedTransaction();
        signedTransaction.addAllAction(actions);
        signedTransaction.putSignatures(new ArrayList<>());
        if (chainInfo != null) {
            signedTransaction.setReferenceBlock(chainInfo.getHeadBlockId());
            signedTransaction.setExpiration(chainInfo.getTimeAfterHeadBlockTime(5 * 60 * 1000));
        }
        return signedTransaction;
    }

    public SignedTransaction signTransaction(SignedTransaction transaction, PrivateKeySigner signer, TypeChainId chainId) {
        SignedTransaction signed = new SignedTransaction(transaction);
        signed.sign(signer, chainId);
        return signed;
    }
}
