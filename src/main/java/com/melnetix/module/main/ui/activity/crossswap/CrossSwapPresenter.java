/*
 * Runs a cross-chain swap screen. Each operation parses a chain id string to an int and hands the
 * work to a per-chain CrossChainSwapAdapter, while backend calls go through getNodeConfig and
 * results go to the attached view. getChainHandler maps ids to adapters and keeps at most two of
 * them, so any call that resolves a chain id, getChainName included, can replace the secondary
 * adapter. Callbacks check isViewAttached before touching the view, because responses can arrive
 * after the screen is gone. loadTransLogDetail continues into fetchTokenTickers, so the view gets
 * the detail together with tickers for its chains and token.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AllBlockchain;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.utils.crosschain.bsc.BscSwapHandler;
import com.melnetix.module.common.utils.crosschain.fil.RenBridgeFilSwap;
import com.melnetix.module.common.utils.crosschain.ren.BtcCrossSwapHandler;
import com.melnetix.module.common.utils.solanacrossswap.SolanaCrossSwapTransfer;
import com.melnetix.module.common.utils.crosschain.swap.RenBridgeSwap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.mvp.CrossChainSwapAdapter;
import app.mvp.ResultCallback2;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.res.R;

public class CrossSwapPresenter<V extends CrossSwapContract.View2> extends WalletPresenter<V> implements
        CrossSwapContract.Presenter<V> {

    /**
     * Both adapter fields start null and are assigned only in getChainHandler. Once set, the
     * primary one is never replaced; the secondary one is replaced by a third chain type's adapter.
     */
    private CrossChainSwapAdapter secondaryChain;
    private CrossChainSwapAdapter primaryChain;

    /**
     * Dagger builds instances through CrossSwapPresenter_Factory, which passes these three values
     * to this constructor.
     */
    @Inject
    public CrossSwapPresenter(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    @Override
    public boolean isValidAddress(String address) {
        // Non-numeric text is reported as invalid, so this returns true only for text that parses
        // to the integer 1, such as "1" or "01".
        try {
            return 1 == Integer.parseInt(address);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void approveToken(String chainId, String address, String tokenAddress) {
        // chainId selects the adapter. The string delivered on success is passed to the view as the gas
        // token balance.
        parseChainHandler(chainId).queryNonce(this, address, tokenAddress, new ResultCallback2<String>() {
            @Override
            public void onError(ApiException apiException) {
                handleErrorWithToast(apiException);
            }

            @Override
            public void onSuccess(String balance) {
                // The adapter answers asynchronously, so the view may have detached by the time
                // the result arrives.
                if (isViewAttached()) {
                    getView().returnGasTokenBalance(balance);
                }
            }
        });
    }

    @Override
    public void queryGasTokenBalance(String chainId, boolean isEth) {
        // Resolving the id makes getChainHandler create, prepare and cache the adapter for this
        // chain if it is not already held. Nothing is sent to the view here.
        parseChainHandler(chainId);
    }

    public void loadAllBlockChains() {
        applyRxSchedulers(getNodeConfig().getAllBlockchains()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onError(ApiException t) {
                handleErrorWithToast(t);
            }

            @Override
            public void onNext(String s) {


                // The response arrives as a raw string and is parsed here with Gson, rather than
                // typed by the request.
                AllBlockchain blockchain = new Gson().fromJson(s, AllBlockchain.class);

                // A code of 0 marks success. Any other code sends the server's message down the
                // subscriber's error path, so it is shown as a toast like a transport failure.
                if (blockchain.getCode() == 0) {
                    if (isViewAttached()) {
                        getView().returnAllBlockChains(blockchain.getData());
                    }
                } else {
                    onError(new Throwable(blockchain.getMessage()));
                }
            }
        });
    }

    @Override
    public void loadTransLogDetail(String offId) {
        showLoadingView();

        applyRxSchedulers(getNodeConfig().getTransLogDetail(offId)).subscribe(new BaseSubscriber<TransLogDetailBean>() {
            @Override
            public void onError(ApiException t) {
                handleErrorWithToast(t);
                dismissLoading();
            }

            @Override
            public void onNext(TransLogDetailBean logDetailBean) {
                // The first loading view is dismissed here. fetchTokenTickers then calls
                // dismissLoading again when its own request ends.
                dismissLoading();
                if (isViewAttached()) {
                    fetchTokenTickers(logDetailBean);
                }

            }
        });
    }

    @Override
    public void withDraw(TransLogDetailBean detailBean, BigDecimal orderAmount, String destination) {
        this.showLoadingView();

        // The withdrawal goes through the adapter for the destination chain (toChainType), not the
        // source chain.
        parseChainHandler(detailBean.getToChainType())
                .fetchLogHash(this, detailBean, orderAmount, destination, new ResultCallback2<String>() {
                    @Override
                    public void onError(ApiException apiException) {
                        // Blank errors get the generic unknown-error text so the toast is never
                        // empty.
                        if (TextUtils.isEmpty(apiException.getMessage())) {
                            apiException.setMessage(getContext().getString(R.string.unknow_error));
                        }

                        handleErrorWithToast(apiException);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String txId) {
                        dismissLoading();

                        if (isViewAttached()) {
                            // An empty transaction id counts as a failure and goes through the
                            // same onError as a real error, which shows the unknown-error text.
                            if (!TextUtils.isEmpty(txId)) {
                                getView().returnWithDrawHash(txId);

                            } else {
                                onError(new ApiException(new Throwable(getContext().getString(R.string.unknow_error)), ""));
                            }
                        }
                    }
                });
    }

    /**
     * Builds a JSON-style array of ticker names and asks the market endpoint for their prices. For
     * example, a from-chain name A, a to-chain name B and a token alias C give ["A","B","C"].
     */
    private void fetchTokenTickers(TransLogDetailBean detailBean) {
        List<String> stringList = new ArrayList<>();
        StringBuilder tickerParams = new StringBuilder("[");
        {
            // getChainName parses the chain type with Integer.parseInt and resolves it through
            // getChainHandler, so a non-numeric type throws, and a new id can replace the cached
            // secondary adapter.
            String chainName = getChainName(detailBean.getFromChainType());

            // stringList is never added to, so this check is always false and all three values are
            // appended, duplicates included.
            if (stringList.contains(chainName)) {

            } else {
                tickerParams.append("\"")
                        .append(chainName)
                        .append("\"")
                        .append(",");
            }
        }

        {
            String chainName = getChainName(detailBean.getToChainType());
            if (stringList.contains(chainName)) {

            } else {
                tickerParams.append("\"")
                        .append(chainName)
                        .append("\"")
                        .append(",");
            }
        }

        {
            String fromTokenAlias = detailBean.getFromTokenAlias();

            if (stringList.contains(fromTokenAlias)) {

            } else {
                tickerParams.append("\"")
                        .append(fromTokenAlias)
                        .append("\"")
                        .append(",");
            }
        }

        // Each value is appended with a trailing comma. Exactly three values are always appended,
        // so dropping the last character always removes a comma before the closing bracket is
        // added.
        tickerParams = new StringBuilder(tickerParams.substring(0, tickerParams.length() - 1) + "]");

        applyRxSchedulers(getNodeConfig().getTokenMarket(String.valueOf(tickerParams))).subscribe(new BaseSubscriber<TokenMarket>() {
            @Override
            public void onError(ApiException t) {
                handleErrorWithToast(t);
                dismissLoading();
            }

            @Override
            public void onNext(TokenMarket tokenMarket) {
                if (isViewAttached()) {
                    // On success the loading view is dismissed only while a view is attached.
                    dismissLoading();
                    getView().returnTransLogDetailBean(detailBean, tokenMarket.getTickers());

                }
            }
        });
    }

    /**
     * Checks the source transaction's confirmation count once, two seconds after the call, and
     * passes the count to the view. Calling this again starts another independent check.
     */
    public void pollTransactionStatus(TransLogDetailBean detailBean) {
        // No scheduler is applied here, so RxJava's timer emits on its default computation
        // scheduler, and the adapter call starts off the main thread.
        rx.Observable.timer(2L, TimeUnit.SECONDS)
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onError(ApiException t) {
                        handleErrorWithToast(t);
                    }

                    @Override
                    public void onNext(Long s) {

                        // Confirmations are read from the adapter for the source chain
                        // (fromChainType).
                        parseChainHandler(detailBean.getFromChainType())
                                .queryConfirmations(CrossSwapPresenter.this, detailBean, new ResultCallback2<Integer>() {
                                    @Override
                                    public void onError(ApiException t) {
                                        handleErrorWithToast(t);
                                    }

                                    @Override
                                    public void onSuccess(Integer integer) {
                                        if (isViewAttached()) {
                                            getView().returnTransactionStatus(integer);
                                        }
                                    }
                                });
                    }
                });
    }

    public String getChainName(String chainId) {
        // Throws NumberFormatException for a non-numeric id.
        int id = Integer.parseInt(chainId);
        return getChainNameById(id);
    }

    public void loadWithdrawData(String chainId, BigDecimal amount) {
        showLoadingView();

        // The adapter is asked for rates with three empty strings, and the amount argument is not
        // passed. The triple it returns is handed to the view unchanged.
        parseChainHandler(chainId).queryRates(this, "", "", "", new ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>>() {
            @Override
            public void onError(ApiException t) {
                handleErrorWithToast(t);

                // On failure the loading view is dismissed only when a view is attached. On
                // success it is dismissed unconditionally.
                if (isViewAttached()) {
                    dismissLoading();
                }
            }

            @Override
            public void onSuccess(Triple<BigDecimal, BigDecimal, BigDecimal> bigDecimalBigDecimalDoubleTriple) {
                dismissLoading();

                if (isViewAttached()) {
                    getView().setWithDrawData(bigDecimalBigDecimalDoubleTriple);
                }
            }
        });
    }

    public BigDecimal calculateAmount(String chainId, BigDecimal from, BigDecimal to, int accuracy) {
        // The adapter receives to before from, the reverse of this method's parameter order.
        return parseChainHandler(chainId).calculateAmount(this, to, from, accuracy);
    }

    // Maps an amount inside [first, third] to a percentage clamped to 1..100.
    public double amountToPercent(Triple<BigDecimal, BigDecimal, BigDecimal> ranges, BigDecimal feeAmountTo) {
        // When first equals third (or third is below first), every input is caught by one of these
        // two guards, so the division below never sees a zero divisor.
        if (feeAmountTo.compareTo(ranges.first) <= 0) {
            return 1;
        } else if (feeAmountTo.compareTo(ranges.third) >= 0) {
            return 100;
        }

        BigDecimal factor = ranges.third.subtract(ranges.first);
        BigDecimal subtract = feeAmountTo.subtract(ranges.first);
        // Worked example: with range first=10, third=30 and amount 15, (15-10)/20 = 0.25000 at
        // five decimals rounded down, times 100 gives 25.0. An amount just above first, such as
        // 10.1, yields 0.5, below the guard value of 1.
        BigDecimal divide = subtract.divide(factor, 5, BigDecimal.ROUND_DOWN);
        BigDecimal multiply = divide.multiply(new BigDecimal(100));

        return multiply.doubleValue();
    }

    // Maps a percentage (1..100) back to an amount inside [first, third].
    public BigDecimal percentToAmount(Triple<BigDecimal, BigDecimal, BigDecimal> ranges, double newFeeAmountTo) {
        // Inputs at or below 1 map to first, and inputs at or above 100 map to third, matching the
        // clamps in amountToPercent.
        if (newFeeAmountTo <= 1) {
            return ranges.first;
        } else if (newFeeAmountTo >= 100) {
            return ranges.third;
        }

        BigDecimal factor = ranges.third.subtract(ranges.first);
        // The step size per percent is truncated to 8 decimals. For range 10..30 it is 20/100 =
        // 0.2, so 25 maps to 10 + 0.2*25 = 15, which round-trips with amountToPercent.
        factor = factor.divide(new BigDecimal(100), 8, BigDecimal.ROUND_DOWN);
        // new BigDecimal(double) keeps the exact binary value of the double, so a fraction like
        // 33.3 produces a long decimal expansion in the result.
        BigDecimal multiply = factor.multiply(new BigDecimal(newFeeAmountTo));
        return ranges.first.add(multiply);
    }

    public void approve(String chainId, CrossSwapTransferBean transferBean, String gasLimit) {
        this.showLoadingView();

        // Approval uses the same error and empty-id handling as withDraw, but reports the hash
        // through returnApproveHash.
        parseChainHandler(chainId)
                .fetchTransferId(this, transferBean, gasLimit, new ResultCallback2<String>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (TextUtils.isEmpty(apiException.getMessage())) {
                            apiException.setMessage(getContext().getString(R.string.unknow_error));
                        }
                        handleErrorWithToast(apiException);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String txId) {
                        dismissLoading();

                        if (isViewAttached()) {
                            if (!TextUtils.isEmpty(txId)) {
                                getView().returnApproveHash(txId);

                            } else {
                                onError(new ApiException(new Throwable(getContext().getString(R.string.unknow_error)), ""));
                            }
                        }
                    }
                });
    }

    @Override
    public void submitSwap(String fid, String txHash, String from, String fromChain, String to, String toChain, String tickerFrom,
                           String tickerTo, String usedAmount, String gasTokenCurrency,
                           String gasTokenCurrencyValue) {
        applyRxSchedulers(getNodeConfig().submitSwapOrder(fid, txHash, from, fromChain, to, toChain,
                tickerFrom, tickerTo, usedAmount, gasTokenCurrency, gasTokenCurrencyValue)).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onError(ApiException t) {
                handleErrorWithToast(t);
            }

            @Override
            public void onNext(String s) {
                // The server's reply is only printed to standard output. Nothing is passed to the
                // view, and failures only show a toast.
                System.out.println("提交记录： " + s);
            }
        });
    }

    /**
     * Picks the adapter class from the numeric chain id. Any id not listed falls back to the same
     * adapter type as id 1.
     */
    public CrossChainSwapAdapter createChainHandler(int id) {
        CrossChainSwapAdapter swapAdapter;
        if (1 == id) {
            swapAdapter = new RenBridgeSwap();

        } else if (35 == id) {
            swapAdapter = new SolanaCrossSwapTransfer();

        } else if (1005 == id) {
            swapAdapter = new BscSwapHandler();

        } else if (6 == id) {
            swapAdapter = new BtcCrossSwapHandler();

        } else if (25 == id) {
            swapAdapter = new RenBridgeFilSwap();

        } else {
            swapAdapter = new RenBridgeSwap();

        }

        // The id is stored in the adapter so getChainHandler can later match it through getState.
        // prepare runs before the adapter is returned or cached.
        swapAdapter.setState(id);
        swapAdapter.prepare(this);

        return swapAdapter;
    }

    public String getChainNameById(int id) {
        return getChainHandler(id).getName();
    }

    public int getChainDecimals(int id) {
        // Returns whatever the adapter reports from getType.
        return getChainHandler(id).getType();
    }

    public CrossChainSwapAdapter parseChainHandler(String chainId) {
        // Throws NumberFormatException for non-numeric ids before any adapter is touched.
        int id = Integer.parseInt(chainId);

        return getChainHandler(id);
    }

    // The first adapter created is kept for its chain type; the second slot holds the adapter of the last other chain type asked for.
    public CrossChainSwapAdapter getChainHandler(int id) {
        // Trace for requests 1, 6, 25, 6: id 1 becomes primary, 6 fills secondary, 25 replaces it,
        // and the second 6 is created and prepared again. A chain that alternates with another
        // non-primary chain is rebuilt on every switch.
        if (primaryChain == null) {
            primaryChain = createChainHandler(id);

            return primaryChain;

        } else if (primaryChain.getState() == id) {
            return primaryChain;

        } else if (secondaryChain != null && secondaryChain.getState() == id) {
            return secondaryChain;

        } else {
            secondaryChain = createChainHandler(id);

            return secondaryChain;
        }
    }
}
