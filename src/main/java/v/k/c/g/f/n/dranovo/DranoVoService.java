package v.k.c.g.f.n.dranovo;

import com.melnetix.module.common.bean.dranovo.ChainBalanceResult;
import com.melnetix.module.common.bean.dranovo.DranoVoAccountInfo;
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;
import com.melnetix.module.common.bean.dranovo.DranoVoTx;
import com.melnetix.module.common.bean.dranovo.DranoVoTxResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DranoVoService {

    @GET("dranovo/balance")
    Observable<ChainBalanceResult> getChainBalance(@Query("address") String address, @Query("token") String token);

    @GET("dranovo/transactions")
    Observable<DranoVoTranRecord> getTransactionRecords(@Query("address") String address, @Query("type") int type,
                                                        @Query("page") int page, @Query("size") int size);

    @GET("dranovo/accounts/{address}")
    Observable<DranoVoAccountInfo> getAccountInfo(@Path("address") String address);

    @POST("dranovo/txs")
    Observable<DranoVoTxResult> broadcastTx(@Body DranoVoTx tx);
}
