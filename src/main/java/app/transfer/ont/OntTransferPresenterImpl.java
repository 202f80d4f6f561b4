/*
 * Signs an ONT, ONG or OEP-4 transfer with the Ontology SDK and reports the outcome to the
 * attached view. sendTokenTransfer loads the sender's wallet account and picks a branch by
 * contract address, alias or token subtype. It builds and signs the transaction with the password
 * and the account's salt, then emits one string: node JSON for ONT and ONG, the SDK's return value
 * for OEP-4. The subscriber turns that string into an OntTransactionRecord and opens the success
 * screen, or shows an error, with the work wrapped by applyRxSchedulers and a ProgressSubscriber.
 */
package app.transfer.ont;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.github.ontio.OntSdk;
import com.github.ontio.core.transaction.Transaction;
import com.github.ontio.sdk.exception.SDKException;
import com.github.ontio.sdk.wallet.Account;
import com.github.ontio.smartcontract.nativevm.OngV2;
import com.github.ontio.smartcontract.nativevm.OntV2;
import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.ont.OntResultBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.ont.OntWalletHelper;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.util.Date;

import javax.inject.Inject;

import com.melnetix.module.common.utils.AppConfigUtils;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import wallet.core.lib.common.data.exceptions.TransferStatusException;
import app.res.R;

