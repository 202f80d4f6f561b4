/*
 * Drives the simple-wallet login flows for a view: plain server login, QR-scan login signed with
 * an unlocked ONT account, login after re-importing an account from a backup, a generic
 * simple-wallet request, and keystore password checks. Each method builds an rx Observable from
 * node configuration, SDK or helper calls, wraps it with applyRxSchedulers, and subscribes a
 * ProgressSubscriber that calls the view only while isViewAttached() holds. Login results reach
 * the view as code 1 when the server code is 0, and as code 2 with the server's error text
 * otherwise; failures go to the inherited error handlers.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.github.ontio.OntSdk;
import com.github.ontio.common.Helper;
import com.github.ontio.core.DataSignature;
import com.github.ontio.crypto.SignatureScheme;
import com.github.ontio.sdk.wallet.Account;
import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.simplewallet.base.SimpleResponse;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLoginRequest;
import com.melnetix.module.common.bean.simplewallet.ont.OntPostResultBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.ont.OntWalletHelper;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import org.json.JSONObject;

import java.util.Date;

import javax.inject.Inject;

import retrofit2.converter.gson.GsonConverterFactory;

import app.remote.api.WalletApi;
import app.chain.api.SimpleWalletApi;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import app.http.HttpClient;
import app.http.request.ApiClient;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.res.R;

/**
 * Generic over the view so one presenter class can serve any view implementing View2; the helpers
 * it calls (getNodeConfig, applyRxSchedulers, handleError, showErrorMessage, isViewAttached) come
 * from the WalletPresenter base.
 */
