/*
 * Exposes IRIS chain queries and transaction broadcast as Observables, building an IrisApi proxy
 * per call through createApi and routing the result through handleErrors, so results arrive on the
 * main thread and failures as ChainException.
 */
package iris.api;

import com.melnetix.module.common.bean.iris.IrisAccount;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.bean.iris.IrisBlockLatest;
import com.melnetix.module.common.bean.iris.IrisBroadCast;
import com.melnetix.module.common.bean.iris.IrisBroadcastTx;
import com.melnetix.module.common.bean.iris.IrisDelegationResult;
import com.melnetix.module.common.bean.iris.IrisNodeInfo;
import com.melnetix.module.common.bean.iris.IrisUnDelegationResult;

import rx.Observable;

public class IrisService extends ApiService {

    public Observable<IrisBlockLatest> getLatestBlock() {
        // createApi with just the class passes isNewRetrofit true and no URL, so each call builds
        // a Retrofit on the default base URL unless a shared one is still set.
        return handleErrors(createApi(IrisApi.class).getLatestBlock());
    }

    public Observable<IrisNodeInfo> getNodeInfo() {
        return handleErrors(createApi(IrisApi.class).getNodeInfo());
    }

    public Observable<IrisBalanceResult> getBalance(String address) {
        return handleErrors(createApi(IrisApi.class).getBalances(address));
    }

    public Observable<IrisDelegationResult> getDelegations(String delegatorAddr) {
        return handleErrors(createApi(IrisApi.class).getDelegations(delegatorAddr));
    }

    public Observable<IrisNodeInfo> getNodeInfoAt(String baseUrl) {
        // A non-empty baseUrl applies to this proxy only, because the shared Retrofit is cleared
        // afterwards; null or empty falls back to the default.
        return handleErrors(createApi(IrisApi.class, baseUrl).getNodeInfo());
    }

    public Observable<IrisUnDelegationResult> getUnbondingDelegations(String delegatorAddr) {
        return handleErrors(createApi(IrisApi.class).getUnbondingDelegations(delegatorAddr));
    }

    public Observable<IrisBroadCast> broadcastTx(IrisBroadcastTx request) {
        return handleErrors(createApi(IrisApi.class).broadcastTx(request));
    }

    public Observable<IrisAccount> getAccount(String address) {
        return handleErrors(createApi(IrisApi.class).getAccount(address));
    }

}
