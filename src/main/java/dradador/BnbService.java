/*
 * Wraps BnbApi calls: each method gets a proxy from the inherited getService and passes the
 * observable through the inherited handleErrors, so callers only see the wrapped stream.
 */
package dradador;

import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbFee;
import com.melnetix.module.common.bean.bnb.BnbNodeInfo;
import com.melnetix.module.common.bean.bnb.BnbTransactionRecord;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;

public class BnbService extends Presenter {

    public rx.Observable<BnbNodeInfo> getNodeInfo() {
        return handleErrors(getService(BnbApi.class).getNodeInfo());
    }

    public rx.Observable<List<BnbFee>> getFees() {
        return handleErrors(getService(BnbApi.class).getFees());
    }

    public rx.Observable<BnbAccount> getAccount(String address) {
        return handleErrors(getService(BnbApi.class).getAccount(address));
    }

    /**
     * Uses the getService overload that takes a base URL, to query node info from a given host
     * instead of the default.
     */
    public rx.Observable<BnbNodeInfo> getNodeInfoFrom(String baseUrl) {
        return handleErrors(getService(BnbApi.class, baseUrl).getNodeInfo());
    }

    public rx.Observable<BnbTransactionRecord> getTransactions(String address, int limit, int offset, String txAsset, String endTime, String startTime) {
        // txType is fixed to TRANSFER, so only transfer records are requested.
        return handleErrors(getService(BnbApi.class).getTransactions(address, limit, offset, "TRANSFER", txAsset, endTime, startTime));
    }

    //提交交易，api/v1/broadcast?sync=true 为同步模式
    public rx.Observable<Object> broadcastTransaction(String hex) {
        // The hex string is sent unchanged as a text/plain body.
        return handleErrors(getService(BnbApi.class).broadcastTransaction(RequestBody.create(MediaType.parse("text/plain"), hex)));
    }
}
