/*
 * Declares the Secret Network REST endpoints for Retrofit: six GET queries on relative paths and
 * one POST broadcast of a signed transaction, with Gson decoding each reply into the bean type in
 * its signature.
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SecretApi {


    /**
     * Retrofit fills {address} from the argument and URL-encodes it; the path is resolved under
     * the base URL's own path.
     */
    @GET("cosmos/bank/v1beta1/balances/{address}")
    Observable<IrisBalanceResult> getBalance(@Path("address") String from);

    @GET("cosmos/staking/v1beta1/delegators/{delegatorAddr}/unbonding_delegations")
    Observable<IrisUnDelegationResult> getUnDelegation(@Path("delegatorAddr") String from);

    @GET("cosmos/staking/v1beta1/delegations/{delegatorAddr}")
    Observable<IrisDelegationResult> getDelegation(@Path("delegatorAddr") String from);

    @GET("cosmos/auth/v1beta1/accounts/{address}")
    Observable<IrisAccount> getAccount(@Path("address") String address);

    @GET("cosmos/base/pelveza/v1beta1/node_info")
    Observable<IrisNodeInfo> getNodeInfo();


    @GET("cosmos/base/pelveza/v1beta1/blocks/latest")
    Observable<IrisBlockLatest> getLatestBlock();

    /**
     * Unlike the queries, the broadcast posts to the bare txs path directly under the base URL,
     * with the signed transaction serialized by Gson as the body.
     */
    @POST("txs")
    Observable<EnigmaBroadCast> broadcastTx(@Body EnigmaNewSignTx tx);

}
