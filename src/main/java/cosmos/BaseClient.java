/*
 * Builds Retrofit services over one OkHttp setup and adapts their RxJava 1 observables for Android
 * callers. A subclass calls createService to get an interface proxy, passes the call's observable
 * to wrapResponse, and subscribes with a Subscriber from toSubscriber. wrapResponse runs the
 * request on the io scheduler, delivers on the main thread, and turns each error it catches into a
 * ChainException with a code string. The Retrofit instance, base URL and service cache are static,
 * so all subclasses of this class share them, while the same-named class in another package keeps
 * its own.
 */
package cosmos;

import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import org.json.JSONException;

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
import app.soltarix.SoltaRixConstants;
import app.log.Logger;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.core.net.interceptor.InterceptorConfig;
import app.core.net.interceptor.LoggingInterceptor;

public abstract class BaseClient {

    public static final String SUCCESS_REQUEST_CODE = "SUCCESS_REQUEST_CODE";

    /**
     * Built lazily by buildRetrofit and set back to null by setBaseUrl and by every createService
     * call with init true; while it is null, the next build reads the current base URL.
     */
    private static Retrofit retrofit;

    /**
     * Default base URL, used whenever the caller passes a null or empty URL; setBaseUrl replaces
     * it for all later builds.
     */
    private static String baseUrl = RemoteDataSource.cacheKeyQ;

    /**
     * Drops the shared Retrofit so the next build uses the new URL; proxies created earlier,
     * including any in the cache, stay bound to the Retrofit they came from.
     */
    public static void setBaseUrl(String originalUrl) {
        BaseClient.baseUrl = originalUrl;
        retrofit = null;
    }

    /**
     * Service proxies keyed by interface class name, filled only on the init-false path of
     * createService. With LruCache's default entry size of one, a capacity of Integer.MAX_VALUE
     * means entries are in practice never evicted by count.
     */
    private static LruCache<String, Object> cache = new LruCache<>(Integer.MAX_VALUE);

