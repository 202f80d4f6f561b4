/*
 * Imports a BTC wallet and stores it. importWallet builds the wallet through BtcWalletManager and
 * maps the returned wallet and keypair pair through saveWallet. It subscribes with a progress
 * subscriber that passes non-null results to handleWalletResult. saveWallet works against the node
 * config: it re-saves stored wallets that share the account xpubs and, for type 4 matches, drops
 * one identity entry. It then saves the new wallet and a BTC token market entry. Only a type 1
 * result sends the attached view to the main screen; errors become messages.
 */
package com.melnetix.module.btc.ui.activity.importwallet.base;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.MemoryWalletInfoType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.wallet.BtcWalletManager;

import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.res.R;

public class ImportBtcWalletPresenter<V extends ImportWalletContract.ImportWalletView> extends WalletPresenter<V>
        implements ImportWalletContract.ImportWalletPresenter<V> {

    @Inject
    public ImportBtcWalletPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public void importWallet(final String secret, final String pwd, final String walletName, final int imType, boolean async) {
        if(isViewAttached()) {
            applyRxSchedulers(BtcWalletManager.importBtcWallet(getContext(), secret, walletName, pwd, imType, async)
                    .map(new Func1<Pair<BtcWalletInfoBean, KeypairsBean>, MemoryWalletInfoType>() {
                        @Override
                        public MemoryWalletInfoType call(Pair<BtcWalletInfoBean, KeypairsBean> pair) {
                            // A null pair maps to null, which onNext ignores, so the view gets
                            // neither navigation nor an error message.
                            if (pair != null){
                                return saveWallet(pair.first, walletName, 3);
                            }
                            return null;
                        }
                    }))
                    .subscribe(new ProgressSubscriber<MemoryWalletInfoType>(getContext()) {
                        @Override
                        public void onNext(MemoryWalletInfoType memoryWalletInfoType) {
                            // saveWallet returns null on every path except a fully successful
                            // save, and those results are dropped here without a message.
                            if (memoryWalletInfoType != null) {
                                handleWalletResult(memoryWalletInfoType);
                            }
                        }

                        @Override
                        public void onError(ApiException ae) {
                            // The base ProgressSubscriber handling runs first, then the
                            // exception's message is shown through the presenter.
                            super.onError(ae);
                            showErrorMessage(ae.getMessage());
                        }
                    });
        }
    }

    /**
     * Persists an imported wallet. It returns a type 1 result only when saveWallet reports true
     * and the token market entry saves. Every other path saves the wallet, or does nothing without
     * a node config, and returns null.
     */
    private MemoryWalletInfoType saveWallet(BtcWalletInfoBean walletInfoBean, String walletName, int imType){
        // Without a node config nothing is written, not even the payment password entry below.
        if (walletInfoBean != null && getNodeConfig() != null) {
            // Stores an empty string as the payment password for this blockchain and address
            // before any wallet is saved.
            PayPasswordManager.getInstance().savePassword(getContext(), walletInfoBean.getBlockchain(), walletInfoBean.getAddress(),"");
            List<BtcWalletInfoBean> btcWalletInfoBean = null;
            // wallets sharing the same account xpub
            btcWalletInfoBean = getNodeConfig().findBtcWallets(walletInfoBean.getAccountXpubs());
            // Each matched wallet is saved again whatever its type. Matches of type 4 first lose
            // one identity entry.
            if (btcWalletInfoBean != null && !btcWalletInfoBean.isEmpty()){
                for (BtcWalletInfoBean walletInfo : btcWalletInfoBean) {
                    if (walletInfo.getWalletType() == 4){
                        IdentityDb identity = getNodeConfig().getIdentity();
                        if (identity != null) {
                            List<IdentityInfo> identityInfoList = identity.getAddedWallets();
                            if (identityInfoList != null && !identityInfoList.isEmpty()) {
                                for (IdentityInfo identityInfo : identityInfoList) {
                                    // Only the first added-wallet entry whose chain number is "6"
                                    // is removed. The break leaves the for-each loop right after
                                    // the removal, so it never steps on over the list it just
                                    // changed.
                                    if ("6".equals(identityInfo.getChainNo())) {
                                        identityInfoList.remove(identityInfo);
                                        getNodeConfig().saveIdentity(identity);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    getNodeConfig().saveWallet((BaseWalletAbstract) walletInfo);
                }
            }

            // The name is set before the save so that the stored record carries the name the
            // caller passed.
            walletInfoBean.setWalletName(walletName);
            // A true result from saveWallet is the only route to an active wallet and a non-null
            // return.
            boolean isHasSameWallet = getNodeConfig().saveWallet((BaseWalletAbstract) walletInfoBean);
            if (isHasSameWallet) {
                TokenMarketBean sideToken = new TokenMarketBean();
                sideToken.setTmId(walletInfoBean.getId());
                sideToken.setAlias("BTC");
                sideToken.setSymbol("BTC");
                sideToken.setName("Bitcoin");
                sideToken.setDecimals(10);
                sideToken.setImg("http://token-assets.example/token-logo/BTC_Bitcoin.png");
                sideToken.setType(6);

                // The token entry is linked to the wallet through setTmId with the wallet's id.
                boolean success = getNodeConfig().saveTokenMarket(sideToken);
                if (success) {
                    // The active wallet changes only after both saves succeed. Result type 1 is
                    // what handleWalletResult treats as success.
                    setActiveWallet(new ActiveWallet(5,walletInfoBean.getActiveAddress()));
                    return new MemoryWalletInfoType(walletInfoBean, 1);
                }
            }
            // Reached when saveWallet returned false or the token save failed. The wallet is saved
            // once more and the method falls through to return null.
            getNodeConfig().saveWallet((BaseWalletAbstract) walletInfoBean);

        }
        return null;
    }

    /**
     * Type 1 opens the main screen through the view if one is still attached. Any other type shows
     * the already-existing message, and null shows the save-failed message.
     */
    private void handleWalletResult(MemoryWalletInfoType memoryWalletInfoType) {
        if (memoryWalletInfoType != null) {
            if (memoryWalletInfoType.getType() == 1) {
                if(isViewAttached()) {
                    ((ImportWalletContract.ImportWalletView) getView()).openMainActivity(memoryWalletInfoType.getBtcWalletInfoBean());
                }
            }else {
                showErrorRes(R.string.wallet_is_already_existing);
            }
        } else {
            showErrorRes(R.string.save_wallet_failed);
        }
    }

}
