/*
 * Receives the string emitted by the unspent-output request of sendBtcTransaction and starts the
 * send chain. The chain runs key pair recovery with the chosen backup way, signing in
 * ExtraTransactionSignFunc, broadcast in ExtraHashCheckFunc and result handling in
 * TransactionRecordSubscriber. The one-element hash array is shared so the signer can write the
 * transaction hash and the result subscriber can read it after broadcast.
 */
package app.transfer.btc;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.wallet.BtcWalletManager;

import app.wallet.core.common.http.exception.ApiException;

class ExtraSendSubscriber extends ProgressSubscriber<String> {
    final BtcTransferPresenter presenter;
    final BtcWalletInfoBean bean;
    final String password;
    final BackUpWay backUpWay;
    final TransactionExtra extra;
    final TokenMarketBean tokenMarket;


    ExtraSendSubscriber(BtcTransferPresenter presenter,Context context, BtcWalletInfoBean bean,
                       String password, BackUpWay backUpWay, TransactionExtra extra,
                       TokenMarketBean tokenMarket) {
        super(context);
        this.presenter = presenter;
        this.bean = bean;
        this.password = password;
        this.backUpWay = backUpWay;
        this.extra = extra;
        this.tokenMarket = tokenMarket;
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
            // s itself reaches the signer as its walletAddress argument.
            presenter.applyRxSchedulers(BtcWalletManager.recoverKeypair(presenter.getContext(), bean.getRootAddress(), password, backUpWay, encryptedKey, bean.getAddressType())
                    .map(new ExtraTransactionSignFunc(this, s, hash))
                    .flatMap(new ExtraHashCheckFunc(this)))
                    .subscribe(new TransactionRecordSubscriber(this,presenter.getContext(), hash));
        }
    }

    @Override
    public void onError(ApiException e){
        // Errors fetching the unspent outputs only show their message.
        presenter.showErrorMessage(e.getMessage());
    }
}
