/*
 * Declares the two BOS account operations: building the BOS token's market entry for an account,
 * and creating and storing a BOS account wallet.
 */
package eos.bos;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;

import rx.Observable;

public interface BosAccountService {

    TokenMarketBean getTokenMarket(Long accountId);

    Observable<BosAccountBean> createBosAccount(String privateKey, String publicKey, String account, String password);
}
