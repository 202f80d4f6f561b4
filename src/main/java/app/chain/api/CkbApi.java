package app.chain.api;

import rx.Observable;

import okhttp3.ResponseBody;

/**
 * ChainServiceImpl sends both calls to the CKB explorer host (the melnetix.node.ckbexplorer
 * setting), not the configured node.
 */
public interface CkbApi {

    Observable<ResponseBody> getTransactionsPage(String operator, int limit);

    Observable<ResponseBody> getAccountInfo(String operator);
}
