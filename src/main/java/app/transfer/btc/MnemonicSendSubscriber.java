/*
 * Receives the string emitted by the unspent-output request of sendMnemonicTransaction and starts
 * the mnemonic send chain. The chain runs key pair recovery, signing in KeypairTransactionFunc,
 * broadcast in HashCheckFunc and result handling in RawTransactionSubscriber. The one-element hash
 * array carries the transaction hash from the signer to the result subscriber.
 */
package app.transfer.btc;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.wallet.BtcWalletManager;

import app.wallet.core.common.http.exception.ApiException;

class MnemonicSendSubscriber extends ProgressSubscriber<String> {
    final BtcTransferPresenter presenter;
    final BtcWalletInfoBean bean;
    final String password;
    final String amount;
    final String address;
    final String opReturn;
    final String balance;

    MnemonicSendSubscriber(BtcTransferPresenter presenter, Context context, BtcWalletInfoBean bean,
                          String password, String amount, String address, String opReturn, String balance) {
        super(context);
        this.presenter = presenter;
        this.bean = bean;
        this.password = password;
        this.amount = amount;
        this.address = address;
        this.opReturn = opReturn;
        this.balance = balance;
    }

    @Override
    public void onNext(String s){
        // An empty string starts nothing.
        if (!TextUtils.isEmpty(s)) {
            final String[] hash = {""};
            String encryptedKey = "";
            // Address type 0 picks the SegWit encrypted key, and any other value picks the normal
            // one.
            if(bean.getAddressType()==0){
                encryptedKey = bean.getSetWitEncryptedKey();
            }else{
                encryptedKey = bean.getNormalEncryptedKey();
            }
            // Recovery always uses the Mnemonic backup way, and s reaches the signer as
            // walletAddress.
            presenter.applyRxSchedulers(BtcWalletManager.recoverKeypair(presenter.getContext(),
                    bean.getRootAddress(), password,
                    BackUpWay.Mnemonic, encryptedKey, bean.getAddressType())
                    .map(new KeypairTransactionFunc(this, s, hash))
                    .flatMap(new HashCheckFunc(this)))
                    .subscribe(new RawTransactionSubscriber(this,presenter.getContext(), hash));
        }
    }

    @Override
    public void onError(ApiException e){
        // Errors fetching the unspent outputs only show their message.
        presenter.showErrorMessage(e.getMessage());
    }
}
