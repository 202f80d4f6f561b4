package com.melnetix.module.common.utils.flow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of a Flow access node's REST interface (/v1): accounts, the latest sealed block and
 * transaction submission.
 */
public class FlowAccessApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String baseUrl;
    private final OkHttpClient client;

    public FlowAccessApi(String url) {
        this(url, new OkHttpClient());
    }

    public FlowAccessApi(String url, OkHttpClient client) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.baseUrl = base.endsWith("/v1") ? base : base + "/v1";
        this.client = client;
    }

    public FlowAccount getAccountAtLatestBlock(FlowAddress address) {
        JsonObject json = get("/accounts/" + address.getBase16Value() + "?block_height=sealed&expand=keys")
                .getAsJsonObject();
        List<FlowAccountKey> keys = new ArrayList<>();
        if (json.has("keys") && json.get("keys").isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray("keys")) {
                JsonObject key = element.getAsJsonObject();
                keys.add(new FlowAccountKey(
                        key.get("index").getAsInt(),
                        new FlowPublicKey(key.get("public_key").getAsString()),
                        SignatureAlgorithm.fromId(key.get("signing_algorithm").getAsString()),
                        HashAlgorithm.fromId(key.get("hashing_algorithm").getAsString()),
                        key.get("weight").getAsInt(),
                        key.get("sequence_number").getAsLong(),
                        key.has("revoked") && key.get("revoked").getAsBoolean()));
            }
        }
        BigDecimal balance = new BigDecimal(json.get("balance").getAsString()).movePointLeft(8);
        return new FlowAccount(new FlowAddress(json.get("address").getAsString()), balance, keys);
    }

    public FlowBlockHeader getLatestBlockHeader() {
        JsonArray blocks = get("/blocks?height=sealed").getAsJsonArray();
        JsonObject header = blocks.get(0).getAsJsonObject().getAsJsonObject("header");
        return new FlowBlockHeader(
                FlowId.of(header.get("id").getAsString()),
                FlowId.of(header.get("parent_id").getAsString()),
                header.get("height").getAsLong());
    }

    public FlowId sendTransaction(FlowTransaction transaction) {
        JsonObject json = post("/transactions", transaction.toJson()).getAsJsonObject();
        return FlowId.of(json.get("id").getAsString());
    }

    private JsonElement get(String path) {
        return execute(new Request.Builder().url(baseUrl + path).get().build());
    }

    private JsonElement post(String path, JsonObject body) {
        return execute(new Request.Builder().url(baseUrl + path)
                .post(RequestBody.create(JSON, body.toString())).build());
    }

    private JsonElement execute(Request request) {
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new FlowException(response.code(), body);
            }
            return new JsonParser().parse(body);
        } catch (IOException e) {
            throw new FlowException(-1, e.getMessage());
        }
    }

    public static class FlowException extends RuntimeException {

        private final int code;

        public FlowException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
