/*
 * Base class for Retrofit-backed API clients. Subclasses call createService to get an interface
 * proxy built on an OkHttp client with body logging and a 15-second connect timeout. They pass the
 * call's Observable through wrapWithErrorHandling and can subscribe with wrapSubscriber. The
 * static retrofit field is shared by every subclass and rebuilt lazily; setBaseUrl and each fresh
 * createService clear it. Errors become ChainException values carrying a code string and detail
 * text, delivered on the Android main thread.
 */
package quarenia.service;

import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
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

import app.remote.api.RemoteDataSource;
import app.log.Logger;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.core.net.interceptor.InterceptorConfig;
import app.core.net.interceptor.LoggingInterceptor;

public abstract class BaseApiService {

	public static final String successRequestCode = "SUCCESS_REQUEST_CODE";

	/**
	 * Shared by all instances and subclasses; null means the next getRetrofit builds a new client.
	 */
	private static Retrofit retrofit;
	private static String baseUrl = RemoteDataSource.cacheKeyT;
	/**
	 * Keyed by interface class name; LruCache counts each entry as size one by default, so with
	 * this capacity entries are not evicted in practice.
	 */
	private static LruCache<String, Object> serviceCache = new LruCache<String, Object>(
		Integer.MAX_VALUE);

	/**
	 * Builds only when retrofit is null, so url takes effect only at build time; once built, later
	 * calls get the same instance whatever url they pass.
	 */
	private Retrofit getRetrofit(String url) {
		if (retrofit == null) {
            LoggingInterceptor logging = new LoggingInterceptor("MGX");
            logging.setLevel(LoggingInterceptor.LogLevel.BODY);

            InterceptorConfig.SslFactoryBuilder sslFactoryBuilder = new InterceptorConfig.SslFactoryBuilder();

            OkHttpClient httpClient = new OkHttpClient.Builder()
	                .retryOnConnectionFailure(true)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .addNetworkInterceptor(logging)
                    .addInterceptor(sslFactoryBuilder.build())
                    .build();

            // A null or empty url falls back to the static baseUrl, so getRetrofit("") uses
            // baseUrl.
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(!TextUtils.isEmpty(url) ? url : baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
		}
		return retrofit;
	}

	protected <T> T createService(Class<T> service) {
		return createService(service,true,null);
	}

	protected <T> T createServiceWithUrl(Class<T> service,String url) {
		return createService(service,true,url);
	}

	/**
	 * With newCreate true a proxy is built and retrofit is then cleared, so every such call builds
	 * a new client and honours its url; with false one proxy per interface is reused from
	 * serviceCache, and url matters only on the first miss.
	 */
	protected <T> T createService(final Class<T> service, boolean newCreate, String url) {
		T t = null;
		if (newCreate) {
			t = getRetrofit(url).create(service);
			retrofit = null;
		} else {
			t = (T) serviceCache.get(service.getName());
			if (t == null) {
                t = getRetrofit(url).create(service);
                serviceCache.put(service.getName(), t);
			}
		}

		return t;
	}

	/**
	 * Clearing retrofit makes the next build use the new base URL; proxies already in serviceCache
	 * keep the old one.
	 */
	public static void setBaseUrl(String baseUrl) {
		BaseApiService.baseUrl = baseUrl;
		retrofit = null;
	}

	/**
	 * Returns null when either argument is null; otherwise Gson serializes target as typeClass.
	 */
	public static String toJson(Object target, Class typeClass) {
		if (target == null) {
			return null;
		}
		if (typeClass == null) {
			return null;
		} else {
            return new Gson().toJson(target, typeClass);
		}
	}

	/**
	 * Subscribes on the io scheduler and delivers on the main thread. onErrorReturn first turns
	 * any error into a ChainException item, then flatMap raises that item through onError, so
	 * subscribers never see the raw throwable.
	 */
	protected <T> Observable wrapWithErrorHandling(Observable<T> observable) {
		return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.onErrorReturn(throwable -> {
					ChainException chainException = new ChainException();
                    StringBuilder builder = new StringBuilder();
					try {

                        if (throwable instanceof ConnectException
                                || throwable instanceof ConnectTimeoutException
                                || throwable instanceof SocketTimeoutException
                                || throwable instanceof UnknownHostException) {
							// Connection and timeout failures leave the detail empty.
							chainException.setCode("NETWORK_ERROR");
                        } else if (throwable instanceof HttpException) {
                            // The error body must be JSON, or the JSONObject constructor throws
                            // and the catch below records EXCEPTION_ERROR. Example: body
                            // {"code":5,"message":"bad"} gives code "5" and detail "bad".
                            String content = ((HttpException) throwable).response().errorBody().string();
                            org.json.JSONObject jsonObjectWrapper = new org.json.JSONObject(content);
                            if (jsonObjectWrapper.has("message")) {
                                builder.append(jsonObjectWrapper.optString("message"));
                            } else {
                                builder.append(content);
                            }
                            if (jsonObjectWrapper.has("code")) {
                                // optInt yields 0 for a non-numeric code, giving "0".
                                chainException.setCode(String.valueOf(jsonObjectWrapper.optInt("code")));
                            } else {
                                chainException.setCode("EXCEPTION_ERROR");
                            }
                        } else if (throwable instanceof JsonParseException
                                || throwable instanceof org.json.JSONException
                                || throwable instanceof JsonSyntaxException
                                || throwable instanceof JsonSerializer
                                || throwable instanceof NotSerializableException
                                || throwable instanceof ParseException) {
                            chainException.setCode("PARSE_ERROR");
                        } else {
                            chainException.setCode("UNKNOW_ERROR");
                            builder.append(throwable.getLocalizedMessage());
                        }

					} catch (Exception e) {
						chainException.setCode("EXCEPTION_ERROR");
                        builder.append(e.getLocalizedMessage());
                    }

                    chainException.setDetail(builder.toString());
					// The cast only lets the ChainException travel down the stream as an item of
					// type T; flatMap below checks for it.
					return (T) chainException;
			}).flatMap(o -> {
					// an error result becomes onError, anything else is passed on as data
					return Observable.create(new Observable.OnSubscribe<T>() {
						@Override public void call(Subscriber<? super T> subscriber) {
							// A ChainException item becomes onError and any other non-null item is
							// emitted; a null item goes out through onNext and returns without
							// onCompleted.
							if (o != null && !subscriber.isUnsubscribed()) {
								if (o instanceof ChainException) {
									subscriber.onError((ChainException) o);
								} else {
									subscriber.onNext(o);
								}
							} else {
								if (!subscriber.isUnsubscribed()) {
									subscriber.onNext(o);
									return;
								}
							}
							if (!subscriber.isUnsubscribed()) {
								subscriber.onCompleted();
							}
						}
					});
			});
	}

	/**
	 * Adapts a ResponseCallback: every item and every error is followed by a call to the
	 * callback's onCompleted, so it runs after each item and again at stream end.
	 */
	protected <T> Subscriber wrapSubscriber(final ResponseCallback responseCallback) {
		return new Subscriber<T>() {
			@Override public void onCompleted() {
				responseCallback.onCompleted();
			}

			@Override public void onError(Throwable e) {
				if (e instanceof ChainException) {
					ChainException exception = (ChainException) e;
					// ChainException errors reach the callback through onSubscribe; other
					// throwables are only logged.
					responseCallback.onSubscribe(exception);
					Logger.error("EosLog", exception.getMessage());
				} else {
					Logger.error("Net Exception", e.getMessage());
				}
				onCompleted();
			}

			@Override public void onNext(T t) {
				responseCallback.onNext(t);
				onCompleted();
			}
		};
	}
}
