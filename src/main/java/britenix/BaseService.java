/*
 * Builds and caches Retrofit proxies for API interfaces and wraps their RxJava observables so
 * upstream failures reach subscribers as ChainException with a code. A subclass calls getService
 * for a proxy, invokes an endpoint, and passes the observable through handleErrors. A caller can
 * then subscribe with toSubscriber to drive a ResponseCallback. The proxy cache and the Retrofit
 * field are static, so all subclasses share them.
 */
package britenix;

import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import okhttp3.OkHttpClient;

import rx.schedulers.Schedulers;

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

import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.log.Logger;
import app.soltarix.SoltaRixConstants;
import app.core.net.interceptor.InterceptorConfig;
import app.core.net.interceptor.LoggingInterceptor;

/**
 * Describe: BaseServer
 */
public abstract class BaseService {

    public final static String  successRequestCode      = "SUCCESS_REQUEST_CODE";
    private static String baseUrl = BriteNixUrls.baseUrl;

    private static Retrofit retrofit;

    /**
     * Keyed by interface name; with LruCache's default entry size of 1 and this capacity, entries
     * are not evicted in practice.
     */
    private static LruCache<String, Object> serviceCache = new LruCache<>(Integer.MAX_VALUE);

    /**
     * On a cache miss a new client and Retrofit instance are built; later calls for the same
     * interface reuse that proxy.
     */
    protected  <T> T getService(Class<T> service) {
        Object tempService = serviceCache.get(service.getName());
        if (tempService == null) {
            tempService = createRetrofit().create(service);
            serviceCache.put(service.getName(), tempService);
        }
        return (T) tempService;
    }

    /**
     * Builds a fresh client and Retrofit on each call and overwrites the static field with it.
     */
    private Retrofit createRetrofit() {
        LoggingInterceptor interceptor = new LoggingInterceptor("MGX");
        if (SoltaRixConstants.debugMode) {
            interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
        } else {
            interceptor.setLevel(LoggingInterceptor.LogLevel.NONE);
        }

        //处理 Accept-Encoding 请求头的拦截器
        InterceptorConfig.SslFactoryBuilder sslFactoryBuilder = new InterceptorConfig.SslFactoryBuilder();
        sslFactoryBuilder.header("Accept-Encoding");
        // As a network interceptor, logging sees each request after the application interceptor
        // added below has changed it; connects time out after 15 seconds.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor)
                .addInterceptor(sslFactoryBuilder.build())
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    public static String toJson(Object src, final Class clazz) {
        if (src == null)
            return null;
        if (clazz == null)
            return null;
        return new Gson().toJson(src, clazz);
    }

    protected <T> rx.Observable handleErrors(rx.Observable<T> observable) {

        // Work subscribes on the io scheduler; because observeOn comes first, the error mapping
        // and flatMap below run on the Android main thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(e -> {
                    ChainException eosException = new ChainException();
                    StringBuilder builder = new StringBuilder();
                    try {
                        // Refused connections, timeouts and unknown hosts give NETWORK_ERROR with
                        // an empty detail.
                        if (e instanceof ConnectException || e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException || e instanceof UnknownHostException){
                            eosException.setCode("NETWORK_ERROR");
                        } else if (e instanceof HttpException) {
                            // An HTTP error status yields REQUEST_ERROR with the error body text
                            // as detail; if reading the body throws, the catch sets
                            // EXCEPTION_ERROR instead.
                            String errorJson = ((HttpException) e).response().errorBody().string();
                            eosException.setCode("REQUEST_ERROR");
                            builder.append(errorJson);
                        } else if (e instanceof JsonParseException
                                || e instanceof org.json.JSONException
                                || e instanceof JsonSyntaxException
                                || e instanceof JsonSerializer
                                || e instanceof NotSerializableException
                                || e instanceof ParseException) {
                            eosException.setCode("PARSE_ERROR");
                        } else {
                            eosException.setCode("UNKNOW_ERROR");
                            // A null message is appended as the text null.
                            builder.append(e.getLocalizedMessage());
                        }
                    } catch (Exception em){
                        eosException.setCode("EXCEPTION_ERROR");
                        builder.append(em.getLocalizedMessage());
                    }
                    eosException.setDetail(builder.toString());
                    // Returned as an item by unchecked cast, so the error travels through onNext
                    // until flatMap turns it back into onError.
                    return (T) eosException;
                })
                .flatMap(result -> rx.Observable.create((rx.Observable.OnSubscribe<Object>) subscriber -> {
                    if (result != null && !subscriber.isUnsubscribed()) {
                        if (result instanceof ChainException) {
                            subscriber.onError((ChainException) result);
                        } else {
                            subscriber.onNext(result);
                        }
                    } else if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result);
                        return;
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                })
        );
    }
    /**
     * Items go to callback.onNext, ChainException errors to callback.onSubscribe, and
     * callback.onCompleted runs at most once.
     */
    protected <T> rx.Subscriber toSubscriber(ResponseCallback callback) {
        return new rx.Subscriber<T>() {
            // Set on the first onCompleted so later calls from onNext, onError or stream
            // completion do nothing.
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
                // Other throwables are only logged and never reach the callback except through
                // onCompleted.
                if (e instanceof ChainException) {
                    ChainException eosException = (ChainException)e;
                    callback.onSubscribe(eosException);
                    Logger.error("EosLog", eosException.getMessage());
                }else {
                    Logger.error("Net Exception", e.getMessage());
                }
                onCompleted();
            }

            @Override
            public void onNext(T t) {
                // onCompleted runs after every item, but the callback's onCompleted fires only
                // the first time.
                callback.onNext(t);
                onCompleted();
            }

        };
    }
}
