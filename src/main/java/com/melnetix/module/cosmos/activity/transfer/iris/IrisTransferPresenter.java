package com.melnetix.module.cosmos.activity.transfer.iris;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.http.exception.ApiException;
import iris.api.IrisManager;

public class IrisTransferPresenter<V extends IrisTransferContract.View2> extends WalletPresenter<V>
        implements IrisTransferContract.Presenter<V> {

    @Inject
    public IrisTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void getAddressInfo(String address, String symbol) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, symbol)).subscribe(
                    new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            handleErrorWithToast(e);
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(null);
                            }
                        }

                        @Override
                        public void onNext(AddressInfo addressInfo) {
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(addressInfo);
                            }
                        }
                    });
        }
    }

    @Override
    public List<ContactAddressBean> getContactAddresses(String key) {
        if (getNodeConfig() != null) {
            return getNodeConfig().findContactsByNameAndAddress(key, "IRIS");
        }
        return null;
    }

    @Override
    public void getIrisTokensBalance(String address, final String symbol, final int decimals) {
        applyRxSchedulers(IrisManager.getInstance().getService().getBalance(address))
                .subscribe(newSubscriber(new ResponseCallback<IrisBalanceResult>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(IrisBalanceResult result) {
                        String tokenBalance = "0";
                        String irisBalance = "0";
                        if (result != null && result.getBalances() != null) {
                            for (IrisBalanceResult.ResultBean bean : result.getBalances()) {
                                if (symbol.equalsIgnoreCase(bean.getActualSymbol())) {
                                    tokenBalance = new BigDecimal(bean.getAmount())
                                            .divide(BigDecimal.TEN.pow(decimals)).toPlainString();
                                }
                                if ("IRIS".equals(bean.getActualSymbol())) {
                                    irisBalance = bean.getActualAmount();
                                }
                            }
                        }
                        if (isViewAttached()) {
                            getView().returnIrisTokensBalance(tokenBalance, irisBalance);
                        }
                    }
                }));
    }
}
