/*
 * Retrofit interface for a QuareNia REST node: account lookup by address, trading pair info by
 * stock and money symbols, transaction broadcast with a JSON body, and node info, each as an
 * Observable. Paths resolve against the base URL of the Retrofit that creates the proxy.
 */
package quarenia.service;

import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.bean.quarenia.QuareNiaNodeIno;
import com.melnetix.module.common.bean.quarenia.QuareNiaTradingPairInfo;
import com.melnetix.module.common.bean.quarenia.QuareNiaTx;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QuareNiaApi {

    @GET("auth/accounts/{address}")
    @Headers("Accept-Encoding: identity")
    Observable<QuareNiaAccount> getAccount(@Path("address") String address);

    /**
     * Unlike the other three calls, sends no Accept-Encoding header.
     */
    @GET("market/trading-pairs/{stock}/{money}")
    Observable<QuareNiaTradingPairInfo> getTradingPair(@Path("stock") String stock, @Path("money") String money);

    @POST("txs")
    @Headers("Accept-Encoding: identity")
    Observable<QuareNiaTx> broadcastTx(@Body ReqBroadCast reqBroadCast);

    @GET("node_info")
    @Headers("Accept-Encoding: identity")
    Observable<QuareNiaNodeIno> getNodeInfo();
}
