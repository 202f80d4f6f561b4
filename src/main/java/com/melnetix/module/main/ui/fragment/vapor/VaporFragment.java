/*
 * Refreshes token balances for the active wallet straight from a Vapor node service rather than
 * through a presenter call. It lists the address's balances, matches each returned asset to
 * adapter rows by alias and converts the amounts into balances and row values. Rows the node did
 * not report are zeroed, then the rows are saved and the summed total is shown. The request is
 * bound to the fragment lifecycle and runs on the shared Rx schedulers. Besides attach and detach,
 * the presenter is only called to save the rows.
 */
package com.melnetix.module.main.ui.fragment.vapor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.vapor.VaporAssetRsp;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.vapor.VaporManager;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

@Route(path = "/main/vaporFragment")
public class VaporFragment extends WalletFragment implements VaporContract.View2{

    @Inject
    VaporPresenter<VaporContract.View2> presenter12;

    @Override
    protected void updateTokenList(final List<TokenMarketBean> tokenMarketBeans) {
        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        // Without an active wallet nothing is fetched and the displayed balances stay as they are.
        if (baseWalletAbstract == null) return;
        VaporManager.getInstance().getApiService()
                .listBalances(baseWalletAbstract.getAddress())
                .compose(bindLifecycle())
                .compose(RxSchedulers.schedulers())
                .subscribe(new BaseSubscriber<VaporAssetRsp>() {
                    @Override
                    public void onError(ApiException e) {
                        VaporFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(VaporAssetRsp vaporAssetRsp) {
                        if (vaporAssetRsp != null && vaporAssetRsp.getStatus().equals("success")) {
                            // Balances are applied to the adapter's current rows rather than to
                            // the list passed into updateTokenList.
                            List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
                            List<String> aliasList = new ArrayList<>();
                            // With no rows, nothing is saved and the total is not updated.
                            if (!tokenMarketBeans.isEmpty()) {
                                BigDecimal totalMoney = new BigDecimal(0);
                                for (int j = 0; j < tokenMarketBeans.size(); j++) {
                                    TokenMarketBean tokenMarketBean = tokenMarketBeans.get(j);
                                    BigDecimal all = new BigDecimal(0);
                                    // Every asset entry with a matching alias is added to the
                                    // running sum, so several entries for one alias give one
                                    // combined balance.
                                    for (int i = 0; i < vaporAssetRsp.getData().size(); i++) {
                                        if (vaporAssetRsp.getData().get(i).getAsset_alias().equals(tokenMarketBean.getAlias())) {
                                            // Amounts are divided by ten to the asset's decimals,
                                            // kept to 8 places and rounded down, e.g. 123456789
                                            // with 10 decimals gives 0.01234567.
                                            all = all.add(new BigDecimal(vaporAssetRsp.getData().get(i).getAmount()).divide(new BigDecimal(Math.pow(10, vaporAssetRsp.getData().get(i).getAsset_definition().getDecimals())), 8, RoundingMode.DOWN));
                                            tokenMarketBean.setBalance(all.toPlainString());
                                            aliasList.add(tokenMarketBean.getAlias());
                                        }
                                    }
                                    // A row with no match still gets a value from its old balance
                                    // here, but it stays out of totalMoney and is recomputed in
                                    // the loop below.
                                    BigDecimal itemTotal = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                                    tokenMarketBean.setTotalMoney(itemTotal.toString());
                                    if (aliasList.contains(tokenMarketBean.getAlias())) {
                                        totalMoney = totalMoney.add(itemTotal);
                                    }
                                    walletAdapter.setData(j, tokenMarketBean);
                                }
                                // Tokens the node did not report are reset to a zero balance
                                for (int i = 0; i < tokenMarketBeans.size(); i++) {
                                    TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);
                                    // aliasList holds every alias matched for any row, so a row is
                                    // reset only if no asset carried its alias.
                                    if (!aliasList.contains(tokenMarketBean.getAlias())) {
                                        tokenMarketBean.setBalance("0");
                                        BigDecimal itemTotal = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                                        tokenMarketBean.setTotalMoney(itemTotal.toString());
                                        totalMoney = totalMoney.add(itemTotal);
                                        walletAdapter.setData(i, tokenMarketBean);
                                    }
                                }
                                presenter12.saveTokenMarkets2(tokenMarketBeans);
                                updateTotalMoney(totalMoney);
                            }
                        } else {
                            // A response without a success status is passed to onError with its
                            // message.
                            VaporFragment.this.onError(vaporAssetRsp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void prepareViews() {
        // Injection must come before attachView, because presenter12 is null until then.
        getActivityComponent().inject(this);
        presenter12.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter12.detachView();
        super.onDestroy();
    }
}
