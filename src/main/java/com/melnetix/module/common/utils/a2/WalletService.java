/*
 * Runs wallet queries and network loads through a WalletPresenter, the single shared collaborator.
 * getApi returns its node config as the WalletApi, compose applies its Rx schedulers, and
 * isAvailable reports whether its view is attached. Every public query or loader fetches the api
 * first and returns null or does nothing when it is absent. Network results arrive in
 * BaseSubscriber callbacks, where errors are either shown through the presenter's toast handler or
 * printed.
 */
package com.melnetix.module.common.utils.a2;

import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.math.BigDecimal;
import java.util.List;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import rx.Observable;

public class WalletService {

    private WalletPresenter<?> baseModule;

    public WalletService(WalletPresenter<?> wjtPresenter) {
        baseModule = wjtPresenter;
    }

    private WalletApi getApi(){
        return baseModule.getNodeConfig();
    }

    public boolean isAvailable(){
        return baseModule.isViewAttached();
    }

    public void onTokenChanged(TokenMarketBean tokenMarketBean) {
    }

    /**
     * Returns early with no api or a detached view, so no request starts while the screen is gone;
     * API errors reach the user as a toast.
     */
    public void loadAddressInfo(String chain, String transferType) {
        if (getApi() == null)
            return;

        if (!isAvailable()) return;

        compose(getApi().getAddressInfo(chain, transferType))
                .subscribe(new BaseSubscriber<AddressInfo>() {
                    @Override
                    public void onApiError(ApiException e) {
                        baseModule.handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(AddressInfo addressInfo) {
                    }
                });
    }

    public List<ContactAddressBean> queryContacts(String chain) {
        if (getApi() == null)
            return null;

        // Synchronous lookup; besides the caller's chain it passes the block chain currently
        // selected in the AppDataManager singleton.
        return getApi().findContactsByNameAndAddress(chain, AppDataManager.getInstance().getBlockChain().getBlockChain());
    }

    public <T> Observable<T> compose(Observable<T> observable) {
        return baseModule.applyRxSchedulers(observable);
    }

    /**
     * Resolves the active wallet, then its BscWalletInfoBean by address, then token markets by
     * that record's id, the wallet type plus one and chainType; null when the api, active wallet
     * or wallet record is missing.
     */
    public List<TokenMarketBean> queryWalletTokens(String chainType) {
        if (getApi() == null)
            return null;

        ActiveWallet activeWallet = getApi().getActiveWallet();
        if (activeWallet != null) {
            BscWalletInfoBean walletInfoBean = getApi().findWalletByClass(BscWalletInfoBean.class, activeWallet.getAddress());
            if (walletInfoBean != null) {
                return getApi().queryTokenMarkets(walletInfoBean.getId(), activeWallet.getType() + 1, chainType);
            }
        }
        return null;
    }

    public void loadEthBalance(TokenMarketBean tokenMarketBean, Web3j web3j){
        if (getApi() == null)
            return;

        String walletAddress = baseModule.getActiveWalletAddress();
       // Binds to the view lifecycle instead of using compose, and checks for a detached view only
       // on error, after the request has run.
       getApi().getEthBalance(walletAddress).compose(baseModule.getView().bindLifecycle()).subscribe(new BaseSubscriber<EthGetBalance>() {
           @Override
           public void onApiError(ApiException e) {
               if (!isAvailable()) return;
               baseModule.handleErrorWithToast(e);
           }

           @Override
           public void onNext(EthGetBalance ethGetBalance) {
               // Divides the raw integer balance by 10^decimals, e.g. 1500000000000000000 with 18
               // decimals gives "1.5"; a power-of-ten divisor always gives a terminating quotient,
               // so the unscaled divide cannot throw.
               String balance = new BigDecimal(ethGetBalance.getBalance().toString()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())).toPlainString();

               EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(balance, "");
           }
       });
    }

    private void fetchEthGasPrice( TokenMarketBean tokenMarketBean, Web3j web3j){
        compose(web3j.ethGasPrice().observable()).subscribe(new BaseSubscriber<EthGasPrice>() {
            @Override
            public void onApiError(ApiException e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(EthGasPrice ethGasPrice) {
             // gas price from wei to gwei
             BigDecimal decimal = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
            // Fast, safe-low and standard all get the node's single gas price in gwei and fastest
            // gets ten times it, e.g. 20000000000 wei gives 20 and "200".
            GasPriceOracle gasPriceOracle = new GasPriceOracle();
            gasPriceOracle.setFast(decimal.toString());
            gasPriceOracle.setFastest(decimal.multiply(new BigDecimal("10")).toPlainString());
            gasPriceOracle.setSafeLow(decimal.toString());
            gasPriceOracle.setStandard(decimal.toString());
            }
        });
    }

    public void loadGasPriceOracle(TokenMarketBean tokenMarketBean) {
        if (getApi() == null)
            return;

        // subType must be a decimal integer string, since parseInt throws NumberFormatException
        // here before anything is subscribed.
        compose(getApi().getGasPriceOracle(Integer.parseInt(tokenMarketBean.getSubType())))
                .subscribe(new BaseSubscriber<GasPriceOracle>() {
                    @Override
                    public void onApiError(ApiException e) {
                        e.printStackTrace();
                    }


                    @Override
                    public void onNext(GasPriceOracle gasPriceOracle) {
                        if (!isAvailable()) return;

                    }
                });
    }

    public void checkContractAddress(TransactionExtra transactionExtra) {
        if (transactionExtra == null){return;}
        TextUtils.isEmpty(transactionExtra.getContractAddress());
    }

    /**
     * Maps price on 0–100 to a polyline through (0, minValue), (25, lowValue), (50, midValue),
     * (75, highValue) and (100, maxValue); e.g. price 30 with low 10 and mid 20 gives 10 + 10/25 ×
     * 5 = 12.
     */
    public double calculateCurveValue(float minValue, float lowValue, float midValue, float highValue, float maxValue, double price) {

        float yMin = minValue;
        float yLow = lowValue;
        float yMid = midValue;
        float yHigh = highValue;
        float yMax = maxValue;

        // Piecewise linear interpolation over four segments of width 25
        if (price > 0 && price <= 25) {
            return yMin + (yLow - yMin) / 25 * price;
        } else if (price > 25 && price <= 50) {
            return yLow + (yMid - yLow) / 25 * (price - 25);
        } else if (price > 50 && price <= 75) {
            return yMid + (yHigh - yMid) / 25 * (price - 50);
        } else {
            // Also catches price at or below zero, extending the last segment: price 0 gives
            // highValue − 3 × (maxValue − highValue), and prices above 100 run past maxValue.
            return yHigh + (yMax - yHigh) / 25 * (price - 75);
        }
    }
}
