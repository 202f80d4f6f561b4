/*
 * Signs and broadcasts a Nebulas transfer, either of the native coin or, when a contract address
 * is set, of a token through the contract's transfer call. signTransaction builds the transaction
 * from the TransactionExtra, then fetches the sender's account state to get the nonce, unlocks the
 * active wallet's keystore with the password, signs, and sends the raw transaction. On success it
 * copies the display fields into a new TransactionExtra along with the returned hash, nonce and
 * gas values. It then records the counterparty and opens the success screen if the view is still
 * attached.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.nas.NasAccountState;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import io.nebulas.walletcore.NebAccount;
import io.nebulas.walletcore.exceptions.NebulasException;
import io.nebulas.walletcore.transaction.NebCallData;
import io.nebulas.walletcore.transaction.NebTransaction;
import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.Date;

import javax.inject.Inject;

import org.web3j.utils.Convert;

public class NasTransactionPresenter<V extends NasTransferContract.View2> extends WalletPresenter<V>
        implements NasTransferContract.Presenter<V> {

    @Inject
    public NasTransactionPresenter(
            Context context,
            WalletApi walletApi,
            PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public void signTransaction(final TransactionExtra transactionExtra, final String pwd) {
        // Read once here and captured by the flatMap below, where it is unlocked with pwd.
        String keystore = getActiveNasWallet().getKeystore();
        NebTransaction mTransferCollierTransaction = new NebTransaction();

        mTransferCollierTransaction.chainID = AppConfigUtils.getDefaultIntFlag();
        mTransferCollierTransaction.from = transactionExtra.getFrom();
        mTransferCollierTransaction.to = transactionExtra.getTo();
        // The user's amount is scaled by 10^18 into the smallest unit, and the product keeps the
        // input's scale: "1.5" becomes 1500000000000000000.0.
        mTransferCollierTransaction.value =new BigDecimal("1000000000000000000").multiply(new BigDecimal(transactionExtra.getValue()));
        Log.d("mTransferCollierT","transfer: " + transactionExtra.getGasLimit() + "   " + transactionExtra.getGasPrice());
        mTransferCollierTransaction.gasLimit = new BigDecimal(transactionExtra.getGasLimit());
        // Gas price is entered in gwei and converted to wei, so "1" becomes 1000000000.
        BigDecimal pow = Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI);
        mTransferCollierTransaction.gasPrice = (pow);
        // Token transfer: the transaction is sent to the contract, the recipient and the scaled
        // amount move into call data for its transfer function, and the native value is zeroed.
        if (!TextUtils.isEmpty(transactionExtra.getContractAddress())) {
            NebCallData callData = new NebCallData();
            callData.Function = "transfer";
            mTransferCollierTransaction.to = transactionExtra.getContractAddress();
            // Builds a two-element JSON array by concatenation: the recipient address first, then
            // the amount already scaled above, as a plain string.
            callData.Args = "[\"" + transactionExtra.getTo() + "\",\"" + mTransferCollierTransaction.value.toPlainString() + "\"]";
            Log.d("nastransfer", "transfer: " + callData.Args + "\n" + mTransferCollierTransaction.to);
            // This runs only after Args has taken the scaled amount, so no native coin goes with
            // the token call.
            mTransferCollierTransaction.value = BigDecimal.ZERO;
            mTransferCollierTransaction.data = callData;
        }
        final NebTransaction transaction = mTransferCollierTransaction;
        // Nonce lookup, signing and sending run as one chain, so the signature always uses the
        // nonce just fetched.
        applyRxSchedulers(getNodeConfig().getNasAccountState(transactionExtra.getFrom())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        NasAccountState accountState = new Gson().fromJson(s, NasAccountState.class);
                        // The next nonce is the account's current nonce plus one, so a reported 41
                        // gives 42.
                        transaction.nonce = Long.valueOf(accountState.getResult().getNonce()) + 1;
                        NebAccount account;
                        try {
                            account = new NebAccount(keystore, pwd);
                        } catch (NebulasException e) {
                            // If the keystore cannot be unlocked, the message is shown and
                            // sendNasRawTransaction is never reached.
                            showErrorMessage(e.getMessage());
                            e.printStackTrace();
                            return null;
                        }
                        // The signed transaction, in the hex form that sendNasRawTransaction
                        // takes.
                        String raw_tx_hex = account.signTransaction(transaction);
                        return getNodeConfig().sendNasRawTransaction(raw_tx_hex);
                    }
                })
        ).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                // The progress subscriber's own error handling runs first, then the message is
                // shown to the user.
                super.onApiError(e);
                showErrorMessage(e.getMessage());
            }

            @Override
            public void onNext(String o) {
                // A fresh TransactionExtra is built instead of reusing the input. It carries the
                // display fields over and adds the values known only after sending.
                TransactionExtra transactionExtra1 = new TransactionExtra();
                transactionExtra1.setAlias(transactionExtra.getAlias());
                transactionExtra1.setContractAddress(transactionExtra.getContractAddress());
                transactionExtra1.setData(transactionExtra.getData());
                transactionExtra1.setTo(transactionExtra.getTo());
                transactionExtra1.setToContactImg(transactionExtra.getToContactImg());
                transactionExtra1.setToHeadeImg(transactionExtra.getToHeadeImg());
                transactionExtra1.setToName(transactionExtra.getToName());
                transactionExtra1.setFrom(transactionExtra.getFrom());
                transactionExtra1.setFromContactImg(transactionExtra.getFromContactImg());
                transactionExtra1.setFromHeadImg(transactionExtra.getFromHeadImg());
                transactionExtra1.setFromName(transactionExtra.getFromName());
                // The response must contain result.txhash, which is read from the raw JSON string.
                transactionExtra1.setHash(new JsonParser().parse(o).getAsJsonObject()
                        .getAsJsonObject("result").get("txhash").getAsString());
                // Nonce, gas limit and gas price come from the signed transaction, so gas price is
                // stored in wei rather than the gwei the user entered.
                transactionExtra1.setNonce("" + transaction.nonce);
                transactionExtra1.setGasLimit("" + transaction.gasLimit);
                transactionExtra1.setGasPrice("" + transaction.gasPrice);
                // Keeps the user's unscaled amount, not the 10^18-scaled value in the transaction.
                transactionExtra1.setValue(transactionExtra.getValue());
                // Seconds since the epoch, truncated by integer division.
                transactionExtra1.setTimeStamp(Long.toString(new Date().getTime() / 1000));
                //记录转账对方地址
                getNodeConfig().recordTransfer(transactionExtra.getFrom(),transactionExtra.getTo(),9);
                // The transfer is recorded before this check, so it is kept even if the screen has
                // closed.
                if (!isViewAttached()) {
                    return;
                }
                getView().openTransferSuccessActivity(transactionExtra1);
            }
        });
    }

}
