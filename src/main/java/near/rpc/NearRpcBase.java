package near.rpc;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * JSON-RPC access to the NEAR node set in the node settings.
 */
public abstract class NearRpcBase {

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
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    protected <T> T createApi(Class<T> clazz) {
        if (retrofit == null) {
            retrofit = buildRetrofit(baseUrl);
        }
        return retrofit.create(clazz);
    }

    protected <T> T createApi(Class<T> clazz, String apiUrl) {
        if (apiUrl == null || apiUrl.isEmpty()) {
            return createApi(clazz);
        }
        return buildRetrofit(apiUrl).create(clazz);
    }

    protected <T> Observable<T> wrap(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io());
    }
}
