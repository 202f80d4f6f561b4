/*
 * Presenter that turns a mnemonic or private key into a Flow wallet. The plugin chosen in
 * initPlugin derives a keypair, and verifyAddressAndSave fetches the account at that address from
 * the Flow access API on an IO thread. The wallet is saved only when one of the account's on-chain
 * public keys equals the derived one. Saving goes through the plugin's createWallet plus the
 * inherited save helpers, and success is reported to the attached view through
 * backUpMnemonicSuccess. initPlugin must be called first, because every import path uses the
 * plugin.
 */
package com.melnetix.module.flow.activity.wallet.importwallet.base;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.flow.FlowAccount;
import com.melnetix.module.common.utils.flow.FlowAccountKey;
import com.melnetix.module.common.utils.flow.FlowAddress;

import rx.Observable;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

import app.callback.WalletCallback;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import codec.hex.HexUtils;
import com.app.core.res.R;

public class FlowImportWalletBasePresenter<V extends FlowImportWalletContract.View2> extends WalletPresenter<V> implements FlowImportWalletContract.Presenter<V> {

    /**
     * Null until initPlugin runs; the import and save paths dereference it without checking.
     */
    private Plugin plugin;

    @Inject
    public FlowImportWalletBasePresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    public void initPlugin(BlockChainBean blockChainBean) {
        // The plugin is picked by the chain's identifier from the inherited plugin config.
        this.plugin = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
    }

    @Override
    public void importWalletWithOption(String algorithm, String curve, String derivationPath, String mnemonic, String password, boolean isSlip39, BlockChainBean blockChainBean) {

    }

    @Override
    public void importWalletByMnemonic(String algorithm, String curve, String derivationPath, String mnemonic, String password, BlockChainBean blockChainBean) {
        showLoadingView();
        if (isViewAttached()) {
            // The mnemonic and derivation path are packed into keystore parameters for the plugin,
            // which answers through one of the two callbacks.
            plugin.importMnemonic(JsParams.buildKeystoreParams(mnemonic, derivationPath), new ZalraLixKeypairCallBack() {
                @Override
                public void errorException(ApiException e) {
                    dismissLoading();
                    handleErrorWithToast(e);
                }

                @Override
                public void keypairCallBack(KeypairsBean keypairs) {
                    // Marks the derived keypair as a type 1 wallet tagged with the plugin's name
                    // before the on-chain key check.
                    keypairs.setHashMn(false);
                    keypairs.setBlockchain(plugin.getPluginName());
                    keypairs.setWalletType(1);

                    keypairs.setAddress(curve);
                    verifyAddressAndSave(keypairs, algorithm, password, blockChainBean);
                }
            });
        }
    }

    @Override
    public void importWalletByPrivateKey(String algorithm, String curve, String derivationPath, String privateKey, String password, BlockChainBean blockChainBean) {
        showLoadingView();
        // The algorithm goes into the params here, so the plugin can derive the key for that
        // signature scheme.
        plugin.importPrivateKey(JsParams.buildAlgorithmPrivateKeyParams(algorithm, privateKey, derivationPath), new ZalraLixKeypairCallBack() {
            @Override
            public void errorException(ApiException e) {
                dismissLoading();
                handleErrorWithToast(e);
            }

            @Override
            public void keypairCallBack(KeypairsBean keypairs) {
                keypairs.setHashMn(false);
                keypairs.setBlockchain(plugin.getPluginName());

                keypairs.setAddress(curve);
                keypairs.setWalletType(1);

                verifyAddressAndSave(keypairs, algorithm, password, blockChainBean);
            }
        });
    }

    /**
     * A null chain config skips saving entirely, with no callback to the view.
     */
    public void saveKeypairWallet(KeypairsBean keypairs, String algorithm, String password, BlockChainBean blockChainBean) {
        if (blockChainBean != null) {
            keypairs.setWalletType(1);
            Observable<BaseWalletAbstract> walletinfo = plugin.createWallet(password, keypairs);

            // Only Flow wallets get the chosen signature algorithm recorded; any other wallet type
            // passes through unchanged.
            walletinfo = walletinfo.map(new Func1<BaseWalletAbstract, BaseWalletAbstract>() {
                @Override
                public BaseWalletAbstract call(BaseWalletAbstract baseWallet) {
                    if (baseWallet instanceof FlowWalletInfoBean) {
                        ((FlowWalletInfoBean) baseWallet).setAlgorithm(algorithm);
                    }
                    return baseWallet;
                }
            });

            // The keypair's address is passed along so the inherited helper can save under it; the
            // view is notified only if still attached.
            saveWalletFromObservable(walletinfo, blockChainBean, keypairs.getAddress(), new WalletCallback() {
                @Override
                public void showWallet(BaseWalletAbstract baseWalletAbstract) {
                    if (isViewAttached()) {
                        getView().backUpMnemonicSuccess(baseWalletAbstract.getAddress());
                    }
                }
            });
        }
    }

    public void verifyAddressAndSave(KeypairsBean keypairs, String algorithm, String password, BlockChainBean blockChainBean) {
        // The account lookup is a blocking network call, so the map runs on the IO scheduler and
        // the result returns to the main thread for UI work.
        Observable
                .just(keypairs.getAddress())
                .observeOn(Schedulers.io())
                .map(new Func1<String, FlowAccount>() {
                    @Override
                    public FlowAccount call(String address) {
                        // FlowAddress is built from the address with its hex prefix removed.
                        FlowAddress newAddress = new FlowAddress(HexUtils.stripHexPrefix(keypairs.getAddress()));
                        FlowAccount flowAccount = getFlowAccessApi().getAccountAtLatestBlock(newAddress);
                        return flowAccount;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FlowAccount>() {
                    @Override
                    public void onApiError(ApiException e) {
                        getView().hideLoading();
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(FlowAccount account) {
                        getView().hideLoading();
                        boolean isPublicKeyCorrect = false;
                        // compare keys
                        if (account != null && account.getKeys().size() > 0) {
                            for (FlowAccountKey key : account.getKeys()) {
                                String publicKey = HexUtils.bytesToPrefixedHex(key.getPublicKey().getBytes());
                                System.out.println(publicKey);
                                // The derived key is given a hex prefix so it matches the prefixed
                                // form of each on-chain key; for example, with three keys where
                                // the second matches, the wallet is saved once and the third is
                                // never checked.
                                if (HexUtils.addHexPrefix(keypairs.getPublicKey()).equals(publicKey)) {
                                    isPublicKeyCorrect = true;
                                    saveKeypairWallet(keypairs, algorithm, password, blockChainBean);
                                    break;
                                }
                            }
                        }

                        if (!isPublicKeyCorrect) {
                            // When no key matches, the exception carries the localized address
                            // mismatch message and nothing is saved.
                            throw new RuntimeException(getContext().getString(R.string.address_unmatched_with_private_key));
                        }
                    }
                });
    }

    @Override
    public void saveWallet(BaseWalletAbstract baseWalletAbstract, BlockChainBean blockChainBean) {
        // Saves an already built wallet and reports its address to the view, but only if the view
        // is still attached.
        saveNewWallet(baseWalletAbstract, blockChainBean, new WalletCallback() {
            @Override
            public void showWallet(BaseWalletAbstract baseWalletAbstract) {
                if (isViewAttached()) {
                    getView().backUpMnemonicSuccess(baseWalletAbstract.getAddress());
                }
            }
        });
    }

}
