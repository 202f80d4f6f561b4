package com.melnetix.module.cosmos.activity.transfer.iris;

import android.content.Context;
import android.util.Base64;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.iris.IrisAccount;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.bean.iris.IrisBroadCast;
import com.melnetix.module.common.bean.iris.IrisBroadcastTx;
import com.melnetix.module.common.bean.iris.IrisNodeInfo;
import com.melnetix.module.common.bean.iris.IrisSignTx;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import java.math.BigDecimal;
import java.util.Collections;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import iris.api.IrisManager;

public class IrisConfirmTransferPresenter<V extends IrisConfirmTransferContract.View2> extends WalletPresenter<V>
        implements IrisConfirmTransferContract.Presenter<V> {

    @Inject
    public IrisConfirmTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void prepareSignTx(final TransactionExtra extra, final String password) {
        final IrisSignTx signTx = new IrisSignTx();
        applyRxSchedulers(IrisManager.getInstance().getService().getNodeInfo()
                .flatMap(new rx.functions.Func1<IrisNodeInfo, rx.Observable<IrisAccount>>() {
                    @Override
                    public rx.Observable<IrisAccount> call(IrisNodeInfo nodeInfo) {
                        signTx.setChain_id(nodeInfo.getDefault_node_info().getNetwork());
                        return IrisManager.getInstance().getService().getAccount(extra.getFrom());
                    }
                })).subscribe(newSubscriber(new ResponseCallback<IrisAccount>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(IrisAccount account) {
                signTx.setAccount_number(account.getAccount().getAccount_number());
                signTx.setSequence(account.getAccount().getSequence());
                IrisSignTx.MsgsBean msgsBean = new IrisSignTx.MsgsBean();
                msgsBean.setType("cosmos-sdk/MsgSend");
                IrisSignTx.MsgsBean.ValueBean valueBean = new IrisSignTx.MsgsBean.ValueBean();
                valueBean.setFrom_address(extra.getFrom());
                valueBean.setTo_address(extra.getTo());
                valueBean.setAmount(Collections.singletonList(
                        new IrisBalanceResult.ResultBean("u" + extra.getSymbol().toLowerCase(),
                                new BigDecimal(extra.getValue()).multiply(BigDecimal.TEN.pow(extra.getDecimal())).toBigInteger().toString())));
                msgsBean.setValue(valueBean);
                signTx.setMsgs(Collections.singletonList(msgsBean));
                signTx.setMemo(extra.getNote());
                IrisSignTx.FeeBean feeBean = new IrisSignTx.FeeBean();
                feeBean.setAmount(Collections.singletonList(
                        new IrisBalanceResult.ResultBean("uiris", extra.getGasPrice())));
                feeBean.setGas(extra.getGasLimit());
                signTx.setFee(feeBean);
                if (isViewAttached()) {
                    getView().returnZalraLixTxStruct(signTx, password);
                }
            }
        }));
    }

    @Override
    public void broadcastTransaction(byte[] raw, final TransactionExtra transactionExtra) {
        applyRxSchedulers(IrisManager.getInstance().getService()
                .broadcastTx(new IrisBroadcastTx(Base64.encodeToString(raw, Base64.NO_WRAP))))
                .subscribe(newSubscriber(new ResponseCallback<IrisBroadCast>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(IrisBroadCast result) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        if (result != null && result.getTx_response() != null) {
                            if (result.getTx_response().getCode() != 0) {
                                handleEosError(new ChainException("UNKNOW_ERROR", result.getTx_response().getRaw_log()));
                            } else {
                                if (transactionExtra != null) {
                                    getNodeConfig().recordTransfer(transactionExtra.getFrom(),
                                            transactionExtra.getTo(), 15);
                                }
                                if (isViewAttached()) {
                                    getView().jumpTransferSuccessActivity(result.getTx_response().getTxhash());
                                }
                            }
                        }
                    }
                }));
    }
}
