/*
 * Declares the Telos data operations: a fixed token-market record and a deferred account save
 * delivered through an Observable.
 */
package app.telos.api;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;

import rx.Observable;

public interface TelosDataSource {

    TokenMarketBean getTokenMarket(Long tmId);

    Observable<TelosAccountBean> fetchTelosAccount(String belongAccount, String walletName, String accountName, String pwd);

}
