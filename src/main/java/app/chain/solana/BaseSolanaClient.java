/*
 * Builds Retrofit services for JSON-RPC calls and wraps their Rx streams so that requests run on
 * the IO scheduler, results arrive on the Android main thread, and every failure reaches the
 * subscriber as a ChainException with a coded category. Subclasses get a Retrofit interface from
 * getService or getServiceForEndpoint and pass its Observable through applyErrorMapping. They may
 * also hand the result to a Subscriber from toSubscriber, which forwards to a ResponseCallback.
 * The static retrofit field is shared by all instances: createRetrofit fills it, while
 * resolveService and setBaseUrl clear it.
 */
package app.chain.solana;

import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import okhttp3.OkHttpClient;

import rx.Subscriber;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.remote.api.RemoteDataSource;
import app.wallet.core.common.http.exception.ApiException;
import app.log.Logger;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.core.net.interceptor.InterceptorConfig;
import app.core.net.interceptor.LoggingInterceptor;

public abstract class BaseSolanaClient {

    private static final String JSON_CONTENT_TYPE = "application/json;charset=utf-8";
    public static final String SUCCESS_CODE_KEY = "SUCCESS_REQUEST_CODE";
    /**
     * Shared across all subclasses and instances; null means the next createRetrofit call builds a
     * new one.
     */
    private static Retrofit retrofit;
    private static String baseUrl = RemoteDataSource.accessToken;
    /**
     * Keyed by service interface class name and holding created service proxies; it is read and
     * written only by the non-createNew branch of resolveService.
     */
    private static LruCache<String, Object> responseCache = new LruCache<>(Integer.MAX_VALUE);

    public static void setBaseUrl(String base) {
        baseUrl = base;
        retrofit = null;
    }

