package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.utils.DialogUtils;

import java.util.List;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.wallet.core.res.R;

/**
 * Asks for the password, opens the account's stored key with it, then deletes the account and
 * its keys and switches to the next wallet when it was the active one.
 */
public class DeleteWalletPresenter<V extends DeleteWalletContract.View2> extends WalletPresenter<V>
        implements DeleteWalletContract.Presenter<V> {

    @Inject
    public DeleteWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void deleteWallet(SoltaRixAccountBean account) {
        if (account == null || !isViewAttached()) return;
        List<SoltaRixKeysInfoBean> keys = getNodeConfig().findSoltaRixKeyList(account.getAccountName());
        if (keys == null || keys.isEmpty()) {
            delete(account, keys);
            return;
        }
        DialogUtils.showPasswordDialog(getContext(), new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                showErrorRes(resId);
            }

            @Override
            public void showMessage(String password) {
                showLoadingView();
                applyRxSchedulers(keys.get(0).getWalletKeypairByAddress(password))
                        .subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                            @Override
                            public void onSubscribe(ChainException e) {
                                super.onSubscribe(e);
                                handleEosError(e);
                            }

                            @Override
                            public void onNext(WalletKeypairBean keypair) {
                                delete(account, keys);
                            }
                        }));
            }
        });
    }

    private void delete(SoltaRixAccountBean account, List<SoltaRixKeysInfoBean> keys) {
        boolean active = account.getAccountName() != null && account.getAccountName().equals(getActiveWalletAddress());
        if (!getNodeConfig().deleteAccount(account)) {
            showErrorRes(R.string.delete_wallet_failed);
            return;
        }
        if (keys != null) {
            for (SoltaRixKeysInfoBean key : keys) {
                getNodeConfig().deleteSoltaRixKeys(key);
            }
        }
        if (!isViewAttached()) return;
        if (active) {
            Pair<Integer, SoltaRixAccountBean> next = getNodeConfig().switchToNextWallet(account);
            if (next.first == 0) {
                getView().returnDeleteSuccess(0, next.second);
            } else if (next.first == 1) {
                getView().returnDeleteSuccess(1, null);
            } else {
                getView().returnDeleteSuccess(2, null);
            }
        } else {
            getView().returnDeleteSuccess(3, null);
        }
    }
}
