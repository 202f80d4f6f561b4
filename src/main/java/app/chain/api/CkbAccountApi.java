package app.chain.api;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The CKB account service that ChainServiceImpl reads transactions and account data from.
 */
public interface CkbAccountApi {

    @GET("address/{address}/transactions")
    Observable<ResponseBody> getTransactions(@Path("address") String address, @Query("limit") int limit, @Query("page_size") int pageSize);

    @GET("address/{address}")
    Observable<ResponseBody> getAccount(@Path("address") String address);
}
