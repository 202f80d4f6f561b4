/*
 * Imports a wallet through the chain plugin chosen by initPlugin, then saves it. Each import
 * method builds JS parameters and calls the plugin. On success it tags the returned KeypairsBean
 * with the plugin name and whether it came from a mnemonic, then passes it to createWallet. On
 * error it closes the loading indicator and hands the exception to handleEosError. createWallet
 * has the plugin registered under that name build the wallet and saves it; backUpWallet saves a
 * prebuilt wallet, and both finish with backUpMnemonicSuccess if the view is still attached.
 * initPlugin must run before any import.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet.base;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

import app.callback.WalletCallback;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;

public class CkbImportWalletBasePresenter<V extends CkbImportWalletBaseContract.View2> extends WalletPresenter<V> implements CkbImportWalletBaseContract.Presenter<V> {

    /**
     * Set only by initPlugin and read by all three import methods and their callbacks; it stays
     * null until initPlugin runs.
     */
    private Plugin plugin;

    @Inject
    public CkbImportWalletBasePresenter(Context context, WalletApi dataSource, PluginProvider pluginProvider) {
        super(context, dataSource, pluginProvider);
    }

    @Override
    public void importMnemonic(String password, String confirmPassword, String walletsName,boolean ms12,BlockChainBean blockChainBean) {
        // Unlike importKeystore, this does not check for an attached view before calling the
        // plugin.
        plugin.importMnemonic(JsParams.buildMnemonicCnParams(confirmPassword, password,ms12), new ZalraLixKeypairCallBack() {
            @Override
            public void keypairCallBack(KeypairsBean keypairsBean) {
                // Only the mnemonic path marks the keypairs true here; the keystore and private
                // key paths set false.
                keypairsBean.setHashMn(true);
                // createWallet later looks the plugin up again by this name, so it resolves to the
                // same plugin that produced the keypairs.
                keypairsBean.setBlockchain(plugin.getPluginName());
                createWallet(keypairsBean, walletsName, blockChainBean);
            }

            @Override
            public void errorException(ApiException e) {
                dismissLoading();
                handleEosError(e);
            }
        });
    }

    @Override
    public void importKeystore(String password, String confirmPassword, String walletsName, BlockChainBean blockChainBean) {
        // Returns without any callback, so a detached view gets no success or error for this call.
        if (!isViewAttached()) {
            return;
        }
        plugin.importKeystore(JsParams.buildKeystoreParams(confirmPassword, password), new ZalraLixKeypairCallBack() {
            @Override
            public void keypairCallBack(KeypairsBean keypairsBean) {
                keypairsBean.setHashMn(false);
                keypairsBean.setBlockchain(plugin.getPluginName());
                createWallet(keypairsBean, walletsName, blockChainBean);
            }

            @Override
            public void errorException(ApiException e) {
                dismissLoading();
                handleEosError(e);
            }
        });
    }

    @Override
    public void importPrivateKey(String password, String confirmPassword, String walletsName, BlockChainBean blockChainBean) {
        plugin.importPrivateKey(JsParams.buildPrivateKeyParams(confirmPassword, password), new ZalraLixKeypairCallBack() {
            @Override
            public void keypairCallBack(KeypairsBean keypairsBean) {
                keypairsBean.setHashMn(false);
                keypairsBean.setBlockchain(plugin.getPluginName());
                createWallet(keypairsBean, walletsName, blockChainBean);
            }

            @Override
            public void errorException(ApiException e) {
                dismissLoading();
                handleEosError(e);
            }
        });
    }

    @Override
    public void backUpWallet(BaseWalletAbstract walletAbstract, BlockChainBean blockChainBean) {
        // The address reported to the view is taken from the wallet handed to this callback.
        saveNewWallet(walletAbstract, blockChainBean, savedWallet -> {
            if (!isViewAttached()) {
                return;
            }
            getView().backUpMnemonicSuccess(savedWallet.getAddress());
        });
    }

    public void createWallet(KeypairsBean keypairsBean, String wallName, BlockChainBean blockChainBean) {
        // With a null blockChainBean nothing is built or saved, and the view receives no callback
        // at all.
        if (blockChainBean != null) {
            // Every import path stores wallet type 0, whatever the source of the keys.
            keypairsBean.setWalletType(0);
            // The plugin's createWallet output is passed to saveWalletFromObservable together with
            // the chain and the keypair address, and the WalletCallback fires once that save
            // yields the wallet.
            saveWalletFromObservable(getPluginConfig().getPlugin(keypairsBean.getBlockchain())
                    .createWallet(wallName, keypairsBean), blockChainBean, keypairsBean.getAddress(), new WalletCallback() {
                @Override
                public void showWallet(BaseWalletAbstract baseWalletAbstract) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().backUpMnemonicSuccess(baseWalletAbstract.getAddress());
                }
            });
        }
    }

    public void initPlugin(BlockChainBean blockChainBean) {
        // Reads blockChainBean directly, so a null bean (for example an unknown chain name from
        // the activity) throws here.
        plugin = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
    }
}
