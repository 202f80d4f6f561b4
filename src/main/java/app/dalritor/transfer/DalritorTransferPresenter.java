/*
 * Runs a transfer against the chain client chosen once at construction. sendTransaction rebuilds
 * the transaction's jsonInfo JSON from the gas fee cap, gas price and data, decrypts the active
 * wallet with the password, and either signs and pushes at once or first fetches the nonce;
 * buildSignedMessage reads those jsonInfo keys back to fill and sign the message.
 * estimateGasLimit, estimateGasFeeCap, fetchNonce and checkBalance are separate steps that hand a
 * result to a callback. The TransactionExtra passed in is shared mutable state: nonce, value,
 * timestamp and hash are written onto it, and the same object is handed to the success screen.
 */
package app.dalritor.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.dalritor.DalriTorMessage;
import com.melnetix.module.common.bean.dalritor.DalriTorResponse;
import com.melnetix.module.common.bean.dalritor.FileObjectResponse;
import com.melnetix.module.common.bean.dalritor.DalritorGasFeeBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.b2.DalritorApi;
import com.melnetix.module.common.utils.b2.StringCallback;
import com.melnetix.module.common.utils.b2.StringResultListener;
import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.message.MessageEncoder;
import com.melnetix.module.common.utils.signature.Signature2;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.common.utils.signature.Signer;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.remote.api.node.dalritor.DalritorNodeUtils;
import res.R;

/**
 * Presenter for Dalritor transfers: estimates gas, checks balance, signs and pushes messages. The
 * user-entered amount is scaled by 10^18 only in estimateGasFeeCap and submitSignedMessage.
 */
public class DalritorTransferPresenter<V extends DalritorTransferContract.View2> extends WalletPresenter<V> implements DalritorTransferContract.Presenter<V> {

    /**
     * Chain client used for every network call here; it is assigned only in the constructor, so it
     * keeps the choice made for the wallet that was active at that time.
     */
    private DalritorApi api;

    @Inject
    public DalritorTransferPresenter(Context context,
                                     WalletApi walletApi,
                                     PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
        // Test wallets go to the alternate client, all others to the main one.
        if (DalritorNodeUtils.isTestWallet(getActiveDalriTorWallet())) {
            api = getAltEosClient();
        } else {
            api = getEosClient();
        }
    }

    /**
     * Sends the sender and the entered gas limit to the node's estimateGasPremium call; a
     * non-numeric or empty gas limit is sent as 0, so "21000" becomes 21000 and "" becomes 0.
     */
    public void estimateGasLimit(TransactionExtra transaction, StringCallback callback) {
        showLoadingView();
        applyRxSchedulers(api.estimateGasPremium(transaction.getFrom(), StringUtils.isNumeric(transaction.getGasLimit()) ? Integer.parseInt(transaction.getGasLimit()) : 0)).subscribe(new ProgressSubscriber<DalriTorResponse>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    dismissLoading();
                }
            }