    /**
     * Returns the shared Retrofit, creating it only when the field is null, so a URL passed while
     * an instance exists has no effect. Example: with retrofit null and originalUrl "",
     * TextUtils.isEmpty is true and baseUrl is used; with a non-empty originalUrl that URL is
     * used. Retrofit rejects a base URL whose path does not end in a slash.
     */
    private Retrofit buildRetrofit(String originalUrl) {


        if (retrofit == null) {
            LoggingInterceptor mLoggingInterceptor = new LoggingInterceptor("MGX");
            // The log level follows SoltaRixConstants.debugMode, not CosmosConstants.debugMode.
            if (SoltaRixConstants.debugMode) {
                mLoggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            } else {
                mLoggingInterceptor.setLevel(LoggingInterceptor.LogLevel.NONE);
            }
            InterceptorConfig.SslFactoryBuilder sslBuilder = new InterceptorConfig.SslFactoryBuilder();
            // OkHttp retries connection failures and times out connects after 15 seconds; the
            // logger is a network interceptor, so it sees requests as sent on the wire, while the
            // interceptor from SslFactoryBuilder runs at the application level once per call.
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS)
                    .addNetworkInterceptor(mLoggingInterceptor)
                    .addInterceptor(sslBuilder.build()).build();
            // Gson decodes bodies into the declared result types, and the RxJava adapter lets
            // interface methods return rx Observables.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(TextUtils.isEmpty(originalUrl) ? baseUrl : originalUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Default-URL proxy; init is true, so each call makes a new Retrofit and a new proxy.
     */
    protected <T> T createService(Class<T> service) {
        return createService(service, true, null);
    }

    /**
     * Proxy bound to originalUrl for this one call, or to baseUrl if it is empty or null; the
     * Retrofit is dropped afterwards, so later default calls go back to baseUrl.
     */
    protected <T> T createService(Class<T> service, String originalUrl) {
        return createService(service, true, originalUrl);
    }

    // init: build a fresh Retrofit for this call; otherwise reuse a cached service per class
    protected <T> T createService(Class<T> service, boolean init, String originalUrl) {
        Object object;
        if (init) {
            object = buildRetrofit(originalUrl).create(service);
            // Clearing the field right after create means the next call builds again, so a
            // per-call URL does not carry over into later services.
            retrofit = null;
        } else {
            // The lookup ignores originalUrl: a proxy first made with one URL is returned for any
            // later URL.
            object = cache.get(service.getName());
            if (object == null) {
                object = buildRetrofit(originalUrl).create(service);
                cache.put(service.getName(), object);
            }
        }
        return (T) object;
    }

    /**
     * Serializes src with a new Gson as the given type; returns null instead of calling Gson when
     * either argument is null.
     */
    public static String toJson(Object src, Class type) {
        if (src == null) {
            return null;
        }
        if (type == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(src, type);
    }

    /**
     * Returns a raw Observable: a non-null item is emitted and then completed, while an upstream
     * error ends the stream with onError carrying a ChainException.
     */
    protected <T> Observable wrapResponse(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, T>() {
                    @Override
                    public T call(Throwable throwable) {
                        // The error is mapped to one code; only the HTTP, fallback and catch
                        // branches add text, so network and parse errors carry an empty detail.
                        ChainException exception = new ChainException();
                        StringBuilder detail = new StringBuilder();
                        try {
                            // Connection refused, connect or socket timeouts and DNS lookup
                            // failures all map to NETWORK_ERROR.
                            if (throwable instanceof ConnectException
                                    || throwable instanceof ConnectTimeoutException
                                    || throwable instanceof SocketTimeoutException
                                    || throwable instanceof UnknownHostException) {
                                exception.setCode("NETWORK_ERROR");
                            } else if (throwable instanceof HttpException) {
                                // For a non-2xx response the raw error body becomes the detail; if
                                // errorBody is null or reading it throws, control moves to the
                                // catch and the code becomes EXCEPTION_ERROR.
                                ResponseBody body = ((HttpException) throwable).response().errorBody();

                                // string() reads and consumes the whole body, which OkHttp allows
                                // only once.
                                String content = body.string();
                                exception.setCode("REQUEST_ERROR");
                                detail.append(content);

                            } else if (throwable instanceof JsonParseException
                                    || throwable instanceof JSONException
                                    || throwable instanceof JsonSyntaxException
                                    || throwable instanceof JsonSerializer
                                    || throwable instanceof NotSerializableException
                                    || throwable instanceof ParseException) {
                                // Gson, org.json, serialization and text-parse failures map to
                                // PARSE_ERROR with no detail.
                                exception.setCode("PARSE_ERROR");
                            } else {
                                // Any other throwable lands here with its localized message; a
                                // null message is appended as the text "null".
                                exception.setCode("UNKNOW_ERROR");
                                detail.append(throwable.getLocalizedMessage());
                            }
                        } catch (Exception e) {
                            // Reached when the HTTP branch throws while reading the body; the
                            // detail holds that exception's message instead of the body.
                            exception.setCode("EXCEPTION_ERROR");
                            detail.append(e.getLocalizedMessage());
                        }

                        exception.setDetail(detail.toString());

                        // the error travels on as an item and is turned back into onError below
                        return (T) exception;
                    }
                })
                .flatMap(new Func1<T, Observable<?>>() {
                    @Override
                    public Observable<?> call(T response) {

                        // Re-emitting the item inside a new observable lets the marker from
                        // onErrorReturn become a real onError.
                        return Observable.create(new Observable.OnSubscribe<Object>() {

                            @Override
                            public void call(Subscriber sub) {
                                // A ChainException item is raised as onError; any other non-null
                                // item is emitted and then completed.
                                if (response != null && !sub.isUnsubscribed()) {
                                    if (response instanceof ChainException) {
                                        sub.onError((ChainException) response);
                                    } else {
                                        sub.onNext(response);
                                    }
                                } else {
                                    // A null response is still emitted, but the early return skips
                                    // onCompleted for this inner observable.
                                    if (!sub.isUnsubscribed()) {
                                        sub.onNext(response);
                                        return;
                                    }
                                }

                                if (!sub.isUnsubscribed()) {
                                    sub.onCompleted();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Adapts a ResponseCallback to an rx Subscriber: items go to callback.onNext, a ChainException
     * error goes to callback.onSubscribe, and callback.onCompleted follows at most once.
     */
    protected <T> Subscriber toSubscriber(final ResponseCallback callback) {
        return new Subscriber<T>() {
            // Keeps callback.onCompleted to one call even though onNext, onError and the stream's
            // own completion all call onCompleted.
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
                // Only a ChainException reaches the callback as an error; any other throwable is
                // just logged, and the callback then sees only the completion.
                if (e instanceof ChainException) {
                    ChainException exception = (ChainException) e;
                    callback.onSubscribe(exception);
                    Logger.error("EosLog", exception.getMessage());
                } else {
                    Logger.error("Net Exception", e.getMessage());
                }

                // The callback gets onCompleted after an error as well as after success.
                onCompleted();
            }

            @Override
            public void onNext(T t) {
                callback.onNext(t);
                // Each item also triggers callback.onCompleted; it fires only the first time.
                this.onCompleted();
            }
        };
    }
}
