package app.soltarix.transfer;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;

import java.util.ArrayList;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.soltarix.SoltaRixManager;

public class SoltaRixTransferPresenter<V extends SoltaRixTransferContract.View2> extends WalletPresenter<V>
        implements SoltaRixTransferContract.Presenter<V> {

    @Inject
    public SoltaRixTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void transfer(final SoltaRixAccountBean account, final ArrayList<Action> actions, final String privateKey, final String permission) {
        if (account == null) return;
        showLoadingView();
        SoltaRixManager.getInstance().getApi().getChainInfo(new ResponseCallback<EosChainInfo>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                reportError(e);
            }

            @Override
            public void onNext(EosChainInfo chainInfo) {
                PackedFeeTransaction packed = SoltaRixFeeTransactions.sign(actions, account.getAccountName(), permission,
                        SoltaRixFeeTransactions.DEFAULT_FEE, 0, privateKey, chainInfo);
                if (isViewAttached()) {
                    getView().returnSignedTransactionSuccess(packed);
                }
            }
        });
    }

    @Override
    public void broadcast(PackedFeeTransaction packedTransaction, final boolean showError) {
        SoltaRixManager.getInstance().getApi().pushTransaction(packedTransaction, new ResponseCallback<JsonObject>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                if (showError) {
                    reportError(e);
                }
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject.has("transaction_id") && isViewAttached()) {
                    getView().openSoltaRixTransferSuccessActivity(jsonObject.get("transaction_id").getAsString());
                }
            }
        });
    }

    private void reportError(ChainException e) {
        if (isViewAttached()) {
            getView().returnSoltaRixErrorCallBack(e.getCode(), e.getMessage());
        }
    }
}
