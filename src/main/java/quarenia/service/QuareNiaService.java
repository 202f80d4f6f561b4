/*
 * Exposes the four QuareNiaApi calls; each builds a new proxy through createService and wraps its
 * Observable so failures arrive as ChainException on the main thread.
 */
package quarenia.service;

import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.bean.quarenia.QuareNiaNodeIno;
import com.melnetix.module.common.bean.quarenia.QuareNiaTradingPairInfo;
import com.melnetix.module.common.bean.quarenia.QuareNiaTx;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;

import rx.Observable;

public class QuareNiaService extends BaseApiService{

    public Observable<QuareNiaTx> broadcastTx(ReqBroadCast reqBroadCast) {
        // createService(Class) builds a new Retrofit per call, so a setBaseUrl made before this
        // call takes effect here.
        Observable<QuareNiaTx> observable = createService(QuareNiaApi.class).broadcastTx(reqBroadCast);
        return wrapWithErrorHandling(observable);
    }

    public Observable<QuareNiaAccount> getAccount(String address) {
        Observable<QuareNiaAccount> observable = createService(QuareNiaApi.class).getAccount(address);
        return wrapWithErrorHandling(observable);
    }

    public Observable<QuareNiaTradingPairInfo> getTradingPair(String stock, String money) {
        Observable<QuareNiaTradingPairInfo> observable = createService(QuareNiaApi.class).getTradingPair(stock, money);
        return wrapWithErrorHandling(observable);
    }

    public Observable<QuareNiaNodeIno> getNodeInfo() {
        Observable<QuareNiaNodeIno> observable = createService(QuareNiaApi.class).getNodeInfo();
        return wrapWithErrorHandling(observable);
    }
}
