/*
 * Imports a wallet from an existing private key and stores it. backUpMnemonic hands the key and
 * password to the chain's plugin. On success, the returned key pair is stamped with its chain and
 * a false setHashMn flag, and the chain's BlockChainBean is looked up. backUpKeypairWallet then
 * asks the plugin to create the wallet, saves it, and reports its address to the view. Plugin
 * errors dismiss loading and go to handleEosError.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

import app.callback.WalletCallback;
import blockchain.config.BlockChainRegistry;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;

public class EthImportByOtherWalletPresenter<V extends EthImportByOtherWalletContract.EthImportByOtherWalletView>
        extends WalletPresenter<V> implements EthImportByOtherWalletContract.EthImportByOtherWalletPresenterContract<V> {


    @Inject
    public EthImportByOtherWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void backUpMnemonic(String blockchain, String name, KeypairsBean bean, String addressPwd) {
        // Only the private key is read from bean. The plugin sends back a new KeypairsBean through
        // the callback, and that new bean is the one saved.
        getPluginConfig().getPlugin(blockchain).importPrivateKey(JsParams.buildPrivateKeyParams(addressPwd, bean.getPrivateKey()), new ZalraLixKeypairCallBack() {

            @Override
            public void errorException(ApiException e) {
                dismissLoading();
                handleEosError(e);
            }


            @Override
            public void keypairCallBack(KeypairsBean keypairsBean) {
                // The flag and the chain name are set on the returned key pair before it is passed
                // to backUpKeypairWallet, so the created wallet sees them.
                keypairsBean.setHashMn(false);
                keypairsBean.setBlockchain(blockchain);
                BlockChainBean blockChainBean = BlockChainRegistry.getInstance().findByChainName(blockchain);
                backUpKeypairWallet(keypairsBean, name, blockChainBean);
            }

        });
    }

    public void backUpKeypairWallet(KeypairsBean keypairsBean, String name, BlockChainBean
            blockChainBean) {
        // An unknown chain name leaves blockChainBean null. In that case nothing is saved and the
        // view gets neither a success nor an error call.
        if (blockChainBean != null) {
            saveWalletFromObservable(getPluginConfig().getPlugin(blockChainBean.getBlockChain()).createWallet(name, keypairsBean), blockChainBean, keypairsBean.getAddress(), new WalletCallback() {
                @Override
                public void showWallet(BaseWalletAbstract baseWalletAbstract) {
                    // The address shown comes from the saved wallet object, not from the
                    // keypairsBean passed in.
                    getView().backUpMnemonicSuccess(baseWalletAbstract.getAddress());
                }
            });
        }
    }

}
