package app.soltarix.transfer;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.eos.trans.EosTransferData;
import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;

import java.util.Collections;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.soltarix.SoltaRixManager;

public class SoltaRixTransferPresenterImpl<V extends SoltaRixTransferContract.SoltaRixTransferView> extends WalletPresenter<V>
        implements SoltaRixTransferContract.SoltaRixTransferPresenterContract<V> {

    @Inject
    public SoltaRixTransferPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void transfer(final String from, final String to, final String quantity, final String memo, final String contract,
                         final String privateKey, final String fee, final long delaySeconds, final String permission) {
        if (!isViewAttached()) return;
        showLoadingView();
        final EosTransfer eosTransfer = new EosTransfer(from, to, quantity, memo);
        SoltaRixManager.getInstance().getApi().getChainInfo(new ResponseCallback<EosChainInfo>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                reportError(e);
            }

            @Override
            public void onNext(EosChainInfo chainInfo) {
                Action action = new Action(contract, eosTransfer.getActionName());
                action.setData(eosTransfer.getAsHex());
                PackedFeeTransaction packed = SoltaRixFeeTransactions.sign(Collections.singletonList(action), from, permission,
                        fee, delaySeconds, privateKey, chainInfo);
                push(packed, eosTransfer, contract);
            }
        });
    }

    private void push(PackedFeeTransaction packed, final EosTransfer eosTransfer, final String contract) {
        SoltaRixManager.getInstance().getApi().pushTransaction(packed, new ResponseCallback<JsonObject>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                reportError(e);
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (!jsonObject.has("transaction_id")) return;
                String txId = jsonObject.get("transaction_id").getAsString();
                AppLogParamsTransAction action = new AppLogParamsTransAction();
                action.setAccount(contract);
                action.setName(eosTransfer.getActionName());
                EosTransferData data = new EosTransferData();
                data.setFrom(eosTransfer.getFrom().toString());
                data.setTo(eosTransfer.getTo().toString());
                data.setQuantity(eosTransfer.getQuantity().toString());
                data.setMemo(eosTransfer.getMemo());
                action.setData(new Gson().toJson(data));
                AppLogParamsTrans trans = new AppLogParamsTrans();
                trans.setActions(Collections.singletonList(action));
                if (isViewAttached()) {
                    getView().openTransferSuccessActivity(trans, txId);
                }
            }
        });
    }

    private void reportError(ChainException e) {
        if (isViewAttached()) {
            getView().returnErrorCallBack(e.getCode(), e.getMessage());
        }
    }
}
