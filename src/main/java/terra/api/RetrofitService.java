/*
 * Builds Retrofit interface proxies over an OkHttp client and wraps their RxJava calls so that
 * request failures reach subscribers as a ChainException carrying a code and a detail. A subclass
 * gets a proxy from getApi, passes each returned Observable through applyErrorHandling, and can
 * subscribe with toSubscriber, which relays events to a ResponseCallback. The Retrofit slot, the
 * default base URL and the class-name cache are static and shared by every instance. setBaseUrl
 * clears both the slot and the cache so that later builds use the new URL.
 */
package terra.api;

import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.core.net.interceptor.InterceptorConfig;
import app.core.net.interceptor.LoggingInterceptor;
import app.log.Logger;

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

public abstract class RetrofitService {

    public static final String SUCCESS_CODE = "SUCCESS_REQUEST_CODE";

    /**
     * Fallback base URL, used when the URL passed to createRetrofit is null or empty; only
     * setBaseUrl changes it.
     */
    private static String baseUrl = "https://fcd.terra.dev";

    /**
     * While this is non-null, createRetrofit reuses it whatever URL is asked for; the createNew
     * path of getApi and setBaseUrl reset it to null.
     */
    private static Retrofit retrofit;

    /**
     * Maps interface class names to proxies for getApi with createNew false. Each entry counts as
     * size one against a limit of Integer.MAX_VALUE, so size-based eviction does not happen in
     * practice; setBaseUrl empties it.
     */
    private static LruCache<String, Object> responseCache = new LruCache<>(Integer.MAX_VALUE);

