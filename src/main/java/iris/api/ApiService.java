/*
 * Base class for Retrofit-backed clients: subclasses get an interface proxy from createApi, pass
 * each returned Observable through handleErrors and subscribe with toSubscriber. handleErrors runs
 * the request on the IO scheduler, delivers on the Android main thread, and turns request failures
 * into a ChainException holding a category code and detail text. toSubscriber adapts that stream
 * to a ResponseCallback. The static retrofit, baseUrl and cache are shared by all subclasses;
 * setBaseUrl and createApi with isNewRetrofit true clear retrofit so the next request rebuilds it.
 */
package iris.api;

import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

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

import app.chain.error.ChainException;
import app.config.DebugConfig;
import app.core.net.interceptor.InterceptorConfig;
import app.core.net.interceptor.LoggingInterceptor;
import app.log.Logger;
import app.remote.api.RemoteDataSource;
import app.rpc.api.ResponseCallback;

public abstract class ApiService {

    public static final String SUCCESS_REQUEST_CODE = "SUCCESS_REQUEST_CODE";

    /**
     * Shared by every instance and subclass; null means the next createRetrofit call builds a new
     * client and Retrofit.
     */
    private static Retrofit retrofit;
    /**
     * Fallback base URL used when createRetrofit gets a null or empty serverUrl; Retrofit requires
     * a base URL ending in a slash.
     */
    private static String baseUrl = RemoteDataSource.cacheKeyP;
    //调用此方法可以动态改变API 的 baseURL
    public static void setBaseUrl(String baseUrl) {
        ApiService.baseUrl = baseUrl;
        // Clearing retrofit makes the next createRetrofit rebuild with the new URL; proxies
        // already held in cache keep the client they were built with.
        ApiService.retrofit = null;
    }

    /**
     * Holds proxies for the isNewRetrofit false path, keyed by interface name; LruCache counts
     * each entry as size one by default, so with this limit entries are in practice never evicted.
     */
    private static LruCache<String, Object> cache = new LruCache<>(Integer.MAX_VALUE);

