/*
 * Presenter that creates a new wallet on the chosen blockchain. createKeypair asks that chain's
 * plugin for a mnemonic-based keypair, then saveWallet has the same plugin build and persist the
 * wallet, and finally the view is given the wallet and its mnemonic. backUpMnemonic later saves
 * the wallet through the base presenter and reports its address. The chain chosen in createKeypair
 * is kept in a field and reused by both later steps, so createKeypair must run first.
 */
package com.melnetix.module.ckb.ui.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

import app.kit.core.ckb.R;
import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import app.rpc.api.ResponseCallback;

public class CreateWalletPresenter<V extends CreateWalletContract.CreateWalletView> extends WalletPresenter<V>
        implements CreateWalletContract.CreateWalletPresenterContract<V> {

    /**
     * Set by createKeypair and read by saveWallet and backUpMnemonic, which both depend on it
     * having been set.
     */
    private BlockChainBean blockChainBean;

    @Inject
    public CreateWalletPresenter(Context context, WalletApi walletManager, PluginProvider pluginManager) {
        super(context, walletManager, pluginManager);
    }

    @Override
    public void createKeypair(String mWalletName, String mWalletPassword, BlockChainBean blockChainBean) {
        // Stored before anything else so the asynchronous save step can resolve the same plugin
        // later.
        this.blockChainBean = blockChainBean;
        PluginApi wm = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
        // When the view is detached or no plugin exists for the chain, the call returns without
        // doing anything and without invoking either view callback.
        if (isViewAttached() && wm != null) {
            wm.generateMnemonic(JsParams.buildPasswordParams(mWalletPassword), new ZalraLixKeypairCallBack() {
                @Override
                public void keypairCallBack(final KeypairsBean keypairsBean) {
                    // Tags the keypair with its chain and sets the hash-mnemonic flag before it is
                    // handed to saveWallet.
                    keypairsBean.setBlockchain(blockChainBean.getBlockChain());
                    keypairsBean.setHashMn(true);
                    saveWallet(keypairsBean, mWalletName);
                }

                @Override
                public void errorException(ApiException error) {
                    // The loading indicator is dismissed before the error is handled, so the
                    // screen is not left showing progress.
                    dismissLoading();
                    handleEosError(error);
                }
            });
        }
    }

    public void saveWallet(KeypairsBean keypairsBean, String mWalletName) {
        // Sets the wallet type to 0 on the keypair before the plugin creates the wallet from it.
        keypairsBean.setWalletType(0);
        applyRxSchedulers(getPluginConfig().getPlugin(blockChainBean.getBlockChain())
                .createWallet(mWalletName, keypairsBean))
                .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // The chain error is converted to an ApiException so the shared toast
                        // handler can display it.
                        CreateWalletPresenter.this.handleErrorWithToast(ApiException.fromThrowable(e));
                    }

                    @Override
                    public void onNext(BaseWalletAbstract walletAbc) {
                        // A null wallet from the plugin counts as a failed save and shows
                        // save_wallet_failed instead of moving on.
                        if (null != walletAbc) {
                            if (isViewAttached()) {
                                // The mnemonic is read from the keypair, because the view needs it
                                // for the success screen.
                                getView().openCreateWalletSuccessActivity(walletAbc, keypairsBean.getMnemonic());
                            }
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }
                }));
    }

    @Override
    public void backUpMnemonic(BaseWalletAbstract wallet) {
        // Reuses the chain from the earlier createKeypair call, and reports the saved wallet's
        // address only while a view is attached.
        saveNewWallet(wallet, blockChainBean, wallet12 -> {
            if (isViewAttached()) {
                getView().backUpMnemonicSuccess(wallet12.getAddress());
            }
        });
    }
}
