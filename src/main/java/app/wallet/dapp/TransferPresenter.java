/*
 * Presenter behind the transfer and dapp screens. It turns user actions into RxJava requests
 * against the node configuration, chain RPC clients and JS plugins, then returns the results
 * through the attached view or through one of the callback interfaces declared here. The EVM-style
 * send methods share one pattern: unlock the keystore with the password, settle a nonce, sign a
 * RawTransaction with web3j, and hand back the hash together with the nonce used. checkTransaction
 * is meant to choose that nonce beforehand, and saveTransactionRecord stores the outcome
 * afterwards. The EOS action methods decode binary action data through one of several RPC sources,
 * zip the answers back into input order and report memo beans, optionally with a fee. The Ont and
 * message-signing methods answer a web view, either by injecting script or by returning Base64
 * strings through InvokeCallback.
 */
package app.wallet.dapp;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.github.ontio.common.Helper;
import com.github.ontio.core.transaction.Transaction;
import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.AnalyticsBean;
import com.melnetix.module.common.bean.EthHexAndNonce;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.GenerateFace;
import com.melnetix.module.common.bean.PostMessage;
import com.melnetix.module.common.bean.Product;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.WalletReg;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;
import com.melnetix.module.common.bean.quarenia.QuareNiaNodeIno;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.dapp.EosMemoBean;
import com.melnetix.module.common.bean.eos.account.TransferBinToJson;
import com.melnetix.module.common.bean.soltarix.GetRequiredFeeResponse;
import com.melnetix.module.common.bean.eth.EthNonce;
import com.melnetix.module.common.bean.eth.PersonalMessage;
import com.melnetix.module.common.bean.eth.TypeConverter;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import com.melnetix.module.common.bean.ont.OntResultBean;
import com.melnetix.module.common.bean.postmessage.EosTransation;
import com.melnetix.module.common.bean.simplewallet.ont.OntInvokeSCBean;
import com.melnetix.module.common.bean.terra.TerraAccountInfo;
import com.melnetix.module.common.bean.terra.TerraTx;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.EthWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.cosmos.crypto.req.DappReqBroadCast;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.data.db.model.whitelist.WhiteListWalletConfig;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.dialog.WalletBottomSheetDialog;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.helper.AesUtil;
import com.melnetix.module.common.utils.ont.OntWalletHelper;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;
import com.melnetix.module.common.widgets.webview.GlobalWebView;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.spongycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;

