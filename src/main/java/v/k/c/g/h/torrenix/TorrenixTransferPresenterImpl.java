/*
 * Sends a native Torrenix payment from a password-protected wallet. transfer asks WalletCreator to
 * export the private key with the given password, derives the public key, signs a payment built
 * from the transaction extra and the token market data, and passes the signed transaction to
 * TransactionFactory.createTransaction, whose CreateTxResult carries the transaction id. On a
 * result it records the address pair in the node config and opens the success screen with the id
 * and a seconds timestamp; a null result reports a send error.
 */
package v.k.c.g.h.torrenix;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.wallet.WalletCreator;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.account.Wallet;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.crypto.KeyTools;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.jsonrpc.HttpProvider;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.transaction.Transaction;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.transaction.TransactionFactory;

import app.chain.config.ChainEndpoints;
import app.remote.api.WalletApi;

import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Presenter that decrypts a Torrenix key, signs a payment and submits it.
 */
public class TorrenixTransferPresenterImpl<V extends TorrenixTransferContract.TorrenixTransferView>
        extends WalletPresenter<V>
        implements TorrenixTransferContract.TorrenixTransferPresenter<V> {

    @Inject
    public TorrenixTransferPresenterImpl(Context context, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(context, mWalletApi, pluginProvider);
    }

    @Override
    public void transfer(TorrenixWalletInfoBean tokenWalletInfo, TokenMarketBean tokenMarketBean, TransactionExtra transactionExtra, String psw) {
        // Without a node config there is nowhere to record the transfer afterwards, so nothing
        // starts; a detached view also stops the call before the key is exported.
        if (getNodeConfig() == null) return;
        if (!isViewAttached()) return;

        WalletCreator.exportPrivateKey(tokenWalletInfo, psw, BackUpWay.PrivateKey).map(new Func1<Pair<TorrenixWalletInfoBean, String>, HttpProvider.CreateTxResult>() {
            @Override
            public HttpProvider.CreateTxResult call(Pair<TorrenixWalletInfoBean, String> torrenixWalletInfoBean) {
                try {
                    String privateKey = torrenixWalletInfoBean.second;
                    // The sender public key is derived from the exported private key, so it
                    // matches the key that signs.
                    String pubKey = KeyTools.getPublicKeyFromPrivateKey(privateKey, true);
                    Wallet wallet = new Wallet();
                    wallet.addByPrivateKey(privateKey);
                    // The amount is converted to the smallest unit as value times 10^decimals, cut
                    // toward zero. Example: value 1.5 with 12 decimals gives 1500000000000; value
                    // 0.0000000000015 with 12 decimals gives 1.5, which becomes 1.
                    Transaction transaction = wallet.sign(
                            new Transaction.Builder()
                                    .version("65537")
                                    .toAddr(transactionExtra.getTo())
                                    .senderPubKey(pubKey)
                                    .amount(new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals()))).setScale(0, RoundingMode.DOWN).toPlainString())
                                    .gasPrice(transactionExtra.getGasPrice())
                                    .gasLimit(tokenMarketBean.getGasLimit())
                                    .code("")
                                    .data("")
                                    .provider(new HttpProvider(ChainEndpoints.getTorrenixUrl()))
                                    .build()
                    );
                    // The key is removed from the in-memory wallet right after signing, looked up
                    // by the wallet's address, before the result is built.
                    wallet.remove(tokenWalletInfo.getAddress());
                    return TransactionFactory.createTransaction(transaction);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception while signing or building ends here as null instead of an error,
                // so onNext receives null and reports a send error, and onApiError is not reached.
                return null;
            }
        }).compose(RxSchedulers.applySchedulers()).subscribe(new ProgressSubscriber<HttpProvider.CreateTxResult>(getContext()) {
            @Override
            public void onNext(HttpProvider.CreateTxResult res) {
                if (res != null) {
                    // The sender and recipient pair is saved only once a non-null result has
                    // arrived.
                    getNodeConfig().addTransferAddress(tokenWalletInfo.getAddress(), transactionExtra.getTo(), 13);
                    if (isViewAttached()) {
                        // The timestamp is Unix seconds taken on the device when the result
                        // arrives; for example 12345678 ms becomes 12345.
                        getView().openTransferSuccessActivity(res.getTranID(), String.valueOf(System.currentTimeMillis() / 1000));
                    }
                } else {
                    getView().onSendTokenError();
                }
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // API errors get the base subscriber handling first and then a toast.
                handleErrorWithToast(e);
            }
        });
    }
}
