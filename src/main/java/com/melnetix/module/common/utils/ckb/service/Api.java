package com.melnetix.module.common.utils.ckb.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnetix.module.common.bean.ckb.CellsParamsBean;
import com.melnetix.module.common.bean.ckb.DescBean;
import com.melnetix.module.common.bean.ckb.GetCellsCapacity;
import com.melnetix.module.common.bean.ckb.type.transaction.Transaction;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** JSON-RPC client of a CKB node, or of its indexer when built with the indexer's URL. */
public class Api {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final String url;
    private final boolean isDebug;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public Api(String url) {
        this(url, false);
    }

    public Api(String url, boolean isDebug) {
        this.url = url;
        this.isDebug = isDebug;
    }

    private JsonElement call(String method, Object... params) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("id", NEXT_ID.getAndIncrement());
        request.addProperty("jsonrpc", "2.0");
        request.addProperty("method", method);
        JsonArray array = new JsonArray();
        for (Object param : params) {
            array.add(gson.toJsonTree(param));
        }
        request.add("params", array);
        if (isDebug) {
            Log.d("ckb", request.toString());
        }
        Request httpRequest = new Request.Builder().url(url)
                .post(RequestBody.create(JSON, request.toString())).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (isDebug) {
                Log.d("ckb", body);
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ": " + body);
            }
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            if (json.has("error") && !json.get("error").isJsonNull()) {
                throw new IOException(json.get("error").toString());
            }
            return json.get("result");
        }
    }

    public String getTipBlockNumber() throws IOException {
        return call("get_tip_block_number").getAsString();
    }

    public JsonObject getBlockByNumber(String blockNumber) throws IOException {
        return call("get_block_by_number", blockNumber).getAsJsonObject();
    }

    public DescBean getCells(CellsParamsBean searchKey, String order, String limit) throws IOException {
        return gson.fromJson(call("get_cells", searchKey, order, limit), DescBean.class);
    }

    public GetCellsCapacity getCellsCapacity(CellsParamsBean searchKey) throws IOException {
        return gson.fromJson(call("get_cells_capacity", searchKey), GetCellsCapacity.class);
    }

    public String sendTransaction(Transaction transaction) throws IOException {
        return call("send_transaction", transaction).getAsString();
    }
}