public class SimpleLoginPresenter<V extends SimpleWalletContract2.View2> extends WalletPresenter<V>
        implements SimpleWalletContract2.Presenter<V> {

    /**
     * Injected constructor; it only forwards the context, remote API and plugin provider to
     * WalletPresenter.
     */
    @Inject
    public SimpleLoginPresenter(
            Context context,
            WalletApi api,
            PluginProvider plugins
    ) {
        super(context, api, plugins);

    }

    @Override
    public void loginSimpleWallet(SimpleLogin login, String message, String url,String symbol) {
        // The Observable is raw here; it is treated as a stream of SimpleResponse only by the
        // subscriber below.
        rx.Observable observable = getNodeConfig().simpleLogin(login,message,url,symbol);
        applyRxSchedulers(observable).subscribe(new ProgressSubscriber<SimpleResponse>(getContext()) {
            @Override
            public void onNext(SimpleResponse response) {

                // A null response is ignored, so the view gets no login code in that case.
                if (response != null){
                    // Server code 0 maps to view code 1; any other code maps to 2 and also shows
                    // the server's error text.
                    if (response.getCode()==0){
                        if (isViewAttached())
                        getView().returnLoginCode(1,null);
                    }else{
                        if (isViewAttached())
                            getView().returnLoginCode(2,response.getError());
                        showErrorMessage(response.getError());
                    }
                }
            }

            // ProgressSubscriber handles the error first, then handleError runs with false; the
            // view gets no login code on this path.
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleError(e,false);
            }
        });
    }

    /**
     * Unlocks the named ONT wallet account with the password, signs the message and posts a login
     * JSON to url, shaped as {"action":"login","params":{type, user, message, publickey,
     * signature, id, version}} with publickey and signature hex-encoded.
     */
    public void scanQrLogin(String password, String account, String url,String message, String b58ID, String version) {

        rx.Observable<String> observable = rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(rx.Subscriber<? super String> subscriber) {
                try {
                    // Looks up the stored account in the current wallet; getAccount with its
                    // address, the password and its salt then decrypts it, so a wrong password
                    // fails here.
                    Account oAccount = OntSdk.getInstance().getWalletMgr().getWallet().getAccount(account);
                    com.github.ontio.account.Account accont = OntSdk.getInstance().getWalletMgr().getAccount(oAccount.address, password, oAccount.getSalt());

                    DataSignature dataSignature = new DataSignature(OntSdk.getInstance().defaultSignScheme, accont, message.getBytes());
                    // The signature covers the message's bytes in the platform default charset,
                    // using SHA256withECDSA.
                    byte[] signature = accont.generateSignature(message.getBytes(), SignatureScheme.SHA256WITHECDSA, null);
                    String publickey = Helper.toHexString(accont.serializePublicKey());

                    JSONObject loginParams = new JSONObject();
                    loginParams.put("type", "account");
                    loginParams.put("user", account);
                    loginParams.put("message", message);
                    loginParams.put("publickey",publickey);
                    loginParams.put("signature", Helper.toHexString(signature));

                    JSONObject oLInObj = new JSONObject();
                    oLInObj.put("action", "login");
                    oLInObj.put("params", loginParams);
                    // These keys go into the same params object that is nested under "params"
                    // above.
                    loginParams.put("id", b58ID);
                    loginParams.put("version", version);

                    // The view learns the password was correct, and gets the plaintext password
                    // back, before the post is sent.
                    if (isViewAttached())
                        getView().returnPasswordCorrect(true,password);
                    subscriber.onNext(oLInObj.toString());
                    subscriber.onCompleted();
                }catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new MacMismatchException());
                    rx.Observable.error(new MacMismatchException());
                }
            }
        });

        // flatMap posts only after the JSON string is emitted, so nothing is sent when unlocking
        // or signing fails.
        applyRxSchedulers(observable.flatMap(new rx.functions.Func1<String, rx.Observable<String>>() {
            @Override
            public rx.Observable<String> call(String s) {
                return getNodeConfig().postMessage(url,s);
            }
        })).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(String s) {
                // An empty reply is dropped without any view callback.
                if (TextUtils.isEmpty(s))
                    return;
                OntPostResultBean postResultBean = new Gson().fromJson(s,OntPostResultBean.class);
                // Only a true result notifies the view; a false result is just logged with its
                // description.
                if (postResultBean.isResult()) {
                    Log.i("lllont", "onResult: 扫码登录成功");

                    if (isViewAttached())
                        getView().returnSimpleCallBack();
                }else{
                    Log.i("lllont", "onResult: 扫码登录"+postResultBean.getDesc());
                }
            }
        });

    }
    /**
     * Re-imports the account from the chosen backup, then signs a timestamped login with its
     * private key and posts it to the login URL held by login.
     */
    @Override
    public void loginWithBackUp(SimpleLogin login, String message, String url, String symbol, BackUpWay way, String filePath) {
        // observeOn(io) moves the signing and HTTP client build below onto the io scheduler before
        // applyRxSchedulers wraps the chain.
        applyRxSchedulers(
                OntWalletHelper.reimportAccountWithBackup(getContext(),message,url,symbol,way,filePath)
                        .observeOn(rx.schedulers.Schedulers.io())
                        .flatMap(new rx.functions.Func1<OntWalletInfoBean, rx.Observable<SimpleResponse>>() {
                            @Override
                            public rx.Observable<SimpleResponse> call(OntWalletInfoBean ontWalletInfoBean) {
                                if (ontWalletInfoBean != null) {
                                    try {

                                        // This url and the symbol below shadow the method
                                        // parameters; the parameters are only passed to
                                        // reimportAccountWithBackup.
                                        String url = login.getLoginUrl();
                                        ApiClient client = HttpClient.builder()
                                                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                                                .build();
                                        SimpleWalletApi api = client.create(SimpleWalletApi.class);
                                        String uuid = login.getUuID();
                                        // The app name, not the symbol parameter, becomes the ref
                                        // field and the last part of the signed text.
                                        String symbol = getContext().getString(R.string.app_name);
                                        // Unix time in whole seconds; it is both signed and sent
                                        // as the timestamp string, so the server can rebuild the
                                        // same text.
                                        long cTime = new Date().getTime()/1000;
                                        // Seconds, account, uuid and app name are joined with no
                                        // separators; e.g. 1000, "acc", "u1" and "W" give
                                        // "1000accu1W".
                                        String combine = cTime+ message + uuid + symbol;
                                        SimpleLoginRequest loginRequest = new SimpleLoginRequest(login);
                                        loginRequest.setAccount(message);
                                        loginRequest.setRef(symbol);
                                        loginRequest.setTimestamp(cTime+"");
                                        OntSdk mOntSdk = OntSdk.getInstance();
                                        // The bean's keystore field is read as a WIF-encoded
                                        // private key, and the field is cleared on the bean right
                                        // after.
                                        byte[] privateKey = com.github.ontio.account.Account.getPrivateKeyFromWIF(ontWalletInfoBean.getKeystore());
                                        ontWalletInfoBean.setKeystore(null);
                                        com.github.ontio.account.Account acct = new com.github.ontio.account.Account(privateKey, mOntSdk.defaultSignScheme);
                                        byte[] sign = acct.generateSignature(combine.getBytes(), mOntSdk.defaultSignScheme, null);
                                        loginRequest.setSign(Helper.toHexString(sign));
                                        // A new client with a Gson converter is built on each
                                        // call; its login Observable replaces the bean in the
                                        // chain.
                                        return client.toObservable(api.login(loginRequest,url));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Any failure in key decoding or signing becomes an error
                                        // Observable, which ends in onError below.
                                        return rx.Observable.error(e);
                                    }
                                }
                                // Reached when the bean is null. No login request is made.
                                return null;
                            }

                        }))
                .subscribe(new ProgressSubscriber<SimpleResponse>(getContext()) {
                    @Override
                    public void onNext(SimpleResponse response) {

                        // Same mapping as loginSimpleWallet: code 0 gives view code 1, anything
                        // else gives 2 plus the error message.
                        if (response != null){
                            if (response.getCode()==0){
                                if (isViewAttached())
                                getView().returnLoginCode(1,null);
                            }else{
                                if (isViewAttached())
                                    getView().returnLoginCode(2,response.getError());
                                showErrorMessage(response.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e,false);
                    }
                });
    }

    /**
     * Posts a simple-wallet request and tells the view to continue whatever the outcome.
     */
    @Override
    public void requestSimpleWallet(String url, int type, String permission, String data) {
        rx.Observable observable = getNodeConfig().postSimpleRequest(url,type,permission,data);
        applyRxSchedulers(observable).subscribe(new ProgressSubscriber<SimpleResponse>(getContext()) {
            @Override
            public void onNext(SimpleResponse response) {
                if (isViewAttached())
                    getView().returnSimpleCallBack();
            }

            // Neither super.onError nor handleError runs here, so no error is shown; success and
            // failure look the same to the view.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached())
                    getView().returnSimpleCallBack();
            }
        });
    }

    @Override
    public void verifyPassword(EthWalletInfoBean walletInfo, String password) {
        // A null wallet returns silently, with no callback.
        if (walletInfo==null)
            return;
        // Decrypting the keystore with the password both checks the password and yields the
        // keypair.
        applyRxSchedulers(KeypairUtils.importKeystore(walletInfo.getKeystore(), password))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onNext(KeypairsBean keypairsBean) {

                        // Only the private key is passed on; a wrong password ends in handleError
                        // instead.
                        if (isViewAttached())
                            getView().returnEthPrivateKey(keypairsBean.getPrivateKey());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e,false);
                    }
                });
    }
}
