/*
 * Builds JSON-RPC calls for a node API on a web3j HttpService and returns each as an Rx Observable
 * of the typed response. Every method wraps a fixed method name and a positional parameter list
 * into a web3j Request bound to the one shared HttpService, so endpoint and headers are common to
 * all calls. Constructors either accept a service or create one from a URL, and those given a
 * token install it as the Authorization header through addAuthHeader.
 */
package com.melnetix.module.common.utils.b2;

import android.text.TextUtils;

import com.melnetix.module.common.bean.dalritor.DalriTorMessage;
import com.melnetix.module.common.bean.dalritor.DalriTorPendingResponse;
import com.melnetix.module.common.bean.dalritor.DalriTorResponse;
import com.melnetix.module.common.bean.dalritor.FileObjectResponse;
import com.melnetix.module.common.bean.dalritor.DalritorGasFeeBean;

import rx.Observable;

import java.util.Arrays;
import java.util.Collections;

import org.web3j.protocol.http.HttpService;

public class DalritorApi {
    /**
     * Final and shared by every request; a header added to it applies to all later calls,
     * including other users of a passed-in instance.
     */
    private  final HttpService httpService;

    public DalritorApi(HttpService httpService) {
        this.httpService = httpService;
    }

    /**
     * Single positional parameter: the cid.
     */
    public Observable<DalriTorPendingResponse> getPendingFilter(String cid) {
        return new org.web3j.protocol.core.Request<>("Dalritor.MpoolPendingFilter",
               Collections.singletonList(cid),
               httpService,
               DalriTorPendingResponse.class).observable();
    }

    /**
     * Dalritor.MpoolGetNonce 获取nonce
     */
    public Observable<DalriTorResponse> getNonce(String from) {
        return new org.web3j.protocol.core.Request<>("Dalritor.MpoolGetNonce",
                Collections.singletonList(from),
                httpService,
                DalriTorResponse.class).observable();
    }

    /**
     * Takes the queried address as the only parameter.
     */
    public Observable<DalriTorResponse> getWalletBalance(String from) {
        return new org.web3j.protocol.core.Request<>("Dalritor.WalletBalance",
               Collections.singletonList(from),
               httpService,
               DalriTorResponse.class).observable();
    }
    /**
     * 添加全局HEADER
     */
    public void addAuthHeader(String bearerToken) {
        // Skips the header when there is no service or the token is null or empty; otherwise the
        // value is sent exactly as given, with no prefix added.
        if (httpService != null && !TextUtils.isEmpty(bearerToken)) {
            httpService.addHeader("Authorization", bearerToken);
        }
    }

    /**
     * The filscan-prefixed methods use the same endpoint and headers as the Dalritor ones.
     */
    public Observable<DalriTorResponse> getMessagesByAddress(String from) {
        return new org.web3j.protocol.core.Request<>("filscan.MessageByAddress",
                Collections.singletonList(from),
                httpService,
                DalriTorResponse.class).observable();
    }

    public Observable<DalriTorResponse> getMessageDetails(String cid) {
        return new org.web3j.protocol.core.Request<>("filscan.MessageDetails",
                Collections.singletonList(cid),
                httpService,
                DalriTorResponse.class).observable();
    }

    public Observable<FileObjectResponse> pushMessage(DalriTorMessage dalriTorMessage) {
        return new org.web3j.protocol.core.Request<>("Dalritor.MpoolPush",
                Collections.singletonList(dalriTorMessage),
                httpService,
                FileObjectResponse.class).observable();
    }

    /**
     * An empty list serializes as an empty params array.
     */
    public Observable<FileObjectResponse> getChainHead() {
        return new org.web3j.protocol.core.Request<>("Dalritor.ChainHead",
                Collections.emptyList(),
                httpService,
                FileObjectResponse.class).observable();
    }
    public Observable<FileObjectResponse> getChainBlock() {
        return new org.web3j.protocol.core.Request<>("Dalritor.ChainGetBlock",
                Collections.emptyList(),
                httpService,
                FileObjectResponse.class).observable();
    }

    /**
     * singletonList(null) sends one null parameter, not an empty array as getChainHead does.
     */
    public Observable<DalriTorResponse> getPendingMessages() {
        return new org.web3j.protocol.core.Request<>("Dalritor.MpoolPending",
                Collections.singletonList(null),
                httpService,
                DalriTorResponse.class).observable();
    }

    /**
     * Header setup runs after the final field is assigned because addAuthHeader reads it.
     */
    public DalritorApi(HttpService httpService, String accessToken) {
        this.httpService = httpService;
        addAuthHeader(accessToken);
    }

    public Observable<DalriTorResponse> sendEmptyRequest() {
        return new org.web3j.protocol.core.Request<>("",
                Collections.emptyList(),
                httpService,
                DalriTorResponse.class).observable();
    }

    /**
     * Parameters are positional and fixed in order: the fee bean, 10, then null.
     */
    public Observable<DalriTorResponse> estimateGasFeeCap(DalritorGasFeeBean dalritorGasFeeBean) {
        return new org.web3j.protocol.core.Request<>("Dalritor.GasEstimateFeeCap",
                Arrays.asList(
                        dalritorGasFeeBean,
                        10,
                        null), httpService, DalriTorResponse.class).observable();
    }

    public Observable<DalriTorResponse> estimateGasLimit(DalriTorMessage.MessageBean dalriTorMessage) {
        return new org.web3j.protocol.core.Request<>("Dalritor.GasEstimateGasLimit",
                Arrays.asList(
                        dalriTorMessage,
                        null), httpService, DalriTorResponse.class).observable();
    }

    /**
     * Positional parameters in order: 2, the sender address, the gas limit, then null.
     */
    public Observable<DalriTorResponse> estimateGasPremium(String fromAddress, int gasLimit) {
        return new org.web3j.protocol.core.Request<>("Dalritor.GasEstimateGasPremium",
                Arrays.asList(
                        2,
                        fromAddress,
                        gasLimit,
                        null), httpService, DalriTorResponse.class).observable();
    }

    public DalritorApi(String rpcUrl, String accessToken) {
        this.httpService = new HttpService(rpcUrl);
        addAuthHeader(accessToken);
    }

    /**
     * includeRawResponses is passed straight to the HttpService constructor.
     */
    public DalritorApi(String rpcUrl, boolean includeRawResponses, String accessToken) {
        this.httpService = new HttpService(rpcUrl,includeRawResponses);
        addAuthHeader(accessToken);
    }
}
