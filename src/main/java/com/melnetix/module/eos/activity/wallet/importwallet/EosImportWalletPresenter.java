/*
 * Presenter for the import-choice screen that adds one read on top of WalletPresenter: the user
 * data held in the node config.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class EosImportWalletPresenter<V extends EosImportWalletContract.View2> extends WalletPresenter<V>
        implements EosImportWalletContract.Presenter<V> {


    @Inject
    public EosImportWalletPresenter(Context mContext, WalletApi mDataManager, PluginProvider usePlugins) {
        super(mContext, mDataManager, usePlugins);
    }


    /**
     * Walks getNodeConfig, getUser and getUserData without checks, so a null at either of the
     * first two steps throws NullPointerException.
     */
    @Override
    public User.UserDataBean getUserData3() {
        return getNodeConfig().getUser().getUserData();
    }
}
