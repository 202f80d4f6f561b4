/*
 * Runs a transfer from password to success screen. transfer delegates to sendTransfer, which
 * decrypts the active wallet's keystore with the password. When the extra is marked to proceed,
 * broadcastTransaction signs it with the recovered private key and posts it through the FT
 * repository. saveTransferHash then looks up the returned hash, stamps the extra with the hash and
 * time, records the transfer and opens the success screen. requestNonce separately fetches an
 * address's nonce, and calls to getView are guarded by isViewAttached.
 */
package app.ft.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.ft.FtGetNonceBean;
import com.melnetix.module.common.bean.ft.FtGetTxHash;
import com.melnetix.module.common.bean.ft.FtTransactionRecordBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.widgets.wallet.WalletImporter;

import app.remote.api.WalletApi;
import app.ft.FtManager;
import app.wallet.core.common.http.exception.ApiException;

import rx.functions.Func1;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.inject.Inject;

import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;

public class TransferPresenterImpl<V extends TransferContract.TransferView> extends WalletPresenter<V>
        implements TransferContract.TransferPresenter<V> {

    @Inject
    public TransferPresenterImpl(Context context,
                          WalletApi repository,
                          PluginProvider plugins) {
        super(context,repository,plugins);
    }

    /**
     * 保存交易记录
     *
     * @param hash     交易Hash
     */
    private void saveTransferHash(TransactionExtra extra, String hash) {
        // The record fetched for the hash is not read. Its response only gates the next step, and
        // an error goes to handleError instead of the success screen.
        applyRxSchedulers(FtManager
                .getInstance()
                .getRepository()
                .getTransactionRecord(hash)
                .map(new Func1<FtTransactionRecordBean, TransactionExtra>() {
                    @Override
                    public TransactionExtra call(FtTransactionRecordBean ftTransactionRecordBean) {
                        // An empty hash maps to null, which onNext skips, so nothing is recorded
                        // and the screen does not change.
                        if (!TextUtils.isEmpty(hash)) {
                            extra.setHash(hash);
                            // Seconds since the epoch: the millisecond clock divided by 1000, so
                            // 12345 ms becomes 12.
                            String timeStamp=Long.toString(new Date().getTime()/1000);
                            extra.setTimeStamp(timeStamp);
                            return extra;
                        }
                        return null;
                    }
                })
        )
                .subscribe(new ProgressSubscriber<TransactionExtra>() {
                    @Override
                    public void onNext(TransactionExtra transactionExtra) {
                        if (transactionExtra != null) {
                            int digits;
                            digits = 21;
                            // Passes the from and to of the captured extra, which map has already
                            // updated in place, along with a fixed 21.
                            getNodeConfig().recordTransfer(extra.getFrom(), extra.getTo(), digits);
                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(transactionExtra);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, false);
                    }
                });
    }

    /**
     * Signing runs on the calling thread before any request is subscribed. An IOException from it
     * is printed and nothing is sent.
     */
    private void broadcastTransaction(final TransactionExtra extra, String privateKey) {

        try {
            // The decimal amount is scaled to integer units by ten to the power of the token
            // decimals, and any leftover fraction is dropped. Example: 1.5 with 18 decimals gives
            // 1500000000000000000, and 0.00001 with 4 decimals gives 0.
            String sign = signTransaction(
                    getFallbackWeb3j(),
                    extra.getFrom(),
                    privateKey,
                    extra.getTo(),
                    new BigDecimal(extra.getValue())
                            .multiply(
                                    BigDecimal.TEN
                                            .pow(extra.getDecimal())).toBigInteger(),
                    extra.getGasPrice(), extra.getGasLimit(), extra.getData(), extra.getNonce(), extra.getActionType(), extra.getNote());
            applyRxSchedulers(FtManager.getInstance().getRepository().sendRawTransaction(sign)).subscribe(new ProgressSubscriber<FtGetTxHash>() {
                @Override
                public void onNext(FtGetTxHash ftGetTxHash) {
                    // A response carrying an error object shows its message and stops. Only a
                    // result without an error goes on to saving the hash.
                    if (ftGetTxHash != null) {
                        if (ftGetTxHash.getError() != null) {
                            showErrorMessage(ftGetTxHash.getError().getMessage());
                        } else {
                            String txHash = ftGetTxHash.getResult();
                            saveTransferHash(extra, txHash);
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    handleErrorWithToast(e);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestNonce(String address) {

        applyRxSchedulers(FtManager.getInstance().getRepository().getNonce(address))
                .subscribe(new BaseSubscriber<FtGetNonceBean>() {
                    @Override
                    public void onError(ApiException e) {
                        handleError(e, false);
                    }

                    @Override
                    public void onNext(FtGetNonceBean ftGetNonceBean) {
                        // A null bean is ignored, and the nonce reaches the view as the double
                        // that FtGetNonceBean returns.
                        if (ftGetNonceBean != null) {
                            double nonce = ftGetNonceBean.getResult();
                            if (isViewAttached()) {
                                getView().returnNonce(nonce);
                            }
                        }

                    }
                });
    }

    public void sendTransfer(TransactionExtra extra, String password, boolean isSlowGas) {

        // Returns silently when there is no extra or no attached view, so the keystore is never
        // decrypted.
        if (extra == null || !isViewAttached()) return;

        applyRxSchedulers(WalletImporter.importKeystore(
                getActiveFTWallet().getKeystore(), password)).subscribe(new ProgressSubscriber<Pair<FTWalletInfoBean, KeypairsBean>>(getContext()) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleError(e, false);
            }

            @Override
            public void onNext(Pair<FTWalletInfoBean, KeypairsBean> walletInfoBeanKeypairsBeanPair) {
                // The second element of the decrypted pair holds the key pair whose private key is
                // used for signing.
                KeypairsBean keypairsBean = walletInfoBeanKeypairsBeanPair.second;

                // Broadcasting happens only when isGoSuccess is true; otherwise the decrypted key
                // is dropped and the flow ends here.
                if (extra.isGoSuccess()) {
                    broadcastTransaction(extra, keypairsBean.getPrivateKey());
                }
            }
        });
    }

    @Override
    public void transfer(TransactionExtra extra, String password) {
        sendTransfer(extra, password, false);
    }



    /**
     * Builds a signer whose chain id byte comes from AppConfigUtils.getDefaultFlag, and a
     * RawTransaction2 whose chain id string is the action type, so 3 becomes "3". Nonce and gas
     * price must be integer strings. Gas limit may carry a fraction, which toBigInteger truncates,
     * so "21000.5" gives 21000.
     */
    private String signTransaction(
            Web3j web3j,
            String from, String privateKey, String to, BigInteger value,
            String gasPrice, String gasLimit, String data,
            String nonce, int actionType,String note) throws IOException {
        Credentials cred = Credentials.create(privateKey);
        byte returnedBytes= AppConfigUtils.getDefaultFlag();
        TransactionSigner signer = new TransactionSigner(web3j, cred,returnedBytes);
        BigInteger bigInteger = new BigInteger(nonce);
        RawTransaction2 raw = RawTransaction2.create(from, actionType+"", bigInteger, to,
                new BigInteger(gasPrice),
                new BigDecimal(gasLimit).toBigInteger(),
                TextUtils.isEmpty(data)?"":data, value,note);
        return signer.signToHex(raw);
    }

}
