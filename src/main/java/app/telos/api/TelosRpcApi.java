package app.telos.api;

import java.util.concurrent.TimeUnit;

import app.eos.api.RpcApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Node access of the Telos chain: its own node URL, with RpcApi's error mapping and subscribers.
 * Until a Telos node URL is set, calls go to RpcApi's node.
 */
public abstract class TelosRpcApi extends RpcApi {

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

    @Override
    protected <T> T createService(Class<T> clazz) {
        return createService(clazz, null);
    }

    /**
     * With a non-empty url the service talks to that node; otherwise to the Telos node.
     */
    protected <T> T createService(Class<T> clazz, String url) {
        if (url != null && !url.isEmpty()) {
            return buildRetrofit(url).create(clazz);
        }
        if (baseUrl == null || baseUrl.isEmpty()) {
            return super.createService(clazz);
        }
        if (retrofit == null) {
            retrofit = buildRetrofit(baseUrl);
        }
        return retrofit.create(clazz);
    }
}
