/*
 * Turns a KeypairsBean into a stored wallet through the chain's plugin and reports the outcome to
 * the attached view. createWallet only asks the plugin to build the wallet and hands it, with the
 * keypair's mnemonic, to the view. createWalletWithOption does the same build, then, inside map,
 * records a password, reconciles with any stored wallet at the same address and makes the result
 * active. saveWalletInBackground repeats the store-and-activate step for a wallet already in
 * memory. Each pipeline runs through applyRxSchedulers and newSubscriber, and each shows
 * save_wallet_failed for a null result.
 */
package com.melnetix.module.pelvofen.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import pelvofen.PelvofenConfig;
import app.wallet.module.pelvofen.R;

import java.util.List;

import javax.inject.Inject;

public class CreateWalletPresenter<V extends CreateWalletContract.View> extends WalletPresenter<V> implements CreateWalletContract.Presenter<V> {


    @Inject
    public CreateWalletPresenter(Context context, WalletApi service,
                                 PluginProvider pluginProvider) {
        super(context, service, pluginProvider);
    }

    /**
     * Mutates the caller's keypairsBean before building: hash flag true,
     * PelvofenConfig.signatureScheme as encrypt type, wallet type 0. This method stores nothing
     * itself, and the mnemonic is read from the same bean when onNext runs.
     */
    @Override
    public void createWallet(BlockChainBean blockChainBean, KeypairsBean keypairsBean, String walletName) {
        keypairsBean.setHashMn(true);
        keypairsBean.setEncryptType(PelvofenConfig.signatureScheme);
        keypairsBean.setWalletType(0);

        applyRxSchedulers(getPluginConfig()
                .getPlugin(blockChainBean.getBlockChain())
                .createWallet(walletName, keypairsBean)
        )
                .subscribe(
                        this.<BaseWalletAbstract>newSubscriber(new ResponseCallback<BaseWalletAbstract>() {

                            // Passes a ChainException to the base callback first and then to
                            // handleEosError; all three subscribers in this class use the same
                            // pair.
                            @Override
                            public void onSubscribe(ChainException error) {
                                super.onSubscribe(error);
                                handleEosError(error);
                            }

                            @Override
                            public void onNext(BaseWalletAbstract baseWalletAbstract) {
                                // A null wallet from the plugin counts as a save failure. A
                                // non-null wallet is dropped without any message if the view has
                                // detached in the meantime.
                                if (baseWalletAbstract != null) {
                                    if (isViewAttached()) {
                                        getView().openCreateWalletSuccessActivity(baseWalletAbstract,
                                                keypairsBean.getMnemonic());
                                    }
                                } else {
                                    showErrorRes(R.string.save_wallet_failed);
                                }
                            }

                        })
                );
    }

