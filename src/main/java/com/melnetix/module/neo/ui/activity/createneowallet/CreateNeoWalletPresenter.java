/*
 * Creates a NEO wallet from a password, stores it with its default tokens, and reports the outcome
 * to the view. saveNeoWallet takes the wallet-and-password pair from
 * NeoWalletHelper.createNeoWallet, names and stores the wallet through getNodeConfig(), writes the
 * NEO and GAS token rows, makes the wallet active, and passes the pair on. Any failure along the
 * way turns into a null value. The subscriber opens the success screen for a pair, shows a
 * save-failed message for null, and shows the message of any ApiException.
 */
package com.melnetix.module.neo.ui.activity.createneowallet;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.neoutils.NeoWalletHelper;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.wallet.core.resources.R;
import rx.Observable;
import rx.functions.Func1;

import javax.inject.Inject;

public class CreateNeoWalletPresenter<V extends CreateNeoWalletContract.CreateNeoWalletView>
        extends WalletPresenter<V>
        implements CreateNeoWalletContract.CreateNeoWalletPresenterContract<V> {

    /**
     * Injected by Dagger; all three dependencies go unchanged to WalletPresenter.
     */
    @Inject
    public CreateNeoWalletPresenter(
            Context context, WalletApi walletManagerApi,
            PluginProvider pluginProvider) {
        super(context, walletManagerApi, pluginProvider);
    }

    /**
     * Called with the user's chosen name and password; walletName is final because the anonymous
     * mapper reads it. Nothing is returned, and the result arrives later through the subscriber
     * below.
     */
    void saveNeoWallet(final String walletName, String password) {
        Observable<Pair<NeoWalletInfoBean, String>> observable = NeoWalletHelper.createNeoWallet
                (password).map(new
                Func1<Pair<NeoWalletInfoBean, String>, Pair<NeoWalletInfoBean, String>>() {
                    @Override
                    public Pair<NeoWalletInfoBean, String> call(Pair<NeoWalletInfoBean, String> pair) {
                        // A null pair or a missing node config skips all storage and yields null,
                        // which onNext reports as a failed save.
                        if (pair != null && getNodeConfig() != null) {
                            // pair.first is the wallet record, and pair.second is the string
                            // handed to the success screen as the password; pair.second is kept
                            // unchanged in the returned pair.
                            final NeoWalletInfoBean walletInfoBean = pair.first;
                            walletInfoBean.setWalletName(walletName);
                            walletInfoBean.setWalletType(2);
                            // Tokens are written only when getNodeConfig().insertWallet accepts the wallet,
                            // because each token refers to the wallet by its id.
                            if (getNodeConfig().insertWallet(walletInfoBean)) {
                                //save the default token
                                TokenMarketBean neoToken = new TokenMarketBean();
                                neoToken.setTmId(walletInfoBean.getId());
                                neoToken.setTokenId("1");
                                neoToken.setAlias("NEO");
                                neoToken.setSymbol("NEO");
                                neoToken.setType(2);
                                neoToken.setName("AntShare");
                                neoToken.setAddress("c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b");

                                TokenMarketBean gasToken = new TokenMarketBean();
                                gasToken.setTmId(walletInfoBean.getId());
                                gasToken.setTokenId("2");
                                gasToken.setType(2);
                                gasToken.setAlias("GAS");
                                gasToken.setSymbol("GAS");
                                gasToken.setName("AntCoin");
                                gasToken.setAddress("602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7");

                                TokenMarketBean testToken = new TokenMarketBean();
                                testToken.setTmId(walletInfoBean.getId());
                                testToken.setTokenId("2");
                                testToken.setType(2);
                                testToken.setAlias("TEST");
                                testToken.setSymbol("TEST");
                                testToken.setName("TEST");
                                testToken.setAddress("f8d135a5765903f0a6b6989ecce509efd9bffc4b");
                                // The && short-circuits, so the GAS row is written only after the
                                // NEO row succeeds. The wallet becomes active and the pair is
                                // returned only when both saves succeed.
                                if (getNodeConfig().saveTokenMarket(neoToken) && getNodeConfig()
                                        .saveTokenMarket(gasToken)) {
                                    // Marks the new wallet, identified by its address, as the
                                    // active one before the success screen opens.
                                    setActiveWallet(new ActiveWallet(1, walletInfoBean.getAddress()));
                                    return new Pair<>(walletInfoBean, pair.second);
                                } else {
                                    // delete the wallet when saving the tokens fails
                                    getNodeConfig().deleteWallet(walletInfoBean);
                                }
                            }
                        }
                        // Null signals failure to onNext. It is reached when the pair or config is
                        // missing, when insertWallet refuses the wallet, or when a token save
                        // fails.
                        return null;
                    }
                });

        // applyRxSchedulers is applied before subscribing, and the ProgressSubscriber is built
        // with the presenter's context.
        applyRxSchedulers(observable).subscribe(new ProgressSubscriber<Pair<NeoWalletInfoBean,
                String>>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                // The base handling runs first, then the exception's localized message is shown
                // through the presenter.
                super.onApiError(e);
                showErrorMessage(e.getLocalizedMessage());
            }

            @Override
            public void onNext(Pair<NeoWalletInfoBean, String> walletInfoBeanPair) {
                if (walletInfoBeanPair != null) {
                    // If the view has detached meanwhile, the stored wallet is kept but no screen
                    // opens.
                    if (isViewAttached()) {
                        getView().openCreateNeoWalletSuccessActivity(walletInfoBeanPair.first, walletInfoBeanPair.second);
                    }
                } else {
                    showErrorRes(R.string.save_wallet_failed);
                }
            }
        });
    }
}
