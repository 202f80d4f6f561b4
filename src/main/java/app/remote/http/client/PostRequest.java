package app.remote.http.client;

import com.google.gson.Gson;

import app.http.HttpClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * One POST of a JSON body to a full URL, on the shared HTTP client. The reply body is delivered as
 * text, or parsed from JSON into the asked type; a reply with an error status fails with an
 * HttpException carrying its body.
 */
public class PostRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final String url;
    private String json = "";

    public PostRequest(String url) {
        this.client = HttpClient.getOkHttpClient();
        this.url = url;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> execute(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
            Response response = client.newCall(request).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                ResponseBody errorBody = ResponseBody.create(body.contentType(), body.bytes());
                throw new HttpException(retrofit2.Response.error(errorBody, response));
            }
            String text = body == null ? "" : body.string();
            if (type == String.class) {
                return (T) text;
            }
            return new Gson().fromJson(text, type);
        }).subscribeOn(Schedulers.io());
    }
}
