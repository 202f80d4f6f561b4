package com.melnetix.module.soltarix.activity.wallet.createaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.account.CreateAccountResponse;
import com.melnetix.module.common.bean.soltarix.GenerateCode;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.utils.AccountNameValidator;

import javax.inject.Inject;

import app.callback.account.AddressCallback;
import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;
import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.soltarix.SoltaRixManager;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.res.R;

/**
 * Orders a new SoltaRix account for a key pair made on the device, and stores the account once
 * the chain shows it holding that key.
 */
public class CreateAccountPresenter<V extends SoltaRixCreateWalletContract.SoltaRixCreateWalletView> extends WalletPresenter<V>
        implements SoltaRixCreateWalletContract.Presenter<V> {

    private PairCallback callback;

    @Inject
    public CreateAccountPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void createAccount(String code, String accountName, String password, String grade, PairCallback callback) {
        if (!isViewAttached()) return;
        if (hasWalletRecords(SoltaRixAccountBean.class, accountName)) {
            showErrorRes(R.string.the_name_is_taken);
            return;
        }
        if (!AccountNameValidator.isValid12CharName(accountName)) {
            showErrorRes(R.string.account_name_format_error);
            return;
        }
        if (!TextUtils.isEmpty(grade) && getContext().getString(R.string.password_strength_low).equals(grade)) {
            showErrorRes(R.string.password_is_too_weak);
            return;
        }
        this.callback = callback;
        new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                .setTitle(R.string.password_save_warning_title)
                .setMessage(R.string.password_save_warning_message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> order(code, accountName))
                .setNegativeButton(R.string.cancle, null)
                .create().show();
    }

    private void order(String code, String accountName) {
        if (!isViewAttached()) return;
        showLoadingView();
        PrivateKeySigner keySigner = new PrivateKeySigner();
        String privateKey = keySigner.getPrivateKey();
        String publicKey = keySigner.getPublicKey().toString();
        applyRxSchedulers(getNodeConfig().createAccountOrder(publicKey, accountName, code))
                .subscribe(newSubscriber(new ResponseCallback<CreateAccountResponse>() {
                    @Override
                    public void onSubscribe(ChainException ex) {
                        super.onSubscribe(ex);
                        if ("INVITECODE_ERROR".equals(ApiException.getErrorKey(ex.getCode()))) {
                            handleEosError(ex);
                        } else if (callback != null) {
                            callback.onPairUpdate(privateKey, ex.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CreateAccountResponse response) {
                        if (callback != null) {
                            callback.onPairResult(privateKey, null);
                        }
                    }
                }));
    }

    @Override
    public void loadInviteCode(AddressCallback callback) {
        if (!isViewAttached()) return;
        showLoadingView();
        applyRxSchedulers(getNodeConfig().generateCode())
                .subscribe(newSubscriber(new ResponseCallback<GenerateCode>() {
                    @Override
                    public void onSubscribe(ChainException ex) {
                        super.onSubscribe(ex);
                        handleEosError(ex);
                    }

                    @Override
                    public void onNext(GenerateCode code) {
                        if (callback != null) {
                            callback.showAddress(code.getCode());
                        }
                    }
                }));
    }

    @Override
    public void checkAccountOwnership(String accountName, String publicKey, String privateKey, String password, BoolCallback callback) {
        if (!isViewAttached()) return;
        showLoadingView();
        applyRxSchedulers(SoltaRixManager.getInstance().getApi().getAccount(accountName)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(response -> {
                    boolean holdsKey = true;
                    for (Permissions permission : response.getPermissions()) {
                        for (Keys key : permission.getRequired_auth().getKeys()) {
                            if (!key.getKey().equalsIgnoreCase(publicKey)) {
                                holdsKey = false;
                            }
                        }
                    }
                    return holdsKey;
                })
                .flatMap(holdsKey -> holdsKey
                        ? SoltaRixManager.getInstance().getWalletService().importKeys(accountName, privateKey, publicKey, password)
                        : rx.Observable.just((SoltaRixKeysInfoBean) null))
                .map(keys -> {
                    if (keys == null) {
                        return false;
                    }
                    SoltaRixAccountBean account = SoltaRixManager.getInstance().getWalletService().buildAccount(accountName, publicKey, "");
                    if (getNodeConfig().insertWallet(account)) {
                        TokenMarketBean token = SoltaRixManager.getInstance().getWalletService().buildTokenMarket(account.getId());
                        if (getNodeConfig().insertTokenMarket(token) && getNodeConfig().saveSoltaRixKeys(keys)) {
                            setActiveWallet(new ActiveWallet(3, accountName));
                            return true;
                        }
                        getNodeConfig().deleteWallet(account);
                    }
                    return false;
                }))
                .subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSubscribe(ChainException ex) {
                        super.onSubscribe(ex);
                        if (callback != null) {
                            callback.setChecked(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean stored) {
                        if (callback != null) {
                            callback.setChecked(stored);
                        }
                    }
                }));
    }
}
