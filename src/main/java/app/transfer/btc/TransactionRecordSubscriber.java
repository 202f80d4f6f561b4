/*
 * Handles the broadcast result of the extra-send chain. A response with no error and a non-empty
 * result advances the active wallet's change index for the destination's type and passes the
 * wallet to updateWallet. It then records the transfer with the node config and opens the success
 * screen with a record built from the extra. Errors show a message and hide the keyboard, and any
 * exception inside onNext is reported as a message.
 */
package app.transfer.btc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.btc.BtcSendRawResultBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.btc.btcutils.util.AddressTypeChecker;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;

import org.json.JSONObject;

import java.util.Date;

import org.bitcoinj.core.LegacyAddress;

import retrofit2.HttpException;

import app.wallet.core.common.http.exception.ApiException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;

class TransactionRecordSubscriber extends ProgressSubscriber<String> {

    final ExtraSendSubscriber subscriber;
    final String[] hashHolder;

    TransactionRecordSubscriber(ExtraSendSubscriber subscriber, Context context, String[] hash) {
        super(context);
        this.subscriber = subscriber;
        this.hashHolder = hash;
    }

    @Override
    public void onError(ApiException e) {
        // Message handling matches RawTransactionSubscriber.onError, including the error.message
        // lookup in an HTTP body, but the view only gets hideKeyboard, not onSendTokenError.
        super.onError(e);
        if (e.getCause() instanceof MacMismatchException) {
            subscriber.presenter.handleErrorWithToast(e);
        } else if (e.getCause() instanceof HttpException) {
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
                // A body that cannot be read or parsed shows the exception's localized message.
                subscriber.presenter.showErrorMessage(e1.getLocalizedMessage());
            }
        } else {
            subscriber.presenter.showErrorMessage(e.getMessage());
        }
            if (subscriber.presenter.isViewAttached())
                ((BtcTransferContract.View2) subscriber.presenter.getView()).hideKeyboard();

    }

    @Override
    public void onNext(String result) {
        if (!TextUtils.isEmpty(result)) {
            //若收到hash则针对hash进行操作
            //增加找零地址的索引
            try {
                // Everything here, including parsing the response and the destination address,
                // runs inside the try, so any exception shows its message instead of propagating.
                Log.i("lllbtc", "onNext: " + result);
            BtcSendRawResultBean rawResultBean = new Gson().fromJson(result, BtcSendRawResultBean.class);
            // Success needs no error and a non-empty result in the parsed response.
            boolean emptyHash = rawResultBean.getError() != null || TextUtils.isEmpty(rawResultBean.getResult());
            if (!emptyHash) {
                int chanageIndex;
                int addressType;
                String toAddress = subscriber.extra.getTo();
                // Classification matches RawTransactionSubscriber but uses the extra's
                // destination; as there, it does not read the useLikeTypedChange preference.
                if (!AddressTypeChecker.getInstance().isBech32Address(toAddress) &&
                        !LegacyAddress.fromBase58(WalletManager.getNetwork().getParams(),
                                toAddress).isP2SHAddress()) {
                    addressType = 44;
                } else {
                    if (AddressTypeChecker.getInstance().isBech32Address(toAddress)) {
                        addressType = 84;
                    } else {
                        addressType = 49;
                    }
                }
                // The index advanced is the active wallet's, the same one resetParams read, not
                // the bean handed to ExtraSendSubscriber.
                BtcWalletInfoBean walletInfoBean = subscriber.presenter.getActiveBtcWallet();

                // Each index cycles from 0 to 4; e.g. 4 becomes 5 and wraps to 0.
                if (addressType == 84) {
                    chanageIndex = walletInfoBean.getBip84ChangeAddressIndex();
                    chanageIndex++;
                    if (chanageIndex > 4) {
                        chanageIndex = 0;
                    }
                    walletInfoBean.setBip84ChangeAddressIndex(chanageIndex);
                } else if (addressType == 44) {
                    chanageIndex = walletInfoBean.getBip44ChangeAddressIndex();
                    chanageIndex++;
                    if (chanageIndex > 4) {
                        chanageIndex = 0;
                    }
                    walletInfoBean.setBip44ChangeAddressIndex(chanageIndex);
                } else {
                    chanageIndex = walletInfoBean.getBip49ChangeAddressIndex();
                    chanageIndex++;
                    if (chanageIndex > 4) {
                        chanageIndex = 0;
                    }
                    walletInfoBean.setBip49ChangeAddressIndex(chanageIndex);
                    Log.i("lllbtc", "call: " + chanageIndex);
                }
                subscriber.presenter.getNodeConfig().updateWallet((BaseWalletAbstract) walletInfoBean);

                BtcTransactionRecord mTxEntity = new BtcTransactionRecord();
                mTxEntity.setHash(hashHolder[0]);
                // data holds the current time in whole seconds, e.g. 12,345,678 milliseconds give
                // 12345, while timestamp is copied from the extra.
                mTxEntity.setData(Long.toString((new Date()).getTime() / 1000));
                mTxEntity.setTimestamp(subscriber.extra.getTimeStamp());
                mTxEntity.setValue(subscriber.extra.getValue());
                mTxEntity.setTo(subscriber.extra.getTo());
                mTxEntity.setAlias("BTC");
                mTxEntity.setFrom(subscriber.extra.getFrom());
                // recordTransfer gets the extra's from and to with a fixed 6.
                subscriber.presenter.getNodeConfig().recordTransfer(subscriber.extra.getFrom(), subscriber.extra.getTo(), 6);
                if (subscriber.presenter.isViewAttached()) {
                    ((BtcTransferContract.View2) subscriber.presenter.getView()).openTransferSuccessActivity(mTxEntity);
                }
            } else {
                    // Without a usable hash, the keyboard is hidden and a fixed message is shown;
                    // the success screen is not opened.
                    if (subscriber.presenter.isViewAttached())
                ((BtcTransferContract.View2) subscriber.presenter.getView()).hideKeyboard();
                subscriber.presenter.showErrorMessage("hash为空");
            }
            } catch (Exception e) {
                subscriber.presenter.showErrorMessage(e.getMessage());
            }
        }
    }
}
