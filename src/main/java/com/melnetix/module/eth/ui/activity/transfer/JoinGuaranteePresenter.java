/*
 * Loads the data a guarantee-join screen needs, places an order, asks for a generated hash, and
 * fetches gas prices, each as one asynchronous request whose result goes back to the attached
 * view. submitProduct runs three requests in parallel and joins them: the contract token balance,
 * the token market ticker and the ETH balance, all for the active wallet address. The method then
 * builds one JoinGuarantee from the three results. sendTransaction turns a TransactionExtra into a
 * JSON order body. Every callback checks isViewAttached first, so results that arrive after detach
 * are dropped.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.GenerateFace;
import com.melnetix.module.common.bean.JoinGuarantee;
import com.melnetix.module.common.bean.MarketBean;
import com.melnetix.module.common.bean.MdsOrder;
import com.melnetix.module.common.bean.OrderResult;
import com.melnetix.module.common.bean.Product;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

/**
 * The inherited WalletPresenter supplies the node config, main Web3j, active address, schedulers
 * and toast error handling used by every method below.
 */
public class JoinGuaranteePresenter<V extends TransferContract.View2> extends WalletPresenter<V> implements TransferContract.Presenter<V> {

    @Inject
    public JoinGuaranteePresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void submitProduct(Product product) {
        // If the product, its inner product or its token is null, nothing is sent and the view
        // gets no callback.
        if (product != null && product.getProduct() != null && product.getProduct().getToken() != null) {
            String address = getActiveWalletAddress();
            // Both balance queries use the main Web3j client and the same active wallet address.
            rx.Observable<BigInteger> guaranteeBalance = getNodeConfig().getContractBalance(getMainWeb3j(), address, product.getProduct().getToken().getTokenAddress());
            rx.Observable<EthGetBalance> ethBalance = getNodeConfig().getBalance(getMainWeb3j(), address);

            List<String> indexs = new ArrayList<>();
            indexs.add(product.getProduct().getToken().getTokenName());
            // The market query takes a one-element JSON array holding the token name, serialized
            // with Gson.
            rx.Observable<TokenMarket> tokenMarket = getNodeConfig().getTokenMarket(new Gson().toJson(indexs));

            // zip emits only after all three sources have emitted, and an error in any one of them
            // fails the whole result and goes to onApiError.
            rx.Observable<JoinGuarantee> observable = rx.Observable.zip(guaranteeBalance, tokenMarket, ethBalance, new rx.functions.Func3<BigInteger, TokenMarket, EthGetBalance, JoinGuarantee>() {
                @Override
                public JoinGuarantee call(BigInteger amount, TokenMarket market, EthGetBalance balanceResponse) {

                    List<MarketBean> marketBeans = market.getTickers();
                    // The price stays "0" when there are no tickers or the base coin is zero,
                    // which also avoids dividing by zero.
                    String price = "0";

                    if (marketBeans != null && !marketBeans.isEmpty()) {
                        // A null base coin or null last price is read as "0.00", so parsing never
                        // sees null; other text that is not a number would still throw.
                        BigDecimal baseCoin = new BigDecimal(market.getBaseCoin() != null ? market.getBaseCoin() : "0.00");
                        if (baseCoin.signum() != 0) {
                            // Only the first ticker is used. Example: last "3000" and base coin
                            // "2" give 1500.0000000000, which is scale 10, rounded down.
                            price = new BigDecimal(marketBeans.get(0).getLast() != null ? marketBeans.get(0).getLast() : "0.00")
                                    .divide(baseCoin, 10, RoundingMode.DOWN).toPlainString();
                        }
                    }

                    // Both wei amounts become ether as plain strings. For example,
                    // 1500000000000000000 wei becomes "1.5".
                    return new JoinGuarantee(
                            Convert.fromWei(amount.toString(), Convert.Unit.ETHER).toPlainString(),
                            price,
                            Convert.fromWei(balanceResponse.getBalance().toString(), Convert.Unit.ETHER).toPlainString()
                    );
                }
            });
            // ProgressSubscriber takes the context, and the superclass onApiError is called before
            // the toast, so its own error handling still runs.
            applyRxSchedulers(observable).subscribe(new ProgressSubscriber<JoinGuarantee>(getContext()) {

                @Override
                public void onApiError(ApiException error) {
                    super.onApiError(error);
                    handleErrorWithToast(error);
                }

                @Override
                public void onNext(JoinGuarantee joinGuarantee) {
                    if (isViewAttached()) {
                        getView().returnJoinGuarantee(joinGuarantee);
                    }
                }

            });
        }

    }

    @Override
    public void sendTransaction(TransactionExtra transactionExtra, String productId) {

        // Builds an order with one item for the sender's address, using a fixed channel tag.
        MdsOrder mdsOrder = new MdsOrder();
        mdsOrder.setChannel("app_android");
        mdsOrder.setFromAddress(transactionExtra.getFrom());

        List<MdsOrder.ItemOrder> itemOrders = new ArrayList<>();
        MdsOrder.ItemOrder itemOrder = new MdsOrder.ItemOrder();
        // Scales the decimal value up to the token's smallest unit and keeps the original scale.
        // Example: value "1.5" with decimal 18 gives "1500000000000000000.0". A value that is not
        // a number throws here, before any request is made.
        itemOrder.setMoney(new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow(transactionExtra.getDecimal())).toPlainString());
        itemOrder.setProductID(productId);

        MdsOrder.ExtendOrder extend = new MdsOrder.ExtendOrder();
        extend.setAddress(transactionExtra.getFrom());
        itemOrder.setExtend(extend);

        itemOrders.add(itemOrder);
        mdsOrder.setItems(itemOrders);


        // The whole order is sent as a JSON string, and only the server's OrderResult comes back
        // to the view.
        rx.Observable<OrderResult> observable = getNodeConfig().getOrderResult(new Gson().toJson(mdsOrder));

        applyRxSchedulers(observable).subscribe(new ProgressSubscriber<OrderResult>(getContext()) {

            @Override
            public void onApiError(ApiException error) {
                super.onApiError(error);
                handleErrorWithToast(error);
            }

            @Override
            public void onNext(OrderResult orderResult) {
                if (isViewAttached()) {
                    getView().returnOrderResult(orderResult);
                }
            }

        });

    }

    @Override
    public void requestGenerateFace(String amount, String name) {

        // Returns quietly with no view callback when no node config is available.
        if (getNodeConfig() == null) return;

        // The request starts only if a view is attached at call time, and onNext checks again
        // because the view may detach before the response.
        if (isViewAttached()) {
            applyRxSchedulers(getNodeConfig().generateFace(amount, name)).subscribe(new ProgressSubscriber<GenerateFace>(getContext()) {

                @Override
                public void onApiError(ApiException error) {
                    super.onApiError(error);
                    handleErrorWithToast(error);
                }

                @Override
                public void onNext(GenerateFace generateFace) {
                    if (isViewAttached()) {
                        getView().returnGenerateFace(generateFace.getHash());
                    }
                }
            });
        }
    }

    @Override
    public void getEthGasPrice() {
        // The gas oracle is always asked with the argument 1.
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1)).subscribe(new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onApiError(ApiException e) {
                // Errors are only printed; the view is not told, so the toast handler used
                // elsewhere is skipped here.
                e.printStackTrace();
            }

            @Override
            public void onNext(GasPriceOracle gasPriceOracle) {
                if (isViewAttached()) {
                    getView().returnEthGasPrice(gasPriceOracle);
                }
            }
        });
    }
}
