package v.k.c.g.f.n.dranovo;

import com.melnetix.module.common.bean.dranovo.ChainBalanceResult;
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DranoVoService {

    @GET("dranovo/balance")
    Observable<ChainBalanceResult> getChainBalance(@Query("address") String address, @Query("token") String token);

    @GET("dranovo/transactions")
    Observable<DranoVoTranRecord> getTransactionRecords(@Query("address") String address, @Query("type") int type,
                                                        @Query("page") int page, @Query("size") int size);
}
