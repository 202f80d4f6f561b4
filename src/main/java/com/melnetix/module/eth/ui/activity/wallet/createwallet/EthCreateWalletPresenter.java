/*
 * Creates a wallet in two rounds for the create screen. createWallet asks the chain's plugin for a
 * mnemonic from the password and tags the returned key pair. saveWallet then has the plugin build
 * the wallet and hands it, with the mnemonic, to openBackUpOrCreateSuccess. After backup,
 * backUpMnemonic stores that wallet through saveNewWallet and reports its address. The blockChain
 * field, set only by createWallet, is read by the later steps, so createWallet must come first.
 */
package com.melnetix.module.eth.ui.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;
import com.wallet.core.resources.R;

public class EthCreateWalletPresenter<V extends EthCreateWalletContract.View2> extends WalletPresenter<V> implements EthCreateWalletContract.Presenter<V> {

    private BlockChainBean blockChain;

    @Inject
    public EthCreateWalletPresenter(Context context, WalletApi manager, PluginProvider mPlugins) {
        super(context, manager, mPlugins);
    }

    @Override
    public void backUpMnemonic(BaseWalletAbstract wallet) {
        // The new address is reported only while a view is attached; a detached view gets nothing.
        this.saveNewWallet(wallet, blockChain, newWallet -> {
            if (isViewAttached()) {
                getView().backUpMnemonicSuccess(newWallet.getAddress());
            }
        });
    }

    public void saveWallet(KeypairsBean keypairs, String walletName) {

        // The plugin is chosen by the chain symbol, and its create observable is passed through
        // applyRxSchedulers before subscribing.
        applyRxSchedulers(getPluginConfig().getPlugin(blockChain.getBlockChain())
                .createWallet(walletName, keypairs))
                .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract wallet) {

                        // A non-null wallet moves on to backup with the mnemonic taken from the
                        // key pair; null shows save_wallet_failed instead.
                        if (wallet != null) {
                            getView().openBackUpOrCreateSuccess(wallet, keypairs.getMnemonic());
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }
                }));
    }

    @Override
    public void createWallet(int walletType, String walletName, String password, final BlockChainBean blockChain) {

        this.blockChain = blockChain;

        PluginApi plugin = getPluginConfig().getPlugin(this.blockChain.getBlockChain());

        // Nothing happens when the view is detached or the chain has no plugin, and no error is
        // shown in either case.
        if (isViewAttached()) {
            if (plugin != null) {
                plugin.generateMnemonic(JsParams.buildPasswordParams(password), new ZalraLixKeypairCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        dismissLoading();
                        handleError(e, true);
                    }

                    @Override
                    public void keypairCallBack(KeypairsBean keypairsBean) {
                        // Reads the field rather than the parameter; the two match unless another
                        // createWallet call has replaced the field. hashMn is set to true and the
                        // caller's wallet type, 1 from the activity, is stored before saving.
                        keypairsBean.setBlockchain(EthCreateWalletPresenter.this.blockChain.getBlockChain());
                        keypairsBean.setHashMn(true);
                        keypairsBean.setWalletType(walletType);
                        saveWallet(keypairsBean, walletName);
                    }
                });
            }
        }


    }
}
