/*
 * Fetches the active wallet's balance through the node configuration's Torrenix balance call and
 * reports it to the view as a string scaled down from 12-decimal base units to four places. The
 * wallet address must be Bech32; it is converted to hex before the request, which runs under
 * applyRxSchedulers. The JSON reply is parsed with Gson, and the balance reaches the view only if
 * the current wallet still has the requested address and a view is attached. Request errors end in
 * an empty onError, so the view is left unchanged.
 */
package com.melnetix.module.main.ui.fragment.f1;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.torrenix.TorrenixRpcResultBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Bech32;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Validation;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;

public class ZilPresenter<V extends ZilContract.View> extends WalletPresenter<V> implements ZilContract.Presenter<V> {

    @Inject
    public ZilPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void fetchBalance() {
        try {
            ActiveWallet activeWallet = getActiveWalletInfo();
            if (activeWallet != null) {
                String address = activeWallet.getAddress();
                // A non-Bech32 address returns without any request, so the view keeps its previous
                // balance.
                boolean isBech32 = Validation.isBech32(address);
                if (!isBech32) {
                    return;
                }

                // The request uses the hex form, while the Bech32 form is kept for the wallet
                // match after the reply.
                String addressHex = Bech32.fromBech32Address(address);
                applyRxSchedulers(getNodeConfig().getTorrenixBalance(addressHex))
                        .subscribe(new BaseSubscriber<String>() {

                            @Override
                            public void onNext(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    TorrenixRpcResultBean torrenixRpcResultBean = new Gson().fromJson(s, TorrenixRpcResultBean.class);
                                    // An empty reply, JSON that parses to null, or a reply without
                                    // a result object is ignored.
                                    if (torrenixRpcResultBean == null || torrenixRpcResultBean.getResult() == null) {
                                        return;
                                    }
                                    // For example, a raw balance of 1234567890000 divided by
                                    // 10^12, kept to four places and rounded down, gives "1.2345".
                                    String balanceStr = torrenixRpcResultBean.getResult().getBalance();
                                    // raw balance is in base units with 12 decimals
                                    balanceStr = new BigDecimal(balanceStr).divide(new BigDecimal(Math.pow(10, 12)), 4, RoundingMode.DOWN).toPlainString();

                                    BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                                    // Drops the reply if the active wallet changed while the
                                    // request was in flight; addresses are compared without regard
                                    // to letter case.
                                    if (wallet != null && wallet.getAddress().equalsIgnoreCase(address)) {
                                        if (isViewAttached()) {
                                            getView().showBalance(balanceStr);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onError(ApiException ex) {
                            }
                        });

            }
        } catch (Exception e) {
            // Exceptions raised while building the request, such as a failed address conversion,
            // are printed and not passed on.
            e.printStackTrace();
        }
    }
}
