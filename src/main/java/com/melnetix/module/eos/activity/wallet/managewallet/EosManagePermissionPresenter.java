/*
 * Loads an account from the chain and deletes locally stored accounts, reporting to the view
 * through View2. getAccount can store the fetched account as JSON through getNodeConfig before it
 * hands the view the response and the keys stored for that account name. deleteAccount removes the
 * account and updates its keys, then sends a state code: 0, 1 or 2 when the account is the active
 * wallet address, and 3 otherwise.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.eos.api.EosManager;
import app.wallet.module.eos.R;

public class EosManagePermissionPresenter<V extends EosManagePermissionContract.View2> extends WalletPresenter<V> implements EosManagePermissionContract.Presenter<V> {




    @Inject
    public EosManagePermissionPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi,pluginProvider);
    }


    @Override
    public void getAccount(final EosAccountBean account, final boolean save) {
        // A null account or a detached view means no loading view is shown and no request is made.
        if(account!=null&&isViewAttached()){
            showLoadingView();
            applyRxSchedulers(EosManager.getInstance().getRpcClient().getAccount(account.getAccountName())).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                    // Errors go to handleEosError from the base presenter; the view's account
                    // callback is not called on failure.
                    handleEosError(e);
                }

                @Override
                public void onNext(GetAccountResponse response) {
                    // Storage is written even if the view has since detached; only the view
                    // callback below is guarded.
                    if(save){
                        account.setAccountInfo(new Gson().toJson(response));
                        getNodeConfig().updateAccount(account);
                    }
                    if(isViewAttached()){
                        // The key list is read by account name after the optional save, so the
                        // view sees the keys as currently stored.
                        getView().returnAccount(response,getNodeConfig().findEosKeyList(account.getAccountName()));
                    }

                }
            }));
        }
    }

    @Override
    public void deleteAccount(EosAccountBean account, EosKeysInfoBean keysInfo) {
        if(account != null){
            // Active-wallet case: the account matches the active wallet address, so the
            // wallet-level result from removeWalletResult decides which state is reported.
            if(!TextUtils.isEmpty(account.getAccountName())&&account.getAccountName().equals(getActiveWalletAddress())){
                // The && short-circuits: if removeAccount returns false, updateEosKeys is never
                // called, and either failure shows the delete error.
                if(getNodeConfig().removeAccount(account)&&getNodeConfig().updateEosKeys(keysInfo)){
                    Pair<Integer, EosAccountBean> removeResult = getNodeConfig().removeWalletResult(account);
                    // Example: first equal to 0 reports state 0 with the account from
                    // removeResult.second, first equal to 1 reports 1, and any other value, such
                    // as 5, reports 2.
                    if(removeResult.first == 0){
                        if(isViewAttached()){
                            getView().returnDeleteSuccess(0,removeResult.second);
                        }
                    }else if(removeResult.first == 1){
                        if(isViewAttached()){
                            getView().returnDeleteSuccess(1,null);
                        }
                    }else{
                        if(isViewAttached()){
                            getView().returnDeleteSuccess(2,null);
                        }
                    }
                }else{
                    showErrorRes(R.string.delete_wallet_failed);
                }
            }else{
                // Account that is not the active wallet: the same removal and key update, reported
                // as state 3 with no account.
                if(getNodeConfig().removeAccount(account)&&getNodeConfig().updateEosKeys(keysInfo)){
                    if(isViewAttached()){
                        getView().returnDeleteSuccess(3,null);
                    }
                }else{
                    showErrorRes(R.string.delete_wallet_failed);
                }
            }

        }
    }
}
