package dradador;

import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbFee;
import com.melnetix.module.common.bean.bnb.BnbNodeInfo;
import com.melnetix.module.common.bean.bnb.BnbTransactionRecord;

import d0.j0;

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
    g0.g<BnbNodeInfo> getNodeInfo();

    /**
     * The body is raw text built from the transaction hex string, so this header must match it.
     */
    @Headers("Content-Type: text/plain")
    @POST("api/v1/broadcast?sync=true")
    g0.g<Object> broadcastTransaction(@Body j0 hex);

    @GET("api/v1/account/{address}")
    g0.g<BnbAccount> getAccount(@Path("address") String address);

    /**
     * BnbService always passes "TRANSFER" for txType.
     */
    @GET("api/v1/transactions")
    g0.g<BnbTransactionRecord> getTransactions(@Query("address") String address,
                                                     @Query("limit") int limit,
                                                     @Query("offset") int offset,
                                                     @Query("txType") String txType,//default "TRANSFER"
                                                     @Query("txAsset") String txAsset,
                                                     @Query("endTime") String endTime,
                                                     @Query("startTime") String startTime);

    @GET("api/v1/fees")
    g0.g<List<BnbFee>> getFees();
}
