package com.melnetix.module.ckb.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;

public class CkbTransferPresenterImpl<V extends CkbTransferContract.CkbTransferView> extends WalletPresenter<V>
        implements CkbTransferContract.CkbTransferPresenter<V> {

    @Inject
    public CkbTransferPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void getAddressInfo(String address, String blockChain) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, blockChain)).subscribe(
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
            return getNodeConfig().findContactsByNameAndAddress(key, "CKB");
        }
        return null;
    }

    @Override
    public void getBalance2(TokenMarketBean token) {
        requestBalance(false);
    }

    @Override
    public void getBalanceWithToken(TokenMarketBean token) {
        requestBalance(true);
    }

    private void requestBalance(final boolean isToken) {
        String address = getActiveWalletAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        Plugin plugin = getPluginConfig().getPlugin(AppDataManager.getInstance().getBlockChain().getBlockChain());
        if (plugin == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("ckbAddressApi", getNodeConfig().getAccountInfo(address));
        map.put("address", address);
        map.put("rpc", getNodeConfig().getPoint(27).getUrl());
        plugin.getTokenBalance(map, new ZalraLixBalanceCallBack() {
            @Override
            public void getBalance(String balance) {
                EthAndTokenBalance balances = new EthAndTokenBalance();
                if (isToken) {
                    balances.setTokenBalance(balance);
                } else {
                    balances.setEthBalance(balance);
                }
                if (isViewAttached()) {
                    getView().returnAndTokenBalance(balances);
                }
            }

            @Override
            public void errorException(ApiException e) {
                handleErrorWithToast(e);
            }
        });
    }
}
