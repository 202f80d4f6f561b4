/*
 * Presenter for the token list. loadTokenList fetches the node's token list for a type, drops
 * entries the caller already has locally, converts the rest into TokenMarketBean objects and hands
 * the list to the view. The other methods write to the node config's token market store:
 * addTokenMarket stamps a bean with the current wallet and chain before inserting it,
 * deleteTokenMarket removes one, and saveTokenMarkets records list order as positions. All of them
 * rely on getNodeConfig, and the asynchronous paths go through applyRxSchedulers.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.TokenBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

public class TokenListPresenter<V extends TokenListContract.View> extends BasePresenter<V>
        implements TokenListContract.Presenter<V>{

    @Inject
    public TokenListPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadTokenList(final List<TokenMarketBean> localTokens, int type) {
        // Without a node config or an attached view nothing is requested, and the view gets no
        // callback at all.
        if (getNodeConfig() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        applyRxSchedulers(getNodeConfig().getTokenList(type)
                .flatMap(new Func1<List<TokenBean>, rx.Observable<TokenBean>>() {
                    @Override
                    public rx.Observable<TokenBean> call(List<TokenBean> tokenBeans) {
                        // Null or empty results become an empty stream, so collect still emits an
                        // empty list and the view is told there is nothing to add.
                        if(tokenBeans != null && !tokenBeans.isEmpty()){
                            return rx.Observable.from(tokenBeans);
                        }else {
                            return rx.Observable.from(new ArrayList<TokenBean>());
                        }

                    }
                }).doOnError(new Action1<Throwable>() {
                    // doOnError only displays the message; the error still flows on to the
                    // subscriber's onError.
                    @Override
                    public void call(Throwable throwable) {
                        showErrorMessage(throwable.getMessage());
                    }
                }).filter(new Func1<TokenBean, Boolean>() {
                    @Override
                    public Boolean call(TokenBean tokenBean) {
                        // Skip tokens that are already in the local list
                        for (TokenMarketBean tmb : localTokens) {
                            // A remote token matches a local one when the types are equal and the
                            // symbols agree ignoring case. If the local entry has no address, that
                            // match alone excludes the token. If it has one, only an equal address
                            // excludes it, and a different address moves on to the next local
                            // entry. Example: local XYZ with address A; remote XYZ with A is
                            // dropped, while remote XYZ with B is kept unless another local entry
                            // matches.
                            if (tokenBean.getType() == tmb.getType() && tokenBean.getSymbol().equalsIgnoreCase(tmb.getSymbol())) {
                                if (!TextUtils.isEmpty(tmb.getAddress())) {
                                    if (tokenBean.getAddress().equals(tmb.getAddress())) {
                                        return false;
                                    } else {
                                        continue;
                                    }
                                } else {
                                    return false;
                                }

                            }
                        }
                        // No local entry matched, so the token is kept.
                        return true;
                    }
                })
                .collect(new Func0<ArrayList<TokenMarketBean>>() {
                    @Override
                    public ArrayList<TokenMarketBean> call() {
                        // collect starts from one fresh list and appends every kept token,
                        // emitting the list once the stream completes.
                        return new ArrayList<TokenMarketBean>();
                    }
                }, new Action2<ArrayList<TokenMarketBean>, TokenBean>() {
                    @Override
                    public void call(ArrayList<TokenMarketBean> tokenMarketBeen, TokenBean tokenBean) {
                        TokenMarketBean tm = new TokenMarketBean();
                        tm.setFixed(tokenBean.getFixed());
                        tm.setName(tokenBean.getName());
                        tm.setAlias(tokenBean.getAlias());
                        tm.setImg(tokenBean.getImg());
                        tm.setType(tokenBean.getType());
                        tm.setTokenId(tokenBean.getID());
                        tm.setDecimals(tokenBean.getDecimals());
                        tm.setAddress(tokenBean.getAddress());
                        tm.setGasLimit(tokenBean.getGasLimit());
                        tm.setSymbol(tokenBean.getSymbol());
                        // subType is copied only when it is non-empty, so an empty remote value
                        // leaves the bean's own default.
                        if (!TextUtils.isEmpty(tokenBean.getSubType())) {
                            tm.setSubType(tokenBean.getSubType());
                        }
                        tokenMarketBeen.add(tm);
                    }
                }))
                .subscribe(new BaseSubscriber<List<TokenMarketBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        handleError(ex, false);
                    }

                    @Override
                    public void onNext(List<TokenMarketBean> tokenMarketBeen) {
                        // The view may have been detached while the request ran; in that case the
                        // result is dropped.
                        if (isViewAttached()) {
                            getView().returnTokenMarketListData(tokenMarketBeen);
                        }
                    }
                });
    }

    @Override
    public boolean deleteTokenMarket(TokenMarketBean bean) {
        // Returns whatever the node config's delete reports.
        return getNodeConfig().deleteTokenMarket(bean);
    }

    @Override
    public boolean addTokenMarket(TokenMarketBean tokenMarketBean) {
        BaseWalletAbstract mWallet = AppDataManager.getInstance().getWallet();
        BlockChainBean mChain = AppDataManager.getInstance().getBlockChain();
        // Without a current wallet or chain nothing is inserted and false is returned.
        if (mWallet == null || mChain == null) {
            return false;
        }
        // The bean is changed in place: its tmId and type are overwritten with the current wallet
        // id and chain type before insertion.
        tokenMarketBean.setTmId(mWallet.getId());
        tokenMarketBean.setType(mChain.getBlockChainType());
        return getNodeConfig().insertTokenMarket(tokenMarketBean);
    }

    @Override
    public void saveTokenMarkets(List<TokenMarketBean> tokenBeanList) {
        if (getNodeConfig() == null) {
            return;
        }
        // The list is wrapped in a single-item observable so the numbering and the update run
        // through applyRxSchedulers.
        applyRxSchedulers(rx.Observable.just(tokenBeanList)
                .map(new Func1<List<TokenMarketBean>, List<TokenMarketBean>>() {
                    @Override
                    public List<TokenMarketBean> call(List<TokenMarketBean> tokenBeanList) {
                        // Store each token's list index as its position
                        ArrayList<TokenMarketBean> menus = new ArrayList<>();
                        // The beans themselves are modified, so the caller's objects also get the
                        // new positions; for a list [a, b, c] the positions become 0, 1, 2.
                        for (int i=0; i<tokenBeanList.size(); i++) {
                            TokenMarketBean tm = tokenBeanList.get(i);
                            tm.setPosition(i);
                            menus.add(tm);
                        }
                        return menus;
                    }
                }))
                .subscribe(new Action1<List<TokenMarketBean>>() {
                    @Override
                    public void call(List<TokenMarketBean> tokenMarketBeanList) {
                        // The whole renumbered list is passed in one update call.
                        getNodeConfig().updateTokenMarkets(tokenMarketBeanList);
                    }
                });
    }
}
