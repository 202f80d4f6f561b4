/*
 * Declares the contract for building an offline wallet record from a key pair, and for looking up
 * a token's market settings by id.
 */
package wallet.eth.service;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;

import rx.Observable;

public interface WalletService {

    /**
     * 创建本地离线钱包
     */
    Observable<EthWalletInfoBean> createWallet(String walletName, int walletType, KeypairsBean keypairs);

    /**
     * 映射币行情
     */
    TokenMarketBean getTokenMarket(Long tokenId);

}
