package app.wallet.js;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

import rx.Observable;

/**
 * Builds a chain's wallet record from a keypair, and the token markets a new wallet starts with.
 */
public interface ChainWalletCreator {

    Observable<BaseWalletAbstract> createWallet(String walletName, int walletType, KeypairsBean keypairsBean);

    List<TokenMarketBean> getDefaultTokenMarkets(Long tmId);
}
