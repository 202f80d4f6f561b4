package app.http.request;

import com.google.gson.Gson;
import com.melnetix.module.common.http.cache.model.CacheMode;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * One GET of a full URL. The reply body is delivered as text, or parsed from JSON into the asked
 * type; a reply with an error status fails with an HttpException carrying its body.
 */
public class GetRequest {

    private final OkHttpClient client;
    private final String url;
    private CacheMode cacheMode = CacheMode.DEFAULT;

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public GetRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> execute(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request.Builder builder = new Request.Builder().url(url).get();
            if (cacheMode == CacheMode.NO_CACHE) {
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            }
            Response response = client.newCall(builder.build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                ResponseBody buffered = ResponseBody.create(body.contentType(), body.bytes());
                throw new HttpException(retrofit2.Response.error(buffered, response));
            }
            String text = body == null ? "" : body.string();
            if (type == String.class) {
                return (T) text;
            }
            return new Gson().fromJson(text, type);
        }).subscribeOn(Schedulers.io());
    }
}