    /**
     * Returns the existing retrofit if there is one, and then the endpoint argument is ignored.
     * Otherwise it builds an OkHttp client with a 15 second connect timeout, body-level logging
     * and the interceptor from SslFactoryBuilder. It points Retrofit at the endpoint, or at
     * baseUrl when the endpoint is null or empty.
     */
    private Retrofit createRetrofit(String endpoint) {
        if (retrofit == null) {

            LoggingInterceptor logger = new LoggingInterceptor("MGX");
            logger.setLevel(LoggingInterceptor.LogLevel.BODY);

            InterceptorConfig.SslFactoryBuilder sslBuilder = new InterceptorConfig.SslFactoryBuilder();

            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .addNetworkInterceptor(logger)
                    .addInterceptor(sslBuilder.build())
                    .build();

            // normalizeUrl adds the trailing slash that Retrofit requires of a base URL; Gson
            // converts bodies, and the RxJava adapter lets service methods return Observables.
            retrofit = new Retrofit.Builder().client(client).baseUrl(normalizeUrl(TextUtils.isEmpty(endpoint) ? baseUrl : endpoint))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    protected <T> T getService(Class<T> service) {
        return resolveService(service, true, null);
    }

    protected <T> T getServiceForEndpoint(Class<T> service, String endpoint) {
        return resolveService(service, true, endpoint);
    }

    /**
     * With createNew true, the service comes from a freshly built Retrofit. With false, the proxy
     * is looked up by class name in responseCache and is created and stored only on the first
     * miss, so later calls reuse it whatever endpoint they pass.
     */
    protected <T> T resolveService(Class<T> service, boolean createNew, String endpoint) {
        Retrofit r;
        T api = null;
        if (createNew) {
            r = createRetrofit(endpoint);
            api = r.create(service);
            // a fresh Retrofit is built on the next call, so each request may use its own endpoint
            retrofit = null;

        } else {
            Object obj = responseCache.get(service.getName());
            if (obj == null) {
                r = createRetrofit(endpoint);
                api = r.create(service);
                responseCache.put(service.getName(), api);
            } else {
                api = (T) obj;
            }
        }
        return api;
    }

    /**
     * Appends a slash when it is missing. Null, empty and already-slashed values come back
     * unchanged.
     */
    public String normalizeUrl(String endpoint) {
        if (!TextUtils.isEmpty(endpoint) && !endpoint.endsWith("/")) {
            return endpoint + "/";
        }

        return endpoint;
    }

    /**
     * Returns null when either argument is null; otherwise serializes obj with Gson as type t.
     */
    public static String toJson(Object obj, Class t) {

        if (obj == null) {

            return null;
        } else {
            if (t == null) {
                return null;
            } else {
                return new Gson().toJson(obj, t);
            }
        }
    }

    /**
     * onErrorReturn turns any upstream error into a ChainException item. flatMap then re-emits
     * each item: a null item becomes a ChainException with code SUCCESS_CODE_KEY, and any other
     * value is passed on, followed by onCompleted.
     */
    protected <T> rx.Observable applyErrorMapping(rx.Observable<T> observable) {

        return observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(t -> {
                    final StringBuilder errorString = new StringBuilder();
                    ChainException chainException = new ChainException();
                    try {

                        // Connection, timeout, unknown-host and ApiException failures all map to
                        // NETWORK_ERROR with an empty detail.
                        if ((t instanceof ConnectException) | (t instanceof ConnectTimeoutException) | (t instanceof SocketTimeoutException) | (t instanceof UnknownHostException) | (t instanceof ApiException)) {
                            chainException.setCode("NETWORK_ERROR");

                        } else if (t instanceof HttpException) {
                            HttpException x = (HttpException) t;
                            // Reading the body can throw; a null errorBody, for example, lands in
                            // the catch block, so the code becomes EXCEPTION_ERROR with that
                            // exception's message rather than NETWORK_ERROR.
                            x.response().errorBody().string();
                            chainException.setCode("NETWORK_ERROR");
                        } else if ((t instanceof JsonParseException) | (t instanceof org.json.JSONException) | (t instanceof JsonSyntaxException) | (t instanceof JsonSerializer) | (t instanceof NotSerializableException) | (t instanceof ParseException)) {
                            chainException.setCode("PARSE_ERROR");
                        } else {
                            // Only unrecognized errors, and exceptions thrown while mapping, put a
                            // message into the detail.
                            chainException.setCode("UNKNOW_ERROR");
                            errorString.append(t.getLocalizedMessage());
                        }

                    } catch (Exception e) {
                        chainException.setCode("EXCEPTION_ERROR");
                        errorString.append(e.getLocalizedMessage());
                    }

                    chainException.setDetail(errorString.toString());
                    return (T) chainException;
                })
                // an error mapped to ChainException above is emitted as onError again
                .flatMap(tt -> rx.Observable.create((rx.Observable.OnSubscribe<Object>) subscriber -> {
                    if (tt != null && !subscriber.isUnsubscribed()) {

                        if (tt instanceof ChainException) {
                            subscriber.onError((ChainException) tt);
                        } else {
                            subscriber.onNext(tt);
                        }
                    } else if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(new ChainException(SUCCESS_CODE_KEY, "Network request failed"));
                        return;
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                }));
    }

    /**
     * Values go to callback.onNext and ChainException failures go to callback.onSubscribe; other
     * failures are only logged.
     */
    protected <T> Subscriber toSubscriber(ResponseCallback callback) {
        return new Subscriber<T>() {
            // Makes callback.onCompleted fire once, although onNext, onError and the stream's own
            // completion all call onCompleted.
            private boolean completed;

            @Override
            public void onCompleted() {
                if (completed) {
                    return;
                }
                completed = true;
                callback.onCompleted();
            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof ChainException) {
                    ChainException chainException = (ChainException) e;
                    callback.onSubscribe(chainException);
                    Logger.error("EosLog", chainException.getMessage());
                } else {
                    Logger.error("Net Exception", e.getMessage());
                }

                // callback.onCompleted runs after every error. It also runs after onNext, but
                // fires only the first time.
                onCompleted();

            }

            @Override
            public void onNext(T t) {
                callback.onNext(t);
                onCompleted();
            }
        };
    }
}
