/*
 * Wallet screen that loads its balance through the "kulupu" plugin. updateTokenList asks the
 * plugin for the active wallet's balance at the node from getPoint(19006). The plugin callback is
 * re-emitted through RxSchedulers.ioToMain and bindLifecycle, and the parsed balance is then
 * written into every adapter row, priced, saved through presenter22 and pushed to both totals. A
 * missing plugin, a missing node and plugin errors all end in the invalid-plugin message.
 */
package com.melnetix.module.main.ui.fragment.kulupu;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import app.wallet.js.JsParams;
import polkadot.config.PolkadotConfig;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import app.kit.core.res.R;

import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/kulupuFragment")
public class KulupuFragment extends WalletFragment implements KulupuContract.View2 {

    @Inject
    KulupuPresenter<KulupuContract.View2> presenter22;

    @Override
    protected void updateTokenList(List<TokenMarketBean> beans) {
        // With no active wallet, nothing is requested and no message is shown.
        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        if (baseWalletAbstract != null) {
            // The queried address is kept so the reply can be matched against whichever wallet is
            // active when it arrives.
            final String address = baseWalletAbstract.getAddress();
            PluginApi pluginApi = presenter22.getPluginConfig().getPlugin("kulupu");
            PointBean pointBean = presenter22.getPoint(19006);
            if (pluginApi == null || pointBean == null) {
                onError(R.string.invaild_plugin);
            } else {
                // PolkadotConfig normalizes the node URL before it is packed with the address into
                // the plugin parameters.
                pluginApi.getTokenBalance(JsParams.buildAddressApiParams(address, PolkadotConfig.normalizeNode(pointBean.getUrl())), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(final String balanceJson) {
                        // The plugin's result is wrapped in an Observable so it reaches the row
                        // updates through the ioToMain schedulers and is tied to the fragment
                        // lifecycle.
                        Observable.just(balanceJson)
                                .compose(RxSchedulers.ioToMain())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<String>() {
                                    @Override
                                    public void onNext(String aVoid) {
                                        ZalraLixBalance zalraLixBalance = new Gson().fromJson(balanceJson,ZalraLixBalance.class);
                                        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
                                        // The result is applied only if the active wallet still
                                        // has the queried address, ignoring case, so a reply meant
                                        // for a previous wallet cannot change the rows.
                                        if (baseWalletAbstract != null &&
                                                baseWalletAbstract.getAddress().equalsIgnoreCase(address) && balanceJson != null){
                                            String available = zalraLixBalance.getAvailableBalance();
                                            String locked = zalraLixBalance.getLockedBalance();
                                            BigDecimal totalBalance = new BigDecimal(0);
                                            List<TokenMarketBean> entities = walletAdapter.getData();
                                            // An empty adapter list skips saving and leaves both
                                            // totals unchanged.
                                            if(!entities.isEmpty()){
                                                for (int i = 0; i < entities.size(); i++) {
                                                    TokenMarketBean tab = entities.get(i);
                                                    // Every row receives the same available-plus-locked
                                                    // amount, scaled by that row's own decimals to four
                                                    // places and rounded down. For example, available
                                                    // 15000000000000 plus locked 5000000000000 with 12
                                                    // decimals gives "20.0000".
                                                    tab.setBalance(new BigDecimal(available).add(new BigDecimal(locked)).divide(new BigDecimal(Math.pow(10,tab.getDecimals())),4, RoundingMode.DOWN).toPlainString());
                                                    // Row value is the rounded balance times the last
                                                    // price, and the sum over all rows feeds both
                                                    // totals.
                                                    BigDecimal total = new BigDecimal(tab.getBalance()).multiply(new BigDecimal(tab.getLast()));
                                                    tab.setTotalMoney(total.toString());
                                                    totalBalance = totalBalance.add(total);
                                                    walletAdapter.setData(i , tab);
                                                }
                                                presenter22.saveTokenMarkets2(entities);
                                                //计算总余额
                                                updateHomeTotal(totalBalance);
                                                updateTotalMoney(totalBalance);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        // A failure while delivering the balance shows the same
                                        // invalid-plugin message as a missing plugin.
                                        KulupuFragment.this.onError(R.string.invaild_plugin);
                                    }
                                });

                    }

                    @Override
                    public void errorException(ApiException e) {
                        // Plugin errors take the same scheduler and lifecycle route, so the
                        // message is shown from onNext.
                        Observable.just(e)
                                .compose(RxSchedulers.ioToMain())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<ApiException>() {
                                    @Override
                                    public void onNext(ApiException ex) {
                                        KulupuFragment.this.onError(R.string.invaild_plugin);
                                    }

                                    @Override
                                    public void onFailure(ApiException ex) {

                                    }
                                });
                    }
                });
            }
        }
    }

    @Override
    public void prepareViews() {
        // Injection must run before attachView because presenter22 is null until then. The
        // presenter is attached before the base setup in super.prepareViews runs.
        getActivityComponent().inject(this);
        presenter22.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter22.detachView();
        super.onDestroy();
    }
}
