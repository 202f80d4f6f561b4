package com.melnetix.module.common.utils;

import org.web3j.protocol.http.HttpService;

import okhttp3.OkHttpClient;

/**
 * JSON-RPC over HTTP to one node URL.
 */
public class HttpRpcClient extends HttpService {

    /**
     * @param includeRawResponses keep each reply's raw JSON on the decoded response
     */
    public HttpRpcClient(String url, OkHttpClient httpClient, boolean includeRawResponses) {
        super(url, httpClient, includeRawResponses);
    }

    public HttpRpcClient(String url, boolean includeRawResponses) {
        super(url, includeRawResponses);
    }
}