            @Override
            public void onNext(DalriTorResponse baseResponse) {
                // A response carrying an error is routed to onError and stops there, so the
                // callback never sees it.
                if (baseResponse.hasError()) {
                    onError(new Throwable(baseResponse.getError().getMessage()));
                    return;
                }
                // Only a non-empty numeric result reaches the callback, and a null callback is
                // allowed; any other result is dropped without a call.
                if (!TextUtils.isEmpty(baseResponse.getResult()) && StringUtils.isNumeric(baseResponse.getResult())) {
                    if (callback != null) {
                        callback.onResult(baseResponse.getResult());
                    }
                }
            }
        });
    }

    /**
     * Looks up the nonce for the transaction's sender on an io thread; unlike estimateGasLimit it
     * shows no loading view, and it needs a non-null callback, which receives only a non-empty
     * numeric result.
     */
    public void fetchNonce(TransactionExtra transaction, StringCallback nonceCallback) {
        applyRxSchedulers(api.getNonce(transaction.getFrom())).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new BaseSubscriber<DalriTorResponse>() {
            @Override
            public void onError(ApiException e) {
                getView().onError(e);
                dismissLoading();
            }

            @Override
            public void onNext(DalriTorResponse baseResponse) {
                if (baseResponse.hasError()) {
                    onError(new Throwable(baseResponse.getError().getMessage()));
                }
                if (!TextUtils.isEmpty(baseResponse.getResult()) && StringUtils.isNumeric(baseResponse.getResult())) {
                    nonceCallback.onResult(baseResponse.getResult());
                }
            }
        });
    }

    /**
     * Decrypts the active wallet with the password, then signs and pushes with the value and nonce
     * already on the transaction, unscaled; a failed decryption is passed to the view's onError.
     */
    @Override
    public void broadcastTransaction(TransactionExtra transaction, String password, StringResultListener listener) {
        DalritorWalletFactory.decryptWalletObservable(getActiveDalriTorWallet(), password).subscribe(new BaseSubscriber<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
            @Override
            public void onError(ApiException e) {
                getView().onError(e);
            }

            @Override
            public void onNext(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> baseDalriTorWalletInfoBean) {
                pushMessage(baseDalriTorWalletInfoBean.first, transaction, listener);
            }
        });
    }

    /**
     * Both paths end in submitSignedMessage, which scales the value and pushes; the nonce must
     * already be on the transaction when isSend is true.
     */
    @Override
    public void sendTransaction(String from, TransactionExtra transaction, String password, String gasFeeCap, boolean isSend) {

        showLoadingView();

        BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean = getActiveDalriTorWallet();

        // The map replaces any earlier jsonInfo whole, so keys such as method or version are
        // dropped and buildSignedMessage falls back to 0 for them; the gas premium is taken from
        // the gas price.
        Map<String, String> jsonInfoMap = new HashMap<>();

        jsonInfoMap.put("gasFeeCap", gasFeeCap);

        jsonInfoMap.put("gasPremium", transaction.getGasPrice());

        jsonInfoMap.put("params", transaction.getData());

        // jsonInfo has to be written before decryption starts, because the signing step reads it
        // back.
        transaction.setJsonInfo(new Gson().toJson(jsonInfoMap));

        DalritorWalletFactory.decryptWalletObservable(baseDalriTorWalletInfoBean, password).subscribe(new BaseSubscriber<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
            @Override
            public void onError(ApiException e) {
                getView().onError(e);
                dismissLoading();
            }

            @Override
            public void onNext(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> baseDalriTorWalletInfoBeanKeypairsBeanPair) {
                showLoadingView();
                // true uses the nonce already on the transaction; false asks the node for the
                // wallet address's nonce and stores it before submitting.
                if (isSend) {
                    submitSignedMessage(baseDalriTorWalletInfoBeanKeypairsBeanPair.first, transaction);
                } else {
                    fetchNonceAndSubmit(baseDalriTorWalletInfoBeanKeypairsBeanPair.first, transaction);
                }
            }
        });
    }

    /**
     * Builds an estimate request with method 0 and nonce 0 from the sender, recipient, gas limit
     * and value; the gas limit must be a decimal string and is truncated, so "21000.9" becomes
     * 21000, while an empty or non-numeric one throws NumberFormatException before any request.
     */
    public void estimateGasFeeCap(TransactionExtra transaction, StringCallback callback) {
        // Gson returns null for a null jsonInfo, which selects the gas-price branch below.
        Map<String, String> jsonInfoMap = new Gson().fromJson(transaction.getJsonInfo(), new TypeToken<Map<String, String>>() {}.getType());
        DalritorGasFeeBean gasFeeBean = new DalritorGasFeeBean();
        gasFeeBean.setFrom(transaction.getFrom());
        gasFeeBean.setMethod(0);
        gasFeeBean.setTo(transaction.getTo());
        gasFeeBean.setNonce(0);
        gasFeeBean.setGasLimit(new BigDecimal(transaction.getGasLimit()).toBigInteger().longValue());
        // Gas premium order: jsonInfo's gasPremium if the map exists; if the map exists without
        // it, "100000" even when a gas price is set; with no map, the gas price truncated ("1.7"
        // gives "1"), or else "100000".
        if (jsonInfoMap != null) {
            if (jsonInfoMap.get("gasPremium") != null) {
                gasFeeBean.setGasPremium(new BigDecimal(jsonInfoMap.get("gasPremium")).toBigInteger().toString());
            } else {
                gasFeeBean.setGasPremium("100000");
            }
        } else if (!TextUtils.isEmpty(transaction.getGasPrice())) {
            gasFeeBean.setGasPremium(new BigDecimal(transaction.getGasPrice()).toBigInteger().toString());
        } else {
            gasFeeBean.setGasPremium("100000");
        }
        // The entered value becomes base units: "0.5" times 10^18 gives "500000000000000000".
        gasFeeBean.setValue(new BigDecimal(transaction.getValue()).multiply(new BigDecimal(10).pow(18)).toBigInteger().toString());
        showLoadingView();
        applyRxSchedulers(api.estimateGasFeeCap(gasFeeBean)).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new BaseSubscriber<DalriTorResponse>() {
            @Override
            public void onError(ApiException e) {
                getView().onError(e);
                if (isViewAttached()) {
                    dismissLoading();
                }
            }

            @Override
            public void onNext(DalriTorResponse baseResponse) {
                if (baseResponse.hasError()) {
                    onError(new Throwable(baseResponse.getError().getMessage()));
                }
                // Loading is dismissed before the result is handed over, and nothing is delivered
                // once the view has detached.
                if (isViewAttached()) {
                    dismissLoading();
                }
                if (!TextUtils.isEmpty(baseResponse.getResult()) && StringUtils.isNumeric(baseResponse.getResult())) {
                    if (isViewAttached()) {
                        // With no callback the fee cap goes to the view's returnGasFeeCap instead.
                        if (callback == null) {
                            getView().returnGasFeeCap(baseResponse.getResult());
                        } else {
                            callback.onResult(baseResponse.getResult());
                        }
                    }
                }
            }
        });
    }

    /**
     * The value is swapped to base units only for signing and restored afterwards, so the success
     * screen shows the entered amount: "1.25" is signed as "1250000000000000000" and shown as
     * "1.25".
     */
    private void submitSignedMessage(BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean, TransactionExtra transaction) {
        BigInteger valueBI = new BigDecimal(transaction.getValue()).multiply(new BigDecimal(10).pow(18)).toBigInteger();
        String value = transaction.getValue();
        transaction.setValue(valueBI.toString());
        DalriTorMessage message = buildSignedMessage(baseDalriTorWalletInfoBean, transaction);
        transaction.setValue(value);
        // Timestamp is whole seconds since the epoch, milliseconds divided by 1000 and truncated.
        transaction.setTimeStamp(Long.toString(new Date().getTime() / 1000));
        applyRxSchedulers(api.pushMessage(message)).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new BaseSubscriber<FileObjectResponse>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                // Error code "1005" is handled as a completed push: the success screen opens with
                // no hash from this response, and recent addresses are not saved.
                if (e.getCode().equals("1005")) {
                    if (isViewAttached()) {
                        getView().openTransferSuccessActivity(transaction);
                        getView().returnSignHashValue();
                    }
                } else {
                    handleEosError(e);
                }
            }

            @Override
            public void onNext(FileObjectResponse fileObjectResponse) {
                if (fileObjectResponse.hasError()) {
                    onError(new Throwable(fileObjectResponse.getError().getMessage()));
                    return;
                }
                // Only a successful push records the sender and recipient as recent addresses for
                // the active wallet's chain type.
                getNodeConfig().saveRecentAddress(transaction.getFrom(), transaction.getTo(), getNodeConfig().getActiveWallet().getBlockChainType());
                // The result is read as a map and the hash is its "/" entry; an empty entry leaves
                // any earlier hash on the transaction in place.
                if (fileObjectResponse.getResult() != null && fileObjectResponse.getResult() instanceof LinkedHashMap) {
                    String hash = ((LinkedHashMap<String, String>) fileObjectResponse.getResult()).get("/");
                    if (!TextUtils.isEmpty(hash)) {
                        transaction.setHash(hash);
                    }
                }
                // View callbacks run only while attached, but loading is dismissed either way.
                if (isViewAttached()) {
                    getView().openTransferSuccessActivity(transaction);
                    getView().returnSignHashValue();
                }
                dismissLoading();
            }
        });
    }

    /**
     * Signs the transaction as it stands, with no value scaling and no push; the listener receives
     * the signature bean serialised by Gson.
     */
    @Override
    public void signTransaction(TransactionExtra transaction, String password, StringResultListener listener) {
        DalritorWalletFactory.decryptWalletObservable(getActiveDalriTorWallet(), password).subscribe(new BaseSubscriber<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
            @Override
            public void onError(ApiException e) {
                getView().onError(e);
            }

            @Override
            public void onNext(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> baseDalriTorWalletInfoBean) {
                DalriTorMessage message = buildSignedMessage(baseDalriTorWalletInfoBean.first, transaction);
                listener.onResult(new Gson().toJson(message.getSignature()));
            }
        });
    }

    /**
     * Shares the signing and hash handling of submitSignedMessage but pushes the value as stored,
     * saves no recent addresses and has no "1005" case.
     */
    private void pushMessage(BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean, TransactionExtra transaction, StringResultListener listener) {
        DalriTorMessage message = buildSignedMessage(baseDalriTorWalletInfoBean, transaction);
        transaction.setTimeStamp(Long.toString(new Date().getTime() / 1000));
        showLoadingView();
        applyRxSchedulers(api.pushMessage(message)).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new BaseSubscriber<FileObjectResponse>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    dismissLoading();
                }
                handleEosError(e);
            }

            @Override
            public void onNext(FileObjectResponse fileObjectResponse) {
                if (fileObjectResponse.hasError()) {
                    onError(new Throwable(fileObjectResponse.getError().getMessage()));
                    return;
                }
                if (fileObjectResponse.getResult() != null && fileObjectResponse.getResult() instanceof LinkedHashMap) {
                    String hash = ((LinkedHashMap<String, String>) fileObjectResponse.getResult()).get("/");
                    if (!TextUtils.isEmpty(hash)) {
                        transaction.setHash(hash);
                    }
                }
                if (isViewAttached()) {
                    dismissLoading();
                    // Gson turns the hash into a quoted JSON string, or "null" if no hash was ever
                    // set; the listener is called only while the view is attached.
                    listener.onResult(new Gson().toJson(transaction.getHash()));
                }
                dismissLoading();
            }
        });
    }
    /**
     * Fetches the nonce for the decrypted wallet's own address rather than the transaction's from
     * field, stores the raw result string and submits; a non-numeric result throws when
     * buildSignedMessage parses it as an int.
     */
    public void fetchNonceAndSubmit(BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean, TransactionExtra transaction) {
        applyRxSchedulers(api.getNonce(baseDalriTorWalletInfoBean.getAddress())).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new BaseSubscriber<DalriTorResponse>() {
            @Override
            public void onError(ApiException e) {
                getView().onError(e);
                dismissLoading();
            }

            @Override
            public void onNext(DalriTorResponse baseResponse) {
                if (baseResponse.hasError()) {
                    // An error response stops here, so nothing is signed or pushed.
                    onError(new Throwable(baseResponse.getError().getMessage()));
                    return;
                }
                transaction.setNonce(baseResponse.getResult());
                submitSignedMessage(baseDalriTorWalletInfoBean, transaction);
            }
        });
    }

    /**
     * Passes only if the value plus gasLimit times gasFeeCap is below the balance, and equal
     * counts as insufficient. With balance 1000, value 400 and gas limit 100, a fee cap of 6 costs
     * 1000 and fails, while 5 costs 900 and passes.
     */
    public void checkBalance(TransactionExtra transaction, StringCallback balanceCallback) {
        showLoadingView();
        applyRxSchedulers(api.getWalletBalance(transaction.getFrom())).subscribe(new BaseSubscriber<DalriTorResponse>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    dismissLoading();
                }
                handleEosError(e);
            }

            @Override
            public void onNext(DalriTorResponse baseResponse) {
                dismissLoading();
                BigInteger balanceValue = new BigInteger("0");
                // An error with a null message leaves the balance at 0, so every cost, even 0, is
                // reported insufficient.
                if (baseResponse.getError() == null) {
                    balanceValue = new BigInteger(baseResponse.getResult());
                } else if (baseResponse.getError().getMessage() != null) {
                    onError(new Throwable(baseResponse.getError().getMessage()));
                    return;
                }
                Map<String, String> jsonInfoMap = new Gson().fromJson(transaction.getJsonInfo(), new TypeToken<Map<String, String>>() {}.getType());
                BigInteger gasFeeCap = new BigInteger("0");
                // A missing or empty gasFeeCap counts as 0, leaving only the value to compare.
                if (jsonInfoMap != null && jsonInfoMap.containsKey("gasFeeCap") && !TextUtils.isEmpty(jsonInfoMap.get("gasFeeCap"))) {
                    gasFeeCap = new BigInteger(Objects.requireNonNull(jsonInfoMap.get("gasFeeCap")));
                }
                // Value and gas limit are parsed as integers here, so they must already be whole
                // base-unit strings; "0.5" or "" throws NumberFormatException.
                BigInteger costValueBigInteger = new BigInteger(transaction.getValue());
                if (costValueBigInteger.add(new BigInteger(transaction.getGasLimit()).multiply(gasFeeCap)).compareTo(balanceValue) >= 0) {
                    onError(new Throwable(getContext().getString(R.string.insufficient_balance)));
                    return;
                }
                // An empty string is the pass signal; failures go through onError instead.
                balanceCallback.onResult("");
            }
        });
    }

    /**
     * Empty value, gas price and gas limit default to "0", and decimals are truncated, so "2.9"
     * becomes 2; the nonce has no default and must parse as an int.
     */
    private DalriTorMessage buildSignedMessage(BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean, TransactionExtra transaction) {
        BigInteger valueBI = new BigDecimal(TextUtils.isEmpty(transaction.getValue()) ? "0" : transaction.getValue()).toBigInteger();
        BigInteger gasPriceBI = new BigDecimal(TextUtils.isEmpty(transaction.getGasPrice()) ? "0" : transaction.getGasPrice()).toBigInteger();
        BigInteger gasLimitBI = new BigDecimal(!TextUtils.isEmpty(transaction.getGasLimit()) ? transaction.getGasLimit() : "0").toBigInteger();
        DalriTorMessage.MessageBean messageBean = new DalriTorMessage.MessageBean();
        messageBean.setTo(transaction.getTo());
        messageBean.setFrom(transaction.getFrom());
        messageBean.setNonce(Integer.parseInt(transaction.getNonce()));
        messageBean.setValue(valueBI.toString());
        messageBean.setGasLimit(gasLimitBI.longValue());
        // Missing or empty method, params and version in jsonInfo fall back to 0, an empty string
        // and 0.
        Map<String, String> jsonInfoMap = new Gson().fromJson(transaction.getJsonInfo(), new TypeToken<Map<String, String>>() {}.getType());
        if (jsonInfoMap != null && jsonInfoMap.containsKey("method") && !TextUtils.isEmpty(jsonInfoMap.get("method"))) {
            messageBean.setMethod(Integer.parseInt(Objects.requireNonNull(jsonInfoMap.get("method"))));
        } else {
            messageBean.setMethod(0);
        }
        if (jsonInfoMap != null && jsonInfoMap.containsKey("params") && !TextUtils.isEmpty(jsonInfoMap.get("params"))) {
            messageBean.setParams(Objects.requireNonNull(jsonInfoMap.get("params")));
        } else {
            messageBean.setParams("");
        }
        if (jsonInfoMap != null && jsonInfoMap.containsKey("version") && !TextUtils.isEmpty(jsonInfoMap.get("version"))) {
            messageBean.setVersion(Integer.parseInt(Objects.requireNonNull(jsonInfoMap.get("version"))));
        } else {
            messageBean.setVersion(0L);
        }
        // With a gasFeeCap in jsonInfo, the premium is jsonInfo's gasPremium or else half the cap
        // by integer division, so 1001 gives 500; without one, cap and premium both take the
        // truncated gas price.
        if (jsonInfoMap != null && jsonInfoMap.containsKey("gasFeeCap") && !TextUtils.isEmpty(jsonInfoMap.get("gasFeeCap"))) {
            messageBean.setGasFeeCap(Objects.requireNonNull(jsonInfoMap.get("gasFeeCap")));
            if (!jsonInfoMap.containsKey("gasPremium") || TextUtils.isEmpty(jsonInfoMap.get("gasPremium"))) {
                messageBean.setGasPremium(new BigInteger(messageBean.getGasFeeCap()).divide(new BigInteger("2")).toString());
            } else {
                messageBean.setGasPremium(Objects.requireNonNull(jsonInfoMap.get("gasPremium")));
            }
        } else {
            messageBean.setGasFeeCap(gasPriceBI.toString());
            messageBean.setGasPremium(gasPriceBI.toString());
        }

        String privateKey = baseDalriTorWalletInfoBean.getKeypairs().getPrivateKey();
        // signature type follows the wallet's address protocol, secp256k1 by default
        SignatureType dalritorSignatureTypeSecp256k1;
        if (baseDalriTorWalletInfoBean.getProtocol() == Address2.Protocol2.SECP256K1.getValue()) {
            dalritorSignatureTypeSecp256k1 = SignatureType.SigTypeSecp256k1;
        } else if (baseDalriTorWalletInfoBean.getProtocol() == Address2.Protocol2.BLS.getValue()) {
            dalritorSignatureTypeSecp256k1 = SignatureType.SigTypeBLS;
        } else {
            dalritorSignatureTypeSecp256k1 = SignatureType.SigTypeSecp256k1;
        }
        Signature2 signature = new Signature2(privateKey, dalritorSignatureTypeSecp256k1);
        // The bean is encoded by MessageEncoder, signed with the Signature2's data and type, and
        // returned paired with that signature.
        DalriTorMessage.SignatureBean signatureBean = Signer.sign(MessageEncoder.encodeMessage(messageBean), signature.getData(), signature.getType());
        return new DalriTorMessage(messageBean, signatureBean);
    }
}
