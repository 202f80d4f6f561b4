/*
 * Sends JSON-RPC 2.0 calls over OkHttp without web3j's request layer. Each call builds an
 * RpcRequestBean from the version, method name, positional params and an id from a counter shared
 * by every instance. It serializes that bean with Gson and POSTs it to endpointUrl with the token
 * as Authorization header. sendRequest hands the raw response to an OkHttp Callback, while
 * getPendingMessages and pushMessage wrap a blocking call in a web3j RemoteCall and expose it as
 * an Observable.
 */
package com.melnetix.module.common.utils.b2;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.dalritor.DalriTorMessage;
import com.melnetix.module.common.bean.dalritor.PendingBean;
import com.melnetix.module.common.bean.dalritor.RpcRequestBean;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Callback;
import okhttp3.ResponseBody;

import rx.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.web3j.protocol.core.RemoteCall;
import org.web3j.utils.Async;

public class DalritorRpcClient {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Static, so ids rise across all clients in the process, starting at 0; getAndIncrement keeps
     * them unique across threads.
     */
    private static AtomicLong REQUEST_ID_COUNTER = new AtomicLong(0L);

    private String endpointUrl;
    private String authToken;
    private OkHttpClient httpClient;
    private String JSON_RPC_VERSION = "2.0";

    public DalritorRpcClient(String txNodeUrl,String authToken) {
        this(null, txNodeUrl,authToken);

    }

    /**
     * Default client built only when none is injected: 6 s to connect, 20 s to read or write.
     */
    private void initHttpClient(){
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(6000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * An injected client is used as is, with its own timeouts; authToken must be non-null because
     * Headers.of rejects null values when each request is built.
     */
    public DalritorRpcClient(OkHttpClient okHttpClient, String endpointUrl, String authToken) {
        if (okHttpClient != null) {
            this.httpClient = okHttpClient;
        } else {
            initHttpClient();
        }

        this.endpointUrl = endpointUrl;
        this.authToken = authToken;
    }

    public <S> void sendRequest(String method, List<S> params, Callback callback) {
        Gson gson = new Gson();
        RpcRequestBean<S> rpcRequestBean = new RpcRequestBean<>(JSON_RPC_VERSION, method, params, REQUEST_ID_COUNTER.getAndIncrement());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authToken);
        gson.toJson(rpcRequestBean);
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, new Gson().toJson(rpcRequestBean));
        Request request = new Request.Builder()
                .url(endpointUrl)
                .headers(Headers.of(headers))
                .post(requestBody)
                .build();
        // Asynchronous: the callback runs on OkHttp's dispatcher thread and owns reading and
        // closing the response body.
        this.httpClient.newCall(request).enqueue(callback);
    }

    public Observable<PendingBean> getPendingMessages() {
        // Sends one null parameter, matching DalritorApi.getPendingMessages.
        RpcRequestBean<String> rpcRequestBean = new RpcRequestBean<>(JSON_RPC_VERSION, "Dalritor.MpoolPending", Collections.singletonList(null), REQUEST_ID_COUNTER.getAndIncrement());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authToken);
        new Gson().toJson(rpcRequestBean);
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, new Gson().toJson(rpcRequestBean));
        Request request = new Request.Builder()
                .url(endpointUrl)
                .headers(Headers.of(headers))
                .post(requestBody)
                .build();
        RemoteCall<PendingBean> remoteCall = new RemoteCall<>(new Callable<PendingBean>() {
            @Override
            public PendingBean call() throws Exception {

                // Async.run executes the HTTP call on web3j's executor and get() blocks the
                // subscribing thread until it finishes; failures surface wrapped in an
                // ExecutionException.
                return Async.run(new Callable<PendingBean>() {
                    @Override
                    public PendingBean call() throws Exception {
                        // string() reads the whole body and closes it before Gson maps the JSON to
                        // PendingBean.
                        String json = httpClient.newCall(request).execute().body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(json, PendingBean.class);
                    }
                }).get();
            }
        });
        return remoteCall.observable();
    }

    public Observable<ResponseBody> pushMessage(DalriTorMessage dalriTorMessage) {
        RpcRequestBean<DalriTorMessage> rpcRequestBean = new RpcRequestBean<>(JSON_RPC_VERSION, "Dalritor.MpoolPush", Collections.singletonList(dalriTorMessage), REQUEST_ID_COUNTER.getAndIncrement());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authToken);
        new Gson().toJson(rpcRequestBean);
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, new Gson().toJson(rpcRequestBean));
        Request request = new Request.Builder()
                .url(endpointUrl)
                .headers(Headers.of(headers))
                .post(requestBody)
                .build();
        RemoteCall<ResponseBody> remoteCall = new RemoteCall<>(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {

                return Async.run(new Callable<ResponseBody>() {
                    @Override
                    public ResponseBody call() throws Exception {
                        // The body is returned unread and still open, so the subscriber must
                        // consume or close it.
                        return httpClient.newCall(request).execute().body();
                    }
                }).get();
            }
        });
        return remoteCall.observable();
    }
}
