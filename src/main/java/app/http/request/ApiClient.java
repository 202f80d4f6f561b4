package app.http.request;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * A Retrofit client for one base URL. Service calls made through it run on the io pool.
 */
public class ApiClient {

    private final Retrofit retrofit;

    private ApiClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> toObservable(Observable<T> observable) {
        return call(observable);
    }

    public static class Builder {

        private final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        public Builder(OkHttpClient client) {
            retrofitBuilder.client(client);
        }

        public Builder baseUrl(String baseUrl) {
            retrofitBuilder.baseUrl(baseUrl);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            retrofitBuilder.addConverterFactory(factory);
            return this;
        }

        public ApiClient build() {
            retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            return new ApiClient(retrofitBuilder.build());
        }
    }
}
