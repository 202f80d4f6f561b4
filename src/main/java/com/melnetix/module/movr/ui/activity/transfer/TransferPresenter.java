/*
 * Drives data loading for the transfer screen, for the native coin and its tokens. It asks the
 * node config for address info, balances and gas oracle data, and calls the chain over JSON-RPC
 * for the gas price, transaction counts and gas estimates. Results of the remote calls come back
 * through TransferContract.View2 callbacks; a failed request hands the view null or the error. Gas
 * price lookup is chained: getGasPrice tries the oracle first and falls back to fetchGasPrice on
 * any error. The class keeps no fields of its own, so the node config, endpoint and view all come
 * from WalletPresenter.
 */
package com.melnetix.module.movr.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import meldavel.MovrConfig;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import rx.functions.Func2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.Ethereum;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;

/**
 * Presenter for the Meldavel transfer screen. Each chain call builds a new Web3j client against
 * the URL from getPoint(1023), so no client is shared or reused between calls.
 */
public class TransferPresenter<V extends TransferContract.View2> extends WalletPresenter<V>
        implements TransferContract.Presenter<V> {

    /**
     * Created by Dagger through TransferPresenter_Factory; all three dependencies go straight to
     * WalletPresenter.
     */
    @Inject
    public TransferPresenter(Context mContext, WalletApi mWalletApi, PluginProvider mPlugins) {
        super(mContext, mWalletApi, mPlugins);
    }

    @Override
    public void transferTo(String address, String active) {
        // Nothing is requested when there is no node config or no attached view, and in that case
        // the view gets no callback at all.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, active))
                    .subscribe(new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            // After the toast the view still gets getAddressInfoSuccess(null), so
                            // every completed lookup ends in that one callback and the view must
                            // accept null.
                            handleErrorWithToast(e);
                            // The view may detach while a request is in flight, so each callback
                            // here and in the methods below checks isViewAttached before touching
                            // it.
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(null);
                            }
                        }

                        @Override
                        public void onNext(AddressInfo addressInfo) {
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(addressInfo);
                            }
                        }
                    });
        }
    }

    /**
     * Reads the active wallet's native-coin balance through a new Web3j client and reports it in
     * the coin slot of EthAndTokenBalance, leaving the token slot empty.
     */
    @Override
    public void loadTokenBalance(TokenMarketBean tokenMarket) {
        String address = getActiveWalletAddress();
        Web3j web3j =
                Web3jFactory.build(
                        new HttpService(getPoint(1023).getUrl(), buildWeb3HttpClient(), false));

        // The subscription is tied to the view through bindLifecycle before it is subscribed.
        getNodeConfig()
                .getBalance(web3j, address)
                .compose(((TransferContract.View2) getView()).bindLifecycle())
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the view first gets a null balance and then the error, in
                        // that order.
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(null);
                            ((TransferContract.View2) getView()).onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetBalance ethGetBalance) {
                        // Wei are converted to whole coins and printed without exponent notation,
                        // e.g. 1500000000000000000 wei becomes 1.5.
                        String balance = Convert
                                .fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                        EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(
                                balance, ""
                        );
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(ethAndTokenBalance);
                        }
                    }
                });
    }

    /**
     * Loads the active wallet's balance for the selected asset and reports it through
     * returnAndTokenBalance, filling the coin slot or the token slot depending on the branch
     * taken.
     */
    @Override
    public void loadGasPrice(TokenMarketBean tokenMarket) {
        String address = getActiveWalletAddress();
        Web3j web3j =
                Web3jFactory.build(
                        new HttpService(getPoint(1023).getUrl(), buildWeb3HttpClient(), false));
        // the native coin has no contract address; tokens are read from their contract
        if (MovrConfig.getCoinSymbol().equals(tokenMarket.getSymbol())
                && "".equals(tokenMarket.getAddress())) {
            // Reached only when both tests pass; an entry with the coin's symbol but a contract
            // address, or with a null address, takes the contract branch instead.
            getNodeConfig()
                    .getBalance(web3j, address)
                    .compose(((TransferContract.View2) getView()).bindLifecycle())
                    .subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                ((TransferContract.View2) getView()).onError(e);
                            }
                        }

                        @Override
                        public void onNext(EthGetBalance ethGetBalance) {
                            // Same wei-to-coin conversion as in loadTokenBalance.
                            String balance = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                            EthAndTokenBalance ethAndTokenBalance = new EthAndTokenBalance(
                                    balance,
                                    ""
                            );
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(ethAndTokenBalance);
                            }
                        }
                    });
        } else {
            // Reads the raw token units the wallet holds at the token's contract address.
            getNodeConfig()
                    .getContractBalance(web3j, address, tokenMarket.getAddress())
                    .compose(((TransferContract.View2) getView()).bindLifecycle())
                    .subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(null);
                                ((TransferContract.View2) getView()).onError(e);
                            }
                        }

                        @Override
                        public void onNext(BigInteger balance) {
                            // Raw units are scaled by the token's decimals, and dividing by a
                            // power of ten always terminates, so divide needs no rounding mode;
                            // e.g. 1500000 with 6 decimals gives 1.5. The coin slot stays empty
                            // here.
                            EthAndTokenBalance erc20TokenBalanceRet = new EthAndTokenBalance(
                                    "",
                                    new BigDecimal(balance)
                                            .divide(BigDecimal.TEN.pow(tokenMarket.getDecimals())).toPlainString()
                            );
                            if (isViewAttached()) {
                                getView().returnAndTokenBalance(erc20TokenBalanceRet);
                            }
                        }
                    });
        }

    }

    /**
     * Both transaction count requests run in parallel on io threads, and zip waits for both
     * replies before the comparison runs.
     */
    public void getPendingStatus(String address) {
        Ethereum web3j =
                Web3jFactory.build(
                        new HttpService(getPoint(
                                1023).getUrl(), buildWeb3HttpClient(), false));

        // pending when the pending nonce is ahead of the latest one
        rx.Observable.zip(
                web3j.ethGetTransactionCount(address, DefaultBlockParameterName.LATEST)
                        .observable().subscribeOn(rx.schedulers.Schedulers.io()),
                web3j.ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)
                        .observable().subscribeOn(rx.schedulers.Schedulers.io()),
                new Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
                    @Override
                    public Boolean call(EthGetTransactionCount ethGetTransactionCount, EthGetTransactionCount ethGetTransactionCount2) {
                        // With latest 5 and pending 7 the result is true, meaning two transactions
                        // are not yet mined; equal counts give false.
                        return ethGetTransactionCount.getTransactionCount()
                                .compareTo(ethGetTransactionCount2.getTransactionCount()) < 0;
                    }
                }
        ).compose(RxSchedulers.ioMain())
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isViewAttached()) {
                            getView().checkPendingStatus(aBoolean);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ((TransferContract.View2) getView()).onError(ex);
                        }
                    }
                });
    }

    /**
     * Any failure of the oracle is not shown to the user; it falls through to fetchGasPrice, which
     * reads the price straight from the node. A successful oracle reply goes to returnGasPrice
     * unchanged.
     */
    public void getGasPrice() {
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1024)).subscribe(new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onError(ApiException e) {
                fetchGasPrice();
            }

            @Override
            public void onNext(GasPriceOracle gasPriceOracle) {
                if (isViewAttached()) {
                    getView().returnGasPrice(
                            gasPriceOracle
                    );
                }
            }
        });

    }

    /**
     * Builds a GasPriceOracle from the node's eth_gasPrice reply, so the view receives the same
     * shape as from the oracle path.
     */
    public void fetchGasPrice() {
        applyRxSchedulers(Web3jFactory.build(new HttpService(getPoint(1023)
                .getUrl(), buildWeb3HttpClient(), false))
                .ethGasPrice().observable())
                .subscribe(new BaseSubscriber<EthGasPrice>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            ((TransferContract.View2) getView()).onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGasPrice ethGasPrice) {
                        // The price arrives in wei and is divided by 10^9 to give gwei, e.g.
                        // 25000000000 wei becomes 25; the power-of-ten divisor keeps the division
                        // exact.
                        BigDecimal gasPrice = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
                        GasPriceOracle gasPriceOracle = new GasPriceOracle();
                        // Fast is one gwei above the node price, while safe-low and standard both
                        // use it unchanged, so 25 gives fast 26 and 25 for the other two.
                        gasPriceOracle.setFast(gasPrice.add(new BigDecimal("1")).toString());
                        gasPriceOracle.setSafeLow(gasPrice.toString());
                        gasPriceOracle.setStandard(gasPrice.toString());
                        if (isViewAttached()) {
                            getView().returnGasPrice(
                                    gasPriceOracle
                            );
                        }
                    }
                });
    }


    /**
     * The pending count includes unmined transactions, so it is the next nonce to use. It reaches
     * the view only when the RPC reply carries no error; failures go to the view's onError.
     */
    public void getPendingTransactionCount(String address) {
        Ethereum web3j =
                Web3jFactory.build(
                        new HttpService(getPoint(1023).getUrl(), buildWeb3HttpClient(), false));
        applyRxSchedulers(web3j.ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)
                .observable())
                .subscribe(new BaseSubscriber<EthGetTransactionCount>() {
                    @Override
                    public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                        // A reply carrying an RPC error arrives here rather than in onError and is
                        // dropped without any view callback.
                        if (!ethGetTransactionCount.hasError() && isViewAttached()) {
                            getView().returnMovrGetTransactionCount(ethGetTransactionCount.getTransactionCount());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ((TransferContract.View2) getView()).onError(e);
                        }
                    }
                });

    }

    /**
     * Returns the saved contact addresses for the given chain name and the current wallet's
     * blockchain, or null when there is no node config, so callers must check for null.
     */
    @Override
    public List<ContactAddressBean> getContacts(String blockChainName) {
        if (getNodeConfig() != null) {
            return getNodeConfig().getContactAddresses(
                    blockChainName,
                    AppDataManager.getInstance().getWallet().getBlockchain()
            );
        }
        return null;
    }

    /**
     * Only estimates gas for the transfer that tx describes: nothing is signed or broadcast, and
     * the estimate reaches the view through returnEthEstimateGas. A null tx does nothing and gives
     * no callback.
     */
    @Override
    public void sendTransaction(final TransactionExtra tx) {
        if (tx != null) {
            String nodeUrl = getPoint(1023).getUrl();
            Ethereum web3j =
                    Web3jFactory.build(
                            new HttpService(nodeUrl, buildWeb3HttpClient(), false));

            org.web3j.protocol.core.methods.request.Transaction transaction = null;
            // A non-empty contract address marks a token transfer: the call goes to the contract,
            // with zero coin value and ABI-encoded data for transfer(to, 1).
            if (!TextUtils.isEmpty(tx.getContractAddress())) {
                List<Type> inputParameters = Arrays.asList(new Address(tx.getTo()),
                        new Uint256(1));
                Function function = new Function("transfer", inputParameters, Collections.<TypeReference<?>>emptyList());
                String hex = FunctionEncoder.encode(function);
                // Nonce, gas price and gas limit are left null, so the estimate is built from
                // sender, target, zero value and data alone.
                transaction = new org.web3j.protocol.core.methods.request.Transaction(
                        tx.getFrom(), null, null, null, tx.getContractAddress(), new BigInteger("0"), hex
                );
            } else {
                // A plain coin transfer targets the recipient directly, with zero value and empty
                // data.
                transaction = new org.web3j.protocol.core.methods.request.Transaction(
                        tx.getFrom(), null, null, null, tx.getTo(), new BigInteger("0"), ""
                );
            }
            applyRxSchedulers(web3j.ethEstimateGas(transaction).observable()).subscribe(new BaseSubscriber<EthEstimateGas>() {

                @Override
                public void onError(ApiException e) {
                    e.getLocalizedMessage();
                    if (isViewAttached()) {
                        ((TransferContract.View2) getView()).onError(e);
                    }
                }

                @Override
                public void onNext(EthEstimateGas ethEstimateGas) {
                    // Only a successful estimate reaches the view. An RPC error ends without a view
                    // callback; a transport failure goes to onError.
                    if (!ethEstimateGas.hasError() && isViewAttached()) {
                        getView().returnEthEstimateGas(ethEstimateGas.getAmountUsed());

                    }
                }
            });
        }
    }

}
