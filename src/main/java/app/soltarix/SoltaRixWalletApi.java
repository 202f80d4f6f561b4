/*
 * Contract for producing soltarix wallet records: importKeys delivers its keys bean through an
 * Observable, while buildAccount and buildTokenMarket return their beans directly.
 */
package app.soltarix;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;

import rx.Observable;

public interface SoltaRixWalletApi {

    Observable<SoltaRixKeysInfoBean> importKeys(String accountName,
                                       String key,
                                       String keyFormat,
                                       String password);

    SoltaRixAccountBean buildAccount(String accountName,
                                     String address,
                                     String authJson);

    TokenMarketBean buildTokenMarket(Long id);

}
