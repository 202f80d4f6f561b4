/*
 * Backs the ESN transfer screen. Each asynchronous method builds an Rx request from the node
 * config or the web3j client returned by getWeb3jSix, passes it through applyRxSchedulers, and
 * hands the outcome to a View2 callback. On error, most of these flows still call the view with
 * null so it sees the failure. Token-market and contact lookups run synchronously and return their
 * result directly. Every callback rechecks isViewAttached because the view can detach while a
 * request is in flight.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.remote.api.WalletApi;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import org.web3j.ens.EnsResolver;
import org.web3j.protocol.core.DefaultBlockParameter;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetCode;
import org.web3j.utils.Convert;

import app.wallet.core.common.http.exception.ApiException;
import app.kit.core.res.R;

public class EsnTransferPresenter<V extends EsnTransferContract.View2> extends WalletPresenter<V> implements EsnTransferContract.Presenter<V> {

    /**
     * Dagger builds this through EsnTransferPresenterFactory, which supplies all three arguments
     * from providers and then runs field injection.
     */
    @Inject
    public EsnTransferPresenter(Context context, WalletApi dataManager, PluginProvider plugins) {
        super(context, dataManager, plugins);
    }

    @Override
    public void getAddressInfo(String chain, String address){
        // With no node config or no attached view, no request is sent and the view gets no
        // callback at all.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().fetchAddressInfo(chain, address)).subscribe(new BaseSubscriber<AddressInfo>() {
                @Override
                public void onApiError(ApiException e) {
                    // After the toast, the view still receives a callback, with null, so a failed
                    // lookup is reported as well as a successful one.
                    handleErrorWithToast(e);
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
     * Asks the node whether receiver holds contract code and, if it does, estimates gas for a call
     * from the active wallet; the result goes to returnContractGasLimit.
     */
    public void estimateContractGas(String receiver) {
        // The value latest makes getCode read the receiver's code as of the newest block.
        DefaultBlockParameter latestBlock = new DefaultBlockParameter() {
            @Override
            public String getValue() {
                return "latest";
            }
        };
        // Only an address holding contract code gets a gas estimate
        applyRxSchedulers(getWeb3jSix().ethGetCode(receiver, latestBlock).observable()
                .map(new Func1<EthGetCode, Boolean>() {
                    @Override
                    public Boolean call(EthGetCode ethGetCode) {
                        String code = ethGetCode.getCode();
                        Log.i("lll", "call: " + code);
                        // An account without code returns 0x, which maps to false here; any other
                        // code string maps to true.
                        return !TextUtils.equals(code, "0x");
                    }
                })
                .flatMap(new Func1<Boolean, Observable<EthEstimateGas>>() {
                    @Override
                    public Observable<EthEstimateGas> call(Boolean hasCode) {
                        if (hasCode) {
                            // Nonce, gas price, gas limit and value are all zero and the data is
                            // 0x, so the estimate covers a bare call to the contract with no
                            // payload.
                            return getWeb3jSix().ethEstimateGas(new Transaction(getActiveWalletInfo().getAddress(),
                                    new BigInteger("0"), new BigInteger("0"),new BigInteger("0"),
                                    receiver, new BigInteger("0"),
                                    "0x")).observable();
                        }
                        return null;
                    }
                })
        ).subscribe(new BaseSubscriber<EthEstimateGas>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onNext(EthEstimateGas ethEstimateGas) {
                if (ethEstimateGas != null) {
                    // getAmountUsed turns the hex quantity in the estimateGas reply into a
                    // BigInteger.
                    BigInteger gasEstimate = ethEstimateGas.getAmountUsed();
                    if (isViewAttached()) {
                        getView().returnContractGasLimit(gasEstimate);
                    }
                }
            }
        });
    }

    @Override
    public void getEthAndTokenBalance(final TokenMarketBean tokenMarketBean) {
        final String address = getActiveWalletAddress();

        // The request needs a node config, an attached view, a non-empty active address and a
        // token. If any is missing, nothing is sent and the view is not called.
        if (getNodeConfig() != null && isViewAttached() && !TextUtils.isEmpty(address) && tokenMarketBean != null) {
            // zip emits one EthAndTokenBalance only after both the native balance and the token
            // contract balance have arrived. An error from either request fails the pair.
            applyRxSchedulers(Observable.zip(getNodeConfig().getBalance(getWeb3jSix(), address)
                    , getNodeConfig().getContractBalance(getWeb3jSix(), address, tokenMarketBean.getAddress())
                    , new Func2<EthGetBalance, BigInteger, EthAndTokenBalance>() {
                        @Override
                        public EthAndTokenBalance call(EthGetBalance ethGetBalance, BigInteger bigInteger) {
                            // fromWei divides by 10^18, so 1500000000000000000 wei becomes 1.5.
                            // The token amount is divided by 10 to the token's decimals, so
                            // 2500000 with 6 decimals becomes 2.5. Dividing by a power of ten
                            // always gives an exact decimal, so divide needs no rounding mode
                            // here.
                            return new EthAndTokenBalance(Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString()
                                    , new BigDecimal(bigInteger.toString()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())).toPlainString());
                        }
                    })).subscribe(new ProgressSubscriber<EthAndTokenBalance>(getContext()) {
                @Override
                public void onNext(EthAndTokenBalance ethAndTokenBalance) {
                    if (isViewAttached()) {
                        getView().returnEthAndTokenBalance(ethAndTokenBalance);
                    }
                }

                @Override
                public void onApiError(ApiException e) {
                    super.onApiError(e);
                    if (isViewAttached()) {
                        // The view is told with null before the toast, which keeps the error path
                        // visible to it.
                        getView().returnEthAndTokenBalance(null);
                    }
                    handleErrorWithToast(e);
                }
            });
        }
    }

    @Override
    public void resolveEnsAddress(final String ensName) {
        // Wraps the blocking EnsResolver lookup in an Observable so it goes through
        // applyRxSchedulers like the other requests.
        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // Names that fail isValidEnsName are reported as an error without any network
                    // lookup.
                    if (EnsResolver.isValidEnsName(ensName)) {
                        subscriber.onNext(new EnsResolver(getWeb3jSix()).resolve(ensName));
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Throwable());
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Failures thrown by resolve are passed on as Rx errors and do not escape the
                    // subscribe call.
                    subscriber.onError(e);
                }
            }
        })).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // Every failure shows the same invalid-ENS message, whether the name was rejected
                // or the lookup failed, and then the view receives null.
                showErrorMessage(getContext().getString(R.string.please_input_validens));
                if (isViewAttached()) {
                    getView().returnENSAddress(null);
                }
            }

            @Override
            public void onNext(String s) {
                super.onCompleted();
                // An empty resolution result is dropped without calling the view.
                if (!TextUtils.isEmpty(s)) {
                    if (isViewAttached()) {
                        getView().returnENSAddress(s);
                    }
                }
            }
        });


    }

    /**
     * Loads the gas price oracle for the view. On failure the stack trace is only printed, and the
     * view gets no callback.
     */
    public void getEthGasPrice() {
        applyRxSchedulers(getNodeConfig().fetchGasPriceOracle(7)).subscribe(new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onApiError(ApiException e) {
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

    @Override
    public TokenMarketBean getTokenMarket(String tokenAddress) {
        // Finds the ESN wallet record for the active address and queries its token markets for
        // tokenAddress. It returns the first match, or null when there is no active wallet, no
        // matching ESN wallet, or no market.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            final BaseWalletAbstract wallet = getNodeConfig().findWalletByClass(EsnWalletInfoBean.class, activeWallet.getAddress());
            if (wallet != null) {
                List<TokenMarketBean> markets = getNodeConfig().queryTokenMarkets(wallet.getId(), activeWallet.getType() + 1, tokenAddress);
                return markets.isEmpty() ? null : markets.get(0);
            }
        }
        return null;
    }

    @Override
    public void getEthBalance() {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getBalance(getWeb3jSix(), getActiveWalletAddress())).subscribe(new ProgressSubscriber<EthGetBalance>(getContext()) {
                @Override
                public void onApiError(ApiException e) {
                    super.onApiError(e);
                    if (isViewAttached()) {
                        getView().returnEth(null);
                    }
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(EthGetBalance ethGetBalance) {
                    if (isViewAttached()) {
                        // toPlainString avoids scientific notation, so 1000000000000000 wei shows
                        // as 0.001 and not 1E-3.
                        getView().returnEth(Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString());

                    }
                }
            });
        }
    }

    @Override
    public List<ContactAddressBean> queryContactAddresses(String key) {
        // Returns null, not an empty list, when there is no node config, so callers must check for
        // null before using the result.
        return getNodeConfig() != null? getNodeConfig().findContactsByNameAndAddress(key, "esn"): null;
    }

}
