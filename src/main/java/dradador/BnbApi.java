/*
 * Retrofit interface for a node's REST endpoints; the host comes from whichever Retrofit instance
 * creates the proxy.
 */
package dradador;

import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbFee;
import com.melnetix.module.common.bean.bnb.BnbNodeInfo;
import com.melnetix.module.common.bean.bnb.BnbTransactionRecord;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Describe: BnbApi
 */
public interface BnbApi {


    @GET("api/v1/node-info")
    rx.Observable<BnbNodeInfo> getNodeInfo();

    /**
     * The header and the sync=true query are fixed for every broadcast; the result is untyped
     * Object.
     */
    @Headers("Content-Type: text/plain")
    @POST("api/v1/broadcast?sync=true")
    rx.Observable<Object> broadcastTransaction(@Body RequestBody hex);

    /**
     * The address is URL-encoded into the path segment.
     */
    @GET("api/v1/account/{address}")
    rx.Observable<BnbAccount> getAccount(@Path("address") String address);

    /**
     * Null string arguments are dropped from the query, while limit and offset are always sent,
     * even when zero.
     */
    @GET("api/v1/transactions")
    rx.Observable<BnbTransactionRecord> getTransactions(@Query("address") String address,
                                                     @Query("limit") int limit,
                                                     @Query("offset") int offset,
                                                     @Query("txType") String txType,//default "TRANSFER"
                                                     @Query("txAsset") String txAsset,
                                                     @Query("endTime") String endTime,
                                                     @Query("startTime") String startTime);

    /**
     * Returns the fee list as one batch with no parameters.
     */
    @GET("api/v1/fees")
    rx.Observable<List<BnbFee>> getFees();
}
