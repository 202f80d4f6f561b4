/*
 * Imports a wallet into local storage from either a raw private key or a keystore string plus
 * password, and both methods follow the same sequence. Each builds an account from the input,
 * fills a NasWalletInfoBean with address, keystore, name and an avatar URL, stores an empty
 * payment password for the address, removes any stored wallet with that address, then saves the
 * wallet and a default token-market record tied to its id. Only when both saves succeed is the
 * wallet made active and, if a view is still attached, the main screen opened. A NasulasException
 * from the account library is reported through showErrorMessage.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.utils.nas.KeystoreNormalizer;

import io.nebulas.walletcore.NebAccount;
import io.nebulas.walletcore.exceptions.NebulasException;

import javax.inject.Inject;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.chain.api.ApiUrls;
import app.kit.core.res.R;

public class ImportWalletPresenter<V extends ImportWalletContract.View2> extends WalletPresenter<V> implements ImportWalletContract.Presenter<V> {

    /**
     * Dagger builds this through ImportWalletPresenterFactory; the three dependencies are passed
     * straight to WalletPresenter.
     */
    @Inject
    public ImportWalletPresenter(Context context, WalletApi walletRepository, PluginProvider mPluginsProvider){
        super(context, walletRepository, mPluginsProvider);
    }

    @Override
    public void importByPrivateKey(String privateKey, String password, String walletName) {
        try {
            // If the account library rejects the key with a NebulasException, control jumps to the
            // catch block before anything is stored.
            NebAccount account = new NebAccount(privateKey);
            NasWalletInfoBean abstractWallet = new NasWalletInfoBean();
            abstractWallet.setAddress(account.getAddress());
            // The stored keystore is derived from the account and the password entered on this
            // screen; the private key string itself is not set on the bean.
            abstractWallet.setKeystore(account.createNewKeystore(password));
            abstractWallet.setWalletName(walletName);
            abstractWallet.setHeadImg(ApiUrls.addressHeadUrl(account.getAddress()));

            //保存一个空的支付密码
            PayPasswordManager.getInstance().savePassword(getContext(), abstractWallet.getBlockchain(), abstractWallet.getAddress(), "");

            // Looking up by address and deleting first means re-importing the same address
            // replaces the old record instead of adding a second one.
            BaseWalletAbstract walletAbstract = getNodeConfig().findWalletByClass(NasWalletInfoBean.class, abstractWallet.getAddress());
            if (walletAbstract != null) {
                getNodeConfig().deleteWallet(walletAbstract);
            }

            // The token record is built only after this save, and it takes abstractWallet.getId()
            // as its tmId, which ties it to this wallet.
            if (getNodeConfig().saveWallet(abstractWallet)) {
                TokenMarketBean nasToken = new TokenMarketBean();
                nasToken.setAlias("NAS");
                nasToken.setSymbol("NAS");
                nasToken.setName("Nebulas");
                nasToken.setPosition(0);
                nasToken.setType(9);
                nasToken.setTokenId(String.valueOf(1));
                nasToken.setImg("http://assets.example/token-logo/9_NAS_Nebulas.png");
                nasToken.setTmId(abstractWallet.getId());
                // Activation and navigation happen only once the token record is saved as well.
                if(getNodeConfig().saveTokenMarket(nasToken)){
                    ActiveWallet activeWallet = new ActiveWallet(8, abstractWallet.getAddress());
                    setActiveWallet(activeWallet);
                    // The view may have detached while the import ran; in that case the wallet is
                    // still made active, but no screen is opened.
                    if(isViewAttached()){
                        getView().openMainActivity(abstractWallet);
                    }
                }else {
                    getNodeConfig().saveWallet(abstractWallet);
                }

            } else {
                // When saveWallet returns false, a string-resource error is shown, and no token
                // record or active wallet is written.
                showErrorRes(R.string.save_wallet_failed);
            }
        } catch (NebulasException e) {
            e.printStackTrace();
            showErrorMessage(e.getMessage());
        }
    }

    @Override
    public void importByKeystore(String keystroe, String password, String walletName) {
        try {
            // The keystore text is normalized before it is opened with the password; a
            // NebulasException from the library skips to the catch block with nothing stored.
            NebAccount account = new NebAccount(KeystoreNormalizer.normalize(keystroe), password);
            NasWalletInfoBean abstractWallet = new NasWalletInfoBean();
            abstractWallet.setAddress(account.getAddress());
            // The stored keystore is the normalized input as given, not re-encrypted, so the
            // password that opened it is the one tied to the saved wallet.
            abstractWallet.setKeystore(KeystoreNormalizer.normalize(keystroe));
            abstractWallet.setWalletName(walletName);
            abstractWallet.setHeadImg(ApiUrls.addressHeadUrl(account.getAddress()));

            //保存一个空的支付密码
            PayPasswordManager.getInstance().savePassword(getContext(), abstractWallet.getBlockchain(), abstractWallet.getAddress(), "");

            // From here the steps match importByPrivateKey: replace by address, save the wallet,
            // save the token record, activate, and open the main screen.
            BaseWalletAbstract walletAbstract = getNodeConfig().findWalletByClass(NasWalletInfoBean.class, abstractWallet.getAddress());
            if (walletAbstract != null) {
                getNodeConfig().deleteWallet(walletAbstract);
            }

            if (getNodeConfig().saveWallet(abstractWallet)) {
                TokenMarketBean nasToken = new TokenMarketBean();
                nasToken.setAlias("NAS");
                nasToken.setSymbol("NAS");
                nasToken.setName("Nebulas");
                nasToken.setPosition(0);
                nasToken.setType(9);
                nasToken.setTokenId(String.valueOf(1));
                nasToken.setImg("http://assets.example/token-logo/9_NAS_Nebulas.png");
                nasToken.setTmId(abstractWallet.getId());

                if(getNodeConfig().saveTokenMarket(nasToken)){
                    ActiveWallet activeWallet = new ActiveWallet(8, abstractWallet.getAddress());
                    setActiveWallet(activeWallet);
                    if(isViewAttached()){
                        getView().openMainActivity(abstractWallet);
                    }
                }else {
                    getNodeConfig().saveWallet(abstractWallet);
                }

            } else {
                showErrorRes(R.string.save_wallet_failed);
            }
        } catch (NebulasException e) {
            showErrorMessage(e.getMessage());
            e.printStackTrace();
        }
    }
}