    /**
     * chainRpcUrl takes effect only when no Retrofit is set. Each build makes a new OkHttpClient
     * with connection retry and 60-second connect, write and read timeouts.
     */
    private Retrofit createRetrofit(String chainRpcUrl) {
        if (retrofit == null) {
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor("MGX");
            loggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            InterceptorConfig.SslFactoryBuilder sslFactoryBuilder = new InterceptorConfig.SslFactoryBuilder();
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .addNetworkInterceptor(loggingInterceptor)
                    .addInterceptor(sslFactoryBuilder.build())
                    .build();
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(!TextUtils.isEmpty(chainRpcUrl) ? chainRpcUrl : baseUrl).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    protected <T> T getApi(Class<T> cls) {
        return getApi(cls, true, null);
    }

    protected <T> T getApi(Class<T> cls, String chainRpcUrl) {
        return getApi(cls, true, chainRpcUrl);
    }

    /**
     * createNew 为 true 时每次新建接口实例并丢弃 Retrofit，否则按类名复用缓存的实例
     */
    protected <T> T getApi(Class<T> cls, boolean createNew, String chainRpcUrl) {
        Object service;
        if (createNew) {
            retrofit = createRetrofit(chainRpcUrl);
            service = retrofit.create(cls);
            // Clearing the field makes the next createRetrofit build afresh with whatever URL it
            // is given.
            retrofit = null;
        } else {
            // A cached proxy keeps the base URL it was built with, so chainRpcUrl is ignored on a
            // cache hit.
            service = responseCache.get(cls.getName());
            if (service == null) {
                // This path leaves retrofit set, so later createRetrofit calls reuse it and its
                // base URL until something clears the field.
                retrofit = createRetrofit(chainRpcUrl);
                service = retrofit.create(cls);
                responseCache.put(cls.getName(), service);
            }
        }
        return (T) service;
    }

    public static void setBaseUrl(String baseUrl) {
        RetrofitService.baseUrl = baseUrl;
        // Dropping the built Retrofit and cached services makes the next build use the new base URL.
        retrofit = null;
        responseCache.evictAll();

    }

    /**
     * Uses a new Gson on each call and returns null instead of JSON when either argument is null.
     */
    public static String toJson(Object src, Class clazz) {
        if (null == src)
            return null;
        if (null == clazz)
            return null;
        Gson gson = new Gson();
        return gson.toJson(src, clazz);
    }

    /**
     * 将请求错误转换为 ChainException，并通过 onError 下发
     */
    protected <T> Observable applyErrorHandling(Observable<T> observable) {
        // Work runs on the io scheduler and results are delivered on the Android main thread.
        // onErrorReturn turns any error into a ChainException item, and the flatMap below re-emits
        // that item through onError.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    ChainException eosNetException = new ChainException();
                    StringBuilder errorMsg = new StringBuilder();
                    try {
                        // These network failures, and the parse failures further down, carry an
                        // empty detail.
                        if (throwable instanceof ConnectException
                                || throwable instanceof ConnectTimeoutException
                                || throwable instanceof SocketTimeoutException
                                || throwable instanceof UnknownHostException) {
                            eosNetException.setCode("NETWORK_ERROR");
                        } else if (throwable instanceof HttpException) {
                            // Example: the body {"code":3,"message":"out of gas"} gives code "3"
                            // and detail "out of gas". Without those keys the code is
                            // EXCEPTION_ERROR and the raw body becomes the detail, and a
                            // non-numeric code gives "0" through optInt. A non-JSON body makes
                            // JSONObject throw, which lands in the catch below.
                            String responseBody = ((HttpException) throwable).response().errorBody().string();
                            JSONObject errorObj = new JSONObject(responseBody);
                            if (errorObj.has("message")) {
                                errorMsg.append(errorObj.optString("message"));
                            } else {
                                errorMsg.append(responseBody);
                            }
                            if (errorObj.has("code")) {
                                eosNetException.setCode(String.valueOf(errorObj.optInt("code")));
                            } else {
                                eosNetException.setCode("EXCEPTION_ERROR");
                            }
                        } else if (throwable instanceof JsonParseException
                                || throwable instanceof JSONException
                                || throwable instanceof JsonSyntaxException
                                || throwable instanceof JsonIOException
                                || throwable instanceof NotSerializableException
                                || throwable instanceof ParseException) {
                            eosNetException.setCode("PARSE_ERROR");
                        } else {
                            // A null localized message is appended as the text "null".
                            eosNetException.setCode("UNKNOW_ERROR");
                            errorMsg.append(throwable.getLocalizedMessage());
                        }
                    } catch (Exception e) {
                        eosNetException.setCode("EXCEPTION_ERROR");
                        errorMsg.append(e.getLocalizedMessage());
                    }
                    eosNetException.setDetail(errorMsg.toString());
                    // Returned as an ordinary item so the stream survives onErrorReturn; the cast
                    // to T is unchecked.
                    return (T) eosNetException;
                }).flatMap(data -> Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                    if (null != data && !subscriber.isUnsubscribed()) {
                        if (data instanceof ChainException) {
                            subscriber.onError((ChainException) data);
                        } else {
                            subscriber.onNext(data);
                        }
                    } else if (!subscriber.isUnsubscribed()) {
                        // A null item is forwarded, and the return skips onCompleted for this
                        // inner observable.
                        subscriber.onNext(data);
                        return;
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                }));
    }

    /**
     * 监听事件处理
     */
    protected <T> Subscriber<T> toSubscriber(ResponseCallback responseCallback) {

        // ChainException errors go to responseCallback.onSubscribe and other errors are only
        // logged; in both cases the callback is completed afterwards.
        return new Subscriber<T>() {
            // Ensures that responseCallback.onCompleted runs at most once per subscriber.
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
            public void onError(Throwable t) {
                if (t instanceof ChainException) {
                    ChainException exception = (ChainException) t;
                    responseCallback.onSubscribe(exception);
                    Logger.error("EosLog", exception.getMessage());
                } else {
                    Logger.error("Net Exception", t.getMessage());
                }
                // onCompleted runs after each error and each item; the callback sees it once.
                onCompleted();
            }

            @Override
            public void onNext(T t) {
                // The first item completes the callback; any later items still reach onNext
                // without another onCompleted.
                responseCallback.onNext(t);
                onCompleted();
            }
        };
    }
}
