package app.http;

import java.util.concurrent.TimeUnit;

import app.core.net.interceptor.LoggingInterceptor;
import app.http.request.ApiClient;
import app.http.request.GetRequest;
import okhttp3.OkHttpClient;

/**
 * Entry point of the plain HTTP calls: Retrofit clients built on one shared OkHttp client, and
 * single GET requests.
 */
public final class HttpClient {

    private static final long TIMEOUT_SECONDS = 15L;

    private static volatile OkHttpClient okHttpClient;
    private static volatile String baseUrl = "http://localhost/";

    private HttpClient() {
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (HttpClient.class) {
                if (okHttpClient == null) {
                    LoggingInterceptor logging = new LoggingInterceptor("HttpClient");
                    logging.setLevel(LoggingInterceptor.LogLevel.BASIC);
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(logging)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static ApiClient.Builder custom() {
        return new ApiClient.Builder(getOkHttpClient()).baseUrl(baseUrl);
    }

    public static ApiClient.Builder builder() {
        return custom();
    }

    public static GetRequest get(String url) {
        return new GetRequest(getOkHttpClient(), url);
    }
}
