/*
 * Declares the Terra node's REST endpoints as a Retrofit interface; TerraService gets a proxy
 * through getApi and wraps each returned Observable in its error handling. Every method sends
 * Accept-Encoding: identity, which asks the server for an uncompressed body. Each path starts with
 * "/", so Retrofit resolves it from the host root of the base URL and drops any path the base URL
 * carries. Through the RxJava adapter, each Observable emits the decoded body once or fails with
 * HttpException on a non-2xx status.
 */
package terra.api;

import com.melnetix.module.common.bean.quarenia.QuareNiaNodeIno;
import com.melnetix.module.common.bean.terra.RepTokenBalance;
import com.melnetix.module.common.bean.terra.ReqTokenBalance;
import com.melnetix.module.common.bean.terra.TerraAccountInfo;
import com.melnetix.module.common.bean.terra.TerraBalance;
import com.melnetix.module.common.bean.terra.TerraBlockHeight;
import com.melnetix.module.common.bean.terra.TerraDelagatorsBalance;
import com.melnetix.module.common.bean.terra.TerraGasPrices;
import com.melnetix.module.common.bean.terra.TerraTax;
import com.melnetix.module.common.bean.terra.TerraTokenBalance;
import com.melnetix.module.common.bean.terra.TerraTx;
import com.melnetix.module.common.bean.terra.TerraUnDelagatorsBalance;
import com.melnetix.module.common.data.cosmos.crypto.req.DappReqBroadCast;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TerraApi {

    @GET("/v1/txs/gas_prices")
    @Headers("Accept-Encoding: identity")
    Observable<TerraGasPrices> getGasPrices();

    /**
     * Posts to the host root with a body holding query text that TerraService builds; the caller
     * chooses the base URL.
     */
    @Headers("Accept-Encoding: identity")
    @POST("/")
    Observable<TerraTokenBalance> queryTokenBalance(@Body ReqTokenBalance reqTokenBalance);

    /**
     * Uses the same endpoint as broadcastTx and differs only in the request body type that Gson
     * serializes.
     */
    @Headers("Accept-Encoding: identity")
    @POST("/txs")
    Observable<TerraTx> broadcastDappTx(@Body DappReqBroadCast reqBroadCast);

    @Headers("Accept-Encoding: identity")
    @POST("/txs")
    Observable<TerraTx> broadcastTx(@Body ReqBroadCast reqBroadCast);

    @Headers("Accept-Encoding: identity")
    @POST("/")
    Observable<RepTokenBalance> queryRepTokenBalance(@Body ReqTokenBalance reqTokenBalance);

    @GET("/blocks/latest")
    @Headers("Accept-Encoding: identity")
    Observable<TerraBlockHeight> getBlockHeight();

    @GET("/node_info")
    @Headers("Accept-Encoding: identity")
    Observable<QuareNiaNodeIno> getNodeInfo();

    /**
     * symbol fills the {symbol} segment, which Retrofit URL-encodes.
     */
    @GET("/treasury/tax_cap/{symbol}")
    @Headers("Accept-Encoding: identity")
    Observable<TerraTax> getTaxCap(@Path("symbol") String symbol);

    @GET("/staking/delegators/{address}/delegations")
    @Headers("Accept-Encoding: identity")
    Observable<TerraDelagatorsBalance> getDelegations(@Path("address") String address);

    @GET("/bank/balances/{address}")
    @Headers("Accept-Encoding: identity")
    Observable<TerraBalance> getBankBalances(@Path("address") String address);

    @GET("/staking/delegators/{address}/unbonding_delegations")
    @Headers("Accept-Encoding: identity")
    Observable<TerraUnDelagatorsBalance> getUnbondingDelegations(@Path("address") String address);

    @GET("/auth/accounts/{address}")
    @Headers("Accept-Encoding: identity")
    Observable<TerraAccountInfo> getAccountInfo(@Path("address") String address);

    /**
     * Shares TerraTax with getTaxCap, so both replies decode into the same shape.
     */
    @GET("/treasury/tax_rate")
    @Headers("Accept-Encoding: identity")
    Observable<TerraTax> getTaxRate();
}
