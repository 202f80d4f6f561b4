/*
 * Fetches the active wallet's balance for one asset and hands it to the attached view. For the
 * native coin it queries the Harmony RPC endpoint given as url; for a token with a contract
 * address it sends a call request through getApiService1000. Both paths map the response on an io
 * thread to a BalanceAndIndex string with index 0. When the response carries an error, they fall
 * back to "0.00" and show the error message. The subscriber delivers results or errors only while
 * a view is attached.
 */
package com.melnetix.module.harmony.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.harmony.HmyResponse;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;
import com.melnetix.module.common.utils.harmony.HarmonyRpcClient;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.web3j.utils.Numeric;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public class HarmonyAssetDetailPresenter<V extends HarmonyAssetContracts.AssetDetailView> extends WalletPresenter<V>
        implements HarmonyAssetContracts.AssetDetailPresenterContract<V> {

    @Inject
    public HarmonyAssetDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadTokenBalance(TokenMarketBean bean, String url) {
        // Created on every call, even when the token branch below does not use it.
        final HarmonyRpcClient client = new HarmonyRpcClient(url);
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            String address = activeWallet.getAddress();
            // No request is made without a wallet address; a missing active wallet likewise ends
            // the call.
            if (TextUtils.isEmpty(address)) return;
            Observable<BalanceAndIndex> observable = null;

            if (bean != null) {
                // The native coin is recognised by symbol HARMONY together with an address equal
                // to the empty string.
                if ("HARMONY".equals(bean.getSymbol()) && "".equals(bean.getAddress())) {
                    observable = client.getBalance(address)
                            .observeOn(Schedulers.io())
                            .map(new Func1<HmyResponse, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(HmyResponse balanceResponse) {
                                    // Runs on an io thread, since observeOn(Schedulers.io()) comes
                                    // before map.
                                    dismissLoading();
                                    String blance;
                                    if (balanceResponse.getError() == null) {
                                        blance = StringUtils.formatDecimal(balanceResponse.getResult(), 18, 4);
                                    } else {
                                        if (null != balanceResponse.getError().getMessage()) {
                                            showErrorMessage(balanceResponse.getError().getMessage());
                                        }
                                        blance = "0.00";
                                    }
                                    return new BalanceAndIndex(blance, 0);
                                }
                            });

                } else if (!TextUtils.isEmpty(bean.getAddress())) {
                    // The wallet's bech32 address is converted with HarmonyAddress.bech32ToHex and
                    // paired with the token's contract address.
                    observable = getApiService1000()
                            .buildCallRequest(
                                    HarmonyAddress.bech32ToHex(address),
                                    bean.getAddress()
                            ).observable()
                            .observeOn(Schedulers.io())
                            .map(new Func1<HmyResponse, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(HmyResponse balanceResponse) {
                                    dismissLoading();
                                    String blance;
                                    if (balanceResponse.getError() == null) {
                                        // The hex result becomes an integer and is scaled by 10^6;
                                        // for example, 0x12D687 is 1234567, giving "1.234567". An
                                        // integer has no more than six decimal places to lose
                                        // here, so ROUND_DOWN never trims anything.
                                        blance = (new BigDecimal(Numeric.toBigInt(balanceResponse.getClientResponse())))
                                                .divide(new BigDecimal("10").pow(6), 6, BigDecimal.ROUND_DOWN).toPlainString();
                                    } else {
                                        if (null != balanceResponse.getError().getMessage()) {
                                            showErrorMessage(balanceResponse.getError().getMessage());
                                        }
                                        blance = "0.00";
                                    }
                                    return new BalanceAndIndex(blance, 0);
                                }
                            });
                }

            }

            // Results reach the view only while it is attached, so a reply that lands after
            // onDestroy's detachView is dropped.
            applyRxSchedulers(observable).subscribe(new BaseSubscriber<BalanceAndIndex>() {
                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        getView().onError(e);
                    }
                }

                @Override
                public void onNext(BalanceAndIndex bean) {
                    if (isViewAttached()) {
                        getView().returnErc20TokenBalance(bean);
                    }
                }
            });
        }
    }

}
