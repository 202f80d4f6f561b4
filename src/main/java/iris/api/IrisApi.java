/*
 * Declares the IRIS REST endpoints as a Retrofit interface; paths are relative to the base URL
 * chosen in ApiService, and the RxJava adapter makes each call an Observable that sends the
 * request when subscribed.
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface IrisApi {

    @GET("cosmos/base/pelveza/v1beta1/node_info")
    Observable<IrisNodeInfo> getNodeInfo();

    /**
     * The Gson converter writes the body as JSON, and the response is parsed into IrisBroadCast.
     */
    @POST("cosmos/tx/v1beta1/txs")
    Observable<IrisBroadCast> broadcastTx(@Body IrisBroadcastTx tx);

    /**
     * The path value is URL-encoded into its segment, as for the other placeholders in this
     * interface.
     */
    @GET("cosmos/staking/v1beta1/delegations/{delegatorAddr}")
    Observable<IrisDelegationResult> getDelegations(@Path("delegatorAddr") String delegatorAddr);

    @GET("cosmos/base/pelveza/v1beta1/blocks/latest")
    Observable<IrisBlockLatest> getLatestBlock();

    @GET("cosmos/bank/v1beta1/balances/{address}")
    Observable<IrisBalanceResult> getBalances(@Path("address") String address);

    @GET("cosmos/auth/v1beta1/accounts/{address}")
    Observable<IrisAccount> getAccount(@Path("address") String address);

    @GET("cosmos/staking/v1beta1/delegators/{delegatorAddr}/unbonding_delegations")
    Observable<IrisUnDelegationResult> getUnbondingDelegations(@Path("delegatorAddr") String delegatorAddr);
}
