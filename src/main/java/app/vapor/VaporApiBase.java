package app.vapor;

import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.utils.AppConfigUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Node access of the Vapor chain. The node is a setting: the system property melnetix.node.vapor,
 * else the app's backend.
 */
public abstract class VaporApiBase {

    private static String baseUrl;

    private static Retrofit retrofit;

    public static void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    private static String getBaseUrl() {
        String url = baseUrl != null ? baseUrl
                : System.getProperty("melnetix.node.vapor", AppConfigUtils.getApiBaseUrl());
        url = VaporConstants.normalizeUrl(url);
        return url.endsWith("/") ? url : url + "/";
    }

    protected <T> T getService(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.compose(RxSchedulers.<T>ioToMain());
    }
}
