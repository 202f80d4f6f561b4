/*
 * Runs wallet-screen requests for balances, gas prices, gas estimates and address info, and pushes
 * each result to the attached view. Requests go through the node config from WalletPresenter or
 * through the Web3j client passed in. Each is wrapped with applyRxSchedulers or the view's
 * lifecycle binding and consumed by a BaseSubscriber whose callbacks check isViewAttached before
 * touching the view. getGasPriceOracle falls back to getGasPrice when the oracle call fails. Raw
 * integer balances become decimal strings by dividing by ten to the power of the decimals.
 */
package com.melnetix.module.common.base.balance;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.remote.api.WalletApi;

import rx.Observable;
import rx.functions.Func2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;

public class BalancePresenter<V extends BalanceContract2.BalanceView> extends WalletPresenter<V>
        implements BalanceContract2.BtcTransferContract<V> {


    /**
     * The injected dependencies go straight to WalletPresenter; this class keeps no fields of its
     * own.
     */
    @Inject
    public BalancePresenter(Context context, WalletApi walletApi, PluginProvider config) {
        super(context, walletApi, config);
    }

    @Override
    public void getAddressInfo(String address, String blockChain) {
        // With no node config or no attached view, the request is never made and the view gets no
        // callback at all.
        if (getNodeConfig() != null && isViewAttached()) {
            BaseSubscriber subscriber = new BaseSubscriber<AddressInfo>() {
                @Override
                public void onError(ApiException e) {
                    // The toast comes first, then null is delivered so the view can leave its
                    // waiting state.
                    handleErrorWithToast(e);
                    if (isViewAttached()) getView().getAddressInfoSuccess(null);
                }

                @Override
                public void onNext(AddressInfo addressInfo) {
                    if (isViewAttached()) getView().getAddressInfoSuccess(addressInfo);
                }
            };
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, blockChain)).subscribe(subscriber);
        }
    }

    /**
     * 获取 Gas Price
     */
    @Override
    public void getGasPriceOracle(TokenMarketBean bean, Web3j web3j) {
        // Reads getNodeConfig() without a null check, so a node config must be present before this
        // is called.
        BaseSubscriber mBaseSubscriber = new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                // On oracle failure, retries with the node's own gas price so the view still gets
                // a GasPriceOracle.
                getGasPrice(web3j);
            }

            @Override
            public void onNext(GasPriceOracle gasPriceOracle) {
                if (isViewAttached()) getView().returnGasPrice(gasPriceOracle);
            }
        };
        applyRxSchedulers(getNodeConfig().getGasPriceOracleFor(bean.getSubType())).subscribe(mBaseSubscriber);
    }

    @Override
    public void getEthBalance(TokenMarketBean bean, Web3j web3j) {
        // Queries the active wallet's address; bean only supplies the decimals used for scaling.
        final String myAddress = getActiveWalletAddress();
        // Binding to the view's lifecycle calls getView() at once, so a view must be attached when
        // this is called.
        getNodeConfig().getBalance(web3j, myAddress)
                .compose(getView().bindLifecycle())
                .subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(null);
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetBalance ethGetBalance) {
                        // Dividing by a power of ten always terminates, so the exact divide cannot
                        // throw. For example, 1500000000000000000 with 18 decimals gives "1.5".
                        // toPlainString keeps exponent notation out of the text. The token part is
                        // left as an empty string.
                        String balance = new BigDecimal(ethGetBalance.getBalance().toString()).divide(BigDecimal.TEN.pow(bean.getDecimals())).toPlainString();
                        EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(balance, "");
                        if (isViewAttached()) getView().returnAndTokenBalance(ethAndTokenBalance);
                    }
                });
    }

    /**
     * get gas price
     */
    @Override
    public void getGasPrice(Web3j web3j) {
        // Builds a GasPriceOracle from the node's single gas price, scaled from wei to gwei.
        BaseSubscriber subscriber = new BaseSubscriber<EthGasPrice>() {
            @Override
            public void onError(ApiException e) {
                // The error is only printed, so after an oracle failure followed by this failure
                // the view gets no gas price.
                e.printStackTrace();
            }

            @Override
            public void onNext(EthGasPrice ethGasPrice) {
                // Dividing by 10^9 converts wei to gwei: 20000000000 wei becomes 20.
                BigDecimal gas = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
                GasPriceOracle gasPriceOracle = new GasPriceOracle();
                gasPriceOracle.setFast(gas.toString());
                // fastest is ten times the node price, so 20 gives "200"; fast, safeLow and
                // standard all stay at "20".
                gasPriceOracle.setFastest(gas.multiply(new BigDecimal("10")).toPlainString());
                gasPriceOracle.setSafeLow(gas.toString());
                gasPriceOracle.setStandard(gas.toString());
                if (isViewAttached()) getView().returnGasPrice(gasPriceOracle);
            }
        };
        applyRxSchedulers(web3j.ethGasPrice().observable()).subscribe(subscriber);
    }

    @Override
    public void estimateGas(TransactionExtra extra, Web3j web3j) {
        // Requests without a contract address return here, so this method only ever estimates
        // contract calls.
        if (extra == null || TextUtils.isEmpty(extra.getContractAddress())) {
            return;
        }
        // The amount argument is fixed at 1 unit, so the recipient and the call's shape drive the
        // estimate, not the amount being sent.
        Function function = new Function("transfer", Arrays.<Type>asList(new Address(extra.getTo()), new Uint256(1)), Collections.emptyList());
        String encodedFunction = FunctionEncoder.encode(function);

        // nonce and gas limit are left null for the node to fill in. Gas price is 1000000000 wei
        // (1 gwei). Value is 0 because the transfer lives in the encoded data.
        Transaction transaction = new Transaction(extra.getFrom(), null,
                new BigInteger("1000000000"), null, extra.getContractAddress(), new BigInteger("0"), encodedFunction);

        BaseSubscriber subscriber = new BaseSubscriber<EthEstimateGas>() {
            @Override
            public void onError(ApiException e) {
                // Failures are dropped, and the view gets no callback.
                e.getLocalizedMessage();
            }

            @Override
            public void onNext(EthEstimateGas ethEstimateGas) {
                // A response carrying a JSON-RPC error, such as a reverted call, is skipped as
                // well.
                if (!ethEstimateGas.hasError() && isViewAttached()) {
                    getView().returnEthEstimateGas(ethEstimateGas.getAmountUsed());
                }
            }
        };
        applyRxSchedulers(web3j.ethEstimateGas(transaction).observable()).subscribe(subscriber);
    }

    @Override
    public void getEthAndTokenBalance(TokenMarketBean tokenMarketBean, final int decimals, Web3j web3j) {
        final String myAddress = getActiveWalletAddress();

        // zip pairs the native balance with the token balance and emits only when both have
        // arrived; if either source fails, onError runs instead.
        Observable.zip(getNodeConfig().getBalance(web3j, myAddress), getNodeConfig().getContractBalance(web3j, myAddress, tokenMarketBean.getAddress()), new Func2<EthGetBalance, BigInteger, EthAndTokenBalance>() {
            @Override
            public EthAndTokenBalance call(EthGetBalance ethBalance, BigInteger tokenBalance) {

                // The native balance is scaled by the decimals argument and the token balance by
                // the bean's own decimals. For example, a token balance of 2500000 with 6 decimals
                // gives "2.5".
                String ethStr = new BigDecimal(ethBalance.getBalance().toString()).divide(BigDecimal.TEN.pow(decimals)).toPlainString();
                String tokenStr = new BigDecimal(tokenBalance).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())).toPlainString();
                return new EthAndTokenBalance(ethStr, tokenStr);

            }
        }).compose(getView().bindLifecycle()).compose(RxSchedulers.io()).subscribe(new BaseSubscriber<EthAndTokenBalance>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    getView().returnAndTokenBalance(null);
                    getView().onError(e);
                }
            }

            @Override
            public void onNext(EthAndTokenBalance ethAndTokenBalance) {
                if (isViewAttached()) getView().returnAndTokenBalance(ethAndTokenBalance);
            }
        });

    }

    @Override
    public List<ContactAddressBean> findContacts(String keyword) {
        // The search is limited to the blockchain currently selected in AppDataManager, and the
        // result is null when there is no node config.
        if (getNodeConfig() != null)
            return getNodeConfig().findContactsByNameAndAddress(keyword, AppDataManager.getInstance().getBlockChain().getBlockChain());
        else return null;
    }

    /**
     * Piecewise linear interpolation: cur in [0, 25], (25, 50], (50, 75] and above 75
     * maps between weight0..weight4.
     */
    @Override
    public double interpolate(float weight0, float weight1, float weight2, float weight3, float weight4, double cur) {
        // Worked example with weights 0, 10, 20, 30, 40 and cur 30: the second branch gives (20 -
        // 10) / 25 * 5 + 10 = 12. The slope is computed in float and then widened to double. A NaN
        // cur fails every comparison and falls to the last branch.
        double recommendsStake;
        if (cur >= 0 && cur <= 25) {
            recommendsStake = (weight1 - weight0) / 25 * cur + weight0;
        } else if (cur > 25 && cur <= 50) {
            recommendsStake = (weight2 - weight1) / 25 * (cur - 25) + weight1;
        } else if (cur > 50 && cur <= 75) {
            recommendsStake = (weight3 - weight2) / 25 * (cur - 50) + weight2;
        } else {
            // Any cur below 0, or above 75, lands here. Values over 100 extrapolate past
            // weight4.
            recommendsStake = (weight4 - weight3) / 25 * (cur - 75) + weight3;
        }
        return recommendsStake;
    }
}
