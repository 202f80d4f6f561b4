/*
 * Public entry points for market and ticker data: each fetches the shared BriteNixApi proxy and
 * routes its observable through handleErrors.
 */
package britenix;

import com.melnetix.module.common.bean.bnb.britenix.BriteNixMarket;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTicker;

import java.util.List;

public class BriteNixService extends BaseService {


    public rx.Observable<List<BriteNixMarket>> getMarkets() {
        return handleErrors(getService(BriteNixApi.class).getMarkets());
    }

    public rx.Observable<List<BriteNixTicker>> getTickers() {
        return handleErrors(getService(BriteNixApi.class).getTickers());
    }

    public rx.Observable<List<BriteNixTicker>> getTicker(String symbol) {
        // A null symbol makes Retrofit omit the query, giving the same request as getTickers.
        return handleErrors(getService(BriteNixApi.class).getTickerBySymbol(symbol));
    }
}
