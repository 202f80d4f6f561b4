/*
 * Declares the EOS data operations: a fixed token-market record, a locally built account record,
 * and a deferred key save delivered through an Observable.
 */
package app.eos.api;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;

import rx.Observable;

public interface EosDataSource {

    TokenMarketBean getTokenMarket(Long tmId);

    EosAccountBean createEosAccount(String accountName, String publicKey, String metadata);

    Observable<EosKeysInfoBean> fetchEosKeys(String accountName, String password, String privateKey, String publicKey, String mnemonic);

}
