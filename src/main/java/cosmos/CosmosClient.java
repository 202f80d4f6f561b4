/*
 * Exposes each CosmosApi call as an Observable from wrapResponse, which runs on the io scheduler,
 * delivers on the main thread and fails with ChainException. Each method asks createService for a
 * new proxy, so a setBaseUrl change applies from the next call. Nothing is sent until the returned
 * Observable is subscribed.
 */
package cosmos;

import com.melnetix.module.common.bean.cosmos.CosmosAccountResult;
import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;
import com.melnetix.module.common.bean.cosmos.CosmosBroadCast;
import com.melnetix.module.common.bean.cosmos.CosmosDelegationResult;
import com.melnetix.module.common.bean.cosmos.CosmosNewSignTx;
import com.melnetix.module.common.bean.cosmos.CosmosNodeInfoReuslt;
import com.melnetix.module.common.bean.cosmos.CosmosUnDelegationResult;
import com.melnetix.module.common.bean.iris.IrisBlockLatest;

import rx.Observable;

public class CosmosClient extends BaseClient {

    public Observable<CosmosAccountResult> getAccount(String address){
        return  wrapResponse(createService(CosmosApi.class).getAccount(address));
    }
    public Observable<CosmosUnDelegationResult> getUnDelegation(String from){
        return  wrapResponse(createService(CosmosApi.class).getUnDelegation(from));
    }
    public Observable<CosmosDelegationResult> getDelegation(String from){
        return  wrapResponse(createService(CosmosApi.class).getDelegation(from));
    }

    public Observable<CosmosNodeInfoReuslt> getNodeInfo(){
        return  wrapResponse(createService(CosmosApi.class).getNodeInfo());
    }
    /**
     * Sends only this request to originalUrl, or to the base URL if it is empty; later calls
     * without a URL go back to the base URL.
     */
    public Observable<CosmosNodeInfoReuslt> getNodeInfoAt(String originalUrl){
        return  wrapResponse(createService(CosmosApi.class,originalUrl).getNodeInfo());
    }

    public Observable<IrisBlockLatest> getLatestBlock(){
        return  wrapResponse(createService(CosmosApi.class).getLatestBlock());
    }
    public Observable<IrisBlockLatest> getLatestBlockAt(String originalUrl){
        return  wrapResponse(createService(CosmosApi.class,originalUrl).getLatestBlock());
    }
    public Observable<CosmosBalanceResult> getBalance(String from){
        return  wrapResponse(createService(CosmosApi.class).getBalance(from));
    }

    /**
     * Posts a transaction that is already signed; this class does no signing.
     */
    public Observable<CosmosBroadCast> broadcastTx(CosmosNewSignTx tx){
        return  wrapResponse(createService(CosmosApi.class).broadcastTx(tx));
    }
}
