/*
 * Drives YAS account creation. validateAccountInput checks the wallet name, account name and
 * password grade, stores the PairCallback and shows a warning dialog whose confirm button calls
 * createAccount. createAccount makes a fresh key pair locally, sends the public key, name and
 * password through the node config, and reports back through the stored callback.
 * checkAccountOwnership compares the chain account's keys with a public key; on a match it saves
 * the account and its token entry and makes it the active wallet. generateAddress fetches a code
 * and hands it to an AddressCallback.
 */
package com.melnetix.module.yas.activity.wallet.createaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.account.CreateAccountResponse;
import com.melnetix.module.common.bean.soltarix.GenerateCode;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.callback.account.AddressCallback;
import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.res.R;

public class CreateAccountPresenter<V extends CreateAccountContract.View2> extends WalletPresenter<V> implements CreateAccountContract.Presenter<V> {

    /**
     * Set only by validateAccountInput and read only by createAccount, so results are lost if
     * createAccount runs before any validation, and a later validation replaces the receiver for a
     * request still in flight.
     */
    private PairCallback callback;

    @Inject
    public CreateAccountPresenter(Context mContext, WalletApi walletApi, PluginProvider pluginConfig) {
        super(mContext, walletApi, pluginConfig);
    }

    /**
     * Creation starts only from the positive button; cancel just closes the dialog, although the
     * callback has already been stored.
     */
    private void showPasswordWarning(final String password, final String accountName) {
        new AlertDialog
                .Builder(getContext(), R.style.BDAlertDialog)
                .setTitle(R.string.password_save_warning_title)
                .setMessage(R.string.password_save_warning_message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> createAccount(password, accountName))
                .setNegativeButton(R.string.cancle, null)
                .create().show();
    }


    @Override
    public void validateAccountInput(String password, String accountName, String walletName, String grade, PairCallback callback) {
        // Returns quietly, with no error shown, when no view is attached.
        if (!isViewAttached()) return;

        // Both the taken-name check and the 12-character account name check run only when
        // walletName is non-empty; with an empty walletName the account name is not format-checked
        // here.
        if(!TextUtils.isEmpty(walletName)){
            if (hasWalletRecords(YasAccountBean.class, walletName)) {
                showErrorRes(R.string.the_name_is_taken);
                return;
            }
            if(!AccountNameValidator.isValid12CharName(accountName)){
                showErrorRes(R.string.account_name_format_error);
                return;
            }
        }

        // The grade is compared as text with the localized low-strength label, so only a grade
        // equal to that string is rejected; an empty grade or any other label passes.
        if (!TextUtils.isEmpty(grade)
                && getContext().getString(R.string.password_strength_low).equals(grade)) {
            showErrorRes(R.string.password_is_too_weak);
            return;
        }
        // Stored before the dialog so that createAccount, called later from the confirm button,
        // can reach it.
        this.callback = callback;
        showPasswordWarning(password,accountName);
    }

