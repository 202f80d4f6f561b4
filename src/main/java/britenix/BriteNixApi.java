package britenix;

import com.melnetix.module.common.bean.bnb.britenix.BriteNixMarket;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTicker;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BriteNixApi {

    /**
     * Annotation values must be compile-time constants, hence the static final paths in
     * BriteNixUrls.
     */
    @GET(BriteNixUrls.tickerPath)
    rx.Observable<List<BriteNixTicker>> getTickers();

    @GET(BriteNixUrls.tickerPath)
    rx.Observable<List<BriteNixTicker>> getTickerBySymbol(@Query("symbol") String symbol);


    /**
     * marketsPath fixes limit and offset, so every call asks for the same page of up to 1000
     * markets.
     */
    @GET(BriteNixUrls.marketsPath)
    rx.Observable<List<BriteNixMarket>> getMarkets();



}
