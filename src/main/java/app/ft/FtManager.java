package app.ft;

import com.melnetix.module.common.utils.AppConfigUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Node access of the Fractal chain. The node is a setting: the system property melnetix.node.ft,
 * else the app's backend.
 */
public class FtManager {

    private static volatile FtManager instance;

    private static String baseUrl;

    private final FtRepository repository;

    private FtManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .build();
        FtRpcService service = new Retrofit.Builder()
                .client(client)
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(FtRpcService.class);
        repository = new FtRepository(service);
    }

    public static FtManager getInstance() {
        if (instance == null) {
            synchronized (FtManager.class) {
                if (instance == null) {
                    instance = new FtManager();
                }
            }
        }
        return instance;
    }

    public static void setBaseUrl(String url) {
        synchronized (FtManager.class) {
            baseUrl = url;
            instance = null;
        }
    }

    private static String getBaseUrl() {
        String url = baseUrl != null ? baseUrl
                : System.getProperty("melnetix.node.ft", AppConfigUtils.getApiBaseUrl());
        return url.endsWith("/") ? url : url + "/";
    }

    public FtRepository getRepository() {
        return repository;
    }

    public FtRepository getApi() {
        return repository;
    }
}
