package dradador;

import com.google.gson.JsonParseException;
import com.melnetix.module.common.utils.AppConfigUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.chain.error.ChainException;

/**
 * Base of the BNB node services: Retrofit proxies against the node, and failures turned into
 * ChainException. The node is a setting: the system property melnetix.node.bnb, else the app's
 * backend.
 */
public abstract class Presenter {

    private static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    private static String getBaseUrl() {
        String url = baseUrl != null ? baseUrl
                : System.getProperty("melnetix.node.bnb", AppConfigUtils.getApiBaseUrl());
        return url.endsWith("/") ? url : url + "/";
    }

    protected <T> T getService(Class<T> api) {
        return getService(api, null);
    }

    protected <T> T getService(Class<T> api, String serverUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .build();
        String url = serverUrl == null || serverUrl.isEmpty() ? getBaseUrl()
                : serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }

    protected <T> Observable<T> handleErrors(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Observable.error(toChainException(throwable)));
    }

    private static ChainException toChainException(Throwable throwable) {
        if (throwable instanceof ChainException) {
            return (ChainException) throwable;
        }
        ChainException chainException = new ChainException();
        if (throwable instanceof ConnectException || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException) {
            chainException.setCode("NETWORK_ERROR");
        } else if (throwable instanceof HttpException) {
            chainException.setCode("REQUEST_ERROR");
            try {
                chainException.setDetail(((HttpException) throwable).response().errorBody().string());
            } catch (Exception e) {
                chainException.setCode("EXCEPTION_ERROR");
                chainException.setDetail(e.getLocalizedMessage());
            }
        } else if (throwable instanceof JsonParseException) {
            chainException.setCode("PARSE_ERROR");
        } else {
            chainException.setCode("UNKNOW_ERROR");
            chainException.setDetail(throwable.getLocalizedMessage());
        }
        return chainException;
    }
}
