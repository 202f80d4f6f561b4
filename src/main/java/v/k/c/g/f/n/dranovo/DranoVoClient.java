package v.k.c.g.f.n.dranovo;

import com.melnetix.module.common.utils.AppConfigUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Node access of the DranoVo chain. The node is a setting: the system property
 * melnetix.node.dranovo, else the app's backend.
 */
public class DranoVoClient {

    private static volatile DranoVoClient instance;

    private static String baseUrl;

    private DranoVoService service;

    public static DranoVoClient getInstance() {
        if (instance == null) {
            synchronized (DranoVoClient.class) {
                if (instance == null) {
                    instance = new DranoVoClient();
                }
            }
        }
        return instance;
    }

    public static void setBaseUrl(String url) {
        synchronized (DranoVoClient.class) {
            baseUrl = url;
            instance = null;
        }
    }

    private static String getBaseUrl() {
        String url = baseUrl != null ? baseUrl
                : System.getProperty("melnetix.node.dranovo", AppConfigUtils.getApiBaseUrl());
        return url.endsWith("/") ? url : url + "/";
    }

    public DranoVoService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(DranoVoService.class);
        }
        return service;
    }
}
