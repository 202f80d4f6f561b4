package app.soltarix;

import java.util.concurrent.TimeUnit;

import app.eos.api.RpcApi;
import app.rpc.api.ResponseCallback;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;

/**
 * Node access of the EOSForce (SoltaRix) chain: its own node URL, with RpcApi's error mapping
 * and callbacks.
 * Until its node URL is set, calls go to RpcApi's node.
 */
public abstract class EosApiBase extends RpcApi {

    private static String baseUrl;

    private static Retrofit retrofit;

    public static void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    private static Retrofit buildRetrofit(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    protected <T> T getService(Class<T> clazz) {
        return getService(clazz, null);
    }

    /**
     * With a non-empty apiUrl the service talks to that node; otherwise to the chain's node.
     */
    protected <T> T getService(Class<T> clazz, String apiUrl) {
        if (apiUrl != null && !apiUrl.isEmpty()) {
            return buildRetrofit(apiUrl).create(clazz);
        }
        if (baseUrl == null || baseUrl.isEmpty()) {
            return createService(clazz);
        }
        if (retrofit == null) {
            retrofit = buildRetrofit(baseUrl);
        }
        return retrofit.create(clazz);
    }

    protected <T> Observable applySchedulers(Observable<T> observable) {
        return applyScheduler(observable);
    }

    protected <T> Subscriber toSubscriber(ResponseCallback callback) {
        return createSubscriber(callback);
    }
}
