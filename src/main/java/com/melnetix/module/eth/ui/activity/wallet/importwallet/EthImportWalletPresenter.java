/*
 * Turns a user-supplied private key, keystore or mnemonic into a saved wallet through a
 * per-blockchain plugin, then reports the new address to the attached view. initPlugin must run
 * first because it looks up the plugin for the chain and stores it. Each import method silently
 * does nothing while that field is null or no view is attached. A successful plugin callback tags
 * the keypairs, and createWalletFromKeypair asks the plugin to build the wallet and hands it to
 * the inherited save logic, whose callback calls backUpMnemonicSuccess. Plugin errors dismiss the
 * loading state and go to handleEosError.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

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
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;

public class EthImportWalletPresenter<V extends ImportWalletContract.ImportWalletView> extends WalletPresenter<V> implements ImportWalletContract.ImportWalletPresenter<V> {

    /**
     * Plugin chosen by initPlugin for the current chain. All import methods and
     * createWalletFromKeypair share it, and it stays null until initPlugin finds one.
     */
    private Plugin plugin;

    @Inject
    public EthImportWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Packs the key and password as private-key parameters for the plugin. On success the keypairs
     * are marked as having no mnemonic (hashMn false) and stamped with the bean's chain name
     * before being saved.
     */
    @Override
    public void importByPrivateKey(String password, String key, String walletName, BlockChainBean mBlockChainBean) {
        if (isViewAttached()){
            if (plugin!=null){
                plugin.importPrivateKey(JsParams.buildPrivateKeyParams(key,password), new ZalraLixKeypairCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        dismissLoading();
                        handleEosError(e);
                    }

                    @Override
                    public void keypairCallBack(KeypairsBean keypairs) {
                        keypairs.setHashMn(false);
                        keypairs.setBlockchain(mBlockChainBean.getBlockChain());
                        createWalletFromKeypair( keypairs, walletName, mBlockChainBean);
                    }
                });
            }
        }
    }

    /**
     * Stores whatever getPluginConfig returns for the bean's chain name, possibly null, replacing
     * any earlier plugin.
     */
    public void initPlugin(BlockChainBean mBlockChainBean) {
        plugin = getPluginConfig().getPlugin(mBlockChainBean.getBlockChain());
    }

    /**
     * Same flow as importByPrivateKey, except the key and password are packed as keystore
     * parameters and sent to importKeystore.
     */
    @Override
    public void importByKeystore(String password, String key, String walletName ,BlockChainBean mBlockChainBean) {
        if (isViewAttached()){
            if (plugin!=null){
                plugin.importKeystore(JsParams.buildKeystoreParams(key,password), new ZalraLixKeypairCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        dismissLoading();
                        handleEosError(e);

                    }

                    @Override
                    public void keypairCallBack(KeypairsBean keypairs) {
                        keypairs.setHashMn(false);
                        keypairs.setBlockchain(mBlockChainBean.getBlockChain());
                        createWalletFromKeypair( keypairs, walletName, mBlockChainBean);
                    }
                });
            }
        }
    }

    /**
     * Returns without saving when the bean is null or no plugin is set. The address given to
     * saveWalletFromObservable comes from the keypairs, not from the wallet the plugin builds. The
     * view is checked again in showWallet because it can detach before the save callback fires.
     */
    public void createWalletFromKeypair(KeypairsBean keypairsBean, String walletName,BlockChainBean mBlockChainBean) {
        if (mBlockChainBean == null) {
            return;
        }
        if (plugin != null) {
            saveWalletFromObservable(plugin.createWallet(walletName, keypairsBean), mBlockChainBean, keypairsBean.getAddress(), new WalletCallback() {
                @Override
                public void showWallet(BaseWalletAbstract wallet) {if (isViewAttached()){getView().backUpMnemonicSuccess(wallet.getAddress());}}
            });
        }

    }

    /**
     * Unlike the key imports, this marks the keypairs as mnemonic-backed (hashMn true) and takes
     * the blockchain name from the plugin rather than from the bean. The path and single flag go
     * into the plugin parameters unchanged.
     */
    @Override
    public void importByMnemonic(String mPassword, String mnemonic, String path, String newWalletName,boolean single,BlockChainBean mBlockChainBean) {
        if (isViewAttached()){
            if (plugin!=null){
                plugin.importMnemonic(JsParams.buildMnemonicPathCnParams(mnemonic,mPassword,path,single), new ZalraLixKeypairCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        dismissLoading();
                        handleEosError(e);
                    }

                    @Override
                    public void keypairCallBack(KeypairsBean keypairs) {
                        keypairs.setHashMn(true);
                        keypairs.setBlockchain(plugin.getPluginName());
                        createWalletFromKeypair( keypairs, newWalletName, mBlockChainBean);
                    }
                });
            }
        }
    }

    /**
     * Saves an already built wallet without going through the plugin, then reports its saved
     * address through the same backUpMnemonicSuccess callback the imports use.
     */
    @Override
    public void backUpWallet(BaseWalletAbstract m,BlockChainBean mBlockChainBean) {
        saveNewWallet(m,mBlockChainBean, new WalletCallback() {
            @Override
            public void showWallet(BaseWalletAbstract savedWallet) {
                if (isViewAttached()){
                    getView().backUpMnemonicSuccess(savedWallet.getAddress());
                }
            }
        });
    }
}