    @Override
    public void createAccount(String password, String accountName) {
        if (!isViewAttached()) return;
        showLoadingView();
        // A new key pair is made on each call; only the public key goes into the order request,
        // while the private key is handed only to the callback.
        PrivateKeySigner keySigner = new PrivateKeySigner();
        String privateKey = keySigner.getPrivateKey();
        String publicKey = keySigner.getPublicKey().toString();
        applyRxSchedulers(getNodeConfig().createAccountOrder(publicKey, accountName,password))
                .subscribe(newSubscriber(new ResponseCallback<CreateAccountResponse>() {
                    @Override
                    public void onSubscribe(ChainException ex) {
                        super.onSubscribe(ex);
                        // An invite-code error goes to the shared error handler and the callback
                        // is not called. Any other failure still passes the private key on, so the
                        // success screen opens with ex's message as its error tip.
                        if("INVITECODE_ERROR".equals(ApiException.getErrorKey(ex.getCode()))){
                            handleEosError(ex);
                        }else{
                            if(callback != null){
                                callback.onPairUpdate(privateKey,ex.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(CreateAccountResponse response) {
                        if(callback != null){
                            // The identifier argument is always null on this path.
                            callback.onPairResult(privateKey,null);
                        }
                    }
                }));
    }

    /**
     * The result becomes true only when the account is fetched, every key in every permission's
     * required_auth matches publicKey, and both the account row and its token entry are saved. Any
     * error along the chain, including a failed lookup, ends in setChecked(false).
     */
    @Override
    public void checkAccountOwnership(String accountName, String publicKey, String privateKey, String password, BoolCallback callback) {
        if (!isViewAttached()) return;
        showLoadingView();
        // observeOn(io) moves the key comparison, the account bean building and the inserts below
        // onto the io scheduler.
        applyRxSchedulers(EosApiService.getInstance().getChainApi().getAccount(accountName)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(r-> {
                    // 账户所有权限下的公钥都须与给定公钥一致
                    Boolean isCheck = true;
                    for(Permissions perm: r.getPermissions()){
                        for(Keys k : perm.getRequired_auth().getKeys()){
                            // Keys are compared ignoring case; one mismatch fails the check, but
                            // the loops still scan the remaining keys.
                            if(!k.getKey().equalsIgnoreCase(publicKey)){
                                isCheck = false;
                            }
                        }
                    }
                    return isCheck;
                })
                .flatMap(r->{
                    // A failed check emits null instead of an error, so the next step turns it
                    // into false rather than reaching onSubscribe.
                    return r
                            ? EosApiService.getInstance().getAccountHelper().createAccountBean(password,privateKey,accountName, publicKey)
                            : rx.Observable.create((rx.Observable.OnSubscribe<YasAccountBean>) subscriber -> {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    });
                })
                .map(new rx.functions.Func1<YasAccountBean, Boolean>() {
                    @Override
                    public Boolean call(YasAccountBean yasAccountBean) {
                        // The token entry is built from the id of the account just inserted, so
                        // insertWallet must succeed first.
                        if(yasAccountBean != null && getNodeConfig().insertWallet(yasAccountBean)){
                            TokenMarketBean tmb = EosApiService.getInstance().getAccountHelper().buildTokenMarket(yasAccountBean.getId());
                            // The active wallet changes only after both inserts succeed. If the
                            // token insert fails, the saved account is deleted again so no
                            // half-saved wallet remains.
                            if(getNodeConfig().insertTokenMarket(tmb)){
                                setActiveWallet(new ActiveWallet(3004, accountName));
                                return true;
                            }else{
                                // 代币信息保存失败时删除已保存的账户
                                getNodeConfig().deleteYasAccount(yasAccountBean);
                            }
                        }
                        return false;
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSubscribe(ChainException ex) {
                        super.onSubscribe(ex);
                        // Lookup, bean-building and insert errors all arrive here and are reported
                        // as a failed check.
                        if(callback != null){
                            callback.setChecked(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean b) {
                        if(callback != null){
                            // b is false when the keys did not match or an insert failed.
                            callback.setChecked(b);
                        }
                    }
                }));

    }

    /**
     * Like the other calls, does nothing without an attached view. Errors go to handleEosError,
     * and only a success reaches the callback, which may be null.
     */
    public void generateAddress(AddressCallback callback){
        if(!isViewAttached()) return;
        showLoadingView();
        applyRxSchedulers(getNodeConfig().generateCode())
                .subscribe(newSubscriber(new ResponseCallback<GenerateCode>() {
                    @Override
                    public void onSubscribe(ChainException ex) {
                        super.onSubscribe(ex);
                        handleEosError(ex);
                    }

                    @Override
                    public void onNext(GenerateCode rateResponse) {
                        if(callback != null){
                            callback.showAddress(rateResponse.getCode());
                        }
                    }
                }));
    }
}
