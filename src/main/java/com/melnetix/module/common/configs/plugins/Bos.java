/*
 * Registers a plugin under the key "bos" whose operations have no effect. Each callback-based
 * method returns without ever calling its callback, and getTokenMarkets and createWallet return
 * null. Callers that wait on a callback from this plugin get no answer, and callers of the two
 * returning methods must check for null before use.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;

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

public class Bos extends Plugin{

    /**
     * Passes "bos" to Plugin, the same way Arbitrum passes its own key.
     */
    public Bos(Context context) {
        super(context, "bos");
    }

    @Override
    public void importMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {

    }

    @Override
    public void generateMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {

    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long walletId) {
        // Callers that iterate the token list need a null check here, since no list is built.
        return null;
    }

    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack callBack) {

    }

    @Override
    public void importPrivateKey(Map<String, String> map, ZalraLixKeypairCallBack callback) {

    }

    @Override
    public void changePassword(Map<String, Object> map, ZalraLixKeypairCallBack callBack) {

    }

    @Override
    public void verifyPassword(Map<String, Object> map, ZalraLixKeypairCallBack callBack) {

    }

    @Override
    public void getTokenBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    @Override
    public void transfer(Map<String, Object> map, ZalraLixTranferCallBack callBack) {

    }

    @Override
    public void getBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public void signTransactionOffline(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(String name, KeypairsBean keypair) {
        // No observable is returned, so subscribing to the result directly would throw
        // NullPointerException; the keypair and name are not used.
        return null;
    }

}
