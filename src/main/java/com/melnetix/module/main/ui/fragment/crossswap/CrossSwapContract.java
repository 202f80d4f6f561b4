/*
 * Declares the contract for the cross-chain swap screen: a view interface of display callbacks and
 * a presenter interface, bound to that view type, of queries and transaction actions. Presenter
 * results reach the screen through the View2 methods, which carry token pairs, fee, gas and
 * estimate data, transfer and approval results, balances and swap lists.
 */
package com.melnetix.module.main.ui.fragment.crossswap;

import android.util.Pair;

import app.mvp.CrossChainSwapAdapter;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.MarketBean;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.utils.Triple;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public class CrossSwapContract {


    /**
     * Callbacks that receive data ready to display, from a token pair to a swap list delivered
     * together with its market data.
     */
    public interface View2 extends BaseView {

        void showTokenPair(Pair<String, String> data);


        void showFeeInfo(Triple<BigDecimal, BigDecimal, BigDecimal> data);


        /**
         * Delivers the estimate in one call, so the fee, the fee triple and the swap parameter map
         * arrive together.
         */
        void showEstimateResult(BigDecimal ethFee, Triple<BigDecimal, BigDecimal, BigDecimal> feeDollars, Map<String, Object> swapParams);

        void showGasInfo(Pair<BigInteger, Integer> data);

        void showTransferResult(String realSymbol, String symbol, String data);

        void showSwapList(List<CrossSwapBean> list, List<MarketBean> marketList);

        void returnApproveHash(String data);

        void returnGasTokenBalance(String tokenBalance);


    }


    /**
     * Typed on V so an implementation is attached to, and reports back through, a View2 or one of
     * its subtypes.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void queryAllowance(String walletBeanId);

        CrossChainSwapAdapter getTokenContract(String token);

        BigDecimal calculateSwapAmount(String tokenBalance, BigDecimal minerFee, BigDecimal minerRatio, int multiple);

        Map<String, Object> buildSwapParams(String walletAddress, String sourceSymbol, Map<String, Object> params);

        void sendTransfer(String symbol, CrossSwapTransferBean data, String password);

        void approveToken(String erc20Symbol, String tokenBalance, String approveValue, String password);

        void sendSwapTransaction(String realSymbol, String symbol, String fromAddress, String password, BigInteger amount, String data);

        void estimateTransferGas(String ethSymbol, CrossSwapTransferBean data, String swapValue);

        void queryTransferFee(String erc20Symbol, String fromAddress, String toAddress, String value, String tokenName);

        void refreshBalance(String walletBeanId);

        void checkTransactionResult(String symbol, String txId, String walletBeanId);

    }

}
