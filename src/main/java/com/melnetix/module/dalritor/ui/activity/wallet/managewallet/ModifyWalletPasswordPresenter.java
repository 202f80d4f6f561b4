/*
 * Changes a wallet's password through an observable from DalritorWalletFactory. It copies the
 * re-encrypted key data into the caller's wallet bean and passes the bean on only if removeWallet
 * accepts it. On success the app-wide wallet record is updated, an empty pay password is saved for
 * that wallet's blockchain and address, and the view is notified if still attached. A null result
 * shows the update-failed message instead.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;

import rx.functions.Func1;

import javax.inject.Inject;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.dalritor.DalritorConfig;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import app.kit.core.res.R;

/**
 * Changes a Dalritor wallet's password and stores the updated record.
 */
public class ModifyWalletPasswordPresenter<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView>
        extends WalletPresenter<V> implements ModifyWalletPasswordContract.ModifyWalletPasswordPresenterApi<V> {
    @Inject
    public ModifyWalletPasswordPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public void modifyPassword(BaseDalriTorWalletInfoBean walletInfo, String oldPassword, String newPassword) {
        // A null wallet or a detached view makes the call a no-op with no error shown.
        if (walletInfo != null && isViewAttached()) {
            // The last argument tells the factory whether walletInfo is a test wallet, as decided
            // by DalritorConfig.isTestWallet.
            applyRxSchedulers(DalritorWalletFactory.changePasswordObservable(walletInfo, oldPassword, newPassword,DalritorConfig.isTestWallet(walletInfo))
                    .map(new Func1<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>, BaseDalriTorWalletInfoBean>() {
                        @Override
                        public BaseDalriTorWalletInfoBean call(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> resultPair) {
                            // Only the key-pair string is copied back, so the bean the caller
                            // passed in is changed in place and its other fields are kept.
                            walletInfo.setKeypairsStr(resultPair.first.getKeypairsStr());
                            // A false from removeWallet turns into a null item, which onNext
                            // treats as failure.
                            if (removeWallet(walletInfo)) {
                                return walletInfo;
                            } else {
                                return null;
                            }
                        }
                    }))
                    .subscribe(new BaseSubscriber<BaseDalriTorWalletInfoBean>(getContext()) {
                        @Override
                        public void onApiError(ApiException e) {
                            // Errors from the change are shown as a toast.
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean) {
                            if (baseDalriTorWalletInfoBean != null) {
                                // The in-memory record and the saved pay password are updated
                                // even if the view has detached.
                                AppDataManager.getInstance().updateWallet(baseDalriTorWalletInfoBean);
                                // An empty string is saved as the pay password under this wallet's
                                // blockchain and address before the view is told of success.
                                PayPasswordManager.getInstance().savePassword(getContext(),baseDalriTorWalletInfoBean.getBlockchain(),baseDalriTorWalletInfoBean.getAddress(),"");
                                if (isViewAttached()) {
                                    getView().returnModifyWalletPasswordSuccess(baseDalriTorWalletInfoBean);
                                }
                            } else {
                                showErrorMessage(getContext().getString(R.string.wallet_password_update_failed));
                            }
                        }
                    });
        }
    }
}
