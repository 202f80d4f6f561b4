/*
 * Sends Harmony JSON-RPC calls through the single web3j HttpService chosen at construction. Each
 * query method packs its arguments into a positional parameter list, pairs it with a method name
 * from HarmonyRpcMethods and a response class, and returns the web3j Request as an rx Observable.
 * buildCallRequest and buildRequest instead return the unsent Request, which leaves the caller to
 * send it.
 */
package com.melnetix.module.common.utils.harmony;

import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.BALANCE;
import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.BLOCK_NUMBER;
import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.EMPTY;
import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.PEER_COUNT;
import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.PROTOCOL_VERSION;
import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.SEND_RAW_TRANSACTION;
import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.SHARDING_STRUCTURE;
import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.TRANSACTION_COUNT;
import static com.melnetix.module.common.utils.harmony.HarmonyRpcMethods.TRANSACTION_RECEIPT;

import com.melnetix.module.common.bean.harmony.HmyResponse;
import com.melnetix.module.common.bean.harmony.ShardingStructure;

import rx.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.protocol.core.Request;
import org.web3j.protocol.http.HttpService;

import app.util.hex.HexCodec;

public class HarmonyRpcClient {

    /**
     * Shared by every request this client builds; it is final, so the endpoint is fixed for the
     * client's lifetime.
     */
    private final HttpService service;
    public HarmonyRpcClient() {
        this.service = new HttpService(EMPTY);
    }

    public Observable<HmyResponse> getBalance(final String address) {
        // The second parameter is the block tag, so the balance is read as of the latest block.
        final List<Object> params = Arrays.<Object>asList(address, "latest");
        return new Request<>(BALANCE, params, service, HmyResponse.class)
                .observable();
    }

    /**
     * Account nonce query, using the same address plus latest-block parameter layout as
     * getBalance.
     */
    public Observable<HmyResponse> getTransactionCount(final String address) {
        final List<Object> params = Arrays.<Object>asList(address, "latest");
        return new Request<>(TRANSACTION_COUNT, params, service, HmyResponse.class)
                .observable();
    }


    public Observable<HmyResponse> getProtocolVersion() {
        final List<Object> params = Collections.<Object>singletonList("latest");
        return new Request<>(PROTOCOL_VERSION, params, service, HmyResponse.class)
                .observable();
    }

    public Observable<HmyResponse> sendRawTransaction(final String rawTransaction) {
        final List<Object> params = Collections.<Object>singletonList(rawTransaction);
        return new Request<>(SEND_RAW_TRANSACTION, params, service, HmyResponse.class)
                .observable();
    }

    public Observable<HmyResponse> sendEmptyRequest() {
        final List<Object> params = Collections.emptyList();
        return new Request<>(EMPTY, params, service, HmyResponse.class)
                .observable();
    }

    public Observable<HmyResponse> getBlockNumber() {
        final List<Object> params = Collections.emptyList();
        return new Request<>(BLOCK_NUMBER, params, service, HmyResponse.class)
                .observable();
    }
    public Observable<HmyResponse> getPeerCount() {
        final List<Object> params = Collections.emptyList();
        return new Request<>(PEER_COUNT, params, service, HmyResponse.class)
                .observable();
    }
    public Observable<HmyResponse> getTransactionReceipt(final String txId) {

        final List<Object> params = Collections.<Object>singletonList(txId);
        return new Request<>(TRANSACTION_RECEIPT, params, service, HmyResponse.class)
                .observable();

    }

    /**
     * The only call decoded as ShardingStructure rather than HmyResponse, so its Observable emits
     * that type.
     */
    public Observable<ShardingStructure> getShardingStructure() {

        final List<Object> params = Collections.emptyList();
        return new Request<>(SHARDING_STRUCTURE, params, service, ShardingStructure.class)
                .observable();

    }


    /**
     * Uses the given HttpService as is for all requests.
     */
    public HarmonyRpcClient(final HttpService service) {
        this.service = service;
    }

    public HarmonyRpcClient(final String url) {
        this.service = new HttpService(url);
    }

    /**
     * includeRawResponses is passed to web3j's HttpService, which then keeps the raw response text
     * alongside the parsed result.
     */
    public HarmonyRpcClient(final String url, final boolean includeRawResponses) {
        this.service = new HttpService(url, includeRawResponses);
    }

    /**
     * Builds a call request from from and to whose data field is methodId followed by one 32-byte
     * slot holding the from address right-aligned.
     */
    public Request<?, HmyResponse> buildCallRequest(
            final String from,
            final String to
            ) {

        final Map<String, String> params = new HashMap<>();
        params.put("from", from);
        params.put("", to);
        params.put("", EMPTY);
        params.put("gasPrice", EMPTY);
        params.put("value", EMPTY);

        byte[] address = Hex.decode(HexCodec.stripHexPrefix(from));
        byte[] methodId = Hex.decode(EMPTY);

        // data starts zero-filled, so every byte of the 32-byte slot that the address does not
        // overwrite stays zero.
        byte[] data = new byte[methodId.length + 32];
        System.arraycopy(methodId, 0, data, 0, methodId.length);

        // Right-aligns the address in data: a 20-byte address lands at data.length - 20, which
        // leaves 12 zero bytes ahead of it in the slot. The offset is floored at 0.
        int offsetInner = data.length - address.length;
        offsetInner = offsetInner < 0 ? 0 : offsetInner;
        System.arraycopy(address, 0, data, offsetInner, address.length);

        final String dataStr = EMPTY + Hex.toHexString(data);
        params.put("data", dataStr);

        return buildRequest(params);
    }

    /**
     * Wraps the call object in a list with the latest block tag; the returned Request is not sent
     * here.
     */
    public Request<?, HmyResponse> buildRequest(
            final Map<String, String> params) {

        final List<Object> params_ = Arrays.<Object>asList(params, "latest");
        return new Request<>(EMPTY, params_, service, HmyResponse.class);
    }
}
