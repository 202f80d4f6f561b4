package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.jsonrpc;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.transaction.TransactionPayload;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON-RPC 2.0 client of a Zilliqa node: one POST per call to the node URL.
 */
public class HttpProvider {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String url;

    public HttpProvider(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Balance and nonce of an address (hex, no 0x).
     */
    public BalanceResult getBalance(String address) throws IOException {
        return GSON.fromJson(call("GetBalance", Collections.singletonList(address)), BalanceResult.class);
    }

    public CreateTxResult createTransaction(TransactionPayload payload) throws IOException {
        return GSON.fromJson(call("CreateTransaction", Collections.singletonList(payload)), CreateTxResult.class);
    }

    private JsonElement call(String method, List<?> params) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("id", "1");
        request.addProperty("jsonrpc", "2.0");
        request.addProperty("method", method);
        request.add("params", GSON.toJsonTree(params));
        Request httpRequest = new Request.Builder().url(url).post(RequestBody.create(JSON, GSON.toJson(request))).build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            if (response.body() == null) {
                throw new IOException("empty response from " + url);
            }
            JsonObject reply = GSON.fromJson(response.body().string(), JsonObject.class);
            if (reply == null) {
                throw new IOException("empty response from " + url);
            }
            if (reply.has("error") && !reply.get("error").isJsonNull()) {
                JsonElement error = reply.get("error");
                throw new IOException(error.isJsonObject() && error.getAsJsonObject().has("message")
                        ? error.getAsJsonObject().get("message").getAsString() : error.toString());
            }
            return reply.get("result");
        }
    }

    public static class BalanceResult {
        private String balance;
        private long nonce;

        public String getBalance() {
            return balance;
        }

        public long getNonce() {
            return nonce;
        }
    }

    public static class CreateTxResult {
        private String Info;
        private String TranID;

        public String getInfo() {
            return Info;
        }

        public String getTranID() {
            return TranID;
        }
    }
}
