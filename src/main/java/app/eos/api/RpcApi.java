/*
 * Base for RPC clients. It lazily builds one Retrofit shared by all subclasses and wraps each call
 * so that it runs on the io scheduler, delivers on the Android main thread, and fails only with a
 * ChainException carrying a category code and detail text. Errors first become a ChainException
 * value inside the stream, and a flatMap then turns them back into onError. createSubscriber
 * adapts the result to a ResponseCallback that sees onCompleted at most once.
 */
package app.eos.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import okhttp3.OkHttpClient;

import rx.Subscriber;
import rx.Observable;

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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.chain.error.ChainException;
import app.log.Logger;
import app.remote.api.RemoteDataSource;
import app.core.net.interceptor.LoggingInterceptor;
import app.core.net.interceptor.InterceptorConfig;
import app.rpc.api.ResponseCallback;

public abstract class RpcApi {

    private static final String JSON_CONTENT_TYPE = "application/json;charset=utf-8";

    /**
     * Static, so every subclass instance shares it. Null means it is rebuilt on the next
     * createService.
     */
    private static Retrofit retrofit;

    private static String baseUrl = RemoteDataSource.cacheE;

    protected <T> T createService(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    public static void setBaseUrl(String baseUrl) {
        RpcApi.baseUrl = baseUrl;
        // Dropping the cached instance forces the next createService to rebuild with this URL,
        // while services created earlier keep the old one. Retrofit rejects a base URL whose path
        // does not end in a slash when it builds.
        retrofit = null;
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            LoggingInterceptor logging = new LoggingInterceptor("MGX");
            //set your desired log level
            if (EosConstants.debugMode) {
                logging.setLevel(LoggingInterceptor.LogLevel.BODY);
            } else {
                logging.setLevel(LoggingInterceptor.LogLevel.NONE);
            }

            InterceptorConfig.SslFactoryBuilder builder = new InterceptorConfig.SslFactoryBuilder();
            // OkHttp retries connection failures, and connects time out after 15 seconds. The
            // logging interceptor sits at network level, while the InterceptorConfig one runs as
            // an application interceptor.
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .addNetworkInterceptor(logging)
                    .addInterceptor(builder.build())
                    .build();

            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static String toJson(Object object, Class type) {
        if(object == null) {
            // Returns Java null, not Gson's "null" text, when either argument is null. A new Gson
            // is made per call.
            return null;
        }
        if(type == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(object, type);
    }

    protected  <T> Observable applyScheduler(Observable<T> observable) {
        // Requests run on the io scheduler and results arrive on the Android main thread. Because
        // onErrorReturn follows observeOn, error classification, including reading an HTTP error
        // body, also runs on the main thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(t -> {
                    // Errors are not rethrown here. A ChainException is returned as if it were a
                    // normal value, and the flatMap below turns it back into onError.
                    StringBuilder detail = new StringBuilder();
                    ChainException chainException = new ChainException();
                    try {
                        // Connection refused, connect or socket timeout, and unknown host all map
                        // to NETWORK_ERROR with empty detail.
                        if (t instanceof ConnectException
                                || t instanceof ConnectTimeoutException
                                || t instanceof SocketTimeoutException
                                || t instanceof UnknownHostException) {
                            chainException.setCode("NETWORK_ERROR");
                        } else if (t instanceof HttpException) {
                            // The node's JSON error body supplies the code from error.code. If the
                            // body has no error or code field, no code is set.
                            String json = ((HttpException) t).response().errorBody().string();
                            org.json.JSONObject jObject = new org.json.JSONObject(json);
                            if (jObject.has("error")) {
                                org.json.JSONObject error = jObject.optJSONObject("error");
                                if (error.has("code")) {
                                    chainException.setCode(error.optString("code"));
                                    if (error.has("details")) {
                                        org.json.JSONArray details = error.optJSONArray("details");

                                        // Messages are joined with no separator, and the last one
                                        // gets a trailing semicolon. For example, messages "a" and
                                        // "b" give "ab;". An empty last message adds no semicolon.
                                        for(int i = 0; i < details.length(); i++){
                                            org.json.JSONObject detailObject = details.optJSONObject(i);
                                            if (detailObject.has("message")) {
                                                String msg = detailObject.optString("message");
                                                if (!TextUtils.isEmpty(msg)) {
                                                    if (i == details.length() - 1) {
                                                        detail.append(String.format("%s;", msg));
                                                    } else {
                                                        detail.append(msg);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (t instanceof JsonParseException
                                || t instanceof org.json.JSONException
                                || t instanceof JsonSyntaxException
                                || t instanceof JsonSerializer
                                || t instanceof NotSerializableException
                                || t instanceof ParseException) {
                            chainException.setCode("PARSE_ERROR");
                        } else {
                            chainException.setCode("UNKNOW_ERROR");
                            detail.append(t.getLocalizedMessage());
                        }
                    } catch (Exception e) {
                        // Any exception while classifying, such as an error body that is not valid
                        // JSON, sets EXCEPTION_ERROR, overriding any code set so far. It also
                        // appends that exception's message after any detail already gathered.
                        chainException.setCode("EXCEPTION_ERROR");
                        detail.append(e.getLocalizedMessage());
                    }
                    chainException.setDetail(detail.toString());
                    return (T) chainException;
                })
                .flatMap(response -> Observable.create(new Observable.OnSubscribe<T>() {
                    @Override
                    public void call(Subscriber<? super T> subscriber) {
                        // A null response is reported as a ChainException with
                        // SUCCESS_REQUEST_CODE and "Network request failed". If the subscriber has
                        // already unsubscribed, nothing is emitted.
                        if(response == null || subscriber.isUnsubscribed()){
                            if (subscriber != null && !subscriber.isUnsubscribed()) {
                                subscriber.onError(new ChainException(SUCCESS_REQUEST_CODE, "Network request failed"));
                                return;
                            }
                        } else {
                            if (response instanceof ChainException) {
                                subscriber.onError((ChainException) response);
                            } else {
                                subscriber.onNext(response);
                            }
                        }

                        // Completion is signalled only while still subscribed, so an unsubscribed
                        // caller receives nothing further.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    }
                }));
    }

    /**
     * Adapts a stream to ResponseCallback. A value goes to callback.onNext, a ChainException goes
     * to callback.onSubscribe, and any other error is only logged. Each path ends in onCompleted.
     */
    protected <T> Subscriber createSubscriber(final ResponseCallback callback) {

        return new Subscriber<T>() {
            // Guards callback.onCompleted so it runs once, because onNext and onError both call
            // onCompleted and the stream later sends its own completion.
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
                onCompleted();
            }

            @Override
            public void onNext(T value) {
                callback.onNext(value);
                onCompleted();
            }
        };
    }

    /**
     * Code given to the ChainException raised when a call yields a null response.
     */
    public static final String SUCCESS_REQUEST_CODE= "SUCCESS_REQUEST_CODE";
}
