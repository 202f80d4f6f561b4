/*
 * Presenter for the Secret Network confirm screen that builds an unsigned token transfer and later
 * broadcasts the signed one. prepareSignTx fetches node info for the chain id, then the sender's
 * account for its number and sequence, fills an EnigmaTxSignBean from the TransactionExtra and
 * hands it to the view with the password. broadcastTx sends the signed transaction, turns a
 * check_tx log into an error, records the transfer and gives the hash to the view.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.cosmos.CosmosSignTx;
import com.melnetix.module.common.bean.enigma.EnigmaBroadCast;
import com.melnetix.module.common.bean.enigma.EnigmaNewSignTx;
import com.melnetix.module.common.bean.enigma.EnigmaTxSignBean;
import com.melnetix.module.common.bean.iris.IrisAccount;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.bean.iris.IrisNodeInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import secret.SecretManager;

public class SecretNetworkTransferPresenter<V extends SecretNetworkConfirmTransferContract.ConfirmTransferView> extends WalletPresenter<V> implements SecretNetworkConfirmTransferContract.ConfirmTransferPresenterContract<V> {

    /**
     * @param context    上下文
     * @param dataManger dataManager
     */
    @Inject
    public SecretNetworkTransferPresenter(Context context, WalletApi dataManger, PluginProvider config) {
        super(context, dataManger, config);
    }


    @Override
    public void broadcastTx(EnigmaNewSignTx params, TransactionExtra transactionExtra) {
        // retry(3) resubscribes to the broadcast observable after an error, so at most four
        // attempts are made before the error callback runs.
        applyRxSchedulers(SecretManager.getInstance().getClient().broadcastTx(params)).retry(3L)
                .subscribe(newSubscriber(new ResponseCallback<EnigmaBroadCast>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // Errors from the broadcast go to handleEosError after the base callback's
                        // own handling.
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(EnigmaBroadCast irisBroadCast) {
                        // A null response does nothing: neither the error handler nor the success
                        // screen is reached.
                        if (irisBroadCast != null) {
                            // Any log present on check_tx is treated as a failure. It is wrapped
                            // as a ChainException with code UNKNOW_ERROR and the log as its
                            // message.
                            if (irisBroadCast.getCheck_tx() != null && irisBroadCast.getCheck_tx().getLog() != null) {
                                handleEosError(new ChainException("UNKNOW_ERROR", irisBroadCast.getCheck_tx().getLog()));
                            } else {
                                // Without transactionExtra the record step is skipped, but the
                                // success screen still opens.
                                if (transactionExtra != null) {
                                    getNodeConfig().recordTransfer(transactionExtra.getFrom(), transactionExtra.getTo(), 34);
                                }
                                // The view may have detached during the network call, and the
                                // result is dropped in that case.
                                if (isViewAttached()) {
                                    getView().jumpTransferSuccessActivity(irisBroadCast.getHash());
                                }
                            }

                        }
                    }
                }));
    }

    /**
     * Shows the loading view first. If the active wallet is not a SecretNetworkWalletInfoBean,
     * nothing further happens and the view gets no callback.
     */
    public void prepareSignTx(TransactionExtra transactionExtra, String password) {
        showLoadingView();
        if (getActiveWalletAbstract() instanceof SecretNetworkWalletInfoBean) {
            SecretNetworkWalletInfoBean secretNetworkWalletInfoBean = (SecretNetworkWalletInfoBean) getActiveWalletAbstract();
            if (secretNetworkWalletInfoBean != null) {
                // Created outside the chain and filled in two stages: chain_id in the flatMap
                // step, and the remaining fields in onNext.
                EnigmaTxSignBean enigmaTxSignBean = new EnigmaTxSignBean();
                // flatMap orders the requests: the account is fetched only after node info
                // arrives, and the node's network becomes the chain id. The retry that follows
                // reruns both requests.
                applyRxSchedulers(SecretManager.getInstance().getClient().getNodeInfo().flatMap(
                        new rx.functions.Func1<IrisNodeInfo, rx.Observable<IrisAccount>>() {
                            @Override
                            public rx.Observable<IrisAccount> call(IrisNodeInfo iristxNodeInfo) {
                                enigmaTxSignBean.setChain_id(iristxNodeInfo.getDefault_node_info().getNetwork());
                                return SecretManager.getInstance().getClient().getAccount(secretNetworkWalletInfoBean.getAddress());
                            }
                        }
                )).retry(3L)
                        .subscribe(newSubscriber(new ResponseCallback<IrisAccount>() {
                            @Override
                            public void onSubscribe(ChainException e) {
                                super.onSubscribe(e);
                                // A failure from either request is turned into a message by
                                // ApiException.getErrorMessage and shown through onError.
                                getView().onError(ApiException.getErrorMessage(e));
                            }

                            @Override
                            public void onNext(IrisAccount irisAccount) {
                                enigmaTxSignBean.setAccount_number(String.valueOf(irisAccount.getAccount().getAccount_number()));
                                enigmaTxSignBean.setSequence(String.valueOf(irisAccount.getAccount().getSequence()));
                                enigmaTxSignBean.setMemo(transactionExtra.getNote());
                                EnigmaTxSignBean.FeeBean fee = new EnigmaTxSignBean.FeeBean();
                                // Gas comes from the gas limit, with toPlainString keeping it free
                                // of exponent notation.
                                fee.setGas(new BigDecimal(transactionExtra.getGasLimit()).toPlainString());
                                List<EnigmaTxSignBean.FeeBean.AmountBean> amountBeans = new ArrayList<>();
                                // The gas price value is used unchanged as the fee amount, in the
                                // denomination uscrt.
                                EnigmaTxSignBean.FeeBean.AmountBean amountBean = new EnigmaTxSignBean.FeeBean.AmountBean(transactionExtra.getGasPrice(), "u" + "SCRT".toLowerCase());
                                amountBeans.add(amountBean);
                                fee.setAmount(amountBeans);
                                enigmaTxSignBean.setFee(fee);
                                EnigmaTxSignBean.MsgsBean msgsBean = new EnigmaTxSignBean.MsgsBean();
                                msgsBean.setType("cosmos-sdk/MsgSend");
                                CosmosSignTx.MsgsBean.ValueBean valueBean = new CosmosSignTx.MsgsBean.ValueBean();
                                valueBean.setFrom_address(transactionExtra.getFrom());
                                valueBean.setTo_address(transactionExtra.getTo());
                                // The amount is value times ten to the power of decimal, truncated
                                // toward zero: value 1.5 with decimal 6 gives 1500000, and
                                // 0.0000001 gives 0. The denomination is u plus the lowercased
                                // data, so SCRT becomes uscrt.
                                valueBean.setAmount(Collections.singletonList(new IrisBalanceResult.ResultBean("u" + transactionExtra.getData().toLowerCase(), new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow(transactionExtra.getDecimal())).toBigInteger().toString())));
                                msgsBean.setValue(valueBean);
                                enigmaTxSignBean.setMsgs(Collections.singletonList(msgsBean));
                                if (isViewAttached()) {
                                    // Hands the unsigned struct, the password and the wallet to
                                    // the view. Nothing is signed or sent here.
                                    getView().returnZalraLixTxStruct(enigmaTxSignBean, password, secretNetworkWalletInfoBean);
                                }
                            }
                        }));

            }

        }
    }

}
