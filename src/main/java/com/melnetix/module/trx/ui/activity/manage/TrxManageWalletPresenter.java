/*
 * Carries out the TRX wallet management actions for the attached view. verifyPasswordAndBackUp
 * decrypts the stored key with the typed password and checks the result against the wallet's
 * address. Only then does it let the view export the key or ask to delete. deleteWallet removes
 * the wallet from the node config. When that wallet was the active one, the removal result chooses
 * which of three view callbacks ends the flow.
 */
package com.melnetix.module.trx.ui.activity.manage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.trx.org.tron.common.utils.ByteArray;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.Wallet;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.trx.R;

public class TrxManageWalletPresenter<V extends TrxManageContract.View2> extends WalletPresenter<V> implements TrxManageContract.Presenter<V> {

    @Inject
    public TrxManageWalletPresenter(Context mContext, WalletApi mWalletApi, PluginProvider mPluginsManager) {
        super(mContext, mWalletApi, mPluginsManager);
    }

    @Override
    public void deleteWallet(TrxWalletInfoBean trxWalletInfoBean) {
        // A null wallet and a detached view are both reported as a delete failure.
        if (trxWalletInfoBean == null || !isViewAttached()) {
            showErrorRes(R.string.delete_wallet_failed);
                return;
        }

        // A wallet with no address, or one that is not the active wallet, is removed without
        // touching the active wallet, and the view is told of success with null.
        if (TextUtils.isEmpty(trxWalletInfoBean.getAddress()) ||
                !trxWalletInfoBean.getAddress().equals(getActiveWalletAddress())) {
            if (getNodeConfig().deleteWallet(trxWalletInfoBean)) {
                if (isViewAttached()) {
                    getView().returnDeleteWalletSuccess(null);
                }
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
            return;
        }

        boolean result = getNodeConfig().deleteWallet(trxWalletInfoBean);
        if (result) {
            // first must hold an Integer. A value of 0 passes second, cast to TrxWalletInfoBean,
            // to returnDeleteWalletSuccess, and 1 calls returnNewActiveWallet. Any other value
            // opens the no-wallet screen; for example, (1, x) ignores x.
            Pair resultPair =
                    getNodeConfig().removeWalletResult(trxWalletInfoBean);
            if ((Integer) resultPair.first == 0) {
                if (isViewAttached()) {
                    getView().returnDeleteWalletSuccess((TrxWalletInfoBean) resultPair.second);
                }
            } else if ((Integer) resultPair.first == 1) {
                if (isViewAttached()) {
                    getView().returnNewActiveWallet();
                }
            } else {
                if (isViewAttached()) {
                    getView().openNoWalletActivity();
                }
            }
        } else {
            showErrorRes(R.string.delete_wallet_failed);
        }
    }

    @Override
    public void verifyPasswordAndBackUp(TrxWalletInfoBean trxWalletInfoBean, String passWord, BackUpWay backUpWay) {
        if (!isViewAttached()) return;

        // A missing node config or wallet ends the check silently, without an error message.
        if (getNodeConfig() == null || trxWalletInfoBean == null) {
            return;
        }

        String address = trxWalletInfoBean.getAddress();
        String enAddress = trxWalletInfoBean.getEncryptedKey();

        // Decrypts the encrypted key with the password. A null result and an address mismatch are
        // both shown as a password error.
        Wallet OneInfo = TrxWalletManager.getTrxWallet(enAddress, passWord);

        if (OneInfo != null) {
            if (TextUtils.equals(address, OneInfo.getAddress())) {
                String privateKey = ByteArray.toHexString(OneInfo.getECKey().getPrivKeyBytes());

                // Any BackUpWay other than PrivateKey, such as DeleteWallet, opens the delete
                // confirmation instead.
                if (backUpWay == BackUpWay.PrivateKey) {
                    if (isViewAttached()) {
                        getView().openBackUpPrivateKeyActivity(privateKey);
                    }
                } else {
                    if (isViewAttached()) {
                        getView().showDeleteWalletDialog();
                    }

                }
            } else {
                showErrorRes(R.string.password_error);
            }
        } else {
            showErrorRes(R.string.password_error);
        }
    }
}
