package dradador;

import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbFee;
import com.melnetix.module.common.bean.bnb.BnbNodeInfo;
import com.melnetix.module.common.bean.bnb.BnbTransactionRecord;

import d0.d0_2;
import d0.j0;

import java.util.List;

/**
 * Every call goes through handleErrors, so failures reach subscribers as ChainException through
 * onError.
 */
public class BnbService extends Presenter {

    public g0.g<BnbNodeInfo> getNodeInfo() {
        return handleErrors(getService(BnbApi.class).getNodeInfo());
    }

    public g0.g<List<BnbFee>> getFees() {
        return handleErrors(getService(BnbApi.class).getFees());
    }

    public g0.g<BnbAccount> getAccount(String address) {
        return handleErrors(getService(BnbApi.class).getAccount(address));
    }

    /**
     * This is the only call here that hands a base URL to getService along with the interface.
     */
    public g0.g<BnbNodeInfo> getNodeInfoFrom(String baseUrl) {
        return handleErrors(getService(BnbApi.class, baseUrl).getNodeInfo());
    }

    /**
     * As in BnbApi, endTime precedes startTime, and txType is fixed to "TRANSFER". Swapping the
     * two time arguments is not caught at compile time.
     */
    public g0.g<BnbTransactionRecord> getTransactions(String address, int limit, int offset, String txAsset, String endTime, String startTime) {
        return handleErrors(getService(BnbApi.class).getTransactions(address, limit, offset, "TRANSFER", txAsset, endTime, startTime));
    }

    //提交交易，api/v1/broadcast?sync=true 为同步模式
    public g0.g<Object> broadcastTransaction(String hex) {
        return handleErrors(getService(BnbApi.class).broadcastTransaction(j0.create(d0_2.b("text/plain"), hex)));
    }
}