    /**
     * The encrypt type comes from the caller's content string rather than PelvofenConfig, and the
     * hash flag is left as the caller set it. Storage and activation run inside the map step,
     * before the subscriber sees the result.
     */
    @Override
    public void createWalletWithOption(BlockChainBean bean, KeypairsBean keypair,
                                       String walletName, String content) {

        keypair.setEncryptType(content);
        keypair.setWalletType(0);
        Plugin plugin = getPluginConfig().getPlugin(bean.getBlockChain());
        applyRxSchedulers(plugin
                .createWallet(walletName, keypair)
                .map(baseWalletAbstract -> {
                     // stores an empty password for the imported address
                     PayPasswordManager.getInstance().savePassword(getContext(), bean.getBlockChain(), keypair.getAddress(), "");
                     // Looks for a wallet of this chain's wallet class at the keypair's address. A
                     // match means the new wallet takes over that record instead of being added as
                     // a new one.
                     BaseWalletAbstract found = getNodeConfig().findWalletByClass(WalletClassResolver.getWalletClassBySymbol(bean.getBlockChain()), keypair.getAddress());
                     if (found != null) {

                         // handle identity wallet
                         if (found.getWalletType() == 4) {
                             IdentityDb identity = getNodeConfig().getIdentity();
                             if (identity != null) {
                                 List<IdentityInfo> addedWallets = identity.getAddedWallets();
                                 if (addedWallets != null && !addedWallets.isEmpty()) {
                                     for (IdentityInfo identityInfo : addedWallets) {
                                         // Chain numbers are compared as strings, so a block chain
                                         // type of 60 matches only a chainNo of "60".
                                         if (String.valueOf(bean.getBlockChainType()).equals(identityInfo.getChainNo())) {
                                             // The removal inside the for-each is followed at once
                                             // by break, so the iterator never advances past the
                                             // change. Only the first matching entry is removed,
                                             // and the identity is saved right after.
                                             addedWallets.remove(identityInfo);
                                             getNodeConfig().saveWallet(identity);
                                             break;
                                         }
                                     }
                                 }
                             }
                         }

                         // Copying the stored id onto the new wallet makes updateWallet write over
                         // the existing record.
                         baseWalletAbstract.setId(found.getId());
                         boolean updated = getNodeConfig().updateWallet(baseWalletAbstract);
                         // Only a successful update activates and emits the wallet. On false, the
                         // wallet is passed to saveWallet and the lambda falls through to the null
                         // return.
                         if (updated) {
                             setActiveWallet(new ActiveWallet(bean.getActiveWalletType(), baseWalletAbstract.getAddress()));
                             return baseWalletAbstract;
                         } else {
                             getNodeConfig().saveWallet(baseWalletAbstract);
                         }
                     } else {
                         // With no stored match, the wallet is saved first, then its token markets
                         // are fetched by the wallet's id and saved. Activation and emission
                         // happen only when both calls return true.
                         boolean delete = getNodeConfig().saveWallet(baseWalletAbstract);
                         if (delete) {
                             List<TokenMarketBean> markets = plugin.getTokenMarkets(baseWalletAbstract.getId());
                             boolean deleted = getNodeConfig().saveTokenMarkets(markets);
                             if (deleted) {
                                 setActiveWallet(new ActiveWallet(bean.getActiveWalletType(), baseWalletAbstract.getAddress()));
                                 return baseWalletAbstract;
                             } else {
                                 getNodeConfig().saveWallet(baseWalletAbstract);
                             }
                         }
                     }
                     // A null result reaches onNext below, which shows save_wallet_failed.
                     return null;
                }))
        .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {

            @Override
            public void onSubscribe(ChainException error) {
                super.onSubscribe(error);
                handleEosError(error);
            }

            @Override
            public void onNext(BaseWalletAbstract result) {
                // Only the address is passed to backUpMnemonicSuccess, unlike createWallet, whose
                // success path also hands over the mnemonic.
                if (result != null) {
                    if (isViewAttached()) {
                        getView().backUpMnemonicSuccess(result.getAddress());
                    }
                } else {
                    showErrorRes(R.string.save_wallet_failed);
                }
            }

        }));
    }

    /**
     * Runs the same delete, token-market and activate sequence as the no-match branch of
     * createWalletWithOption, but for an already-built wallet. It emits the wallet on success and
     * null otherwise, and onNext shows save_wallet_failed for null.
     */
    public void saveWalletInBackground(BlockChainBean blockChain, BaseWalletAbstract wallet) {
        // Observable.create runs this body once per subscription. onCompleted follows both the
        // wallet emission and the null emission.
        applyRxSchedulers(rx.Observable.create(subscriber -> {
            PluginApi plugin = getPluginConfig().getPlugin(blockChain.getBlockChain());

            boolean delete = getNodeConfig().saveWallet(wallet);
            if (delete) {
                List<TokenMarketBean> markets = plugin.getTokenMarkets(wallet.getId());
                boolean deleted = getNodeConfig().saveTokenMarkets(markets);
                if (deleted) {
                    setActiveWallet(new ActiveWallet(blockChain.getActiveWalletType(), wallet.getAddress()));
                    subscriber.onNext(wallet);
                    subscriber.onCompleted();
                    // The return keeps the success path from reaching the null emission below, so
                    // the subscriber gets exactly one onNext.
                    return;
                } else {
                    getNodeConfig().saveWallet(wallet);
                }
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        })).subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {

            @Override
            public void onSubscribe(ChainException error) {
                super.onSubscribe(error);
                handleEosError(error);
            }

            @Override
            public void onNext(BaseWalletAbstract result) {
                if (result != null) {
                    if (isViewAttached()) {
                        getView().backUpMnemonicSuccess(result.getAddress());
                    }
                } else {
                    showErrorRes(R.string.save_wallet_failed);
                }
            }

        }));
    }
}
