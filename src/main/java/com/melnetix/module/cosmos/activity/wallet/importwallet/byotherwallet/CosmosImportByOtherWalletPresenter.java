/*
 * Imports a key pair, already recovered from another chain's wallet, as a new wallet on a target
 * chain. importKeypairWallet lets the target chain's plugin import the private key under the given
 * password. It then tags the returned pair with the chain and passes it to saveImportedWallet.
 * That method creates the wallet through the plugin and saves it, and on success notifies the view
 * through backUpMnemonicSuccess.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import blockchain.config.BlockChainRegistry;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;

public class CosmosImportByOtherWalletPresenter<V extends ImportByOtherWalletContract.View> extends WalletPresenter<V> implements ImportByOtherWalletContract.Presenter<V> {

    @Inject
    public CosmosImportByOtherWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }


    @Override
    public void importKeypairWallet(final String chainName, final String walletName, final KeypairsBean keypairsBean,final String password) {
        // The private key and the password are packed together by JsParams; the target chain's
        // plugin, not the source chain's, performs the import.
        getPluginConfig().getPlugin(chainName).importPrivateKey(JsParams.buildPrivateKeyParams(password, keypairsBean.getPrivateKey()), new ZalraLixKeypairCallBack() {
            @Override
            public void errorException(ApiException e) {
                // On failure the loading shown by the activity is dismissed before the error is
                // handled.
                dismissLoading();
                handleEosError(e);
            }

            @Override
            public void keypairCallBack(KeypairsBean result) {
                // The pair is marked with setHashMn(false) and given the target chain name before
                // saving, so it is stored under the chain it was imported into.
                result.setHashMn(false);
                result.setBlockchain(chainName);
                saveImportedWallet(result, walletName, BlockChainRegistry.getInstance().findByChainName(chainName));
            }
        });
    }

    /**
     * If the chain name does not resolve to a BlockChainBean, nothing is saved and the view gets
     * no success call.
     */
    public void saveImportedWallet(KeypairsBean keypairsBean, String walletName, BlockChainBean bean) {
        if (bean != null) {
            // 从密钥对生成钱包
            saveWalletFromObservable(getPluginConfig().getPlugin(bean.getBlockChain()).createWallet(walletName, keypairsBean), bean, keypairsBean.getAddress(),
                    wallet -> ((ImportByOtherWalletContract.View) getView()).backUpMnemonicSuccess(wallet.getAddress()));
        }
    }
}
