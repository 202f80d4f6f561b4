/*
 * Fills the token list of a wallet screen with balances queried through the "edgeware" plugin. The
 * plugin is asked for the current wallet address's balance at the node URL of the point returned
 * for 19002. The result is parsed as JSON, and the available and locked amounts are added and
 * scaled by each token's decimals. Each token's balance and value are then set, the tokens are
 * saved, and the totals are updated. Failures, or a missing plugin or point, show the
 * invalid-plugin message.
 */
package com.melnetix.module.main.ui.fragment.edgeware;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.rpc.RpcRequests;
import com.melnetix.module.common.data.rpc.node.NodeAddress;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@Route(path = "/main/edgewareFragment")
public class EdgewareWalletFragment extends WalletFragment implements
        WalletContract.View {

    @Inject
    WalletPresenter<WalletContract.View> presenter;

    @Override
    public void onBeforeBind() {
        getActivityComponent().inject(this);
        // The presenter is injected in the line above, so it must be attached only after that.
        presenter.attachView(this);
        super.onBeforeBind();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void updateTokenBalances(List<TokenMarketBean> tokens) {
        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        // Without a current wallet the method does nothing, and no error is shown.
        if (baseWalletAbstract != null) {
            // The address is captured now so a result can be checked against the wallet that is
            // current when it arrives.
            final String walletAddress = baseWalletAbstract.getAddress();
            Plugin plugin = presenter.getPluginManager().getPlugin("edgeware");
            PointBean pointBean = presenter.getPoint(19002);
            if (plugin != null && pointBean != null) {
                plugin.queryBalance(RpcRequests.balanceRequest(walletAddress, NodeAddress.parse(pointBean.getNodeUrl())), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String balance) {
                        // The raw balance string goes through the shared schedulers and the
                        // fragment lifecycle binding before any view or adapter is touched.
                        Observable.just(balance).compose(RxSchedulers.applySchedulers()).compose(bindLifecycle()).subscribe(new BaseSubscriber<String>() {

                            @Override
                            public void onNext(String result) {
                                ZalraLixBalance zalraLixBalance = new Gson().fromJson(balance, ZalraLixBalance.class);

                                BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
                                // The result is dropped if the wallet was switched while the query
                                // was running.
                                if (baseWalletAbstract != null && baseWalletAbstract.getAddress().equalsIgnoreCase(walletAddress) && balance != null) {
                                    String available = zalraLixBalance.getAvailableBalance();
                                    String locker = zalraLixBalance.getLockedBalance();

                                    List<TokenMarketBean> tokens = EdgewareWalletFragment.this.tokenAdapter.getData();
                                    if (!tokens.isEmpty()) {
                                        BigDecimal totalUSD = new BigDecimal(0);
                                        // Every token in the list gets the same combined amount.
                                        // For example, available 15000000000000000000 plus locked
                                        // 5000000000000000000 with 18 decimals gives 20.0000 (four
                                        // places, rounded down). At a price of 0.5 this gives a
                                        // value of 10.00000.
                                        for (int i = 0; i < tokens.size(); i++) {
                                            TokenMarketBean tokenMarket = tokens.get(i);
                                            tokenMarket.setBalance(new BigDecimal(available).add(new BigDecimal(locker))
                                                    .divide(new BigDecimal(Math.pow(10.0, tokenMarket.getDecimals())), 4, RoundingMode.DOWN).toPlainString());
                                            BigDecimal bal = new BigDecimal(tokenMarket.getBalance()).multiply(new BigDecimal(tokenMarket.getPrice()));
                                            tokenMarket.setValue(bal.toString());
                                            totalUSD = totalUSD.add(bal);
                                            EdgewareWalletFragment.this.tokenAdapter.setData(i, tokenMarket);
                                        }
                                        // The updated tokens are saved and the total is pushed to
                                        // both the home total and this screen's total, all from
                                        // the same summed value.
                                        EdgewareWalletFragment.this.presenter.saveTokenMarkets(tokens);
                                        EdgewareWalletFragment.this.updateHomeTotal(totalUSD);
                                        EdgewareWalletFragment.this.updateTotalMoney(totalUSD);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ApiException error) {

                            }
                        });
                    }

                    @Override
                    public void errorException(ApiException error) {
                        // Routes the error through the same schedulers and lifecycle binding, so
                        // the message is shown in the same way as results.
                        Observable.<String>error(error).compose(RxSchedulers.applySchedulers()).compose(bindLifecycle()).subscribe(new BaseSubscriber<String>() {

                            @Override
                            public void onNext(String result) {
                            }

                            @Override
                            public void onFailure(ApiException e) {
                                onError(R.string.invaild_plugin);
                            }
                        });
                    }
                });
            } else {
                // Reached when either the plugin or the point is missing, so no query is sent.
                onError(R.string.invaild_plugin);
            }
        }
    }

}
