package app.chain.api;

import rx.Observable;

import d0.l0;

/**
 * ChainServiceImpl sends both calls to a fixed CKB host, not the configured node.
 */
public interface CkbApi {

    Observable<l0> getTransactionsPage(String operator, int limit);

    Observable<l0> getAccountInfo(String operator);
}
