/*
 * Fetches gas prices, balances, nonces, gas estimates and address info for an EVM transfer screen,
 * and sends each result to the attached view. Most node calls build a fresh Web3j client on the
 * URL from getPoint(1019). Results are delivered through applyRxSchedulers or
 * RxSchedulers.applySchedulers. Gas price comes from the node config's oracle first, and falls
 * back to deriving a price set from the node's own eth_gasPrice when the oracle fails. Error
 * handlers mostly pass a null result and the ApiException to the view. Success handlers hand the
 * view the raw or scaled value.
 */
package com.melnetix.module.evm.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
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
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.Ethereum;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.http.HttpService;

public class EvmTransferPresenter<V extends EvmTransferContract.View2>
        extends WalletPresenter<V>
        implements EvmTransferContract.Presenter<V> {

    @Inject
    public EvmTransferPresenter(Context pContext, WalletApi dataManager, PluginProvider pluginProvider) {
        super(pContext, dataManager, pluginProvider);
    }

    /**
     * Builds all four oracle tiers from one node gas price. The price is converted from wei to
     * gwei by dividing by 10^9; this exact divide cannot fail because a power of ten always gives
     * a terminating decimal. For example, 25000000000 wei becomes 25, so safeLow and standard are
     * 25, fast is 26 and fastest is 250. Errors are only printed, so the view gets no price.
     */
    private void loadGasPriceFromNode(){
        applyRxSchedulers(Web3jFactory.build(new HttpService(getPoint(1019).getUrl(), buildWeb3HttpClient(), false))
                .ethGasPrice().observable())
                .subscribe(new BaseSubscriber<EthGasPrice>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(EthGasPrice ethGasPrice) {
                        BigDecimal gasPrice = new BigDecimal(ethGasPrice.getGasPrice())
                                .divide(BigDecimal.TEN.pow(9));

                        GasPriceOracle gasPriceOracle = new GasPriceOracle();
                        gasPriceOracle.setFast(gasPrice.add(new BigDecimal("1")).toString());
                        gasPriceOracle.setFastest(gasPrice.multiply(new BigDecimal("10")).toPlainString());
                        gasPriceOracle.setSafeLow(gasPrice.toString());
                        gasPriceOracle.setStandard(gasPrice.toString());
                        getView().returnGasPrice(gasPriceOracle);
                    }
                });
    }

    /**
     * Asks the node config for the chain's gas oracle, using the token's blockchain. Any failure
     * falls through to loadGasPriceFromNode, so the view still gets a price when the node answers.
     * A result that arrives after the view detaches is dropped.
     */
    public void loadGasPriceOracle(TokenMarketBean bean) {
        applyRxSchedulers(this.getNodeConfig().getGasPriceOracle(bean.getBlockChain()))
                .subscribe(new BaseSubscriber<GasPriceOracle>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        loadGasPriceFromNode();
                    }

                    @Override
                    public void onNext(GasPriceOracle ethGasPrice) {
                        if (isViewAttached()) {
                            getView().returnGasPrice(ethGasPrice);
                        }

                    }
                });
    }


    @Override
    public void loadTokenBalance(TokenMarketBean tokenMarket) {
        String fromAddress = getActiveWalletAddress();
        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1019).getUrl(), buildWeb3HttpClient(), false));
        getNodeConfig().getBalance(web3j, fromAddress)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(null);
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetBalance balance) {
                        // Uses toString then BigDecimal so the wei amount keeps full precision.
                        // For example, 1500000000000000000 with 18 decimals gives "1.5".
                        String balanceNumber = new BigDecimal(balance.getBalance().toString())
                                .divide(BigDecimal.TEN.pow(tokenMarket.getDecimals()))
                                .toPlainString();
                        EthAndTokenBalance balance1 =
                                new EthAndTokenBalance(balanceNumber, "");
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(balance1);
                        }
                    }
                });
    }

    /**
     * Compares the confirmed nonce with the pending one to tell whether the address has an unmined
     * transaction.
     */
    public void checkPendingTransaction(String fromAddress) {
        Ethereum ethereum = Web3jFactory.build(new HttpService(getPoint(1019).getUrl(), buildWeb3HttpClient(), false));

        // a transaction is pending while the latest nonce is behind the pending one
        rx.Observable.zip(
                ethereum.ethGetTransactionCount(fromAddress, DefaultBlockParameterName.LATEST).observable().subscribeOn(rx.schedulers.Schedulers.io()),
                ethereum.ethGetTransactionCount(fromAddress, DefaultBlockParameterName.PENDING).observable().subscribeOn(rx.schedulers.Schedulers.io()),
                new Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
                    @Override
                    public Boolean call(EthGetTransactionCount count, EthGetTransactionCount count2) {
                        // For example, latest 5 and pending 6 give true. Equal counts give false.
                        return count.getTransactionCount().compareTo(count2.getTransactionCount()) < 0;
                    }
                }
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean isPending) {
                        if (isViewAttached()) {
                            getView().checkPendingStatus(isPending);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {

                    }
                });
    }

    @Override
    public void loadGasPrice(TokenMarketBean tokenMarket, int decimals) {
        String fromAddress = getActiveWalletAddress();
        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1019).getUrl(), buildWeb3HttpClient(), false));

        // zip emits only after both balances arrive. A failure of either one sends a null balance
        // and the error to the view.
        rx.Observable.zip(
                getNodeConfig().getBalance(web3j, fromAddress),
                getNodeConfig().getContractBalance(web3j, fromAddress, tokenMarket.getAddress()),
                new Func2<EthGetBalance, BigInteger, EthAndTokenBalance>() {
                    @Override
                    public EthAndTokenBalance call(EthGetBalance balance1, BigInteger balance2) {
                        String balance1Str = new BigDecimal(balance1.getBalance().toString())
                                .divide(BigDecimal.TEN.pow(decimals))
                                .toPlainString();
                        // For example, a contract balance of 2500000 with 6 token decimals gives
                        // "2.5".
                        String balance2Str = new BigDecimal(balance2)
                                .divide(BigDecimal.TEN.pow(tokenMarket.getDecimals()))
                                .toPlainString();
                        return new EthAndTokenBalance(balance1Str, balance2Str);
                    }
                })
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<EthAndTokenBalance>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(null);
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthAndTokenBalance balance) {
                        if (isViewAttached()) {
                            getView().returnAndTokenBalance(balance);
                        }
                    }
                });
    }

    /**
     * Reads the pending nonce, which counts unmined transactions. This makes it the next nonce to
     * use. Replies that carry an error leave the view without a value; failed requests reach
     * the view as an error.
     */
    public void loadTransactionCount(String address) {
        applyRxSchedulers(Web3jFactory.build(new HttpService(getPoint(1019).getUrl(), buildWeb3HttpClient(), false)).
                ethGetTransactionCount(address,
                        DefaultBlockParameterName.PENDING).observable())
                .subscribe(new BaseSubscriber<EthGetTransactionCount>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(EthGetTransactionCount count) {
                        // hasError marks a JSON-RPC error reply, which is different from a
                        // transport failure.
                        if (!count.hasError() && isViewAttached()) {
                            getView().returnEvmGetTransactionCount(count.getTransactionCount());
                        }

                    }
                });
    }



    @Override
    public void saveRecentTransfer(String address, String currency) {
        // Does nothing at all when there is no node config or no attached view. In that case the
        // view gets no callback.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, currency))
                    .subscribe(new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            // The toast is shown even after detach. The null callback that follows
                            // only fires while the view is attached.
                            handleErrorWithToast(e);
                            if (isViewAttached())
                                getView().getAddressInfoSuccess(null);
                        }

                        @Override
                        public void onNext(AddressInfo aLong) {
                            if (isViewAttached())
                                getView().getAddressInfoSuccess(aLong);
                        }
                    });
        }
    }

    @Override
    public List<ContactAddressBean> findContacts(String filter) {
        // Filters contacts by name or address on the currently selected chain. Returns null when
        // no node config exists, so callers must handle null as well as an empty list.
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(filter, AppDataManager.getInstance().getBlockChain().getBlockChain()) : null;
    }

    @Override
    public void estimateGas(TransactionExtra extra) {
        // A null extra makes this a no-op, and no callback reaches the view.
        if (extra != null){
            Ethereum ethereum = Web3jFactory.build(new HttpService(getPoint(1019).getUrl(), buildWeb3HttpClient(), false));
            String data = "";
            Transaction transaction;
            // A contract address selects the token path: the estimate is for calling the contract
            // with encoded transfer data, not for a plain value send.
            if (!TextUtils.isEmpty(extra.getContractAddress())){
                // The amount argument is fixed at 1, so the estimate does not depend on the amount
                // the user enters.
                Function function= new org.web3j.abi.datatypes.Function("transfer",
                        Arrays.asList(new Type[]{new Address(extra.getTo()), new Uint256(1L)}), Collections.emptyList());
                data = FunctionEncoder.encode(function);
                // The gas price is fixed at 1000000000 wei (1 gwei) and the value at 0. Nonce and
                // gas limit are left null for the estimate call.
                transaction = new Transaction(extra.getFrom(), null,
                        new BigInteger("1000000000"),
                        null,extra.getContractAddress(),
                        new BigInteger("0"),data);
            }else {
                // A native send estimates a call straight to the recipient, with zero value and
                // empty data.
                transaction = new Transaction(extra.getFrom(),
                        null,new BigInteger("1000000000"),
                        null,extra.getTo(),
                        new BigInteger("0"),"");
            }



            applyRxSchedulers(ethereum.ethEstimateGas(transaction).observable())
                    .subscribe(new BaseSubscriber<EthEstimateGas>() {
                        @Override
                        public void onError(ApiException e) {
                            e.getLocalizedMessage();
                            if (isViewAttached()) {
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(EthEstimateGas estimateGas) {
                            // Replies carrying an error are skipped; request failures go to the
                            // view as an error.
                            if (!estimateGas.hasError() && isViewAttached()){
                                getView().returnEthEstimateGas(estimateGas.getAmountUsed());
                            }
                        }
                    });
        }

    }
}
