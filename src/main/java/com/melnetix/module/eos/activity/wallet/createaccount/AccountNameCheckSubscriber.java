/*
 * Interprets an on-chain lookup of a proposed account name: a successful response means the name
 * already exists, so the attached view shows a warning. An error whose message contains "unknown
 * key" means the name is free, and the callback receives a newly generated mnemonic built from the
 * Chinese word list. Any other error goes to the presenter's error handling.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.text.TextUtils;

import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import app.callback.account.TextCallback;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.ChineseMnemonicWords;
import app.wallet.core.resources.R2;

class AccountNameCheckSubscriber extends ResponseCallback<GetAccountResponse> {
    final EosCreateAccountPresenter presenter;
    final TextCallback callback;

    AccountNameCheckSubscriber(EosCreateAccountPresenter presenter, TextCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(ChainException e) {
        super.onSubscribe(e);
        String message = e.getMessage();
        // An empty message skips the text check and is handled as an ordinary error.
        if(!TextUtils.isEmpty(message) && message.contains("unknown key")){
            callback.showText(Bip39Mnemonic.generateMnemonic(ChineseMnemonicWords.INSTANCE));
        }else{
            presenter.handleEosError(e);
        }
    }

    @Override
    public void onNext(GetAccountResponse getAccountResponse) {
        if (presenter.isViewAttached()) {
            ((CreateAccountContract.View2)presenter.getView()).onError(R2.string.eos_account_create_warning_exist);
        }
    }
}
