/*
 * Imports a wallet for a chain from key material taken from another wallet, saves it, and reports
 * the saved address to the view. importWallet chooses an import route from the chain's block
 * system. The chosen route asks that chain's plugin to rebuild a keypair, and the keypair callback
 * passes the result to saveAndBackUp. A failure in either route dismisses loading and hands the
 * error to handleEosError.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.callback.WalletCallback;
import blockchain.config.BlockChainRegistry;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;

public class ImportByOtherWalletPresenter<V extends ImportByOtherWalletContract.ImportByOtherWalletView> extends WalletPresenter<V> implements ImportByOtherWalletContract.ImportByOtherWalletPresenterContract<V> {

    @Inject
    public ImportByOtherWalletPresenter(Context context,
                                        WalletApi walletModel,
                                        PluginProvider pluginManager) {
        super(context, walletModel, pluginManager);
    }

    private void importByKeystore(String chainName, String walletName, KeypairsBean keypairs, String pwd){
        //keystore导入
        getPluginConfig().getPlugin(chainName).importKeystore(JsParams.buildKeystoreParams(pwd, keypairs.getJson()), new ZalraLixKeypairCallBack() {
            @Override
            public void errorException(ApiException e) {
                dismissLoading();
                handleEosError(e);
            }

            @Override
            public void keypairCallBack(KeypairsBean keypairsBean) {
                // Clears the HashMn flag and stamps chainName on the keypair, then saves it under
                // the registry entry for chainName.
                keypairsBean.setHashMn(false);
                keypairsBean.setBlockchain(chainName);
                saveAndBackUp(keypairsBean, walletName, BlockChainRegistry.getInstance().findByChainName(chainName));
            }
        });
    }

    @Override
    public void importWallet(String chainName, String walletName, KeypairsBean keypairs,  String pwd, BaseWalletAbstract walletAbstract) {
        // SETH chains always take the private-key route. SDOT chains use the private key if one is
        // set and otherwise fall back to the keystore. Any other block system, or SDOT input with
        // both fields empty, does nothing. The encrypt type comes from walletAbstract's keypairs,
        // not from the keypairs argument.
        if(BlockChainRegistry.getInstance().getBlockSystemByChainName(chainName).equals("SETH")){
            importByPrivateKey(chainName, walletName, keypairs, pwd, walletAbstract.getKeypairs().getEncryptType());
        }else if(BlockChainRegistry.getInstance().getBlockSystemByChainName(chainName).equals("SDOT")){
            if(!TextUtils.isEmpty(keypairs.getPrivateKey())){
                importByPrivateKey(chainName, walletName, keypairs, pwd, walletAbstract.getKeypairs().getEncryptType());
            }else if (!TextUtils.isEmpty(keypairs.getKeystore())){
                importByKeystore(chainName, walletName, keypairs, pwd);
            }
        }
    }

    public void saveAndBackUp(KeypairsBean create, String walletName, BlockChainBean bean) {
        // If the registry has no entry for the chain, nothing is saved and the view is not
        // notified.
        if(bean != null){
            // Here the plugin is looked up by the bean's blockchain, not by the chain name used
            // during import. The address passed alongside comes from the imported keypair.
            this.saveWalletFromObservable(this.getPluginConfig().getPlugin(bean.getBlockChain()).createWallet(walletName, create), bean, create.getAddress(), new WalletCallback() {
                @Override
                public void showWallet(BaseWalletAbstract walletAbstract) {
                    // The address reported to the view is read from the saved wallet object.
                    getView().backUpMnemonicSuccess(walletAbstract.getAddress());
                }
            });
        }
    }

    private void importByPrivateKey(String chainName, String walletName, KeypairsBean keypairs,  String pwd, String encryptType){
        // Follows the same flow as the keystore route, except that the private key and the encrypt
        // type are packed with the password in place of the keystore JSON.
        getPluginConfig().getPlugin(chainName).importPrivateKey(JsParams.buildPrivateKeyTypeParams(pwd, keypairs.getPrivateKey(), encryptType),
                new ZalraLixKeypairCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        dismissLoading();
                        handleEosError(e);
                    }

                    @Override
                    public void keypairCallBack(KeypairsBean keypairsBean) {
                        keypairsBean.setHashMn(false);
                        keypairsBean.setBlockchain(chainName);
                        saveAndBackUp(keypairsBean, walletName, BlockChainRegistry.getInstance().findByChainName(chainName));
                    }
                });
    }
}
