/*
 * Builds web3j Request objects for Ethereum JSON-RPC calls, all bound to the one HttpRpcClient
 * held in service. Each method pairs a method name from RpcMethods with a parameter list and
 * EthResponse as the result type. Nothing is sent until the caller sends the returned Request. The
 * constructors and setUrl decide which client later Requests use. getTokenBalance is the only
 * method that computes its params: it assembles the call data itself and passes it through
 * call(Map).
 */
package com.melnetix.module.common.utils.ethrpc;

import com.melnetix.module.common.bean.EthResponse;
import com.melnetix.module.common.utils.HttpRpcClient;
import com.melnetix.module.common.utils.crypto2.AddressUtils;

import okhttp3.OkHttpClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.protocol.core.Request;

public class EthRequests {

    /**
     * Every Request built from now on captures this reference. Replacing it through setUrl does
     * not affect Requests that already exist.
     */
    private HttpRpcClient service;

    public EthRequests(String url) {
        // Uses the same client setup as setUrl, so this path and setUrl both log bodies and share
        // the timeouts.
        service = new HttpRpcClient(url, createHttpClient(), false);
    }

    public EthRequests(String url, boolean onlyReturnRequestParams) {
        // createHttpClient is not called here, so its logging interceptor and 60-second timeouts
        // are not applied by this class.
        service = new HttpRpcClient(url, onlyReturnRequestParams);
    }

    public EthRequests(HttpRpcClient service) {
        // Takes a caller-built client as it is; no interceptor or timeouts are added.
        this.service = service;
    }

    /**
     * 构造http client.
     *
     * @return 返回http client.
     */
    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of each request and response. That includes
        // the signed transaction strings passed to sendRawTransaction.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        // Connecting, reading and writing each time out after 60 seconds.
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /**
     * 更换url
     */
    public void setUrl(String url) {
        // Requests built before this call still hold the previous client, because each Request
        // keeps the service reference it was given.
        this.service = new HttpRpcClient(url, createHttpClient(), false);
    }

    public Request<?, EthResponse> getBlockNumber() {
        return new Request<>(
                RpcMethods.ETH_BLOCK_NUMBER,
                Collections.emptyList(),
                service,
                EthResponse.class);
    }

    /**
     * Get the balance of an Ether address
     *
     * @param address to check for balance
     * @return 余额
     */
    public Request<?, EthResponse> getBalance(String address) {
        // "latest" is the block tag, so the balance is read at the newest block the node knows.
        return new Request<>(
                RpcMethods.ETH_GET_BALANCE,
                Arrays.asList(address, "latest"),
                service,
                EthResponse.class);
    }

    /**
     * 获取eth连接节点数量
     */
    public Request<?, EthResponse> getPeerCount() {
        return new Request<>(
                RpcMethods.NET_PEER_COUNT,
                Collections.emptyList(),
                service,
                EthResponse.class);
    }


    /**
     * 网络id net_version
     *
     * @return ethereum network id
     */
    public Request<?, EthResponse> getNetVersion() {
        return new Request<>(
                RpcMethods.NET_VERSION,
                Collections.emptyList(),
                service,
                EthResponse.class);
    }

    /**
     * 方法名为空的请求
     */
    public Request<?, EthResponse> emptyRequest() {
        return new Request<>(
                "",
                Collections.emptyList(),
                service,
                EthResponse.class);
    }

    /**
     * The string is sent unchanged as the first param, followed by the "latest" block tag.
     */
    public Request<?, EthResponse> call(String data) {
        return new Request<>(
                RpcMethods.ETH_CALL,
                Arrays.asList(data, "latest"),
                service,
                EthResponse.class);
    }

    /**
     * The map is serialized as the JSON call object; getTokenBalance fills it with from, to and
     * data keys.
     */
    public Request<?, EthResponse> call(Map<String, String> data) {
        return new Request<>(
                RpcMethods.ETH_CALL,
                Arrays.asList(data, "latest"),
                service,
                EthResponse.class);
    }

    /**
     * eth_getTransactionCount to get an account's nonce
     *
     * @param address eth address
     */
    public Request<?, EthResponse> getTransactionCount(String address) {
        return new Request<>(
                RpcMethods.ETH_GET_TRANSACTION_COUNT,
                Arrays.asList(address, "latest"),
                service,
                EthResponse.class);
    }

    /**
     * 广播一个由签名交易构成的原创交易 eth_sendRawTransaction
     *
     * @param signedTx 签名交易.
     * @return txhash.
     */
    public Request<?, EthResponse> sendRawTransaction(String signedTx) {
        return new Request<>(
                RpcMethods.ETH_SEND_RAW_TRANSACTION,
                Collections.singletonList(signedTx),
                service,
                EthResponse.class);
    }

    public Request<?, EthResponse> broadcastRawTransaction(String tx) {
        // Builds a request identical to sendRawTransaction's, with the tx string as the only
        // param.
        return new Request<>(
                RpcMethods.ETH_SEND_RAW_TRANSACTION,
                Collections.singletonList(tx),
                service,
                EthResponse.class);
    }

    public Request<?, EthResponse> estimateGas(Map<String, Object> transaction) {
        // The whole transaction map is the single param; no block tag is added.
        return new Request<>(
                RpcMethods.ETH_ESTIMATE_GAS,
                Collections.singletonList(transaction),
                service,
                EthResponse.class);
    }

    public Request<?, EthResponse> getGasPrice() {
        return new Request<>(
                RpcMethods.ETH_GAS_PRICE,
                Collections.emptyList(),
                service,
                EthResponse.class);
    }

    public Request<?, EthResponse> getTokenBalance(String address, String contractAddress) {

        // from and to become the call object's sender and target contract; data is added below.
        Map<String, String> map = new HashMap<>();
        map.put("from", address);
        map.put("to", contractAddress);
        // balanceOf(address): 4字节方法签名 + 右对齐到32字节的地址
        byte[] addressBytes = Hex.decode(AddressUtils.stripHexPrefix(address));
        byte[] methodIDBytes = Hex.decode("70a08231");
        byte[] dataBuff = new byte[methodIDBytes.length + 32];
        System.arraycopy(methodIDBytes, 0, dataBuff, 0, methodIDBytes.length);
        // For a 20-byte address, dataBuff is 4 + 32 = 36 bytes, so startPos = 16. Bytes 4 to 15
        // stay zero and the address fills bytes 16 to 35.
        int startPos = dataBuff.length - addressBytes.length;
        // The clamp keeps the offset non-negative. An address longer than 36 bytes still makes the
        // copy throw IndexOutOfBoundsException.
        startPos = startPos < 0 ? 0 : startPos;
        System.arraycopy(addressBytes, 0, dataBuff, startPos, addressBytes.length);
        // 36 bytes give "0x" followed by 72 hex digits.
        String hexData = "0x" + Hex.toHexString(dataBuff);
        map.put("data", hexData);
        return call(map);
    }

    public Request<?, EthResponse> getBlockByNumber(boolean full) {
        // Per the JSON-RPC convention, full = true asks for full transaction objects in the block
        // and false asks for transaction hashes only.
        return new Request<>(
                RpcMethods.ETH_GET_BLOCK_BY_NUMBER,
                Arrays.asList("latest", full),
                service,
                EthResponse.class);
    }
}
