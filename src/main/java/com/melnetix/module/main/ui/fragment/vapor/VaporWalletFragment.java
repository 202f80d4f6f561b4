/*
 * Fetches Vapor chain assets for the current wallet address straight from the Vapor API instead of
 * through the presenter. It then matches them to the adapter's tokens by symbol. Matched tokens
 * get their summed, scaled balance; tokens absent from the response are set to zero. Fiat values
 * and the total are recomputed, the rows are saved through the presenter, and the total is shown
 * with updateTotalMoney. A failed request or a non-success status reports an error to the view.
 */
package com.melnetix.module.main.ui.fragment.vapor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.vapor.VaporAssetRsp;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.remote.vapor.VaporApiManager;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description: Vapor 需要自己请求资产数据来更新余额
 */
@Route(path = "/main/vaporFragment")
public class VaporWalletFragment extends WalletFragment implements WalletContract.View2{

    @Inject
    WalletPresenter<WalletContract.View2> presenter;

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        // Injection runs first so presenter is set before it is attached; the base setup runs
        // last.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void requestBalances(List<TokenMarketBean> list) {
        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        // With no current wallet nothing is requested and the balances stay as they are.
        if(baseWalletAbstract != null){
            VaporApiManager.getInstance().getVaporApi().getAssets(baseWalletAbstract.getAddress())
                    .compose(bindLifecycle())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new BaseSubscriber(){
                        @Override
                        public void onNext(Object o) {
                            handleAssets((VaporAssetRsp) o);
                        }

                        @Override
                        public void onFailure(ApiException error) {
                            // Request failures go to the view as an error with the exception's
                            // message; no row is changed.
                            VaporWalletFragment.this.getMvpView().onError(error.getMessage());
                        }

                        public void handleAssets(VaporAssetRsp vaporAssetRsp){

                            // Any status other than "success" is reported as an error using the
                            // response message.
                            if(vaporAssetRsp != null && vaporAssetRsp.getStatus().equals("success")){

                                List<TokenMarketBean> tokenMarketBeans = VaporWalletFragment.this.adapter.getData();
                                List<String> currentAssets = new ArrayList<>();
                                // With no rows nothing is updated or saved and no total is shown.
                                if(!tokenMarketBeans.isEmpty()){
                                    BigDecimal allBalance = new BigDecimal(0);
                                    for(int i = 0;i<tokenMarketBeans.size();i++){
                                        TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);
                                        BigDecimal balance = new BigDecimal(0);
                                        // Every response entry whose alias equals the row's symbol
                                        // adds to the balance, so duplicates add up. Each amount
                                        // is divided by ten to its asset's decimals and truncated
                                        // to 8 places; e.g. 150000000 with 8 decimals gives
                                        // 1.50000000.
                                        for(int j=0;j<vaporAssetRsp.getData().size();j++){
                                            if(vaporAssetRsp.getData().get(j).getAsset_alias().equals(tokenMarketBean.getSymbol())){
                                                balance = balance.add(new BigDecimal(vaporAssetRsp.getData().get(j).getAmount()).divide(
                                                        new BigDecimal(Math.pow(10, vaporAssetRsp.getData().get(j).getAsset_definition().getDecimals())), 8, RoundingMode.DOWN));
                                                tokenMarketBean.setBalance(balance.toPlainString());
                                                currentAssets.add(tokenMarketBean.getSymbol());
                                            }
                                        }
                                        //更新法币价值
                                        BigDecimal dollarValue = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                                        tokenMarketBean.setFiatValue(dollarValue.toString());
                                        if(currentAssets.contains(tokenMarketBean.getSymbol())){
                                            allBalance = allBalance.add(dollarValue);
                                        }
                                        VaporWalletFragment.this.adapter.setData(i,tokenMarketBean);
                                    }

                                    // Rows missing from the response are set to "0", so their fiat
                                    // value and share of the total are zero.
                                    for(int i=0; i<tokenMarketBeans.size();i++){
                                        TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);
                                        if(!currentAssets.contains(tokenMarketBean.getSymbol())){
                                            tokenMarketBean.setBalance("0");
                                            BigDecimal dollarValue = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                                            tokenMarketBean.setFiatValue(dollarValue.toString());
                                            allBalance = allBalance.add(dollarValue);
                                            VaporWalletFragment.this.adapter.setData(i,tokenMarketBean);
                                        }
                                    }

                                    //保存数据
                                    VaporWalletFragment.this.presenter.saveTokens(tokenMarketBeans);
                                    VaporWalletFragment.this.updateTotalMoney(allBalance);
                                }
                            }else{
                                VaporWalletFragment.this.getMvpView().onError(vaporAssetRsp.getMsg());
                            }
                        }
                    });
        }
    }
}
