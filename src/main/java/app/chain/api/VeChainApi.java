/*
 * Node-facing calls that return raw response bodies, with ChainServiceImpl as their
 * implementation.
 */
package app.chain.api;

import com.melnetix.module.common.bean.vechain.BatchCallData;

import okhttp3.ResponseBody;

import rx.Observable;

public interface VeChainApi {

    Observable<ResponseBody> queryBlock(String operator, String ur);

    Observable<ResponseBody> queryPeers(String operator);

    Observable<ResponseBody> getAccountBalance(String operator, String url);

    /**
     * ChainServiceImpl sends "best" as the revision when this is null or empty.
     */
    Observable<ResponseBody> batchCall(BatchCallData batchCallData, String revision);
    Observable<ResponseBody> getBlock(String containsTransaction);
    Observable<ResponseBody> sendRawTransaction(String raw);
    Observable<ResponseBody> getAccount2(String address);
}
