/*
 * Handles the broadcast result of the mnemonic send chain. A response counts as sent only when it
 * parses with no error and a non-empty result. On success, the wallet bean's change index for the
 * destination's type advances, the bean goes to updateWallet, and the view opens the success
 * screen with a record holding the hash. Failures show a message, and errors also hide the
 * keyboard and call onSendTokenError.
 */
package app.transfer.btc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.btc.BtcSendRawResultBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.btc.btcutils.util.AddressTypeChecker;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;

import org.json.JSONObject;

import org.bitcoinj.core.LegacyAddress;

import retrofit2.HttpException;

import app.res.R;
import app.wallet.core.common.http.exception.ApiException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;

class RawTransactionSubscriber extends ProgressSubscriber<String> {
    final String[] hashHolder;
    final MnemonicSendSubscriber subscriber;

    RawTransactionSubscriber(MnemonicSendSubscriber subscriber, Context context, String[] hash) {
        super(context);
        this.subscriber = subscriber;
        this.hashHolder = hash;
    }

    @Override
    public void onError(ApiException e) {

        // The base handling runs first, then a more specific message is shown.
        super.onError(e);
        if (e.getCause() instanceof MacMismatchException) {
            subscriber.presenter.handleErrorWithToast(e);
        } else if (e.getCause() instanceof HttpException) {
            // For an HTTP error, the body is read as JSON and error.message is shown when present;
            // a body without it shows nothing more.
            try {
                HttpException exception = (HttpException) e.getCause();
                String body = exception.response().errorBody().string();
                JSONObject jsonObjectWrapper = new JSONObject(body);
                if (jsonObjectWrapper.has("error")) {
                    JSONObject errorObject = jsonObjectWrapper.optJSONObject("error");
                    if (errorObject.has("message")) {
                        String errorMsg = errorObject.optString("message");
                        subscriber.presenter.showErrorMessage(errorMsg);
                    }
                }
            } catch (Exception e1) {
                // Any failure reading or parsing the body, such as a missing body or an error
                // value that is not an object, shows that exception's localized message.
                subscriber.presenter.showErrorMessage(e1.getLocalizedMessage());
            }

        } else {
            subscriber.presenter.showErrorMessage(e.getMessage());
        }
        // Both view calls run only while a view is attached.
        if (subscriber.presenter.isViewAttached())
            ((BtcTransferContract.View2) subscriber.presenter.getView()).hideKeyboard();
        if (subscriber.presenter.isViewAttached())
            ((BtcTransferContract.View2) subscriber.presenter.getView()).onSendTokenError();
    }

    @Override
    public void onNext(String result) {
        if (!TextUtils.isEmpty(result)) {
            //若收到hash则针对hash进行操作
            //增加找零地址的索引
            Log.i("lllbtc", "onNext: " + result);
            BtcSendRawResultBean rawResultBean = new Gson().fromJson(result,BtcSendRawResultBean.class);
            // For example, a response with a result but also an error object still counts as
            // failed.
            boolean emptyHash = rawResultBean.getError() != null || TextUtils.isEmpty(rawResultBean.getResult());
            if (!emptyHash) {
                int chanageIndex;
                int addressType;

                // This is classified like resetParams but without the useLikeTypedChange
                // preference, so for a P2PKH destination it matches resetParams' change type only
                // while that preference is on.
                if (!AddressTypeChecker.getInstance().isBech32Address(subscriber.address) &&
                        !LegacyAddress.fromBase58(WalletManager.getNetwork().getParams(),
                                subscriber.address).isP2SHAddress()) {
                    addressType = 44;
                } else {
                    if (AddressTypeChecker.getInstance().isBech32Address(subscriber.address)) {
                        addressType = 84;
                    } else {
                        addressType = 49;
                    }
                }
                // Each change index cycles from 0 to 4: from 4 it becomes 5, which wraps to 0, so
                // the next send of this type derives change at index 0.
                if (addressType == 84) {
                    chanageIndex = subscriber.bean.getBip84ChangeAddressIndex();
                    chanageIndex++;
                    if (chanageIndex > 4) {
                        chanageIndex = 0;
                    }
                    subscriber.bean.setBip84ChangeAddressIndex(chanageIndex);
                } else if (addressType == 44) {
                    chanageIndex = subscriber.bean.getBip44ChangeAddressIndex();
                    chanageIndex++;
                    if (chanageIndex > 4) {
                        chanageIndex = 0;
                    }
                    subscriber.bean.setBip44ChangeAddressIndex(chanageIndex);
                } else {
                    chanageIndex = subscriber.bean.getBip49ChangeAddressIndex();
                    chanageIndex++;
                    if (chanageIndex > 4) {
                        chanageIndex = 0;
                    }
                    subscriber.bean.setBip49ChangeAddressIndex(chanageIndex);
                    Log.i("lllbtc", "call: " + chanageIndex);
                }
                // Only the updated bean is passed on; how it is stored is left to the node config.
                subscriber.presenter.getNodeConfig().updateWallet((BaseWalletAbstract) subscriber.bean);

                BtcTransactionRecord btcTransactionRecord = new BtcTransactionRecord();
                // hashHolder[0] was filled by KeypairTransactionFunc before the hex was broadcast.
                btcTransactionRecord.setHash(hashHolder[0]);
                if (subscriber.presenter.isViewAttached())
                    ((BtcTransferContract.View2) subscriber.presenter.getView()).openTransferSuccessActivity(btcTransactionRecord);
            } else {
                //没有hash
                if (subscriber.presenter.isViewAttached())
                    ((BtcTransferContract.View2) subscriber.presenter.getView()).hideKeyboard();
                subscriber.presenter.showErrorRes(R.string.transfer_status_fail);
            }
        }
    }
}
