package com.melnetix.module.dalritor.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.dalritor.DalriTorPendingResponse;
import com.melnetix.module.common.bean.dalritor.DalriTorResponse;
import com.melnetix.module.common.bean.dalritor.DalritorGasFeeBean;
import com.melnetix.module.common.bean.dalritor.DalritorPendingTransactionBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.b2.DalritorApi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.remote.api.node.dalritor.DalritorNodeUtils;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;

/**
 * Presenter of the DalriTor transfer form: gas premium and fee cap estimates, pending messages of
 * the sender, recipient lookup and contacts.
 */
public class DalriTorTransferPresenter<V extends DalriTorTransferContract.View2> extends WalletPresenter<V>
        implements DalriTorTransferContract.Presenter<V> {

    @Inject
    public DalriTorTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    private DalritorApi getApi() {
        return DalritorNodeUtils.isTestWallet(getActiveDalriTorWallet()) ? getAltEosClient() : getEosClient();
    }

    public void estimateGasPremium(String blockchain, TransactionExtra transaction) {
        applyRxSchedulers(getApi().estimateGasPremium(transaction.getFrom(),
                StringUtils.isNumeric(transaction.getGasLimit()) ? Integer.parseInt(transaction.getGasLimit()) : 0))
                .subscribe(new BaseSubscriber<DalriTorResponse>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onNext(DalriTorResponse response) {
                        if (!response.hasError() && StringUtils.isNumeric(response.getResult()) && isViewAttached()) {
                            getView().returnDalriTorPremium(response.getResult());
                        }
                    }
                });
    }

    /**
     * The sender's messages still waiting in the pool; the view offers to replace the first one.
     */
    public void checkPendingTransactions() {
        String from = getActiveWalletAddress();
        if (TextUtils.isEmpty(from)) {
            return;
        }
        applyRxSchedulers(getApi().getPendingFilter(from))
                .subscribe(new BaseSubscriber<DalriTorPendingResponse>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onNext(DalriTorPendingResponse response) {
                        List<DalritorPendingTransactionBean> pending = new ArrayList<>();
                        if (!response.hasError() && response.getResult() != null) {
                            Gson gson = new Gson();
                            List<DalritorPendingTransactionBean> found = gson.fromJson(gson.toJson(response.getResult()),
                                    new TypeToken<List<DalritorPendingTransactionBean>>() {
                                    }.getType());
                            if (found != null) {
                                pending.addAll(found);
                            }
                        }
                        if (isViewAttached()) {
                            getView().checkPendingStatus(pending);
                        }
                    }
                });
    }

    /**
     * Estimates the fee cap of the transfer; the view checks amount plus fee against the balance
     * and opens the confirm screen with the cap.
     */
    public void prepareTransfer(String balance, String blockchain, TransactionExtra transaction) {
        DalritorGasFeeBean gasFeeBean = new DalritorGasFeeBean();
        gasFeeBean.setFrom(transaction.getFrom());
        gasFeeBean.setMethod(0);
        gasFeeBean.setTo(transaction.getTo());
        gasFeeBean.setNonce(0);
        gasFeeBean.setGasLimit(new BigDecimal(transaction.getGasLimit()).toBigInteger().longValue());
        gasFeeBean.setGasPremium(!TextUtils.isEmpty(transaction.getGasPrice())
                ? new BigDecimal(transaction.getGasPrice()).toBigInteger().toString() : "100000");
        gasFeeBean.setValue(new BigDecimal(transaction.getValue()).multiply(BigDecimal.TEN.pow(18)).toBigInteger().toString());
        showLoadingView();
        applyRxSchedulers(getApi().estimateGasFeeCap(gasFeeBean))
                .subscribe(new BaseSubscriber<DalriTorResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(DalriTorResponse response) {
                        dismissLoading();
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.hasError()) {
                            getView().onError(response.getError().getMessage());
                        } else if (StringUtils.isNumeric(response.getResult())) {
                            getView().openConfirmTransferActivity(response.getResult());
                        }
                    }
                });
    }

    @Override
    public void sendTransaction(String toAddress, TransactionExtra transactionExtra) {
        transactionExtra.setTo(toAddress);
        prepareTransfer(null, AppDataManager.getInstance().getBlockChain().getBlockChain(), transactionExtra);
    }

    @Override
    public List<ContactAddressBean> queryContactAddresses(String key) {
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(key,
                AppDataManager.getInstance().getBlockChain().getBlockChain()) : null;
    }

    /**
     * The active wallet's assets whose contract address is the given one ("" for the chain's
     * own coin).
     */
    @Override
    public List<TokenMarketBean> queryTokenMarkets(String param, String marketsymbol) {
        List<TokenMarketBean> result = new ArrayList<>();
        List<TokenMarketBean> markets = getSortedTokenMarkets();
        if (markets != null) {
            for (TokenMarketBean bean : markets) {
                if (TextUtils.equals(param, bean.getAddress() == null ? "" : bean.getAddress())) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    @Override
    public void queryAddressInfo(String address, String marketname) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, marketname))
                    .subscribe(new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(null);
                            }
                        }

                        @Override
                        public void onNext(AddressInfo info) {
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(info);
                            }
                        }
                    });
        }
    }
}
