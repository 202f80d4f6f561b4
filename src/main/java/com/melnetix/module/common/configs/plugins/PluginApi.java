/*
 * Declares the operations a blockchain plugin offers: key import and generation, password checks,
 * balances, transfers, signing, wallet creation and token lists. Most methods take a string-keyed
 * parameter map and report asynchronously through a callback. createWallet instead returns an
 * Observable, and getTokenMarkets returns its list directly.
 */
package com.melnetix.module.common.configs.plugins;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import rx.Observable;

import java.util.List;
import java.util.Map;

public interface PluginApi {

    /**
     * The key import and generation methods take string-only maps. The rest take Object maps, so a
     * map can carry a wallet object or a TransactionExtra next to plain strings.
     */
    void importKeystore(Map<String, String> param, ZalraLixKeypairCallBack callBack);

    void importMnemonic(Map<String, String> param, ZalraLixKeypairCallBack callBack);

    void generateMnemonic(Map<String, String> param, ZalraLixKeypairCallBack callBack);

    void importPrivateKey(Map<String, String> param, ZalraLixKeypairCallBack callBack);

    /**
     * In Vechain, changePassword and verifyPassword read a wallet object under the key "wallet"
     * alongside the password strings, which is why they take an Object map.
     */
    void changePassword(Map<String, Object> param, ZalraLixKeypairCallBack callBack);

    void verifyPassword(Map<String, Object> param, ZalraLixKeypairCallBack callBack);

    void getBalance(Map<String, Object> param, ZalraLixBalanceCallBack callBack);

    void getTokenBalance(Map<String, Object> param, ZalraLixBalanceCallBack callBack);

    void transfer(Map<String, Object> param, ZalraLixTranferCallBack callBack);

    void signTransaction(Map<String, Object> param, ZalraLixSignTxCallBack callBack);

    void signTransactionOffline(Map<String, Object> param, ZalraLixSignTxCallBack callBack);

    Observable<BaseWalletAbstract> createWallet(String walletName, KeypairsBean key);

    List<TokenMarketBean> getTokenMarkets(Long walletId);
}
