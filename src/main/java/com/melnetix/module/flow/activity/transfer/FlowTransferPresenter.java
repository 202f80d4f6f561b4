/*
 * Presenter for the transfer screen, built by Dagger with a context, a WalletApi and a
 * PluginProvider that go straight to WalletPresenter. It is exposed through the TransferPresenter
 * contract so that a TransferView can attach to it.
 */
package com.melnetix.module.flow.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;

public class FlowTransferPresenter<V extends FlowTransferContract.TransferView>
        extends WalletPresenter<V>
        implements FlowTransferContract.TransferPresenter<V> {

    /**
     * FlowTransferPresenter_Factory calls this constructor for each new instance, passing the
     * three values in this order.
     */
    @Inject
    public FlowTransferPresenter(Context context,
                                 WalletApi manager,
                                 PluginProvider pluginProvider) {
        super(context, manager, pluginProvider);
    }

    @Override
    public void loadBalance(String address) {
        AppDataManager.getInstance().getWallet();
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {

    }

    @Override
    public void submitTransfer(String data) {

    }
}