import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import eos.bos.BosManager;
import app.wallet.core.common.data.network.eos.EosRpcService;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.remote.api.chain.evm.NetworkConstants;
import app.token.heco.HecoChainConfig;
import matic.config.MaticConfig;
import meldavel.MovrConfig;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;
import app.telos.api.TelosManager;
import terra.api.TerraManager;
import app.common.data.error.TransactionFailedException;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.R;
import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class TransferPresenter<V extends TransactionContract.TransactionView> extends WalletPresenter<V> implements TransactionContract.TransactionPresenterContract<V> {

    /**
     * Receives gas prices from submitRequest and loadEthGasPrice. The GasPriceOracle may come
     * straight from the oracle endpoint, or it may be built from the node's eth_gasPrice, in which
     * case only three fields are set and they are in gwei.
     */
    public interface GasPriceCallback {
        void returnEthGasPrice(GasPriceOracle gasPriceOracle);
    }

    /**
     * Completion contract for every transaction send and sign method in this presenter. There is
     * at most one call per attempt: either a hash with the nonce string that was used, or the
     * exception message from a failed keystore unlock or broadcast. There is no call at all when a
     * method returns early on its guard.
     */
    public interface EthSignCallback {
        void returnEthSignHashFailed(String message);

        void returnEthSignHashValue(EthHexAndNonce ethHexAndNonce);
    }

    /**
     * Delivers the fee string from getRequiredFee together with the account_name memo that
     * fetchEosFee concatenates from the same action list.
     */
    public interface EosFeeCallback {
        void onEosFee(String fee, String memo);
    }

    /**
     * Ont bridge results. onResult carries Base64 text for the web view, and onError carries a
     * message. onResultPair is only called by invokeSmartContract, with the transaction result and
     * the contract hash, before the encoded string reaches onResult.
     */
    public interface InvokeCallback {
        void onResult(String result);
        void onResultPair(String result,String contractHash);
        void onError(String message);
    }

    /**
     * checkTransaction hands back the same TransactionExtra it received, normally with the nonce
     * already filled in, so the caller can go on to sign.
     */
    public interface TransactionCallback {
        void onTransaction(TransactionExtra transaction);
    }

    public interface ContactAddressCallback {
        void onContactAddress(ContactAddressBean address);
    }

    /**
     * Called by queryWallet with account info and the network name taken from the node info
     * fetched just before.
     */
    public interface TerraAccountCallback {
        void onTerraAccount(TerraAccountInfo terraAccountInfo, String network);
    }

    /**
     * Called by broadcastDappRequest with the broadcast result, but only when that result is not
     * null.
     */
    public interface TerraTxCallback {
        void onTerraTx(TerraTx terraAccountInfo);
    }

    /**
     * Injected constructor. Everything goes to WalletPresenter and this class declares no fields,
     * so each method works only from the base-class accessors and its own arguments.
     */
    @Inject
    public TransferPresenter(Context context, WalletApi walletApi, PluginProvider config) {
        super(context, walletApi, config);
    }

    @Override
    public void queryProduct(String serialNumber) {
        // Without node configuration or an attached view there is nothing to query and nowhere to
        // deliver the result, so the call is silently dropped.
        if (getNodeConfig() == null || !isViewAttached()) return;

        // Looks up the product for the serial number on behalf of the active wallet's address.
        // Failures go to handleError without a toast, whereas registerWallet below reports through
        // a toast.
        applyRxSchedulers(getNodeConfig().queryProduct(serialNumber, getNodeConfig().getActiveWallet().getAddress()))
                .subscribe(new ProgressSubscriber<Product>(getContext()) {
                    @Override
                    public void onNext(Product product) {
                        if (isViewAttached()) {
                            getView().returnProduct(product);
                        }
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                    }
                });
    }

    @Override
    public void registerWallet(String serialNumber, String address) {
        if (getNodeConfig() == null || !isViewAttached()) return;

        // Sends the address and serial, plus a fixed "2" argument, to generateFaceWith. Only the
        // hash field of the reply is passed to the view.
        applyRxSchedulers(getNodeConfig().generateFaceWith(address, serialNumber, "2"))
                .subscribe(new ProgressSubscriber<GenerateFace>(getContext()) {
                    @Override
                    public void onNext(GenerateFace generateFace) {
                        if (isViewAttached()) {
                            getView().returnGenerateFace(generateFace.getHash());
                        }
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleErrorWithToast(apiException);
                    }
                });
    }

    @Override
    public void submitRequest(int requestID, String blockChainKey, GasPriceCallback gasPriceCallback) {
        // Request id 1020 is the only id resolved through the oracle keyed by blockChainKey; every
        // other id goes to getGasPrice as a number. Both branches fall back to reading the node
        // directly when the service call fails.
        if (1020 == requestID) {
            applyRxSchedulers(getNodeConfig().getGasPriceOracleFor(blockChainKey))
                    .subscribe(new BaseSubscriber<GasPriceOracle>() {
                        @Override
                        public void onNext(GasPriceOracle gasPriceOracle) {
                            gasPriceCallback.returnEthGasPrice(gasPriceOracle);
                        }

                        @Override
                        public void onFailure(ApiException apiException) {
                            // Fallback path. loadEthGasPrice reads the node point at requestID
                            // minus one, so a failed 1020 request asks point 1019 for
                            // eth_gasPrice.
                            loadEthGasPrice(gasPriceCallback, requestID);
                        }
                    });
        } else {
            applyRxSchedulers(getNodeConfig().getGasPrice(requestID))
                    .subscribe(new BaseSubscriber<GasPriceOracle>() {
                        @Override
                        public void onNext(GasPriceOracle gasPriceOracle) {
                            gasPriceCallback.returnEthGasPrice(gasPriceOracle);
                        }

                        @Override
                        public void onFailure(ApiException apiException) {
                            loadEthGasPrice(gasPriceCallback, requestID);
                        }
                    });
        }

    }

    /**
     * Two-stage send. The keystore from getActiveArbitrumWallet is decrypted with the password,
     * and then KeypairUtils signs and sends with the private key and the integer 42161. A failure
     * at either stage is reported through handleError and then returnEthSignHashFailed.
     */
    public void signArbitrumHash(TransactionExtra transactionExtra, String psw, EthSignCallback ethSignCallback) {
        if (transactionExtra == null || !isViewAttached()) return;
        applyRxSchedulers(KeypairUtils.importKeystore(getActiveArbitrumWallet().getKeystore(), psw))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {

                    @Override
                    public void onNext(KeypairsBean t) {
                        // A new Web3j client is built on each call from the URL of node point
                        // 1009, using the shared buildWeb3HttpClient. The false flag tells web3j's
                        // HttpService not to keep raw responses.
                        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(),
                                buildWeb3HttpClient(), false));
                        applyRxSchedulers(KeypairUtils
                                .sendTransactionAsync(TransferPresenter.this,
                                        transactionExtra,
                                        web3j,
                                        t.getPrivateKey(),
                                        42161))
                                .subscribe(new ProgressSubscriber<EthHexAndNonce>(getContext()) {
                                    @Override
                                    public void onNext(EthHexAndNonce ethHash) {
                                        ethSignCallback.returnEthSignHashValue(ethHash);
                                    }

                                    @Override
                                    public void onFailure(ApiException apiException) {
                                        super.onFailure(apiException);
                                        handleError(apiException, false);
                                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                    }
                });
    }

    /**
     * Same two-stage flow as signArbitrumHash, but with the wallet from getActiveHecoWallet, the
     * client from getWeb3jSeven and HecoChainConfig.getAddressBits() as the final integer
     * argument.
     */
    public void signEthHashSecondary(TransactionExtra transactionExtra, String psw, EthSignCallback ethSignCallback) {
        if (transactionExtra == null || !isViewAttached()) return;
        applyRxSchedulers(KeypairUtils.importKeystore(getActiveHecoWallet().getKeystore(), psw))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        applyRxSchedulers(KeypairUtils.sendTransactionAsync(TransferPresenter.this,
                                transactionExtra, getWeb3jSeven(),
                                keypairsBean.getPrivateKey(),
                                HecoChainConfig.getAddressBits()))
                                .subscribe(new ProgressSubscriber<EthHexAndNonce>(getContext()) {
                                    @Override
                                    public void onNext(EthHexAndNonce ethHash) {
                                        ethSignCallback.returnEthSignHashValue(ethHash);
                                    }

                                    @Override
                                    public void onFailure(ApiException apiException) {
                                        super.onFailure(apiException);
                                        handleError(apiException, false);
                                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                    }
                });
    }

    /**
     * Same unlock-then-send flow using getActiveFantomWallet and getWeb3jEleven. The guard is
     * written as an enclosing if rather than an early return, but it has the same effect: with a
     * null transaction or no view, nothing happens and no callback fires.
     */
    public void signEthHash(TransactionExtra transactionExtra, String psw, EthSignCallback ethSignCallback) {

        if (transactionExtra != null && isViewAttached()) {
            applyRxSchedulers(KeypairUtils.importKeystore(getActiveFantomWallet().getKeystore(), psw))
                    .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                        @Override
                        public void onNext(KeypairsBean keypairsBean) {
                            applyRxSchedulers(KeypairUtils.sendTransactionAsync(TransferPresenter.this,
                                    transactionExtra,
                                    getWeb3jEleven(),
                                    keypairsBean.getPrivateKey(),
                                    (int) NetworkConstants.getChainId()))
                                    .subscribe(new ProgressSubscriber<EthHexAndNonce>(getContext()) {
                                        @Override
                                        public void onNext(EthHexAndNonce ethHash) {
                                            ethSignCallback.returnEthSignHashValue(ethHash);
                                        }

                                        @Override
                                        public void onFailure(ApiException apiException) {
                                            super.onFailure(apiException);
                                            handleError(apiException, false);
                                            ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(ApiException apiException) {
                            super.onFailure(apiException);
                            handleError(apiException, false);
                            ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                        }
                    });
        }
    }

    /**
     * Unlike the web3j methods, this path hands the encrypted keystore, the password, the node URL
     * and the transaction to the blockchain plugin's transfer call. Signing and broadcasting
     * therefore happen inside the plugin, and only the resulting hash comes back.
     */
    public void signRskHash(TransactionExtra transactionExtra, String psw, EthSignCallback ethSignCallback) {
        RskWalletInfoBean rskWallet = getActiveRskWallet();
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // The node point is picked by the active wallet's type, so the plugin talks to the
        // endpoint configured for that wallet rather than to a fixed point id.
        PointBean pointBean = getNodeConfig().findPointByIndex(activeWallet.getType());
        PluginApi plugin = getPluginConfig().getPlugin(AppDataManager.getInstance().getWallet().getBlockchain());
        // The loading view is shown here and hidden in both plugin callbacks; each branch must
        // keep calling hideLoading, or the spinner stays up.
        showLoadingView();
        if (transactionExtra != null && isViewAttached()) {
            plugin.transfer(JsParams.buildExtraParams(psw, pointBean.getUrl(), rskWallet.getKeypairs().getKeystore(), transactionExtra),
                    new ZalraLixTranferCallBack() {
                        @Override
                        public void transferCallBack(String hash) {
                            getView().hideLoading();
                            // The timestamp is stored in whole seconds; for example 12,345,678 ms
                            // becomes "12345".
                            String timeStamp = Long.toString(System.currentTimeMillis() / 1000L);
                            transactionExtra.setTimeStamp(timeStamp);
                            // Records the from/to pair as a recent address for the active wallet's
                            // chain type before the caller hears of success.
                            getNodeConfig().saveRecentAddress(transactionExtra.getFrom(), transactionExtra.getTo(), activeWallet.getBlockChainType());
                            // The nonce returned here is whatever the caller put in
                            // transactionExtra, because the plugin does not report one back.
                            EthHexAndNonce ethHash = new EthHexAndNonce(hash, transactionExtra.getNonce());
                            ethSignCallback.returnEthSignHashValue(ethHash);
                        }

                        @Override
                        public void errorException(ApiException apiException) {
                            handleErrorWithToast(apiException);
                            getView().hideLoading();
                            ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                        }
                    });
        }
    }

    /**
     * Variant where the caller supplies the Web3j client. It signs locally with the key from
     * getActiveEvmWallet, and the chain id comes from node configuration rather than from a
     * constant.
     */
    public void signEthHashViaNode(Web3j web3j, TransactionExtra transactionExtra, String psw, EthSignCallback ethSignCallback) {
        if (transactionExtra != null && isViewAttached()) {
            applyRxSchedulers(KeypairUtils.importKeystore(getActiveEvmWallet().getKeystore(), psw))
                    .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                        @Override
                        public void onNext(KeypairsBean keypairsBean) {
                            // The blocking web3j send() calls run inside this OnSubscribe, on
                            // whichever scheduler applyRxSchedulers subscribes on. The result is
                            // emitted once and then completed.
                            applyRxSchedulers(Observable.create(new Observable.OnSubscribe<EthHexAndNonce>() {
                                @Override
                                public void call(Subscriber<? super EthHexAndNonce> subscriber) {
                                    try {
                                        // chain id and symbol come from the node's extra json
                                        String chainId = "";
                                        // Point 1019 carries a JSON blob. Its chainId is used for
                                        // signing, and its symbol becomes the transaction alias,
                                        // so later records show that symbol. Malformed JSON is
                                        // only printed, and chainId keeps its empty initial value.
                                        PointBean pointBean = getPoint(1019);
                                        if (pointBean != null) {
                                            try {
                                                org.json.JSONObject json = new org.json.JSONObject(pointBean.getJsonInfo());
                                                chainId = json.optString("chainId");
                                                String symbol = json.optString("symbol");
                                                transactionExtra.setAlias(symbol);
                                            } catch (org.json.JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Integer.parseInt requires chainId to be a decimal
                                        // integer string by this point; the catch block below only
                                        // handles IOException.
                                        TransactionSender transactionSender = new TransactionSender(web3j, Credentials.create(keypairsBean.getPrivateKey()),
                                                Integer.parseInt(chainId));

                                        BigInteger nonce;
                                        // A nonce already set on transactionExtra, for example by
                                        // checkTransaction, takes precedence. Only an empty nonce
                                        // triggers the node-plus-local-records lookup in
                                        // getNextNonce.
                                        if (TextUtils.isEmpty(transactionExtra.getNonce())) {
                                            nonce = getNextNonce(web3j, transactionExtra.getFrom());
                                        } else {
                                            nonce = new BigInteger(transactionExtra.getNonce());
                                        }

                                        // Gas price is given in gwei and value in ether, and both
                                        // are converted to wei. A gasPrice of "20" becomes
                                        // 20,000,000,000 wei and a value of "0.5" becomes
                                        // 500,000,000,000,000,000 wei. Gas limit must be a plain
                                        // integer string, and missing data is sent as an empty
                                        // string.
                                        EthSendTransaction ethSendTransaction = transactionSender.signAndSend(
                                                RawTransaction.createTransaction(
                                                        nonce,
                                                        Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toBigInteger(),
                                                        new BigDecimal(transactionExtra.getGasLimit()).toBigInteger(),
                                                        transactionExtra.getTo(),
                                                        Convert.toWei(new BigDecimal(transactionExtra.getValue()), Convert.Unit.ETHER).toBigInteger(),
                                                        TextUtils.isEmpty(transactionExtra.getData()) ? "" : transactionExtra.getData()));
                                        // The emitted nonce is the one actually signed, so the
                                        // caller can record it and later detect pending
                                        // transactions.
                                        subscriber.onNext(new EthHexAndNonce(ethSendTransaction.getTransactionHash(), nonce.toString()));
                                        subscriber.onCompleted();
                                    } catch (IOException e) {
                                        subscriber.onError(e);
                                    }
                                }
                            }))
                                    .subscribe(new ProgressSubscriber<EthHexAndNonce>(getContext()) {
                                        @Override
                                        public void onNext(EthHexAndNonce ethHash) {
                                            ethSignCallback.returnEthSignHashValue(ethHash);
                                        }

                                        @Override
                                        public void onFailure(ApiException apiException) {
                                            super.onFailure(apiException);
                                            handleError(apiException, false);
                                            ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(ApiException apiException) {
                            super.onFailure(apiException);
                            handleError(apiException, false);
                            ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                        }
                    });
        }
    }

    /**
     * Signs with the wallet from getActiveBscWallet on getWeb3jOne with chain id 56. Unlike the
     * other local-signing paths, it always asks the node for the nonce and ignores any nonce
     * already set on transactionExtra.
     */
    public void signBscHashWithNonce(TransactionExtra transactionExtra, String psw, boolean isPending, EthSignCallback ethSignCallback) {
        if (transactionExtra == null || !isViewAttached()) return;
        applyRxSchedulers(KeypairUtils.importKeystore(getActiveBscWallet().getKeystore(), psw))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<EthHexAndNonce>() {
                            @Override
                            public void call(Subscriber<? super EthHexAndNonce> subscriber) {
                                try {

                                    TransactionSender transactionSender = new TransactionSender(getWeb3jOne(), Credentials.create(keypairsBean.getPrivateKey()),
                                            56L);

                                    // The flag selects the block parameter inside
                                    // getTransactionCountAt: true queries LATEST and false queries
                                    // PENDING.
                                    BigInteger nonce = getTransactionCountAt(getWeb3jOne(), transactionExtra.getFrom(), isPending);

                                    // Same unit conversions as the other paths: gwei to wei for
                                    // the price, ether to wei for the value. For example, "5" gwei
                                    // is 5,000,000,000 wei.
                                    BigInteger gasPrice = Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toBigInteger();
                                    BigInteger value = Convert.toWei(new BigDecimal(transactionExtra.getValue()), Convert.Unit.ETHER).toBigInteger();

                                    EthSendTransaction ethSendTransaction = transactionSender.signAndSend(
                                            RawTransaction.createTransaction(
                                                    nonce,
                                                    gasPrice,
                                                    new BigDecimal(transactionExtra.getGasLimit()).toBigInteger(),
                                                    transactionExtra.getTo(),
                                                    value,
                                                    TextUtils.isEmpty(transactionExtra.getData()) ? "" : transactionExtra.getData()));
                                    subscriber.onNext(new EthHexAndNonce(ethSendTransaction.getTransactionHash(), nonce.toString()));
                                    subscriber.onCompleted();
                                } catch (IOException e) {
                                    subscriber.onError(e);
                                }
                            }
                        }))
                                .subscribe(new ProgressSubscriber<EthHexAndNonce>(getContext()) {
                                    @Override
                                    public void onNext(EthHexAndNonce ethHash) {
                                        ethSignCallback.returnEthSignHashValue(ethHash);
                                    }

                                    @Override
                                    public void onFailure(ApiException apiException) {
                                        super.onFailure(apiException);
                                        handleError(apiException, false);
                                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                    }
                });
    }

    /**
     * Main-network variant of the local signing flow. It uses getMainWeb3j and passes
     * AppConfigUtils.getDefaultFlag() as the chain id for TransactionSender.
     */
    @Override
    public void sendTransaction(TransactionExtra transactionExtra, String psw, EthSignCallback ethSignCallback) {
        if (transactionExtra == null || !isViewAttached()) return;
        applyRxSchedulers(KeypairUtils.importKeystore(getActiveEthWallet().getKeystore(), psw))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<EthHexAndNonce>() {
                            @Override
                            public void call(Subscriber<? super EthHexAndNonce> subscriber) {
                                try {

                                    TransactionSender transactionSender = new TransactionSender(getMainWeb3j(), Credentials.create(keypairsBean.getPrivateKey()),
                                            AppConfigUtils.getDefaultFlag());

                                    BigInteger nonce = null;
                                    // The nonce is chosen the same way as in signEthHashViaNode:
                                    // an explicit nonce wins, otherwise getNextNonce combines the
                                    // node's pending count with the locally saved records.
                                    if (TextUtils.isEmpty(transactionExtra.getNonce())) {
                                        nonce = getNextNonce(getMainWeb3j(), transactionExtra.getFrom());
                                    } else {
                                        nonce = new BigInteger(transactionExtra.getNonce());
                                    }

                                    BigInteger gasPrice = Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toBigInteger();
                                    BigInteger value = Convert.toWei(new BigDecimal(transactionExtra.getValue()), Convert.Unit.ETHER).toBigInteger();

                                    EthSendTransaction ethSendTransaction = transactionSender.signAndSend(
                                            RawTransaction.createTransaction(
                                                    nonce,
                                                    gasPrice,
                                                    new BigDecimal(transactionExtra.getGasLimit()).toBigInteger(),
                                                    transactionExtra.getTo(),
                                                    value,
                                                    TextUtils.isEmpty(transactionExtra.getData()) ? "" : transactionExtra.getData()));
                                    subscriber.onNext(new EthHexAndNonce(ethSendTransaction.getTransactionHash(), nonce.toString()));
                                    subscriber.onCompleted();
                                } catch (IOException e) {
                                    subscriber.onError(e);
                                }
                            }
                        }))
                                .subscribe(new ProgressSubscriber<EthHexAndNonce>(getContext()) {
                                    @Override
                                    public void onNext(EthHexAndNonce ethHash) {
                                        ethSignCallback.returnEthSignHashValue(ethHash);
                                    }

                                    @Override
                                    public void onFailure(ApiException apiException) {
                                        super.onFailure(apiException);
                                        handleError(apiException, false);
                                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                    }
                });
    }

    /**
     * Unlock-then-send for the wallet from getActiveMovrWallet. It builds a fresh client from node
     * point 1023 and passes MovrConfig.getChainId() to sendTransactionAsync.
     */
    public void signNodeEthHash(TransactionExtra transactionExtra, String psw, EthSignCallback ethSignCallback) {
        if (transactionExtra == null || !isViewAttached()) return;
        applyRxSchedulers(KeypairUtils.importKeystore(getActiveMovrWallet().getKeystore(), psw))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1023).getUrl(),
                                buildWeb3HttpClient(), false));
                        applyRxSchedulers(KeypairUtils.sendTransactionAsync(TransferPresenter.this,
                                transactionExtra, web3j,
                                keypairsBean.getPrivateKey(),
                                MovrConfig.getChainId()))
                                .subscribe(new ProgressSubscriber<EthHexAndNonce>(getContext()) {
                                    @Override
                                    public void onNext(EthHexAndNonce ethHash) {
                                        ethSignCallback.returnEthSignHashValue(ethHash);
                                    }

                                    @Override
                                    public void onFailure(ApiException apiException) {
                                        super.onFailure(apiException);
                                        handleError(apiException, false);
                                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                    }
                });
    }

    /**
     * Unlock-then-send for the wallet from getActiveDaldalinWallet, using getWeb3jFourteen.
     * DaldaLinConfig.getWalletType() is passed as the final integer argument.
     */
    public void signEthHashTertiary(TransactionExtra transactionExtra, String psw, EthSignCallback ethSignCallback) {

        if (transactionExtra != null && isViewAttached()) {
            applyRxSchedulers(KeypairUtils.importKeystore(getActiveDaldalinWallet().getKeystore(), psw))
                    .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                        @Override
                        public void onNext(KeypairsBean keypairsBean) {
                            applyRxSchedulers(KeypairUtils.sendTransactionAsync(TransferPresenter.this,
                                    transactionExtra,
                                    getWeb3jFourteen(),
                                    keypairsBean.getPrivateKey(),
                                    DaldaLinConfig.getWalletType()))
                                    .subscribe(new ProgressSubscriber<EthHexAndNonce>(getContext()) {
                                        @Override
                                        public void onNext(EthHexAndNonce ethHash) {
                                            ethSignCallback.returnEthSignHashValue(ethHash);
                                        }

                                        @Override
                                        public void onFailure(ApiException apiException) {
                                            super.onFailure(apiException);
                                            handleError(apiException, false);
                                            ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(ApiException apiException) {
                            super.onFailure(apiException);
                            handleError(apiException, false);
                            ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                        }
                    });
        }
    }

    /**
     * Unlock-then-send for the wallet from getActivePolygonWallet, using getWeb3jTen.
     * MaticConfig.getChainId() is narrowed to int before it is passed.
     */
    public void signEthHashQuaternary(TransactionExtra transactionExtra, String psw, EthSignCallback ethSignCallback) {
        if (transactionExtra == null || !isViewAttached()) return;
        applyRxSchedulers(KeypairUtils.importKeystore(getActivePolygonWallet().getKeystore(), psw))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        applyRxSchedulers(KeypairUtils.sendTransactionAsync(TransferPresenter.this,
                                transactionExtra,
                                getWeb3jTen(),
                                keypairsBean.getPrivateKey(),
                                (int) MaticConfig.getChainId()))
                                .subscribe(new ProgressSubscriber<EthHexAndNonce>(getContext()) {
                                    @Override
                                    public void onNext(EthHexAndNonce ethHash) {
                                        ethSignCallback.returnEthSignHashValue(ethHash);
                                    }

                                    @Override
                                    public void onFailure(ApiException apiException) {
                                        super.onFailure(apiException);
                                        handleError(apiException, false);
                                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                        ethSignCallback.returnEthSignHashFailed(apiException.getMessage());
                    }
                });
    }

    /**
     * Only wallets of type 2 with a whitelist entry whose isErrandBoy flag is 1 are actually
     * checked; every other wallet passes. For checked wallets the stored list is decrypted and
     * searched for the given text.
     */
    public boolean isWalletWhitelisted(BaseWalletAbstract baseWallet, String password) {
        if (baseWallet.getWalletType() == 2) {
            String address = baseWallet.getAddress();
            WhiteListWalletConfig whiteListWalletConfig = this.getNodeConfig().findWhiteList(address);
            if (whiteListWalletConfig != null && whiteListWalletConfig.getIsErrandBoy() == 1) {
                boolean contains;
                try {
                    // The first 16 characters of the address serve as the AES-ECB key. An address
                    // shorter than 16 characters makes substring throw, which the catch below
                    // turns into false.
                    String new_address = address.substring(0, 16);
                    String res = AesUtil.decryptEcb(whiteListWalletConfig.getWhiteList(), new_address);
                    res = res.toLowerCase();
                    // Both sides are lower-cased and compared with contains, so the match is a
                    // case-insensitive substring test. For example, the decrypted text
                    // "alpha,beta" contains "BETA" once lowered, so the result is true.
                    password = password.toLowerCase();
                    contains = res.contains(password);
                } catch (Exception e) {
                    // Any decryption or parsing error rejects the wallet rather than letting it
                    // through.
                    e.printStackTrace();
                    return false;
                }
                return contains;
            }
        }
        return true;
    }

    /**
     * Persists a sent transaction, but only after a block-number request succeeds. If that request
     * fails, the empty onFailure means no record is saved.
     */
    public void saveTransactionRecord(TransactionExtra transactionExtra) {

        this.getMainWeb3j().ethBlockNumber().observable()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new BaseSubscriber<EthBlockNumber>() {
                    @Override
                    public void onNext(EthBlockNumber ethBlockNumber) {

                        // The current block number is cached in node configuration before the
                        // record is written, so the record and the cached height are taken from
                        // the same response.
                        TransferPresenter.this.getNodeConfig().setBlockNumber(ethBlockNumber.getBlockNumber().toString());

                        transactionExtra.setHash(transactionExtra.getHash());
                        // One seconds-based timestamp is written both to transactionExtra and to
                        // the stored record, so the two always agree.
                        String timeStamp = Long.toString((new Date()).getTime() / 1000);
                        transactionExtra.setTimeStamp(timeStamp);

                        //save db
                        if (!TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                            TokenTransactionRecord tokenTransactionEntity = new TokenTransactionRecord();
                            tokenTransactionEntity.setAlias(transactionExtra.getAlias());
                            tokenTransactionEntity.setAttachAddress(transactionExtra.getFrom());
                            tokenTransactionEntity.setContractAddress(transactionExtra.getContractAddress());
                            tokenTransactionEntity.setData(transactionExtra.getData());
                            tokenTransactionEntity.setTo(transactionExtra.getTo());
                            tokenTransactionEntity.setToContactImg(transactionExtra.getToContactImg());
                            tokenTransactionEntity.setToHeadeImg(transactionExtra.getToHeadeImg());
                            tokenTransactionEntity.setToName(transactionExtra.getToName());
                            tokenTransactionEntity.setFrom(transactionExtra.getFrom());
                            tokenTransactionEntity.setFromContactImg(transactionExtra.getFromContactImg());
                            tokenTransactionEntity.setFromHeadImg(transactionExtra.getFromHeadImg());
                            tokenTransactionEntity.setFromName(transactionExtra.getFromName());
                            tokenTransactionEntity.setHash(transactionExtra.getHash());
                            tokenTransactionEntity.setNonce(transactionExtra.getNonce());
                            tokenTransactionEntity.setGasLimit(transactionExtra.getGasLimit());
                            tokenTransactionEntity.setGasPrice(transactionExtra.getGasPrice());
                            tokenTransactionEntity.setValue(transactionExtra.getValue());
                            tokenTransactionEntity.setTimestamp(timeStamp);
                            if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                                // The wallet's nonce index is updated only when a nonce is known.
                                // The last argument is 1 for token records and 0 for plain
                                // records.
                                TransferPresenter.this.getNodeConfig().updateWalletIndex(TransferPresenter.this.getActiveWalletInfo().getAddress(), transactionExtra.getNonce(), 1);
                            }
                            TransferPresenter.this.getNodeConfig().saveTokenTransaction(tokenTransactionEntity);
                        } else {
                            EthTransactionRecord transactionEntity = new EthTransactionRecord();
                            transactionEntity.setAlias(transactionExtra.getAlias());
                            transactionEntity.setContractAddress(transactionExtra.getContractAddress());
                            transactionEntity.setData(transactionExtra.getData());
                            transactionEntity.setTo(transactionExtra.getTo());
                            transactionEntity.setToContactImg(transactionExtra.getToContactImg());
                            transactionEntity.setToHeadeImg(transactionExtra.getToHeadeImg());
                            transactionEntity.setToName(transactionExtra.getToName());
                            transactionEntity.setFrom(transactionExtra.getFrom());
                            transactionEntity.setFromContactImg(transactionExtra.getFromContactImg());
                            transactionEntity.setFromHeadImg(transactionExtra.getFromHeadImg());
                            transactionEntity.setFromName(transactionExtra.getFromName());
                            transactionEntity.setHash(transactionExtra.getHash());
                            transactionEntity.setNonce(transactionExtra.getNonce());
                            transactionEntity.setGasLimit(transactionExtra.getGasLimit());
                            transactionEntity.setGasPrice(transactionExtra.getGasPrice());
                            transactionEntity.setValue(transactionExtra.getValue());
                            transactionEntity.setTimestamp(timeStamp);
                            if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                                TransferPresenter.this.getNodeConfig().updateWalletIndex(TransferPresenter.this.getActiveWalletInfo().getAddress(), transactionExtra.getNonce(), 0);
                            }
                            TransferPresenter.this.getNodeConfig().saveEthTransaction(transactionEntity);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {

                    }
                });
    }

    /**
     * Decides which nonce the next send should use. It asks the node for both the pending and the
     * latest transaction counts of the sender and, when they differ, lets the user choose. It also
     * shows loading until the answer arrives.
     */
    @Override
    public void checkTransaction(TransactionExtra transactionExtra, TransactionCallback transactionCallback) {
        showLoadingView();
        String address = transactionExtra.getFrom();

        Observable<EthGetTransactionCount> pending = getMainWeb3j()
                .ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)
                .observable();

        Observable<EthGetTransactionCount> latest = getMainWeb3j()
                .ethGetTransactionCount(address, DefaultBlockParameterName.LATEST)
                .observable();

        // Each request emits once, so combineLatest yields a single EthNonce once both counts are
        // in. The first argument is the pending count and the second the latest count.
        applyRxSchedulers(Observable.combineLatest(pending, latest, new Func2<EthGetTransactionCount,EthGetTransactionCount,EthNonce>() {
            @Override
            public EthNonce call(EthGetTransactionCount ethGetTransactionCount, EthGetTransactionCount count) {
                BigInteger pendingNonceOK = ethGetTransactionCount.getTransactionCount();
                BigInteger latestNonceOK = count.getTransactionCount();
                EthNonce ethNonce = new EthNonce();
                ethNonce.setLatestNonce(latestNonceOK);
                ethNonce.setPeddingNonce(pendingNonceOK);
                return ethNonce;
            }
        })).subscribe(new BaseSubscriber<EthNonce>() {
                    @Override
                    public void onNext(EthNonce ethNonce) {

                        getView().hideLoading();

                        BigInteger latestNonce = ethNonce.getLatestNonce();
                        BigInteger peddingNonce = ethNonce.getPeddingNonce();
                        String nonce = transactionExtra.getNonce();
                        // A nonce already on the transaction replaces the node's pending count
                        // before the comparison, so re-entering with a chosen nonce is compared
                        // against latest again.
                        if (!TextUtils.isEmpty(nonce)) {
                            peddingNonce = new BigInteger(nonce);
                        }
                        // A pending count ahead of latest means transactions are still queued. For
                        // example, with latest 10 and pending 12 the dialog offers Continue, which
                        // uses 12, or Speed up, which reuses 10. With 10 and 10 the nonce is set
                        // to 10 at once.
                        if (peddingNonce.compareTo(latestNonce) == 1) {
                            BigInteger continueNonce = peddingNonce;
                            new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                    .setMessage(R.string.transfer_continue_message)
                                    .setPositiveButton(R.string.transfer_continue, (dialog, which) -> {
                                        transactionExtra.setNonce(String.valueOf(continueNonce));
                                        transactionCallback.onTransaction(transactionExtra);
                                    })
                                    .setNegativeButton(R.string.transfer_speed_up, (dialog, which) -> {
                                        transactionExtra.setNonce(String.valueOf(latestNonce));
                                        transactionCallback.onTransaction(transactionExtra);
                                    })
                                    .create()
                                    .show();
                        } else {
                            transactionExtra.setNonce(String.valueOf(peddingNonce));
                            transactionCallback.onTransaction(transactionExtra);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().hideLoading();
                        transactionCallback.onTransaction(transactionExtra);
                    }

                });
    }

    // Pending nonce from the node, moved past the highest locally recorded nonce when that one is not behind.
    private BigInteger getNextNonce(Web3j web3j, String fromAddress) throws IOException {
        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
                fromAddress, DefaultBlockParameterName.PENDING).send();
        BigInteger nonce = ethGetTransactionCount.getTransactionCount();

        // Local plain and pending token records for the sender are consulted. Only the first entry
        // of each list is read, and its nonce must parse as an integer.
        List<EthTransactionRecord> ethTransactions = this.getNodeConfig().findEthTransactionList(fromAddress);
        List<TokenTransactionRecord> tokenTransactions = this.getNodeConfig().findPendingTokenTransactions(fromAddress);

        BigInteger tokenTxNonce = new BigInteger("0");
        if (tokenTransactions != null && !tokenTransactions.isEmpty()) {
            tokenTxNonce = new BigInteger(tokenTransactions.get(0).getNonce());
        }
        BigInteger ethTxNonce = new BigInteger("0");
        if (ethTransactions != null && !ethTransactions.isEmpty()) {
            ethTxNonce = new BigInteger(ethTransactions.get(0).getNonce());
        }

        // The larger of the two local nonces is kept, and on a tie the token nonce is taken, which
        // has the same value.
        if (tokenTxNonce.compareTo(ethTxNonce) != -1) {
            ethTxNonce = tokenTxNonce;
        }

        // Worked example: node pending 5 and local nonce 7 give 8, so the local sequence continues
        // past transactions the node has not reported yet. Node pending 9 and local 7 give 9. With
        // no local records the local value is 0 and the node's value is returned.
        if (ethTxNonce.compareTo(new BigInteger("0")) == 1) {
            if (nonce.compareTo(ethTxNonce) != 1) {
                return ethTxNonce.add(new BigInteger("1"));
            }
        }

        return nonce;
    }

    /**
     * Reads one transaction count from the node. When isPending is true it queries LATEST, and
     * when false it queries PENDING.
     */
    private BigInteger getTransactionCountAt(Web3j web3j, String fromAddress, boolean isPending) throws IOException {
        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
                fromAddress, isPending ? DefaultBlockParameterName.LATEST : DefaultBlockParameterName.PENDING).send();
        BigInteger nonce = ethGetTransactionCount.getTransactionCount();
        return nonce;
    }

    public void loadEthGasPrice(GasPriceCallback gasPriceCallback, int id) {

        // The node point is looked up at id minus one, so getPoint must return an entry for that
        // id. A null point would fail here, before any request is made.
        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(id - 1).getUrl(), buildWeb3HttpClient(), false));

        applyRxSchedulers(web3j.ethGasPrice().observable())
                .subscribe(new BaseSubscriber<EthGasPrice>() {
                    @Override
                    public void onNext(EthGasPrice ethGasPrice) {
                        BigInteger gas = ethGasPrice.getGasPrice();
                        BigDecimal bigDecimal = new BigDecimal(gas);
                        // Converts wei to gwei by dividing by 10 to the power of 9, which always
                        // gives an exact decimal. For example, 25,000,000,000 wei becomes 25, so
                        // safeLow and standard are 25 and fast is 26.
                        BigDecimal d = bigDecimal.divide(BigDecimal.TEN.pow(9));
                        GasPriceOracle gasPriceOracle = new GasPriceOracle();
                        gasPriceOracle.setFast(d.add(new BigDecimal("1")).toString());
                        gasPriceOracle.setSafeLow(d.toString());
                        gasPriceOracle.setStandard(d.toString());
                        if (isViewAttached()) {
                            gasPriceCallback.returnEthGasPrice(gasPriceOracle);
                        }
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        // A failure is only printed. The callback is never called in that case, so
                        // a caller waiting on submitRequest's fallback gets no gas price.
                        apiException.printStackTrace();
                    }
                });
    }

    /**
     * Decodes each EOS action's hex data into JSON, then asks for the required fee on the same
     * account/name list and hands everything to the view in one call. It is the only EOS action
     * method here that also fetches a fee.
     */
    @Override
    public void broadcastEosActions(List<EosTransation.ActionsBean> actions) {
        ArrayList<Observable<BinToJsonResponse>> rpcList = new ArrayList<>();
        ArrayList<Action> paramList = new ArrayList<>();
        StringBuilder requiredContracts = new StringBuilder();
        AppLogParamsTrans appLogParams = new AppLogParamsTrans();
        ArrayList<AppLogParamsTransAction> appLogParamsTransActions = new ArrayList<>();
        List<EosMemoBean> memo = new ArrayList<>();
        TransferBinToJson[] transferBinToJsonHolder = new TransferBinToJson[1];
        boolean hasTransferAction = false;

        // One pass builds parallel lists indexed by action position: the log entries, the fee
        // parameters, the memo beans and the decode requests. The zip below relies on index i
        // meaning the same action in every list.
        for (int i = 0; i < actions.size(); i++) {
            String actionName = actions.get(i).getName();
            String accountName = actions.get(i).getAccount();
            String hex = actions.get(i).getData();
            AppLogParamsTransAction transactionAction = new AppLogParamsTransAction();
            transactionAction.setAccount(accountName);
            transactionAction.setName(actionName);
            appLogParamsTransActions.add(transactionAction);
            paramList.add(new Action(accountName, actionName));
            if ("transfer".equals(actionName)) {
                hasTransferAction = true;
            }
            // Contract keys are appended with no separator between them. For example, actions
            // tok/transfer and acc/vote give "tok_transferacc_vote", while the memo labels use a
            // hyphen instead, as in "tok-transfer".
            requiredContracts.append(accountName + "_" + actionName);
            memo.add(new EosMemoBean(accountName + "-" + actionName));

            BinToJsonRequest request = new BinToJsonRequest(accountName, actionName, hex);
            Observable<BinToJsonResponse> observable = getNodeConfig().decodeBinToJson(request);
            rpcList.add(observable);
        }
        // Only a request consisting of exactly one action named transfer counts as a single
        // transfer. Only then is its decoded data parsed into TransferBinToJson for the view.
        boolean isSingleTransfer = hasTransferAction == true && actions.size() == 1;

        String[] feel = new String[1];
        feel[0] = "";

        final boolean isSingle = isSingleTransfer;

        // zip emits the decoded responses in rpcList order, so args[i] pairs with
        // appLogParamsTransActions.get(i) and memo.get(i). An error from any single decode fails
        // the whole chain.
        applyRxSchedulers(Observable.zip(rpcList, new FuncN<List<EosMemoBean>>() {
                    @Override
                    public List<EosMemoBean> call(Object... args) {
                        for (int i = 0; i < args.length; i++) {
                            Object data = ((BinToJsonResponse) args[i]).getArgs();
                            AppLogParamsTransAction transactionAction = appLogParamsTransActions.get(i);
                            String params = IoUtils.toJson(data);
                            transactionAction.setData(data);
                            if (isSingle) {
                                // If the decoded JSON does not fit TransferBinToJson, the holder
                                // is set to null and the view receives null rather than an error.
                                try {
                                    transferBinToJsonHolder[0] = new Gson().fromJson(params, TransferBinToJson.class);
                                } catch (Exception e) {
                                    transferBinToJsonHolder[0] = null;
                                }
                            }
                            memo.get(i).setEosParmas(params);
                        }
                        appLogParams.setActions(appLogParamsTransActions);
                        return memo;
                    }
                })
                .flatMap(new Func1<List<EosMemoBean>, Observable<GetRequiredFeeResponse>>() {
                    @Override
                    public Observable<GetRequiredFeeResponse> call(List<EosMemoBean> memoList) {
                        return getNodeConfig().getRequiredFee(paramList);
                    }
                })
                .map(new Func1<GetRequiredFeeResponse, String>() {

                    @Override
                    public String call(GetRequiredFeeResponse requiredFeeResponse) {
                        return requiredFeeResponse.getRequired_fee();
                    }
                }))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String requiredFee) {

                        getView().returnEosParamsList(appLogParams, memo, transferBinToJsonHolder[0], isSingle, requiredFee, requiredContracts.toString());
                    }

                    // Failures here go only to the base subscriber, while the other EOS resolve
                    // methods also call handleError.
                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                    }
                });
    }

    @Override
    public void importWallet(String keyStore, BaseWalletAbstract baseWalletAbstract) {

        // The registry lookup must find the wallet's blockchain name, because the key is taken
        // from its chain type without a null check.
        String blockChainKey = String.valueOf(BlockChainRegistry.getInstance().findByChainName(baseWalletAbstract.getBlockchain()).getBlockChainType());

        String address = baseWalletAbstract.getAddress();
        // For the "mathcloud" blockchain, a user public key, when present, replaces the wallet
        // address and clears the chain key before the update is sent.
        if ("mathcloud".equals(baseWalletAbstract.getBlockchain())) {
            User user = getNodeConfig().getUser();
            if (user != null && user.getUserData() != null &&
                    !TextUtils.isEmpty(user.getUserData().getPublicKey())) {
                address = user.getUserData().getPublicKey();
                blockChainKey = "";
            }
        }

        // The update is bound to the view's lifecycle, and only success is shown. The empty
        // onFailure means errors are dropped silently.
        this.getNodeConfig().updateWalletAddress(keyStore, blockChainKey, address)
                .compose(RxSchedulers.ioToMain())
                .compose(this.getView().bindLifecycle())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String wallet) {
                        if (isViewAttached()) {
                            getView().onCompleted(R.string.success);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    /**
     * Collects every wallet of every registered blockchain into WalletReg entries and registers
     * them in one request. The view receives true, or false with the error message.
     */
    @Override
    public void registerWallets() {

        ArrayList<WalletReg> walletRegs = new ArrayList<>();
        StringBuilder blockChainKey = new StringBuilder();
        List<BlockChainBean> blockChainBeans = BlockChainRegistry.getInstance().getBlockChains();
        for (BlockChainBean wallet : blockChainBeans) {
            // Wallets are fetched by the wallet class resolved from each chain type, so a chain
            // without a mapped class or without wallets adds nothing.
            List<BaseWalletAbstract> baseWallets = getNodeConfig().getWallets(WalletClassResolver.getWalletClassById(wallet.getBlockChainType()));
            if (baseWallets != null && !baseWallets.isEmpty()) {
                for (BaseWalletAbstract baseWalletAbstract : baseWallets) {
                    WalletReg walletReg = new WalletReg(wallet.getBlockChainKey(),
                            baseWalletAbstract.getAddress());
                    walletRegs.add(walletReg);
                    // Pairs are concatenated without a delimiter between them. For example, keys
                    // k1 and k2 with one address each produce "k1:addr1k2:addr2".
                    blockChainKey.append(wallet.getBlockChainKey() + ":" + baseWalletAbstract.getAddress());
                }
            }
        }

        this.applyRxSchedulers(getNodeConfig().registerWallets(walletRegs, blockChainKey.toString()))
                .subscribe(new BaseSubscriber<Void>(getContext()) {
                    @Override
                    public void onFailure(ApiException apiException) {
                        getView().returnWalletRegResult(false, apiException.getMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        getView().returnWalletRegResult(true, null);
                    }

                });

    }

    @Override
    public void sendDappActivity(PostMessage.ParamsBean.DappActivity dappActivity) {
        // Wraps the dapp activity as an analytics "event", copying app, event, name and data
        // unchanged. It is serialised with Gson and posted, and the view receives true or false.
        AnalyticsBean analytics = new AnalyticsBean();
        analytics.setType("event");

        AnalyticsBean.AnalyticsData data = new AnalyticsBean.AnalyticsData();
        data.setApp(dappActivity.getApp());
        data.setEvent(dappActivity.getEvent());
        data.setName(dappActivity.getName());
        data.setData(dappActivity.getData());

        analytics.setData(data);

        Gson gson = new Gson();
        String params = gson.toJson(analytics);

        this.applyRxSchedulers(getNodeConfig().postAnalytics(params))
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        getView().returnAnalytics(true);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        getView().returnAnalytics(false);
                    }
                });

    }

    /**
     * Looks up the fee for a prepared action list. On success it builds the memo by concatenating
     * account_name for each action, for example "tok_transferacc_vote", and passes both to the
     * callback.
     */
    public void fetchEosFee(ArrayList<Action> paramList, EosFeeCallback eosFeeCallback) {
        this.applyRxSchedulers(getNodeConfig().getRequiredFee(paramList)
                .map(new Func1<GetRequiredFeeResponse, String>() {
                    @Override
                    public String call(GetRequiredFeeResponse feel) {
                        return feel.getRequired_fee();
                    }
                })
        ).subscribe(
                new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String fee) {
                        String memo = "";
                        for (Action action : paramList) {
                            memo += action.getAccount() + "_" + action.getName();
                        }
                        eosFeeCallback.onEosFee(fee, memo);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                    }
                }
        );
    }

    /**
     * Same decode-and-zip flow as broadcastEosActions, but it decodes through BosManager's RPC
     * service and skips the fee lookup. The view therefore receives null in the fee position.
     */
    public void resolveEosActions(List<EosTransation.ActionsBean> actions) {
        ArrayList<Observable<BinToJsonResponse>> rpcList = new ArrayList<>();
        StringBuilder requiredContracts = new StringBuilder();
        AppLogParamsTrans appLogParams = new AppLogParamsTrans();
        ArrayList<AppLogParamsTransAction> appLogParamsTransActions = new ArrayList<>();
        TransferBinToJson[] transferBinToJsonHolder = new TransferBinToJson[1];
        boolean hasTransferAction = false;
        List<EosMemoBean> memo = new ArrayList<>();

        for (int i = 0; i < actions.size(); i++) {
            String actionName = actions.get(i).getName();
            String accountName = actions.get(i).getAccount();
            String hex = actions.get(i).getData();
            AppLogParamsTransAction transactionAction = new AppLogParamsTransAction();
            transactionAction.setAccount(accountName);
            transactionAction.setName(actionName);
            appLogParamsTransActions.add(transactionAction);
            if ("transfer".equals(actionName)) {
                hasTransferAction = true;
            }
            requiredContracts.append(accountName + "_" + actionName);
            memo.add(new EosMemoBean(accountName + "-" + actionName));

            BinToJsonRequest request = new BinToJsonRequest(accountName, actionName, hex);
            Observable<BinToJsonResponse> observable = BosManager.getInstance().getEosRpcService().binToJson(request);
            rpcList.add(observable);
        }
        boolean isSingleTransfer = hasTransferAction == true && actions.size() == 1;

        final boolean isSingle = isSingleTransfer;

        applyRxSchedulers(Observable.zip(rpcList, new FuncN<List<EosMemoBean>>() {
                    @Override
                    public List<EosMemoBean> call(Object... args) {
                        for (int i = 0; i < args.length; i++) {
                            Object data = ((BinToJsonResponse) args[i]).getArgs();
                            AppLogParamsTransAction transactionAction = appLogParamsTransActions.get(i);
                            String params = IoUtils.toJson(data);
                            transactionAction.setData(data);
                            if (isSingle) {
                                try {
                                    transferBinToJsonHolder[0] = new Gson().fromJson(params, TransferBinToJson.class);
                                } catch (Exception e) {
                                    transferBinToJsonHolder[0] = null;
                                }
                            }
                            memo.get(i).setEosParmas(params);
                        }
                        appLogParams.setActions(appLogParamsTransActions);
                        return memo;
                    }
                }))
                .subscribe(new ProgressSubscriber<List<EosMemoBean>>(getContext()) {
                    @Override
                    public void onNext(List<EosMemoBean> memos) {

                        getView().returnEosParamsList(appLogParams, memos, transferBinToJsonHolder[0], isSingle, null, requiredContracts.toString());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                    }
                });
    }

    /**
     * Decodes through EosApiService. A failed decode is logged and replaced by an empty
     * BinToJsonResponse, so one bad action does not fail the zip; the other actions still resolve.
     */
    public void resolveEosActionsWithRetry(List<EosTransation.ActionsBean> actions) {
        ArrayList<Observable<BinToJsonResponse>> rpcList = new ArrayList<>();
        StringBuilder requiredContracts = new StringBuilder();
        AppLogParamsTrans appLogParams = new AppLogParamsTrans();
        ArrayList<AppLogParamsTransAction> appLogParamsTransActions = new ArrayList<>();
        TransferBinToJson[] transferBinToJsonHolder = new TransferBinToJson[1];
        boolean hasTransferAction = false;
        List<EosMemoBean> memo = new ArrayList<>();

        for (int i = 0; i < actions.size(); i++) {
            String actionName = actions.get(i).getName();
            String accountName = actions.get(i).getAccount();
            String hex = actions.get(i).getData();
            AppLogParamsTransAction transactionAction = new AppLogParamsTransAction();
            transactionAction.setAccount(accountName);
            transactionAction.setName(actionName);
            appLogParamsTransActions.add(transactionAction);
            if ("transfer".equals(actionName)) {
                hasTransferAction = true;
            }
            requiredContracts.append(accountName + "_" + actionName);
            memo.add(new EosMemoBean(accountName + "-" + actionName));

            BinToJsonRequest request = new BinToJsonRequest(accountName, actionName, hex);
            Observable<BinToJsonResponse> observable = EosApiService
                    .getInstance().getRpcService().binToJson(request)
                    .onErrorResumeNext(
                            new Func1<Throwable, Observable<? extends BinToJsonResponse>>() {
                                @Override
                                public Observable<? extends BinToJsonResponse> call(Throwable throwable) {
                                    Log.e("", String.valueOf(throwable.getLocalizedMessage()));
                                    // The substitute observable emits one empty response and never
                                    // completes. That is enough for zip, which needs exactly one
                                    // item from each source to produce its result.
                                    return Observable.create(new Observable.OnSubscribe<BinToJsonResponse>(){
                                        @Override
                                        public void call(Subscriber<? super BinToJsonResponse> subscriber) {
                                            subscriber.onNext(new BinToJsonResponse());
                                        }
                                    });
                                }
                            }
                    );

            rpcList.add(observable);
        }
        boolean isSingleTransfer = hasTransferAction == true && actions.size() == 1;

        final boolean isSingle = isSingleTransfer;

        applyRxSchedulers(Observable.zip(rpcList, new FuncN<List<EosMemoBean>>() {
                    @Override
                    public List<EosMemoBean> call(Object... args) {
                        for (int i = 0; i < args.length; i++) {
                            Object data = ((BinToJsonResponse) args[i]).getArgs();
                            AppLogParamsTransAction transactionAction = appLogParamsTransActions.get(i);
                            String params = IoUtils.toJson(data);
                            transactionAction.setData(data);
                            if (isSingle) {
                                try {
                                    transferBinToJsonHolder[0] = new Gson().fromJson(params, TransferBinToJson.class);
                                } catch (Exception e) {
                                    transferBinToJsonHolder[0] = null;
                                }
                            }
                            memo.get(i).setEosParmas(params);
                        }
                        appLogParams.setActions(appLogParamsTransActions);
                        return memo;
                    }
                }))
                .subscribe(new ProgressSubscriber<List<EosMemoBean>>(getContext()) {
                    @Override
                    public void onNext(List<EosMemoBean> memos) {

                        getView().returnEosParamsList(appLogParams, memos, transferBinToJsonHolder[0], isSingle, null, requiredContracts.toString());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                    }
                });
    }

    /**
     * Same decode-and-zip flow with no fee, using EosRpcService's RPC API as the decode source;
     * any single decode error fails the whole request.
     */
    public void resolveEosActionsAlt(List<EosTransation.ActionsBean> actions) {
        ArrayList<Observable<BinToJsonResponse>> rpcList = new ArrayList<>();
        StringBuilder requiredContracts = new StringBuilder();
        AppLogParamsTrans appLogParams = new AppLogParamsTrans();
        ArrayList<AppLogParamsTransAction> appLogParamsTransActions = new ArrayList<>();
        TransferBinToJson[] transferBinToJsonHolder = new TransferBinToJson[1];
        boolean hasTransferAction = false;
        List<EosMemoBean> memo = new ArrayList<>();

        for (int i = 0; i < actions.size(); i++) {
            String actionName = actions.get(i).getName();
            String accountName = actions.get(i).getAccount();
            String hex = actions.get(i).getData();
            AppLogParamsTransAction transactionAction = new AppLogParamsTransAction();
            transactionAction.setAccount(accountName);
            transactionAction.setName(actionName);
            appLogParamsTransActions.add(transactionAction);
            if ("transfer".equals(actionName)) {
                hasTransferAction = true;
            }
            requiredContracts.append(accountName + "_" + actionName);
            memo.add(new EosMemoBean(accountName + "-" + actionName));

            BinToJsonRequest request = new BinToJsonRequest(accountName, actionName, hex);
            Observable<BinToJsonResponse> observable = EosRpcService.getInstance().getRpcApi().binToJson(request);
            rpcList.add(observable);
        }
        boolean isSingleTransfer = hasTransferAction == true && actions.size() == 1;

        final boolean isSingle = isSingleTransfer;

        applyRxSchedulers(Observable.zip(rpcList, new FuncN<List<EosMemoBean>>() {
                    @Override
                    public List<EosMemoBean> call(Object... args) {
                        for (int i = 0; i < args.length; i++) {
                            Object data = ((BinToJsonResponse) args[i]).getArgs();
                            AppLogParamsTransAction transactionAction = appLogParamsTransActions.get(i);
                            String params = IoUtils.toJson(data);
                            transactionAction.setData(data);
                            if (isSingle) {
                                try {
                                    transferBinToJsonHolder[0] = new Gson().fromJson(params, TransferBinToJson.class);
                                } catch (Exception e) {
                                    transferBinToJsonHolder[0] = null;
                                }
                            }
                            memo.get(i).setEosParmas(params);
                        }
                        appLogParams.setActions(appLogParamsTransActions);
                        return memo;
                    }
                }))
                .subscribe(new ProgressSubscriber<List<EosMemoBean>>(getContext()) {
                    @Override
                    public void onNext(List<EosMemoBean> memos) {

                        getView().returnEosParamsList(appLogParams, memos, transferBinToJsonHolder[0], isSingle, null, requiredContracts.toString());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                    }
                });
    }

    /**
     * Same decode-and-zip flow with no fee, using TelosManager's RPC client as the decode source.
     */
    public void resolveEosActionsLite(List<EosTransation.ActionsBean> actions) {
        ArrayList<Observable<BinToJsonResponse>> rpcList = new ArrayList<>();
        StringBuilder requiredContracts = new StringBuilder();
        AppLogParamsTrans appLogParams = new AppLogParamsTrans();
        ArrayList<AppLogParamsTransAction> appLogParamsTransActions = new ArrayList<>();
        TransferBinToJson[] transferBinToJsonHolder = new TransferBinToJson[1];
        boolean hasTransferAction = false;
        List<EosMemoBean> memo = new ArrayList<>();

        for (int i = 0; i < actions.size(); i++) {
            String actionName = actions.get(i).getName();
            String accountName = actions.get(i).getAccount();
            String hex = actions.get(i).getData();
            AppLogParamsTransAction transactionAction = new AppLogParamsTransAction();
            transactionAction.setAccount(accountName);
            transactionAction.setName(actionName);
            appLogParamsTransActions.add(transactionAction);
            if ("transfer".equals(actionName)) {
                hasTransferAction = true;
            }
            requiredContracts.append(accountName + "_" + actionName);
            memo.add(new EosMemoBean(accountName + "-" + actionName));

            BinToJsonRequest request = new BinToJsonRequest(accountName, actionName, hex);
            Observable<BinToJsonResponse> observable = TelosManager.getInstance().getRpcClient().binToJson(request);
            rpcList.add(observable);
        }
        boolean isSingleTransfer = hasTransferAction == true && actions.size() == 1;

        final boolean isSingle = isSingleTransfer;

        applyRxSchedulers(Observable.zip(rpcList, new FuncN<List<EosMemoBean>>() {
                    @Override
                    public List<EosMemoBean> call(Object... args) {
                        for (int i = 0; i < args.length; i++) {
                            Object data = ((BinToJsonResponse) args[i]).getArgs();
                            AppLogParamsTransAction transactionAction = appLogParamsTransActions.get(i);
                            String params = IoUtils.toJson(data);
                            transactionAction.setData(data);
                            if (isSingle) {
                                try {
                                    transferBinToJsonHolder[0] = new Gson().fromJson(params, TransferBinToJson.class);
                                } catch (Exception e) {
                                    transferBinToJsonHolder[0] = null;
                                }
                            }
                            memo.get(i).setEosParmas(params);
                        }
                        appLogParams.setActions(appLogParamsTransActions);
                        return memo;
                    }
                }))
                .subscribe(new ProgressSubscriber<List<EosMemoBean>>(getContext()) {
                    @Override
                    public void onNext(List<EosMemoBean> memos) {

                        getView().returnEosParamsList(appLogParams, memos, transferBinToJsonHolder[0], isSingle, null, requiredContracts.toString());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                    }
                });
    }

    /**
     * Fetches the active wallet's assets as a JSON string and reports the amount of the first
     * balance whose asset hash contains the computed hash string. If no balance matches, it
     * reports "0".
     */
    public void fetchNeoBalance(Presenter3 assetBalance, String assetScript, String assetHash) {
        if (getNodeConfig() == null || !isViewAttached()) return;

        applyRxSchedulers(getNodeConfig().getNeoAssets(getActiveWalletAddress()))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String s) {
                        try {
                            NeoAccountAssets accountAssets = new Gson().fromJson(s, NeoAccountAssets.class);
                            if (accountAssets != null) {
                                List<NeoAccountAssets.BalanceBean> assetBeanList = accountAssets.getBalance();

                                for (int i = 0; i < assetBeanList.size(); i++) {
                                    NeoAccountAssets.BalanceBean assetBean = assetBeanList.get(i);
                                    String assetHashHex = "".equalsIgnoreCase(assetScript)
                                            ? ""
                                            : "".equalsIgnoreCase(assetScript)
                                            ? "" : assetHash;
                                    // The loop returns on the first match, so at most one
                                    // onBalance call reaches the callback. A null callback
                                    // suppresses all reporting.
                                    if (assetBean.getAsset_hash().contains(assetHashHex) && assetBalance != null) {
                                        assetBalance.onBalance(assetBean.getAmount());
                                        return;
                                    }
                                }
                                if (assetBalance != null) {
                                    assetBalance.onBalance("0");
                                }
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        handleError(apiException, false);
                    }
                });
    }

    @Override
    public void queryWallet(String address, TerraAccountCallback terraAccountCallback) {
        // Two-step lookup. Node info comes first, to learn the network name, and account info is
        // requested only once that has returned a non-null object.
        TerraManager.getInstance().getApiService()
                .getNodeInfo()
                .compose(RxSchedulers.ioToMain())
                .compose(getView().bindLifecycle())
                .subscribe(new ProgressSubscriber<QuareNiaNodeIno>(getContext()) {
                    @Override
                    public void onNext(QuareNiaNodeIno quareNiaNodeIno) {
                        if(quareNiaNodeIno!=null) {
                            TerraManager.getInstance().getApiService().getAccountInfo(address)
                                    .retry(3)
                                    .compose(getView().bindLifecycle())
                                    .compose(RxSchedulers.ioToMain())
                                    .subscribe(newSubscriber(new ResponseCallback<TerraAccountInfo>() {


                                        @Override
                                        public void onSubscribe(ChainException e) {
                                            super.onSubscribe(e);
                                            getView().hideLoading();
                                        }

                                        @Override
                                        public void onNext(TerraAccountInfo terraAccountInfo) {
                                            getView().hideLoading();
                                            // The callback fires only when the account has a
                                            // result. Otherwise loading is simply hidden and the
                                            // caller hears nothing.
                                            if (terraAccountInfo!=null && terraAccountInfo.getResult()!=null){
                                                terraAccountCallback.onTerraAccount(terraAccountInfo,quareNiaNodeIno.getNode_info().getNetwork());
                                            }
                                        }
                                    }));

                        }
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleErrorWithToast(apiException);
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void broadcastDappRequest(DappReqBroadCast dappReqBroadCast, TerraTxCallback terraTxCallback) {
        // Broadcasts the dapp's transaction, bound to the view lifecycle. Failures are shown as a
        // toast and also hide the loading view.
        TerraManager.getInstance().getApiService().broadcastDappTx(dappReqBroadCast)
                .compose(RxSchedulers.ioToMain())
                .compose(getView().bindLifecycle())
                .subscribe(new ProgressSubscriber<TerraTx>(getContext()) {
                    @Override
                    public void onNext(TerraTx terraTx) {
                        getView().hideLoading();
                        if (terraTx != null) {
                            terraTxCallback.onTerraTx(terraTx);
                        }
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleErrorWithToast(apiException);
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public TokenMarketBean getTokenMarket(Long blockChain, String address, int walletType) {
        // Returns the first stored market entry matching chain, wallet type and address, or null
        // when none is stored.
        List<TokenMarketBean> list = getNodeConfig().findTokenMarketsByAddress(blockChain, walletType, address);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public void signPersonalMessage(String method, PersonalMessage message, String password, WalletBottomSheetDialog bottomSheetDialog, GlobalWebView webView) {
        // Signs with the wallet from getActiveRskWallet by default; use the WithWallet overload to
        // pick another wallet.
        signPersonalMessageWithWallet(method, message, password, bottomSheetDialog, webView, getActiveRskWallet());
    }

    public void signPersonalMessageWithWallet(String method, PersonalMessage message, String password, WalletBottomSheetDialog bottomSheetDialog, GlobalWebView webView, EthWalletAbstract ethWalletAbstract) {


        // Keystore decryption runs on the io scheduler and the result is observed on the main
        // thread, which is where the web view is touched and the dialog dismissed.
        KeypairUtils.importKeystore(ethWalletAbstract.getKeypairs().getKeystore(), password)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KeypairsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed unlock, such as a wrong password, becomes a toast with code
                        // "1000". No response is injected into the page and the dialog stays open.
                        handleErrorWithToast(new ApiException(e, "1000"));
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        // web3j's signMessage with needToHash set to false signs the message bytes
                        // as given. Any prefixing or hashing must already be done by
                        // getDataFromMessageAsBytes.
                        Sign.SignatureData signature = Sign.signMessage(
                                message.getDataFromMessageAsBytes(),
                                Credentials.create(keypairsBean.getPrivateKey()).getEcKeyPair(), false);
                        // The signature is r, then s, then a single v byte, in hex. With 32-byte r
                        // and s this is 130 hex digits before toJsonHex formats it.
                        String r = Hex.toHexString(signature.getR());
                        String s = Hex.toHexString(signature.getS());
                        String v = Hex.toHexString(new byte[]{signature.getV()});
                        // The page receives sendResponse(id, "signature"). The id passes through
                        // toScriptLiteral, so it is either a bare number or a JSON string literal.
                        injectScriptAsync("sendResponse(" + toScriptLiteral(method) + ",\"" + TypeConverter.toJsonHex((r + s + v)) + "\")", webView);
                        if (null != bottomSheetDialog && bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Keeps request ids that are plain integers as bare script literals and quotes everything else
     * through fastjson. For example, "17" stays 17 and "-3" stays -3, while "abc" becomes "abc"
     * with quotes and "1.5" is quoted too.
     */
    private static String toScriptLiteral(String value) {
        if (value != null && value.matches("-?\\d+")) {
            return value;
        }
        return JSON.toJSONString(value);
    }

    public void signEthMessage(String method, PersonalMessage message, String password, WalletBottomSheetDialog bottomSheetDialog, GlobalWebView webView) {
        // Delegates with the wallet from getActiveRskWallet, like signPersonalMessage.
        signEthMessageWithWallet(method, message, password, bottomSheetDialog, webView, getActiveRskWallet());
    }

    /**
     * Same unlock, raw-sign and inject flow as signPersonalMessageWithWallet, including the r, s,
     * v layout and the dismissal of the dialog.
     */
    public void signEthMessageWithWallet(String method, PersonalMessage message, String password, WalletBottomSheetDialog bottomSheetDialog, GlobalWebView webView, EthWalletAbstract ethWalletAbstract) {


        KeypairUtils.importKeystore(ethWalletAbstract.getKeypairs().getKeystore(), password)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KeypairsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleErrorWithToast(new ApiException(e, "1000"));
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        Sign.SignatureData signature = Sign.signMessage(
                                message.getDataFromMessageAsBytes(),
                                Credentials.create(keypairsBean.getPrivateKey()).getEcKeyPair(), false);
                        String r = Hex.toHexString(signature.getR());
                        String s = Hex.toHexString(signature.getS());
                        String v = Hex.toHexString(new byte[]{signature.getV()});
                        injectScriptAsync("sendResponse(" + toScriptLiteral(method) + ",\"" + TypeConverter.toJsonHex((r + s + v)) + "\")", webView);
                        if (null != bottomSheetDialog && bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                        }
                    }
                });

    }

    public void signOntMessage(String method, String params,String password, InvokeCallback invokeCallback){
        if (getNodeConfig() == null || !isViewAttached()) return;
        try{
            // The params string must be a JSON object whose params object has a message string.
            // Parsing errors are only printed, and the callback is never called in that case.
            org.json.JSONObject wrapData = new org.json.JSONObject(params);
            String dataParams = wrapData.getJSONObject("params").getString("message");
            String action= wrapData.getString("");

            applyRxSchedulers(OntWalletHelper
                    .signLoginMessage(getContext(), method,dataParams,password,action))
                    .subscribe(new ProgressSubscriber<String>(getContext()){
                        @Override
                        public void onNext(String s) {
                            // The signed string is URI-encoded first and then Base64-encoded with
                            // NO_WRAP, so the web view receives one line with no newlines.
                            invokeCallback.onResult(Base64.encodeToString(Uri.encode(s).getBytes(), Base64.NO_WRAP));
                        }
                        @Override
                        public void onFailure(ApiException apiException) {
                            super.onFailure(apiException);
                            handleErrorWithToast(apiException);
                            invokeCallback.onError(apiException.getMessage());
                        }
                    });

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }catch (Exception c){
            c.printStackTrace();
        }

    }

    public void invokeRead(String data ,InvokeCallback invokeCallback){
        if (getNodeConfig() == null || !isViewAttached()) return;
        // Empty input returns without a callback, just like a missing node configuration or a
        // detached view.
        if(TextUtils.isEmpty(data)){
            return;
        }
        applyRxSchedulers(OntWalletHelper
                .preExecTransaction(data))
                .subscribe(new ProgressSubscriber<Object>(getContext()){
                    @Override
                    public void onNext(Object s) {
                        // Wraps the pre-execution result in a fixed success envelope: action
                        // invokeRead, error 0 and desc SUCCESS, with the result in its own key.
                        Map<String, Object> returnDataMap = new HashMap<>();
                        returnDataMap.put("action", "invokeRead");
                        returnDataMap.put("error", 0);
                        returnDataMap.put("desc", "SUCCESS");
                        returnDataMap.put("result", s);
                        try{
                            returnDataMap.put("", new org.json.JSONObject(data).getString(""));
                        }catch (org.json.JSONException e){
                            e.printStackTrace();
                        }
                        // Same encoding as signOntMessage. The map is serialised with fastjson,
                        // URI-encoded and then Base64-encoded with NO_WRAP.
                        invokeCallback.onResult(Base64.encodeToString(Uri.encode(JSON.toJSONString(returnDataMap)).getBytes(), Base64.NO_WRAP));
                        Log.i("lllont", "onNext: invokeRead 成功");
                    }
                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleErrorWithToast(apiException);
                        invokeCallback.onError(apiException.getMessage());
                    }
                });
    }

    public void invokeSmartContract(String params, String method, String password, String actionType, InvokeCallback invokeCallback) {
        if (getNodeConfig() == null || !isViewAttached()) return;
        try {
            // Params must deserialise into OntInvokeSCBean, because the contract hash is read from
            // it later. A parse failure is caught by the outer catch, which returns without any
            // callback.
            OntInvokeSCBean ontInvokeSCBean = new Gson().fromJson(params, OntInvokeSCBean.class);

                applyRxSchedulers(OntWalletHelper
                        .signAndPreExecTransaction(getContext(), params, method, password)
                        .flatMap(new Func1<ArrayList<String>, Observable<String>>() {
                            @Override
                            public Observable<String> call(ArrayList<String> list) {
                                // Pre-execution must return at least two strings. The first is
                                // JSON that is read for its Notify array, and the second is the
                                // signed transaction in hex.
                                if (list != null && list.size() > 1) {
                                    try {
                                        String gas  = list.get(0);
                                        JSON.parseObject(gas).getJSONArray("Notify");
                                        // The hex is deserialised into an ONT Transaction and
                                        // serialised again. The exception path therefore also
                                        // catches transaction hex that does not parse.
                                        Transaction obj = Transaction.deserializeFrom(Helper.hexToBytes(list.get(1)));

                                        String ontTxHex = Helper.toHexString(obj.toArray());
                                        //发送ONT交易
                                        return getNodeConfig().sendOntTransaction(ontTxHex, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return null;
                                    }
                                }
                                return null;
                            }
                        })
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    OntResultBean mOntResultBean = new Gson().fromJson(result, OntResultBean.class);
                                    // Only error 0 together with desc "SUCCESS" counts as success.
                                    // In that case the result, which carries the transaction hash,
                                    // is placed in the envelope.
                                    if (mOntResultBean.getError() != 0 || !TextUtils.equals("SUCCESS", mOntResultBean.getDesc())) {
                                        Observable.error(new TransactionFailedException());
                                    } else {
                                        try {
                                                Map<String, Object> returnDataMap = new HashMap<>();
                                                try {
                                                    returnDataMap.put("action", actionType);
                                                    returnDataMap.put("version","");
                                                    returnDataMap.put("error", 0);
                                                    returnDataMap.put("desc", "SUCCESS");
                                                    org.json.JSONObject wrapData = new org.json.JSONObject(params);
                                                    String returnVersion =wrapData.getString("");
                                                    returnDataMap.put("", returnVersion);
                                                    returnDataMap.put("result", mOntResultBean.getResult());

                                                    Log.i("lllont","call: actiontType ======="+actionType + returnVersion+ "\n交易hash----"+mOntResultBean.getResult());

                                                } catch (org.json.JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            String result_new = mOntResultBean.getResult();
                                                // An empty contract hash in the invoke config is
                                                // normalised to an empty string before onResultPair.
                                                String ont_contractHash= !TextUtils.isEmpty(ontInvokeSCBean.getParams().getInvokeConfig().getContractHash())?ontInvokeSCBean.getParams().getInvokeConfig().getContractHash():"";
                                                // onResultPair is called here inside the map, so the
                                                // caller sees the hash and contract before onResult
                                                // receives the encoded envelope.
                                                invokeCallback.onResultPair(result_new,ont_contractHash);
                                                return Base64.encodeToString(Uri.encode(JSON.toJSONString(returnDataMap)).getBytes(), Base64.NO_WRAP);
                                            }catch (Exception e) {
                                            e.printStackTrace();
                                            Observable.error(new TransactionFailedException());
                                        }
                                    }
                                }
                                Observable.error(new TransactionFailedException());
                                return null;
                            }
                        }))
                        .subscribe(new ProgressSubscriber<String>(getContext()) {
                            @Override
                            public void onNext(String s) {
                                Log.i("lllont", "onNext:encodeToString ===== " + s);
                                // A non-empty encoded string goes to onResult. An empty or null
                                // value is reported as the localized transfer-failure message.
                                if (!TextUtils.isEmpty(s)) {
                                    invokeCallback.onResult(s);

                                }
                                else{
                                    String message = getContext().getString(R.string.transfer_status_fail);
                                    invokeCallback.onError(message);
                                }
                            }

                            @Override
                            public void onFailure(ApiException apiException) {
                                super.onFailure(apiException);
                                handleErrorWithToast(apiException);
                                invokeCallback.onError(apiException.getMessage());

                            }
                        });

        } catch (Exception e) {
            return;
        }
    }

    @MainThread
    private void injectScriptAsync(final String script, final GlobalWebView webView) {
        // There is no subscribeOn, so the action runs on the subscribing thread. That is why the
        // method is marked @MainThread; observeOn only moves the completion signal.
        Completable.fromAction(new Action0() {
            @Override
            public void call() {
                String scriptOverride = "";
                String ios = scriptOverride + script;
                injectScript(ios, webView);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void injectScript(String script, GlobalWebView webView) {
        // Nothing is injected once the view has detached. On API 19 and above evaluateJavascript
        // is used, and older devices fall back to a javascript: URL.
        if (getView() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(script, null);
            } else {
                webView.loadUrl("javascript:" + script);
            }
        }

    }

    /**
     * Same decode-and-zip flow with no fee, decoding through getNodeConfig().binToJson. The view
     * receives the log parameters, the memos, the single-transfer details and the contract key
     * string.
     */
    @Override
    public void signEosActions(List<EosTransation.ActionsBean> actions) {
        ArrayList<Observable<BinToJsonResponse>> rpcList = new ArrayList<>();
        StringBuilder requiredContracts = new StringBuilder();
        AppLogParamsTrans appLogParams = new AppLogParamsTrans();
        ArrayList<AppLogParamsTransAction> appLogParamsTransActions = new ArrayList<>();
        TransferBinToJson[] transferBinToJsonHolder = new TransferBinToJson[1];
        boolean hasTransferAction = false;
        List<EosMemoBean> memo = new ArrayList<>();

        for (int i = 0; i < actions.size(); i++) {
            String actionName = actions.get(i).getName();
            String accountName = actions.get(i).getAccount();
            String hex = actions.get(i).getData();
            AppLogParamsTransAction transactionAction = new AppLogParamsTransAction();
            transactionAction.setAccount(accountName);
            transactionAction.setName(actionName);
            appLogParamsTransActions.add(transactionAction);
            if ("transfer".equals(actionName)) {
                hasTransferAction = true;
            }
            requiredContracts.append(accountName + "_" + actionName);
            memo.add(new EosMemoBean(accountName + "-" + actionName));

            BinToJsonRequest request = new BinToJsonRequest(accountName, actionName, hex);
            Observable<BinToJsonResponse> observable = getNodeConfig().binToJson(request);
            rpcList.add(observable);
        }
        boolean isSingleTransfer = hasTransferAction == true && actions.size() == 1;

        final boolean isSingle = isSingleTransfer;

        applyRxSchedulers(Observable.zip(rpcList, new FuncN<List<EosMemoBean>>() {
                    @Override
                    public List<EosMemoBean> call(Object... args) {
                        for (int i = 0; i < args.length; i++) {
                            Object data = ((BinToJsonResponse) args[i]).getArgs();
                            AppLogParamsTransAction transactionAction = appLogParamsTransActions.get(i);
                            String params = IoUtils.toJson(data);
                            transactionAction.setData(data);
                            if (isSingle) {
                                try {
                                    transferBinToJsonHolder[0] = new Gson().fromJson(params, TransferBinToJson.class);
                                } catch (Exception e) {
                                    transferBinToJsonHolder[0] = null;
                                }
                            }
                            memo.get(i).setEosParmas(params);
                        }
                        appLogParams.setActions(appLogParamsTransActions);
                        return memo;
                    }
                }))
                .subscribe(new ProgressSubscriber<List<EosMemoBean>>(getContext()) {
                    @Override
                    public void onNext(List<EosMemoBean> memos) {

                        getView().returnEosParamsList(appLogParams, memos, transferBinToJsonHolder[0], isSingle, null, requiredContracts.toString());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        handleError(apiException, false);
                    }
                });
    }

    /**
     * Written with the fully qualified name because the nested GasPriceCallback declared in this
     * class hides the top-level interface. This callback receives BTC fee data, and only when both
     * the data and the callback are non-null.
     */
    public void fetchBtcGasPrice(final app.wallet.dapp.GasPriceCallback callback) {
        if (!isViewAttached() || getNodeConfig() == null) return;

        applyRxSchedulers(getNodeConfig().getBtcGasPrice())
                .subscribe(new ProgressSubscriber<BtcGasPriceBean>(getContext()) {
                    @Override
                    public void onNext(BtcGasPriceBean btcGasPriceBean) {
                        if (btcGasPriceBean != null) {
                            if (callback != null) {
                                callback.onGasPrice(btcGasPriceBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        handleError(apiException, false);
                    }
                });
    }
}
