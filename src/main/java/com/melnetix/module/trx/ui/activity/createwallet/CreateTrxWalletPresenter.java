/*
 * Creates a TRX wallet for the create-wallet screen and saves it. The helper's observable yields a
 * wallet record paired with its key pair. The map step fills in the avatar URL and type, stores
 * the wallet row, stores a matching TRX token row, and only then makes the wallet active. Any save
 * failure is returned from the map as null, and onNext turns that null into a save-error message.
 * Otherwise the attached view receives the wallet and its private key.
 */
package com.melnetix.module.trx.ui.activity.createwallet;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.trx.TrxWalletHelper;

import app.remote.api.WalletApi;
import app.chain.api.ApiUrls;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.module.trx.R;

import rx.functions.Func1;

import javax.inject.Inject;

public class CreateTrxWalletPresenter<V extends CreateTrxWalletContract.CreateTrxWalletView>
        extends WalletPresenter<V>
        implements CreateTrxWalletContract.CreateTrxWalletPresenter<V> {

    /**
     * Built by injection; all three dependencies go straight to the shared presenter base.
     */
    @Inject
    public CreateTrxWalletPresenter(Context mContext,
                                   WalletApi mWalletApi,
                                   PluginProvider mPluginProvider) {
        super(mContext, mWalletApi, mPluginProvider);
    }

    @Override
    public void createWallet(Context context, String name, String password) {

        // The helper takes the password before the name, the reverse of this method's parameter
        // order.
        applyRxSchedulers(TrxWalletHelper.createTrxWallet(context, password, name))
                .map(new Func1<Pair<TrxWalletInfoBean, KeypairsBean>, Pair<TrxWalletInfoBean, KeypairsBean>>() {
                    @Override
                    public Pair<TrxWalletInfoBean, KeypairsBean> call(Pair<TrxWalletInfoBean, KeypairsBean> pair) {

                        // A null pair from the helper skips every write and is passed on as null,
                        // so it ends in the same save-error message as a failed insert.
                        if (pair != null) {

                            TrxWalletInfoBean walletinfo = pair.first;
                            walletinfo.setHeadImg(ApiUrls.addressHeadUrl(walletinfo.getAddress()));
                            walletinfo.setWalletType(1);

                            // If the wallet row is not stored, null is returned. No
                            // token row is written and the active wallet stays unchanged.
                            if (!getNodeConfig().insertWallet(walletinfo)) {
                                return null;
                            }

                            TokenMarketBean tokenMarketBean = new TokenMarketBean();
                            // The token row is keyed by the wallet's id, which is read only after
                            // insertWallet has run, so the two inserts must stay in this order.
                            tokenMarketBean.setTmId(walletinfo.getId());
                            tokenMarketBean.setAlias("TRX");
                            tokenMarketBean.setSymbol("TRX");
                            tokenMarketBean.setDecimals(6);
                            tokenMarketBean.setName("Tronix");
                            tokenMarketBean.setImg("http://doc.tokens.example/token-logo/TRX_Tron2.png");
                            tokenMarketBean.setType(8);
                            if (!getNodeConfig().insertTokenMarket(tokenMarketBean)) {
                                // the TRX token could not be stored, so the saved wallet is removed again
                                getNodeConfig().deleteWallet(walletinfo);
                                return null;
                            }
                            // Reached only when both rows were stored, so the active wallet is
                            // switched last and a failed save never changes it.
                            setActiveWallet(new ActiveWallet(7, walletinfo.getAddress()));

                            return new Pair<>(walletinfo, pair.second);
                        }

                        return null;
                    }
                }).subscribe(new ProgressSubscriber<Pair<TrxWalletInfoBean, KeypairsBean>>(context) {
            @Override
            public void onNext(Pair<TrxWalletInfoBean, KeypairsBean> pair) {

                if(pair != null){
                    // The view may have been detached while the work ran; in that case the success
                    // result is dropped without a message.
                    if (isViewAttached()) {
                        getView().returnCreateTrxWalletInfoSuccessful(pair.first, pair.second.getPrivateKey());
                    }
                }else{
                    showErrorRes(R.string.save_wallet_failed);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The base handling runs first, then the exception's message is also shown to the
                // user.
                super.onError(e);
                showErrorMessage(e.getMessage());
            }
        });
    }
}
