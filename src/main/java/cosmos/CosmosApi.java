/*
 * Declares the Cosmos REST endpoints as a Retrofit interface: six GET queries for balance,
 * unbonding delegations, delegations, account, node info and latest block, and one POST that
 * broadcasts a signed transaction. All paths are relative, so they are resolved under the base
 * URL's path.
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CosmosApi{



    /**
     * Retrofit fills {address} from the argument and URL-encodes it; the reply is decoded by Gson
     * into the declared result type.
     */
    @GET("cosmos/bank/v1beta1/balances/{address}")
    Observable<CosmosBalanceResult> getBalance(@Path("address") String from);

    @GET("cosmos/staking/v1beta1/delegators/{delegatorAddr}/unbonding_delegations")
    Observable<CosmosUnDelegationResult> getUnDelegation(@Path("delegatorAddr") String from);

    @GET("cosmos/staking/v1beta1/delegations/{delegatorAddr}")
    Observable<CosmosDelegationResult> getDelegation(@Path("delegatorAddr") String from);

    @GET("cosmos/auth/v1beta1/accounts/{address}")
    Observable<CosmosAccountResult> getAccount(@Path("address") String address);

    @GET("cosmos/base/pelveza/v1beta1/node_info")
    Observable<CosmosNodeInfoReuslt> getNodeInfo();

    @GET("cosmos/base/pelveza/v1beta1/blocks/latest")
    Observable<IrisBlockLatest> getLatestBlock();

    /**
     * The signed transaction is serialized as the JSON body by the Gson converter, and the reply
     * becomes CosmosBroadCast.
     */
    @POST("cosmos/tx/v1beta1/txs")
    Observable<CosmosBroadCast> broadcastTx(@Body CosmosNewSignTx tx);

}
