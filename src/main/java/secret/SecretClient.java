/*
 * Exposes each SecretApi call as an Observable from wrapResponse, which runs on the io scheduler,
 * delivers on the main thread and fails with ChainException. Each method creates a new proxy, so a
 * setBaseUrl change applies from the next call. Requests are sent only once the returned
 * Observable is subscribed.
 */
package secret;

import com.melnetix.module.common.bean.enigma.EnigmaBroadCast;
import com.melnetix.module.common.bean.enigma.EnigmaNewSignTx;
import com.melnetix.module.common.bean.iris.IrisAccount;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.bean.iris.IrisBlockLatest;
import com.melnetix.module.common.bean.iris.IrisDelegationResult;
import com.melnetix.module.common.bean.iris.IrisNodeInfo;
import com.melnetix.module.common.bean.iris.IrisUnDelegationResult;

import rx.Observable;

public class SecretClient extends BaseClient {

    public Observable<IrisAccount> getAccount(String address){
        return  wrapResponse(createService(SecretApi.class).getAccount(address));
    }
    public Observable<IrisUnDelegationResult> getUnDelegation(String from){
        return  wrapResponse(createService(SecretApi.class).getUnDelegation(from));
    }
    public Observable<IrisDelegationResult> getDelegation(String from){
        return  wrapResponse(createService(SecretApi.class).getDelegation(from));
    }


    public Observable<IrisNodeInfo> getNodeInfo(){
        return  wrapResponse(createService(SecretApi.class).getNodeInfo());
    }
    /**
     * Sends only this request to originalUrl, or to the base URL if it is empty; calls after it go
     * back to the base URL.
     */
    public Observable<IrisNodeInfo> getNodeInfoAt(String originalUrl){
        return  wrapResponse(createService(SecretApi.class,originalUrl).getNodeInfo());
    }

    public Observable<IrisBlockLatest> getLatestBlock(){
        return  wrapResponse(createService(SecretApi.class).getLatestBlock());
    }

    public Observable<IrisBalanceResult> getBalance(String from){
        return  wrapResponse(createService(SecretApi.class).getBalance(from));
    }

    /**
     * Posts a transaction that is already signed; this class does no signing.
     */
    public Observable<EnigmaBroadCast> broadcastTx(EnigmaNewSignTx tx){
        return  wrapResponse(createService(SecretApi.class).broadcastTx(tx));
    }
}
