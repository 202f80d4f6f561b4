package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.wallet.core.common.http.exception.ApiException;
import blockchain.config.BlockChainRegistry;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class DaldaLin extends Plugin {

    private String jaxxPath = MnType.Jaxx.getPath();

    public DaldaLin(Context context) {
        super(context, BlockChainRegistry.DALDALIN_KEY);
    }

    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack keypairCallBack) {
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String keystore = TextUtils.isEmpty(map.get("keystore")) ? "" : map.get("keystore");
        KeypairUtils.importKeystore(keystore, password)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void importMnemonic(Map<String, String> map, ZalraLixKeypairCallBack keypairCallBack) {
        String mnemonic = TextUtils.isEmpty(map.get("mnemonic")) ? "" : map.get("mnemonic");
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String mnPath = TextUtils.isEmpty(map.get("mnPath")) ? jaxxPath : map.get("mnPath");
        String isCn = null == map.get("isCn") ? "false" : map.get("isCn");
        KeypairUtils.importMnemonic(mnemonic, password, Boolean.parseBoolean(isCn), mnPath, 1)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void generateMnemonic(Map<String, String> map, ZalraLixKeypairCallBack keypairCallBack) {
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        KeypairUtils.generateMnemonicKeypair(1, jaxxPath, password)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void importPrivateKey(Map<String, String> map, ZalraLixKeypairCallBack keypairCallBack) {
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String privateKey = TextUtils.isEmpty(map.get("privateKey")) ? "" : map.get("privateKey");
        KeypairUtils.importPrivateKey(privateKey, password)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void changePassword(Map<String, Object> map, ZalraLixKeypairCallBack keypairCallBack) {
        BaseWalletAbstract wallet = (BaseWalletAbstract) map.get("wallet");
        String oldpassword = (String) map.get("oldpassword");
        String newpassword = (String) map.get("newpassword");
        KeypairUtils.importKeystoreAndMnemonic(wallet.getKeypairs().getEncodeMnemonic(), wallet.getKeypairs().getKeystore(), oldpassword, newpassword)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void verifyPassword(Map<String, Object> map, ZalraLixKeypairCallBack keypairCallBack) {
        BaseWalletAbstract wallet = (BaseWalletAbstract) map.get("wallet");
        String password = (String) map.get("password");
        KeypairUtils.importKeystoreWithMnemonic(wallet.getKeypairs().getEncodeMnemonic(), wallet.getKeypairs().getKeystore(), password)
                .compose(RxSchedulers.<KeypairsBean>applySchedulers())
                .subscribe(keypairSubscriber(keypairCallBack));
    }

    @Override
    public void getBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    @Override
    public void getTokenBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    @Override
    public void transfer(Map<String, Object> map, ZalraLixTranferCallBack callBack) {

    }

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public void signTransactionOffline(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                DaldalinWalletInfoBean bean = new DaldalinWalletInfoBean();
                bean.setKeypairs(keypairs);
                bean.setWalletName(walletName);
                subscriber.onNext(bean);
            }
        });
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long id) {
        List<TokenMarketBean> tokenMarketBeen = new ArrayList<>();
        TokenMarketBean coinBean = new TokenMarketBean();
        if (id != null) {
            coinBean.setTmId(id);
        }
        coinBean.setType(BlockChainRegistry.CHAIN_TYPE_1015);
        coinBean.setSymbol(BlockChainRegistry.DALDALIN_SYMBOL);
        coinBean.setDecimals(18);
        coinBean.setPosition(0);
        coinBean.setGasLimit("25200");
        coinBean.setAlias(BlockChainRegistry.DALDALIN_SYMBOL);
        coinBean.setName(BlockChainRegistry.DALDALIN_DISPLAY);
        tokenMarketBeen.add(coinBean);
        return tokenMarketBeen;
    }

    public Observer<KeypairsBean> keypairSubscriber(final ZalraLixKeypairCallBack callBack) {
        return new Observer<KeypairsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.errorException(new ApiException(e, "1000"));
            }

            @Override
            public void onNext(KeypairsBean keypairsBean) {
                callBack.keypairCallBack(keypairsBean);
            }
        };
    }
}
