/*
 * Shows the wallet for this route by combining two independent requests: a presenter query for the
 * token info of symbol RING, and a balance query through the "darwinia" plugin. The plugin replies
 * with a JSON string, which passes through the Rx schedulers and lifecycle binding. The reply is
 * dropped if the wallet has changed. Otherwise it sets every adapter token's balance to available
 * plus locked, scaled by that token's decimals. Each value is balance times price, totalled, saved
 * and shown. updateToken copies new decimals onto a matching token and saves it.
 */
package com.melnetix.module.main.ui.fragment.darwinia;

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

@Route(path = "/main/darwiniaFragment")
public class DarwiniaWalletFragment extends WalletFragment implements DarwiniaWalletContract.View {

    @Inject
    DarwiniaWalletPresenter<DarwiniaWalletContract.View> presenter;

    @Override
    public void initInjector() {
        // The field is null until injection, so attachView must follow it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Reverses the attach from initInjector before the base teardown.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void loadTokens(List<TokenMarketBean> tokens) {
        // Issued first, whether or not a wallet exists, and not tied to the balance request below.
        presenter.queryTokenInfo(19014, "RING");

        // With no current wallet, only the token-info query above is made.
        final BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        if (baseWalletAbstract != null) {
            final String address = baseWalletAbstract.getAddress();
            Plugin plugin = presenter.getPluginManager().getPlugin("darwinia");
            PointBean pointBean = presenter.getPoint(19013);
            // The point for 19013 is checked only for null: a null point blocks the request, but
            // its address is not used, because the request targets a fixed endpoint string.
            if (plugin == null || pointBean == null) {
                onError(R.string.invaild_plugin);
            } else {
                plugin.queryBalance(
                        PluginRequest.createRequest(address, "wss://rpc.darwinia.network/"),
                        new ZalraLixBalanceCallBack() {
                            @Override
                            public void getBalance(String s) {
                                // Moves the callback string onto the shared schedulers and binds
                                // it to the fragment lifecycle before the adapter is touched.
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
                                                // The comparison ignores case, so addresses that
                                                // differ only in letter case still match.
                                                if (currentWallet == null || !currentWallet.getAddress().equalsIgnoreCase(address) || s == null) {
                                                    return;
                                                }

                                                String availableBalance = zalraLixBalance.getAvailableBalance();
                                                String lockedBalance = zalraLixBalance.getLockedBalance();

                                                List<TokenMarketBean> tokens = adapter.getData();
                                                // An empty adapter list means no balance is written
                                                // and no total is saved or shown.
                                                if (!tokens.isEmpty()) {
                                                    BigDecimal totalBalance = new BigDecimal(0);
                                                    for (int i = 0; i < tokens.size(); i++) {
                                                        TokenMarketBean token = tokens.get(i);
                                                        // With available "2500000000", locked "500000000"
                                                        // and decimals 9, the sum 3000000000 divided by 10^9
                                                        // gives "3.0000"; any fifth decimal place is cut
                                                        // off, not rounded.
                                                        int decimals = token.getDecimals();

                                                        // available + locked, scaled down by the token's decimals
                                                        String realBalance = new BigDecimal(availableBalance)
                                                                .add(new BigDecimal(lockedBalance))
                                                                .divide(new BigDecimal(Math.pow(10, decimals)), 4, RoundingMode.DOWN)
                                                                .toPlainString();

                                                        // The value is read back from the token, so it uses
                                                        // the four-place figure rather than the raw sum.
                                                        token.setBalance(realBalance);
                                                        BigDecimal value = new BigDecimal(token.getBalance())
                                                                .multiply(new BigDecimal(token.getPrice()));
                                                        // toPlainString keeps the stored value free of
                                                        // exponent notation; balance "3.0000" at price "1.5"
                                                        // stores "4.50000".
                                                        token.setValue(value.toPlainString());
                                                        totalBalance = totalBalance.add(value);
                                                        adapter.setData(i, token);
                                                    }
                                                    // Tokens are saved and the totals pushed only after
                                                    // the whole list has been updated.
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

    @Override
    public void updateToken(TokenMarketBean token) {
        List<TokenMarketBean> tokens = adapter.getData();
        // With no adapter data there is no token to reconcile, so the update is ignored.
        if(tokens == null || tokens.isEmpty()) {
            return;
        }

        // first token with the same symbol but different decimals takes the new decimals
        for (TokenMarketBean perToken : tokens) {
            // The symbol match is case-sensitive, and tokens whose decimals already equal the new
            // ones are passed over, so an update that does not change the decimals saves nothing.
            if (perToken.getSymbol().equals(token.getSymbol()) && perToken.getDecimals() != token.getDecimals()) {
                perToken.setDecimals(token.getDecimals());
                presenter.saveToken(perToken);
                // Returning after one save means at most one token changes per call, even if
                // several share the symbol.
                return;
            }
        }
    }
}
