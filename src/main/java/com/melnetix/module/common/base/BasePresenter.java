/*
 * Base presenter that keeps the attached view, builds and caches network clients for numbered node
 * points, and turns failures into messages on that view. Most client getters read the point's URL
 * from WalletApi.getPoint on first use and store the client in a static field, so every presenter
 * instance shares it until a reset or clear method nulls it and the next getter rebuilds it from
 * current node data. Error handlers pick a string resource or text by the exception's code or
 * cause type and send it through the view, dropping it when no view is attached. applyRxSchedulers
 * and newSubscriber tie observables to the view's lifecycle, to threads and to a ResponseCallback.
 */
package com.melnetix.module.common.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.utils.HttpRpcClient;
import com.melnetix.module.common.utils.ethrpc.EthRequests;
import com.melnetix.module.common.utils.b2.DalritorApi;
import com.melnetix.module.common.utils.flow.Flow;
import com.melnetix.module.common.utils.flow.FlowAccessApi;
import com.melnetix.module.common.utils.harmony.HarmonyRpcClient;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.io.IOException;
import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.conn.ConnectTimeoutException;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.http.HttpService;

import retrofit2.HttpException;

import app.remote.api.WalletApi;
import app.log.Logger;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import wallet.core.lib.common.data.exceptions.AddressMismatchException;
import wallet.core.lib.common.data.exceptions.CipherInitException;
import wallet.core.lib.common.data.exceptions.CiphertextException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicLengthException;
import wallet.core.lib.common.data.exceptions.InvalidMnemonicWordException;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import wallet.core.lib.common.data.exceptions.InvalidSaltException;
import wallet.core.lib.common.data.exceptions.KeystoreFormatException;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import wallet.core.lib.common.data.exceptions.MissingCryptoException;
import wallet.core.lib.common.data.exceptions.ScryptException;
import wallet.core.lib.common.data.exceptions.TransferStatusException;
import wallet.core.lib.common.data.exceptions.UnsupportedVersionException;
import wallet.core.lib.common.data.exceptions.WalletTypeException;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.common.http.exception.ServerException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.R;

public class BasePresenter<V extends BaseView> implements MvpPresenter<V> {

    /**
     * Null until attachView and after detachView; every show and dismiss helper checks it before
     * use.
     */
    private V mView;
    private final Context mContext;
    private final WalletApi nodeConfig;

    private final PluginProvider pluginConfig;

    /**
     * These static caches are shared by all BasePresenter instances and built lazily by their
     * getters; setters, resets and clearEosClient replace or null them for every presenter at
     * once.
     */
    private static Web3j mainWeb3j;

    private static Web3j web3jSix;
    private static Web3j web3jTen;

    private static Web3j web3jEleven;
    private static Web3j web3jSeven;
    private static Web3j web3jFourteen;
    private static Web3j web3jOne;
    private static HarmonyRpcClient web3jService1000;
    private static EthRequests service1003;
    private static DalritorApi eosClient;
    private static DalritorApi eosClientWithToken;

    private static FlowAccessApi flowAccessApi;

    @Inject
    public BasePresenter(Context mContext, WalletApi nodeConfig, PluginProvider pluginConfig) {
        this.mContext = mContext;
        this.nodeConfig = nodeConfig;
        this.pluginConfig = pluginConfig;
    }

    public static void setWeb3jSix(Web3j web3jSix) {
        BasePresenter.web3jSix = web3jSix;
    }

    /**
     * OkHttp calls the authenticator on an auth challenge. It returns null once the request already
     * carried credentials, so rejected basic credentials are not sent again.
     */
    public OkHttpClient buildAuthHttpClient(final String username, final String password) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of requests and responses made through this
        // client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);

