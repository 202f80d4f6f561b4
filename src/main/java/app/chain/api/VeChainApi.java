package app.chain.api;

import com.melnetix.module.common.bean.vechain.BatchCallData;

import d0.l0;

import rx.Observable;

/**
 * queryBlock and queryPeers take the node base URL as operator. The other methods use the
 * configured node, with a built-in fallback.
 */
public interface VeChainApi {

    Observable<l0> queryBlock(String operator, String ur);

    Observable<l0> queryPeers(String operator);

    Observable<l0> getAccountBalance(String operator, String url);

    Observable<l0> batchCall(BatchCallData batchCallData, String revision);
    Observable<l0> getBlock(String containsTransaction);
    Observable<l0> sendRawTransaction(String raw);
    Observable<l0> getAccount2(String address);
}
