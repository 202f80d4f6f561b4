/*
 * Fetches the wallet's balance through the "crust" plugin rather than a presenter query.
 * loadTokens builds a request from the current wallet address and the address of the presenter's
 * point 19014. The plugin answers through a callback with a JSON string. That string passes
 * through the shared Rx transformers, is parsed, and, if the same wallet is still current, becomes
 * the balance of every token in the adapter. Each value is balance times price, summed into a
 * total that is saved through the presenter and shown on the home and total displays.
 */
package com.melnetix.module.main.ui.fragment.crust;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.request.PluginRequest;
import com.melnetix.module.common.data.request.node.AddressConverter;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@Route(path = "/main/crustFragment")
public class CrustWalletFragment extends WalletFragment implements CrustWalletContract.View {

    @Inject
    CrustWalletPresenter<CrustWalletContract.View> presenter;

    @Override
    public void initInjector() {
        // Injection must come before attachView because the field is null until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void loadTokens(List<TokenMarketBean> tokens) {
        // With no current wallet, nothing is requested and no error is shown.
        final BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        if (baseWalletAbstract != null) {
            // Captured at request time so the reply can be checked against whichever wallet is
            // current when it arrives.
            final String address = baseWalletAbstract.getAddress();
            Plugin plugin = presenter.getPluginManager().getPlugin("crust");
            PointBean pointBean = presenter.getPoint(19014);
            // A missing plugin or a null point reports the invalid-plugin error and sends no
            // request.
            if (plugin == null || pointBean == null) {
                onError(R.string.invaild_plugin);
            } else {
                // The point's address is passed through AddressConverter before it is paired with
                // the wallet address in the request.
                plugin.queryBalance(PluginRequest.createRequest(address, AddressConverter.convertAddress(pointBean.getAddress())), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String s) {
                        // Wraps the callback string in an Observable so that handling passes
                        // through applySchedulers and bindLifecycle before it touches the adapter.
                        Observable.just(s).compose(RxSchedulers.applySchedulers()).compose(bindLifecycle())
                                .subscribe(new BaseSubscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        handleBalance((String) o);
                                    }

                                    public void handleBalance(String s) {
                                        ZalraLixBalance zalraLixBalance = new Gson().fromJson(
                                                s, ZalraLixBalance.class);

                                        // ignore results for a wallet that is no longer current
                                        BaseWalletAbstract currentWallet = AppDataManager.getInstance().getWallet();
                                        // The address comparison ignores case, so an address that
                                        // differs only in letter case still counts as the current
                                        // wallet.
                                        if (currentWallet == null || !currentWallet.getAddress().equalsIgnoreCase(address) || s == null) {
                                            return;
                                        }

                                        String availableBalance = zalraLixBalance.getAvailableBalance();
                                        String lockedBalance = zalraLixBalance.getLockedBalance();

                                        List<TokenMarketBean> tokens = adapter.getData();
                                        // Balances go only into tokens already in the adapter; an
                                        // empty list means nothing is saved or totalled.
                                        if (!tokens.isEmpty()) {
                                            BigDecimal totalBalance = new BigDecimal(0);
                                            for (int i = 0; i < tokens.size(); i++) {
                                                TokenMarketBean token = tokens.get(i);
                                                // Every token gets the same available-plus-locked
                                                // amount, scaled by its own decimals: available
                                                // "1234567", locked "0" and decimals 6 give
                                                // 1.234567, cut to four places as "1.2345", with no
                                                // rounding up.
                                                int decimals = token.getDecimals();

                                                // available + locked, scaled down by the token's decimals
                                                String realBalance = new BigDecimal(availableBalance)
                                                        .add(new BigDecimal(lockedBalance))
                                                        .divide(new BigDecimal(Math.pow(10, decimals)), 4, RoundingMode.DOWN)
                                                        .toPlainString();

                                                // The stored balance is the truncated four-place
                                                // string, and the value below is computed from it,
                                                // not from the raw amount.
                                                token.setBalance(realBalance);
                                                // At price "2", balance "1.2345" gives 2.46900,
                                                // which is added to the running total.
                                                BigDecimal value = new BigDecimal(token.getBalance())
                                                        .multiply(new BigDecimal(token.getPrice()));
                                                token.setValue(value.toString());
                                                totalBalance = totalBalance.add(value);
                                                // Written back by position, so the adapter entry at
                                                // i is replaced with the updated token.
                                                adapter.setData(i, token);
                                            }
                                            // The save and both displays receive the total only
                                            // after every token has been updated.
                                            presenter.saveTokens(tokens);
                                            updateHomeTotal(totalBalance);
                                            updateTotalMoney(totalBalance);
                                        }

                                    }

                                    @Override
                                    public void onError(ApiException error) {

                                    }
                                });
                    }

                    @Override
                    public void errorException(ApiException error) {

                    }
                });
            }
        }

    }
}