        // Connect, read and write each time out after 60000 ms, that is 60 s.
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);

        // answers auth challenges with basic credentials
        builder.authenticator(new Authenticator() {
            @Nullable
            @Override
            public Request authenticate(@Nullable Route route, Response response) throws IOException {
                if (response.request().header("Authorization") != null) {
                    return null;
                }
                // Credentials.basic builds "Basic " followed by the Base64 form of
                // username:password.
                String credential = Credentials.basic(username, password);
                // newBuilder copies the challenged request, so the retry keeps its URL, method and
                // body and only gains the header.
                return response.request().newBuilder()
                        .addHeader("Authorization", credential).build();
            }
        });

        return builder.build();
    }

    public void clearEosClient() {
        eosClient = null;
    }

    public void setMainWeb3j(Web3j mainWeb3j) {
        BasePresenter.mainWeb3j = mainWeb3j;
    }

    public interface ErrorCodeListener {
        void onErrorCode(String code, String message);
    }

    public PluginProvider getPluginConfig() {
        return pluginConfig;
    }

    public EthRequests getService1003() {
        if (service1003 == null) {
            // The URL for point 1003 is read once; the client is then reused by every presenter.
            service1003 = new EthRequests(new HttpRpcClient(nodeConfig.getPoint(1003).getUrl(), buildRpcHttpClient(), false));
        }
        return service1003;
    }

    public Context getContext() {
        return mContext;
    }

    public WalletApi getNodeConfig() {
        return nodeConfig;
    }

    public WalletApi getDataManager() {
        return nodeConfig;
    }


    /**
     * Each call returns a new client with BODY logging and 60 s timeouts, the same settings as
     * buildRpcHttpClient; the getters call it only when their cache is empty.
     */
    public OkHttpClient buildWeb3HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    public OkHttpClient buildRpcHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    public Web3j getWeb3jOne() {
        if (web3jOne == null) {
            web3jOne = Web3jFactory.build(new HttpService(nodeConfig.getPoint(1004).getUrl(), buildWeb3HttpClient(), false));
        }
        return web3jOne;
    }

    public Web3j getMainWeb3j() {
        if (mainWeb3j == null) {
            // Point 0 supplies the URL; a client already set through setMainWeb3j or
            // getFallbackWeb3j is returned unchanged.
            mainWeb3j = Web3jFactory.build(new HttpService(nodeConfig.getPoint(0).getUrl(), buildWeb3HttpClient(), false));
        }

        return mainWeb3j;
    }

    public Web3j getWeb3jEleven() {
        if (web3jEleven == null) {
            web3jEleven = Web3jFactory.build(new HttpService(nodeConfig.getPoint(1011).getUrl(), buildWeb3HttpClient(), false));
        }
        return web3jEleven;
    }

    public Web3j getWeb3jSix() {
        if (web3jSix == null) {
            web3jSix = Web3jFactory.build(new HttpService(nodeConfig.getPoint(6).getUrl(), buildWeb3HttpClient(), false));
        }
        return web3jSix;
    }


    public Web3j getFallbackWeb3j() {

        // Shares mainWeb3j with getMainWeb3j: if either already built it, that client is returned;
        // otherwise the fixed endpoint built here stays cached and getMainWeb3j returns it too
        // until setMainWeb3j replaces it.
        if (mainWeb3j == null) {

            mainWeb3j = Web3jFactory.build(new HttpService("https://jsonrpc.wallet.example/", buildWeb3HttpClient(), false));
        }

        return mainWeb3j;
    }


    public Web3j getWeb3jSeven() {
        if (web3jSeven == null) {
            web3jSeven = Web3jFactory.build(new HttpService(nodeConfig.getPoint(1007).getUrl(), buildWeb3HttpClient(), false));
        }
        return web3jSeven;
    }

    public Web3j getWeb3jTen() {
        if (web3jTen == null) {
            web3jTen = Web3jFactory.build(new HttpService(nodeConfig.getPoint(1010).getUrl(), buildWeb3HttpClient(), false));
        }
        return web3jTen;
    }

    public Web3j getWeb3jFourteen() {
        if (web3jFourteen == null) {
            web3jFourteen = Web3jFactory.build(new HttpService(nodeConfig.getPoint(1014).getUrl(), buildWeb3HttpClient(), false));
        }
        return web3jFourteen;
    }

    public DalritorApi getEosClient() {
        if (eosClient == null) {
            // Point 24 decides the client type: a URL containing the host checked below carries
            // credentials inline, and any other URL may carry a token in its JSON info.
            PointBean point = nodeConfig.getPoint(24);
            if (point.getUrl().contains("https://dalritor.infura.io")) {
                // url@username@password
                String[] pointInfo = point.getUrl().split("@");
                if (pointInfo.length == 3) {
                    eosClient = new DalritorApi(new HttpService(pointInfo[0], buildAuthHttpClient(pointInfo[1], pointInfo[2]), false), "");
                }

            } else {
                String token = "";
                if (!TextUtils.isEmpty(point.getJsonInfo())) {
                    //解析
                    Gson gson = new Gson();
                    // The JSON info is read as a flat object of string values; a TOKEN key, for
                    // example {"TOKEN":"t"}, supplies the token, otherwise it stays empty.
                    // Malformed JSON makes Gson throw out of this getter.
                    Map<String, String> infoMap = gson.fromJson(point.getJsonInfo(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (infoMap.containsKey("TOKEN")) {
                        token = infoMap.get("TOKEN");
                    }
                }
                eosClient = new DalritorApi(new HttpService(point.getUrl(), buildRpcHttpClient(), false), token);
            }

        }

        return eosClient;
    }

    public DalritorApi getAltEosClient() {

        if (eosClientWithToken == null) {
            // Point 29 with the same TOKEN lookup as the plain branch of getEosClient, but without
            // the inline-credential case.
            PointBean point = nodeConfig.getPoint(29);
            String token = "";
            if (!TextUtils.isEmpty(point.getJsonInfo())) {
                //解析
                Gson gson = new Gson();
                Map<String, String> infoMap = gson.fromJson(point.getJsonInfo(), new TypeToken<Map<String, String>>() {
                }.getType());
                if (infoMap.containsKey("TOKEN")) {
                    token = infoMap.get("TOKEN");
                }
            }

            eosClientWithToken = new DalritorApi(new HttpService(point.getUrl(), buildRpcHttpClient(), false), token);
        }

        return eosClientWithToken;
    }

    public FlowAccessApi getFlowAccessApi() {
        if (flowAccessApi == null) {
            // Point 42's URL is passed straight to the Flow access client, without the OkHttp
            // clients built above.
            flowAccessApi = Flow.newAccessApi(nodeConfig.getPoint(42).getUrl());
        }

        return flowAccessApi;
    }

    public void resetFlowApi(String url) {
        // The next getFlowAccessApi call rebuilds the client from point 42.
        flowAccessApi = null;
    }


    public void resetWeb3jOne(Web3j web3jOne) {
        // The next getWeb3jOne call rebuilds the client from point 1004.
        BasePresenter.web3jOne = null;
    }

    public HarmonyRpcClient getApiService1000() {
        if (web3jService1000 == null) {
            web3jService1000 = new HarmonyRpcClient(new HttpService(nodeConfig.getPoint(1000).getUrl(), buildRpcHttpClient(), false));
        }

        return web3jService1000;
    }

    @Override
    public void attachView(V view) {
        // Replaces any earlier view; the presenter keeps this reference until detachView.
        this.mView = view;
    }

    public void handleEosError(ChainException e) {
        // Dispatches on the exact code string; a code not listed shows the exception's own message
        // as text.
        String code = e.getCode();
        String message = e.getMessage();
        if ("NETWORK_ERROR".equals(code)) {
            // network errors are not shown
        } else if ("PASSWORD_ERROR".equals(code)) {
            showErrorRes(R.string.password_error);
        } else if ("DECODE_ERROR".equals(code)) {
            showErrorRes(R.string.decode_error);
        } else if ("ENCRYPT_ERROR".equals(code)) {
            showErrorRes(R.string.encrypt_error);
        } else if ("UPDATEPASSWORD_ERROR".equals(code)) {
            showErrorRes(R.string.update_password_error);
        } else if ("PARSE_ERROR".equals(code)) {
            showErrorRes(R.string.parse_error);
        } else {
            showErrorMessage(message);
        }
    }

    /**
     * A node's HTTP error reply is read for its error code and details; any other failure is
     * mapped by its code as above.
     */
    public void handleEosError(ApiException e) {
        if (e != null && e.getCause() instanceof HttpException) {
            handleErrorInternal(e, true, null);
        } else {
            handleEosError((ChainException) e);
        }
    }

    public void handleErrorWithToast(ApiException e) {
        handleErrorInternal(e, true, null);
    }

    public void handleError(ApiException e, boolean showError) {
        handleErrorInternal(e, showError, null);
    }

    public void handleErrorWithDialog(Dialog dialog, ApiException e) {
        // A null or already hidden dialog is skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        handleErrorInternal(e, true, null);
    }

    /**
     * When given, the listener receives the code and text from an HTTP error body instead of the
     * view; all other causes still go to the view.
     */
    public void handleErrorWithListener(ApiException e, ErrorCodeListener l) {
        handleErrorInternal(e, true, l);
    }

    public void handleErrorInternal(ApiException e,final boolean showError,ErrorCodeListener l) {
        // Dispatch is on e's cause, tested in order, and the first matching branch wins; a null e
        // shows nothing.
        if (e == null) return;
        Throwable throwable = e.getCause();
        if (throwable instanceof org.json.JSONException) {
            // JSON errors are not shown
        } else if (throwable instanceof ServerException) {
            // Shows the ApiException's own message, not the cause's.
            showErrorMessage(e.getMessage());
        } else if (throwable instanceof JsonParseException
                || throwable instanceof org.json.JSONException
                || throwable instanceof JsonSyntaxException
                || throwable instanceof JsonSerializer
                || throwable instanceof NotSerializableException
                || throwable instanceof ParseException) {
            // parse errors are not shown
        } else if (throwable instanceof ClassCastException) {
            showErrorRes(R.string.classtype_conversion_error);
        } else if (throwable instanceof ConnectException
                || throwable instanceof ConnectTimeoutException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException) {
            showErrorRes(R.string.please_check_network_connection);
        } else if (throwable instanceof SSLHandshakeException) {
            // handshake errors are not shown
        } else if (throwable instanceof InvalidPrivateKeyException) {
            showErrorRes(R.string.privatekey_error);
        } else if (throwable instanceof UnsupportedVersionException) {
            showErrorRes(R.string.keystore_json_version_unsupported);
        } else if (throwable instanceof MissingCryptoException) {
            showErrorRes(R.string.Invalid_crypto);
        } else if (throwable instanceof KeystoreFormatException) {
            showErrorRes(R.string.Invalid_keystore);
        } else if (throwable instanceof NoSuchAlgorithmException) {
            showErrorRes(R.string.Invalid_Algorithm);
        } else if (throwable instanceof WalletTypeException) {
            showErrorRes(R.string.Invalid_wallet_type);
        } else if (throwable instanceof CiphertextException) {
            showErrorRes(R.string.Invalid_ciphertext);
        } else if (throwable instanceof InvalidSaltException) {
            showErrorRes(R.string.invalid_parameter);
        } else if (throwable instanceof MacMismatchException) {
            showErrorRes(R.string.password_error);
        } else if (throwable instanceof AddressMismatchException) {
            showErrorRes(R.string.address_unmatched_with_private_key);
        } else if (throwable instanceof CipherInitException) {
            showErrorRes(R.string.Invalid_iv);
        } else if (throwable instanceof InvalidMnemonicLengthException) {
            showErrorRes(R.string.incorrect_length_of_mn);
        } else if (throwable instanceof InvalidMnemonicWordException) {
            showErrorRes(R.string.mnemonic_phrase_invalid);
        } else if (throwable instanceof ScryptException) {
            showErrorRes(R.string.mnemonic_phrase_invalid);
        }else if (throwable instanceof TransferStatusException) {
            showErrorRes(R.string.transfer_status_fail);
        }else if (throwable instanceof HttpException) {
            try {
                // errorBody().string() consumes the body, so it can be read only once; a null body
                // or an unreadable stream lands in the catch below.
                String body = ((HttpException) throwable).response().errorBody().string();
                org.json.JSONObject rootObject = null;
                rootObject = new org.json.JSONObject(body);
                // Expected shape is {"error":{"code":...,"details":[{"message":...}]}}; a body
                // without an error key shows nothing.
                if (rootObject.has("error")) {
                    org.json.JSONObject errorObject = rootObject.optJSONObject("error");
                    if (errorObject.has("code")) {
                        String errorCode = errorObject.optString("code");
                        String errorMessage = "";
                        if (errorObject.has("details")) {
                            org.json.JSONArray detailsArray = errorObject.optJSONArray("details");
                            // Detail messages are joined with no separator, so
                            // [{"message":"a"},{"message":"b"}] gives "ab"; empty messages are
                            // skipped.
                            for (int i = 0; i < detailsArray.length(); i++) {
                                org.json.JSONObject messageObject = detailsArray.optJSONObject(i);
                                if (messageObject.has("message")) {
                                    String tempMsg = messageObject.optString("message");
                                    if (!TextUtils.isEmpty(tempMsg)) {
                                        errorMessage += tempMsg;
                                    }
                                }
                            }
                        }

                        // Known codes replace the joined text with a localized string, and 3050003
                        // does so only when the text contains one of the listed phrases. Example:
                        // code 3080001 with details "x" shows the ram_is_not_enough string instead
                        // of "x".
                        if ("3040005".equals(errorCode)) {
                            errorMessage = getContext().getString(R.string.transaction_expired);
                        } else if ("3080001".equals(errorCode)) {
                            errorMessage = getContext().getString(R.string.ram_is_not_enough);
                        } else if ("3080002".equals(errorCode)) {
                            errorMessage = getContext().getString(R.string.net_is_not_enough);
                        } else if ("3080004".equals(errorCode)) {
                            errorMessage = getContext().getString(R.string.cpu_is_not_enough);
                        } else if ("3050003".equals(errorCode)) {
                            if (errorMessage.contains("account does not exist") || errorMessage.contains("account is not found")) {
                                errorMessage = getContext().getString(R.string.account_not_exist);
                            } else if (errorMessage.contains("must transfer positive quantity")) {
                                errorMessage = getContext().getString(R.string.transfer_must_greater_0);
                            }
                        }

                        if (l != null) {
                            l.onErrorCode(errorCode, errorMessage);
                        } else {
                            showErrorMessage(errorMessage);
                        }
                    } else {
                        // An error object without a code shows the raw body text.
                        showErrorMessage(body);
                    }
                }
            } catch (Exception ex) {
                // unreadable error bodies are ignored
            }
        }
        else {
            // Causes that match no branch, including a null cause, show the ApiException's
            // message.
            showErrorMessage(e.getMessage());
        }
    }

    public void showErrorMessage(String msg) {
        if (mView != null)
            mView.onError(msg);
    }

    public void showErrorRes(@StringRes int resId) {
        if (mView != null)
            mView.onError(resId);
    }

    public void showApiError(ApiException e) {
        if (mView != null)
            mView.onError(e);
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void dismissLoading() {
        if (this.mView != null) {
            mView.hideLoading();
        }
    }

    public void showLoadingView() {
        if (this.mView != null) {
            mView.showLoading();
        }
    }

    /**
     * The lifecycle step is only requested while a view is attached, and lasts until that view is
     * destroyed; ioToMain() is applied either way.
     */
    public <T> rx.Observable<T> applyRxSchedulers(rx.Observable<T> observable) {
        // BaseActivity is checked first; fragment views, including BaseFragment subclasses, match
        // the RxFragment branch, and any other view type gets no lifecycle binding.
        if (mView instanceof BaseActivity) {
            observable = observable.compose(((BaseActivity) mView).<T>bindUntilEvent(ActivityEvent.DESTROY));
        } else if (mView instanceof RxFragment) {
            observable = observable.compose(((RxFragment) mView).<T>bindUntilEvent(FragmentEvent.DESTROY));
        }

        return observable.compose(RxSchedulers.<T>ioToMain());
    }

    /**
     * 重置Web3j
     */
    public void resetWeb3jEleven() {
        // The next getWeb3jEleven call rebuilds the client from point 1011.
        BasePresenter.web3jEleven = null;
    }

    /**
     * 重置Web3j
     */
    public void resetWeb3jSeven() {
        // The next getWeb3jSeven call rebuilds the client from point 1007.
        BasePresenter.web3jSeven = null;
    }

    /**
     * 重置Web3jFourteen
     */
    public void resetWeb3jFourteen() {
        // The next getWeb3jFourteen call rebuilds the client from point 1014.
        BasePresenter.web3jFourteen = null;
    }

    /**
     * 重置Web3jTen
     */
    public void resetWeb3jTen() {
        // The next getWeb3jTen call rebuilds the client from point 1010.
        BasePresenter.web3jTen = null;
    }


    /**
     * Adapts Rx events to a ResponseCallback: values go to onNext, completion to onCompleted, and
     * every error reaches onSubscribe as a ChainException.
     */
    protected <T> rx.Subscriber newSubscriber(final ResponseCallback<T> callback) {
        return new rx.Subscriber<T>() {
            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // Loading is hidden on an error and on each value, but not on completion
                    // alone.
                    dismissLoading();
                }
                if (e instanceof ChainException) {
                    ChainException cause = (ChainException) e;
                    callback.onSubscribe(cause);
                    // Only ChainException errors are logged.
                    Logger.error("EosLog", cause.getMessage());
                } else if (e instanceof ApiException) {
                    ApiException cause = (ApiException) e;
                    // The code and message are copied into a new ChainException.
                    callback.onSubscribe(new ChainException(cause.getCode(), cause.getMessage()));
                } else {
                    // Other throwables are first passed through ApiException.fromThrowable so they
                    // gain a code and message.
                    ApiException cause = ApiException.fromThrowable(e);
                    callback.onSubscribe(new ChainException(cause.getCode(), cause.getMessage()));
                }
            }

            @Override
            public void onNext(T t) {
                if (isViewAttached()) {
                    dismissLoading();
                }
                callback.onNext(t);
            }
        };
    }
}