public class OntTransferPresenterImpl<V extends OntTransferContract.OntTransferView> extends WalletPresenter<V>
        implements OntTransferContract.OntTransferPresenter<V> {

    private String apiVersion = "v1.0.0";
    private String sendRawTransactionMethod = "sendrawtransaction";

    @Inject
    public OntTransferPresenterImpl(Context context, WalletApi manager, PluginProvider plugins) {
        super(context, manager, plugins);
    }

    @Override
    public void sendTokenTransfer(final TransactionExtra transactionExtra, final String password, final TokenMarketBean
            tokenBean) {

        // Requires both a node config and an attached view; otherwise the method returns without
        // any callback, so the view gets neither success nor error.
        if (null != getNodeConfig() && isViewAttached()) {
            // The account is looked up by the sender address, and flatMap turns it into a single
            // string to emit or an error, which the ProgressSubscriber below then handles.
            applyRxSchedulers(OntWalletHelper.getWalletAccount(getContext(), transactionExtra
                    .getFrom()).flatMap(new Func1<Account, Observable<String>>() {
                @Override
                public Observable<String> call(Account account) {
                    // A null account skips signing and ends at the password error at the bottom.
                    if (null != account) {
                        try {
                            OntSdk wm = OntSdk.getInstance();
                            // The SDK instance is reconfigured on each call, with the REST
                            // endpoint and the app's private "wallet" file.
                            wm.setRestful(AppConfigUtils.getDappNodeUrl());

                            wm.openWalletFile(new java.io.File(getContext().getFilesDir(), "wallet").getPath());
                            // ONT is chosen when the contract address equals the second configured
                            // hash or the alias is exactly ONT; this test runs before the ONG one,
                            // so input matching both is sent as ONT.
                            if (transactionExtra.getContractAddress().equals(AppConfigUtils.getContractHashTwo())
                                    || transactionExtra.getAlias().equals("ONT")) {//ONT
                                OntV2 o = wm.nativevm().ontV2();
                                // ONT is scaled by 10^9 and cut to a long, so 1.5 becomes
                                // 1500000000; any fraction left after scaling is dropped by
                                // longValue.
                                long amount = new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow
                                        (9)).longValue();
                                // The sender doubles as fee payer; gas limit and price go through
                                // Long.parseLong, so a non-numeric string throws
                                // NumberFormatException, which the last catch below handles.
                                Transaction tx = o.makeTransfer(transactionExtra.getFrom(), transactionExtra.getTo(),
                                        amount, transactionExtra.getFrom(),
                                        Long.parseLong(transactionExtra.getGasLimit()), Long.parseLong(transactionExtra
                                                .getGasPrice()));

                                // Signing needs the password together with the account's salt, and
                                // the signed transaction goes to the node as hex.
                                String hexString = wm.signTx(tx, transactionExtra.getFrom(), password, account.getSalt
                                        ()).toHexString();

                                // The node's raw reply is passed downstream unchanged; onNext
                                // parses it as JSON.
                                return getNodeConfig().sendOntTransaction(hexString, false);
                            } else if (transactionExtra.getContractAddress().equals(AppConfigUtils.getContractHashOne
                                    ()) || transactionExtra.getAlias().equals("ONG")) {//ONG
                                OngV2 ong = wm.nativevm().ongV2();
                                // ONG is scaled by 10^18 into a BigInteger, so 0.25 becomes
                                // 250000000000000000 and large amounts need not fit a long;
                                // toBigInteger drops any remaining fraction.
                                BigInteger amount = new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN
                                        .pow(18)).toBigInteger();
                                Transaction tx = ong.makeTransfer(transactionExtra.getFrom(), transactionExtra
                                                .getTo(), amount, transactionExtra.getFrom(), Long.parseLong(transactionExtra
                                                        .getGasLimit()),
                                        Long.parseLong(transactionExtra.getGasPrice()));

                                String hexString = wm.signTx(tx, transactionExtra.getFrom(), password, account
                                        .getSalt()).toHexString();

                                return getNodeConfig().sendOntTransaction(hexString, false);
                            } else {
                                // Any other token is handled only when its subtype is exactly
                                // OEP-4; other subtypes emit nothing here and end at the password
                                // error.
                                if (TextUtils.equals(tokenBean.getSubType(), "OEP-4")) {
                                    // The SDK's OEP-4 helper is pointed at this token's contract
                                    // before the transfer is built.
                                    wm.neovm().oep4().setContractAddress(transactionExtra.getContractAddress());
                                    // Math.pow returns a double, so the scale factor comes from a
                                    // double before entering BigDecimal; setScale with DOWN then
                                    // truncates to the token's decimals, so 2.5 with 8 decimals
                                    // becomes 250000000.
                                    BigDecimal pow = new BigDecimal(transactionExtra.getValue())
                                            .multiply(new BigDecimal(Math.pow(10, tokenBean.getDecimals())));
                                    BigInteger value = pow.setScale(tokenBean.getDecimals(), RoundingMode
                                            .DOWN).toBigInteger();
                                    // The SDK account is loaded by the active ONT wallet's
                                    // address, not by getFrom(), and is passed as both sender and
                                    // fee payer.
                                    com.github.ontio.account.Account sacc = wm.getWalletMgr()
                                            .getAccount(getActiveOntWallet().getAddress(), password, account.getSalt());
                                    // Unlike the ONT and ONG branches, this one never calls
                                    // sendOntTransaction; whatever sendTransfer returns is emitted
                                    // as is and later stored as the record hash.
                                    String s = wm.neovm().oep4().sendTransfer(
                                            sacc,
                                            transactionExtra.getTo(),
                                            value,
                                            sacc,
                                            Long.parseLong(transactionExtra.getGasLimit()),
                                            Long.parseLong(transactionExtra.getGasPrice()));
                                    Log.i("lllont", "call: ope4-hexString------" + s);
                                    return Observable.just(s);
                                }
                            }

                        } catch (MalformedURLException e) {
                            // URL and SDK failures are only printed; control then reaches the
                            // password error below, so the view sees the same message as for a
                            // wrong password.
                            e.printStackTrace();
                        } catch (SDKException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            // Other failures show their own message first and then still end at
                            // the password error.
                            e.printStackTrace();
                            showErrorMessage(e.getMessage());
                        }
                    }
                    // Reached for a null account, for any caught exception and for a non-OEP-4
                    // subtype; the password message is emitted as an error.
                    return Observable.error(new Throwable(getContext().getString(R.string
                            .password_error)));
                }
            })).subscribe(new ProgressSubscriber<String>(getContext()) {
                @Override
                public void onNext(String s) {
                    // An empty reply creates no record and shows no error.
                    if (!TextUtils.isEmpty(s)) {
                        // Replies for the two native contract hashes are node JSON and are parsed
                        // with Gson into an OntResultBean.
                        if (transactionExtra.getContractAddress()
                                .equals(AppConfigUtils.getContractHashTwo())
                                || transactionExtra.getContractAddress()
                                .equals(AppConfigUtils.getContractHashOne())) {
                            OntResultBean resultBean = new Gson().fromJson(s, OntResultBean.class);
                            if (null != resultBean) {
                                // Success needs both an error code of 0 and a description equal to
                                // SUCCESS; any other reply shows the node's description instead.
                                if (resultBean.getError() == 0 && TextUtils.equals("SUCCESS", resultBean.getDesc())) {

                                    // The record's hash comes from the node's result field; the
                                    // fee is fixed text, setData gets the current time in whole
                                    // seconds, and setTimestamp copies the caller's own timestamp.
                                    OntTransactionRecord ontTransaction = new OntTransactionRecord();
                                    ontTransaction.setAlias(transactionExtra.getAlias());
                                    ontTransaction.setHash(resultBean.getResult());
                                    ontTransaction.setFrom(transactionExtra.getFrom());
                                    ontTransaction.setTo(transactionExtra.getTo());
                                    ontTransaction.setFee("0.01");
                                    ontTransaction.setData(Long.toString(new Date().getTime() / 1000));
                                    ontTransaction.setFromName(transactionExtra.getFromName());
                                    ontTransaction.setToName(transactionExtra.getToName());
                                    ontTransaction.setFromHeadImg(transactionExtra.getFromHeadImg());
                                    ontTransaction.setToHeadeImg(transactionExtra.getToHeadeImg());
                                    ontTransaction.setTimestamp(transactionExtra.getTimeStamp());
                                    ontTransaction.setValue(transactionExtra.getValue());
                                    if (isViewAttached()) {
                                        getView().openTransferSuccessActivity(ontTransaction);
                                    }
                                } else {
                                    showErrorMessage(resultBean.getDesc());
                                }
                            }
                        } else if (TextUtils.equals(tokenBean.getSubType(), "OEP-4")) {
                            OntTransactionRecord ontTransaction = new OntTransactionRecord();
                            ontTransaction.setAlias(transactionExtra.getAlias());
                            ontTransaction.setHash(s);
                            ontTransaction.setFrom(transactionExtra.getFrom());
                            ontTransaction.setTo(transactionExtra.getTo());
                            ontTransaction.setFee("0.01");
                            ontTransaction.setData(Long.toString(new Date().getTime() / 1000));
                            ontTransaction.setFromName(transactionExtra.getFromName());
                            ontTransaction.setToName(transactionExtra.getToName());
                            ontTransaction.setFromHeadImg(transactionExtra.getFromHeadImg());
                            ontTransaction.setToHeadeImg(transactionExtra.getToHeadeImg());
                            ontTransaction.setTimestamp(transactionExtra.getTimeStamp());
                            ontTransaction.setValue(transactionExtra.getValue());
                            getNodeConfig().recordTransfer(transactionExtra.getFrom(),transactionExtra.getTo(), 5);
                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(ontTransaction);
                            }
                        }
                    }
                }


                @Override
                public void onError(ApiException t) {
                    // The base subscriber handles the error first; then the keyboard is hidden and
                    // the password message is shown for every error that arrives here.
                    super.onError(t);
                    if (isViewAttached()) {
                        getView().hideKeyboard();
                    }
                    showErrorRes(R.string.password_error);
                }
            });
        }
    }
}
