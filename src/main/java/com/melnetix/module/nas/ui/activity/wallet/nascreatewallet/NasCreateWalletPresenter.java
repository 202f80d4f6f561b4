/*
 * Creates a NAS wallet from a name and password and stores it with a default NAS token entry. On
 * success it makes the new wallet the active one and hands the view the record and the private
 * key. Storage goes through getNodeConfig() from WalletPresenter. The view is only called while
 * attached, so a detached screen gets no result.
 */
package com.melnetix.module.nas.ui.activity.wallet.nascreatewallet;

import android.content.Context;
import android.util.Log;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

import app.remote.api.WalletApi;
import app.chain.api.ApiUrls;

import io.nebulas.walletcore.NebAccount;
import io.nebulas.walletcore.exceptions.NebulasException;

import javax.inject.Inject;

public class NasCreateWalletPresenter<V extends NasCreateWalletContract.CreateWalletView>
        extends WalletPresenter<V> implements NasCreateWalletContract.CreateWalletPresenter<V> {
    @Inject
    public NasCreateWalletPresenter(Context mContext, WalletApi walletApi, PluginProvider pluginsMap) {
        super(mContext, walletApi, pluginsMap);
    }

    @Override
    public void createWallet(String walletName, String pwd) {
        // A new keystore encrypted with pwd is generated, then opened again with the same pwd to
        // get an account whose address and private key can be read.
        NebAccount account = new NebAccount();
        String keystore = account.createNewKeystore(pwd);
        try {
            account = new NebAccount(keystore, pwd);
            Log.d("createNasWallet", "createNasWallet: 公钥：" + account.getAddress());

            NasWalletInfoBean nasWalletInfoBean = new NasWalletInfoBean();
            nasWalletInfoBean.setAddress(account.getAddress());
            nasWalletInfoBean.setKeystore(keystore);
            nasWalletInfoBean.setWalletName(walletName);
            nasWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(account.getAddress()));
            if (getNodeConfig().saveNasWallet(nasWalletInfoBean)){
                // 添加NAS默认token
                TokenMarketBean tokenMarketBean = new TokenMarketBean();
                tokenMarketBean.setAlias("NAS");
                tokenMarketBean.setSymbol("NAS");
                tokenMarketBean.setName("Nebulas");
                tokenMarketBean.setPosition(0);
                tokenMarketBean.setType(9);
                tokenMarketBean.setTokenId(String.valueOf(1));
                tokenMarketBean.setImg("http://doc.wallet.example/token-logo/9_NAS_Nebulas.png");
                // The wallet id is read after saveNasWallet, so any id set during the save is the
                // one that links this token to the wallet.
                tokenMarketBean.setTmId(nasWalletInfoBean.getId());
                if (getNodeConfig().saveTokenMarket(tokenMarketBean)){
                    // The wallet becomes active and the view is notified only after both saves
                    // succeed. If either save fails, deleteNasWallet is called on the same record
                    // and the view gets nothing.
                    setActiveWallet(new ActiveWallet(8 ,nasWalletInfoBean.getAddress()));
                    if (isViewAttached()) getView().openCreateNasWalletSuccessActivity(nasWalletInfoBean ,
                            account.getPrivateKey());
                }else {
                    getNodeConfig().deleteNasWallet(nasWalletInfoBean);
                }
            }else {
                getNodeConfig().deleteNasWallet(nasWalletInfoBean);
            }
        } catch (NebulasException e) {
            e.printStackTrace();
        }
    }

}
