/*
 * Prepares and broadcasts Cosmos transfers for the confirm screen. signTransaction builds an
 * unsigned CosmosSignTx from the chain id, the account data and the transfer details, then hands
 * it to the view. broadcastTransaction later takes the raw signed bytes, sends them to the node,
 * and reports the resulting hash or error. Both methods run through CosmosManager's client with Rx
 * schedulers, and errors go to handleEosError.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import android.content.Context;
import android.util.Base64;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.cosmos.CosmosAccountResult;
import com.melnetix.module.common.bean.cosmos.CosmosBroadCast;
import com.melnetix.module.common.bean.cosmos.CosmosNewSignTx;
import com.melnetix.module.common.bean.cosmos.CosmosNodeInfoReuslt;
import com.melnetix.module.common.bean.cosmos.CosmosSignTx;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;

import java.math.BigDecimal;
import java.util.Collections;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import cosmos.CosmosManager;

public class CosmosTransferPresenter<V extends CosmosConfirmTransferContract.View2> extends WalletPresenter<V>
    implements CosmosConfirmTransferContract.Presenter<V> {

    @Inject
    public CosmosTransferPresenter(
        Context context,
        WalletApi walletApi,
        PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * raw is Base64-encoded with default flags before it is wrapped in CosmosNewSignTx.
     */
    public void broadcastTransaction(byte[] raw, TransactionExtra transactionExtra) {
        applyRxSchedulers(CosmosManager.getInstance().getClient()
            .broadcastTx(new CosmosNewSignTx(Base64Utils.encodeToString(raw, Base64.DEFAULT)))).subscribe(newSubscriber(
            new ResponseCallback<CosmosBroadCast>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                    handleEosError(e);
                }

                @Override
                public void onNext(CosmosBroadCast o) {
                    // A null response or a missing tx_response is ignored with no callback.
                    if (o != null && o.getTx_response() != null) {
                        // A nonzero code counts as a chain-side failure, and raw_log is passed on
                        // as the error message.
                        if (o.getTx_response().getCode() != 0) {
                            handleEosError(new ChainException("UNKNOW_ERROR", o.getTx_response().getRaw_log())
                            );
                        } else {
                            // The transfer is recorded only when extra data was supplied, with the
                            // fixed type value 16.
                            if (transactionExtra != null) {
                                getNodeConfig().recordTransfer(transactionExtra.getFrom(),
                                    transactionExtra.getTo(), 16);
                            }

                            if (isViewAttached()) {
                                // On success the view gets the hash from tx_response.
                                getView().jumpTransferSuccessActivity(o.getTx_response().getTxhash());
                            }
                        }
                    }
                }
            }
        ));
    }

    public void signTransaction(TransactionExtra extra, String gson) {
        // The loading view is shown before the wallet check, so a missing active wallet returns
        // with it still shown.
        showLoadingView();
        CosmosWalletInfoBean walletInfo = getActiveCosmosWallet();
        if (walletInfo == null) {
            return;
        }
        // signTx is filled in two stages, chain id first and account fields later, so it is final
        // and shared by both callbacks.
        final CosmosSignTx signTx = new CosmosSignTx();
        // The chain id comes from the node info, then the account of the wallet address is fetched
        applyRxSchedulers(CosmosManager.getInstance()
            .getClient().getNodeInfo().flatMap(new rx.functions.Func1<CosmosNodeInfoReuslt, rx.Observable<CosmosAccountResult>>() {
                @Override
                public rx.Observable<CosmosAccountResult> call(CosmosNodeInfoReuslt cosmosNodeInfoReuslt) {
                    // flatMap orders the calls: the account request starts only after the node
                    // info has supplied the chain id.
                    signTx.setChain_id(cosmosNodeInfoReuslt.getDefault_node_info().getNetwork());
                    return CosmosManager.getInstance().getClient().getAccount(walletInfo.getAddress());
                }
            }
        )).subscribe(newSubscriber(
            new ResponseCallback<CosmosAccountResult>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                    handleEosError(e);
                }

                @Override
                public void onNext(CosmosAccountResult accountResult) {
                    // The sequence is converted to a string, while the account number is passed as
                    // returned.
                    signTx.setAccount_number(accountResult.getAccount().getAccount_number());
                    signTx.setSequence(String.valueOf(accountResult.getAccount().getSequence()));
                    CosmosSignTx.MsgsBean msgsBean = new CosmosSignTx.MsgsBean();
                    msgsBean.setType("cosmos-sdk/MsgSend");
                    CosmosSignTx.MsgsBean.ValueBean valueBean = new CosmosSignTx.MsgsBean.ValueBean();
                    valueBean.setTo_address(extra.getTo());
                    valueBean.setFrom_address(extra.getFrom());
                    // The denomination is "u" plus the lowercase token symbol. The amount is value
                    // times ten to the power decimal, cut toward zero by toBigInteger. For
                    // example, value "1.5" with decimal 6 and data "ATOM" gives denom "uatom" and
                    // amount "1500000", and value "0.0000015" gives "1".
                    valueBean.setAmount(Collections.singletonList(
                        new IrisBalanceResult.ResultBean("u" + extra.getData().toLowerCase(),
                            new BigDecimal(extra.getValue()).multiply(BigDecimal.TEN.pow(extra.getDecimal())).toBigInteger().toString())
                    ));
                    msgsBean.setValue(valueBean);
                    signTx.setMsgs(Collections.singletonList(msgsBean));
                    signTx.setMemo(extra.getNote());
                    CosmosSignTx.FeeBean feeBean = new CosmosSignTx.FeeBean();
                    // The fee is always in "uatom", and the gas price is used as given, with no
                    // decimal scaling.
                    feeBean.setAmount(Collections.singletonList(
                        new IrisBalanceResult.ResultBean("u" + "ATOM".toLowerCase(),
                            extra.getGasPrice())
                    ));
                    feeBean.setGas(extra.getGasLimit());
                    signTx.setFee(feeBean);
                    if (isViewAttached()) {
                        // The unsigned structure and the gson argument, passed through unchanged,
                        // go back to the view for signing.
                        getView().returnZalraLixTxStruct(signTx, gson);
                    }
                }
            }
        ));
    }
}