    /**
     * Returns the existing shared retrofit if one is set, ignoring serverUrl in that case;
     * otherwise builds a client and Retrofit and stores it in the static field.
     */
    private Retrofit createRetrofit(String serverUrl) {

        if (null == retrofit) {
            LoggingInterceptor interceptor = new LoggingInterceptor("MGX");
            // Full request and response bodies are logged only when DebugConfig.debug is set;
            // otherwise logging is off.
            if (DebugConfig.debug) {
                interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            } else {
                interceptor.setLevel(LoggingInterceptor.LogLevel.NONE);
            }

            InterceptorConfig.SslFactoryBuilder trustManager = new InterceptorConfig.SslFactoryBuilder();

            // The logging interceptor is a network interceptor, so it sees each network attempt,
            // while the SslFactoryBuilder result is an application interceptor run once per call.
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .addNetworkInterceptor(interceptor)
                    .addInterceptor(trustManager.build())
                    .build();

            // TextUtils.isEmpty treats null and empty alike, so both fall back to baseUrl; the
            // RxJava adapter lets interface methods return Observable.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(TextUtils.isEmpty(serverUrl) ? baseUrl : serverUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }

        return retrofit;
    }

    protected <T> T createApi(Class<T> api) {
        return createApi(api, true, null);
    }

    protected <T> T createApi(Class<T> api, String serverUrl) {
        return createApi(api, true, serverUrl);
    }

    /**
     * With isNewRetrofit true the proxy comes from the current or a freshly built Retrofit and the
     * shared field is then cleared, so the next call builds again and its serverUrl applies; with
     * false the proxy is looked up by interface name and only created on a miss.
     */
    protected <T> T createApi(Class<T> api, boolean isNewRetrofit, String serverUrl) {
        T t;
        if (isNewRetrofit) {
            t = createRetrofit(serverUrl).create(api);
            retrofit = null;
        } else {
            // Unchecked cast; it holds because entries are only put under their own interface's
            // name, as a few lines below.
            t = (T) cache.get(api.getName());
            if (t == null) {
                t = createRetrofit(serverUrl).create(api);
                cache.put(api.getName(), t);
            }

        }
        return t;
    }

    /**
     * Returns null when either argument is null; otherwise a new Gson serializes o with clazz as
     * its declared type.
     */
    public static String toJson(Object o, Class clazz) {
        if (o == null) {
            return null;
        }
        if (clazz == null) {
            return null;
        }
        return new Gson().toJson(o, clazz);
    }

    /**
     * 处理error
     */
    protected <T> Observable handleErrors(Observable<T> observable) {
        // observeOn comes before onErrorReturn and flatMap, so the error mapping and re-emission
        // below run on the main thread too.
        return observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    ChainException chainException = new ChainException();
                    StringBuilder errorMsg = new StringBuilder();
                    try {
                        // Connection, timeout and unknown-host failures get NETWORK_ERROR with
                        // empty detail.
                        if (throwable instanceof ConnectException || throwable instanceof ConnectTimeoutException
                                || throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
                            chainException.setCode("NETWORK_ERROR");

                        }
                        else if (throwable instanceof HttpException) {
                            // If reading the error body throws, the catch below overwrites the
                            // code with EXCEPTION_ERROR and uses that exception's message.
                            String errMsg = ((HttpException) throwable).response().errorBody().string();
                            chainException.setCode("REQUEST_ERROR");
                            errorMsg.append(errMsg);
                        }
                        else if (throwable instanceof JsonParseException || throwable instanceof org.json.JSONException
                                || throwable instanceof JsonSyntaxException || throwable instanceof JsonSerializer
                                || throwable instanceof NotSerializableException || throwable instanceof ParseException) {
                            // Parse failures get PARSE_ERROR and no detail text.
                            chainException.setCode("PARSE_ERROR");
                        }
                        else {
                            chainException.setCode("UNKNOW_ERROR");
                            // A null message is appended as the text "null".
                            errorMsg.append(throwable.getLocalizedMessage());
                        }
                    } catch (Exception e) {
                        chainException.setCode("EXCEPTION_ERROR");
                        errorMsg.append(e.getLocalizedMessage());
                    }
                    // Detail is an empty string, not null, when nothing was appended.
                    chainException.setDetail(errorMsg.toString());

                    // The cast is unchecked and erased, so the ChainException travels downstream
                    // as if it were a T.
                    return (T) chainException;
                }).flatMap(response -> Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                    if(null != response && !subscriber.isUnsubscribed()){
                        if(response instanceof ChainException){
                            subscriber.onError((ChainException)response);
                        }else  {
                            subscriber.onNext(response);
                        }
                    }
                    else if (!subscriber.isUnsubscribed()){
                        // A null value is emitted and the method returns before onCompleted is
                        // called.
                        subscriber.onNext(response);
                        return;
                    }

                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }

                }));
    }

    /**
     * The callback's onCompleted runs once: after the first onNext, after onError, or when the
     * stream completes.
     */
    protected <T> rx.Subscriber toSubscriber(ResponseCallback<T> responseCallback) {
        return new rx.Subscriber<T>() {
            // Guards onCompleted only; further onNext calls still reach responseCallback.onNext.
            private boolean completed;

            @Override
            public void onCompleted() {
                if (completed) {
                    return;
                }
                completed = true;
                responseCallback.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // A ChainException goes to responseCallback.onSubscribe and is logged; any other
                // error is only logged, so the callback sees just its onCompleted.
                if(e instanceof ChainException) {
                    ChainException soltaRixException = (ChainException)e;
                    responseCallback.onSubscribe(soltaRixException);
                    Logger.error("EosLog",soltaRixException.getMessage());
                } else {
                    Logger.error("Net Exception", e.getMessage());
                }
                onCompleted();
            }

            @Override
            public void onNext(T requestResultBodyW) {
                responseCallback.onNext(requestResultBodyW);
                // Completing right after the item means the stream's own later onCompleted is
                // dropped by the flag.
                onCompleted();
            }
        };
    }
}
