/*
 * Declares the two sides of the cross-chain swap screen. The Presenter side takes requests, and
 * its view is attached through MvpPresenter. Its results come back through the View2 callbacks.
 * The view therefore gets each result only when the matching callback runs, not as a return value.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AllBlockchain;
import com.melnetix.module.common.bean.MarketBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.utils.Triple;

import java.math.BigDecimal;
import java.util.List;

public class CrossSwapContract {
    public interface View2 extends BaseView {

        void returnAllBlockChains(List<AllBlockchain.DataBean> beans);

        void returnGasTokenBalance(String value);

        /**
         * Hands over the log detail and the market entries in one call, so the view receives both
         * together.
         */
        void returnTransLogDetailBean(TransLogDetailBean transLogDetailBean, List<MarketBean> marketBeans);

        void returnTransactionStatus(Integer status);

        void returnApproveHash(String hash);

        void returnWithDrawHash(String hash);

        /**
         * Carries three exact decimal amounts. What each position means is set by whoever builds
         * the Triple.
         */
        void setWithDrawData(Triple<BigDecimal, BigDecimal, BigDecimal> triple);
    }

    /**
     * V is bound to View2, so any implementation can call every callback above on its attached
     * view.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void withDraw(TransLogDetailBean transLogDetailBean, BigDecimal gasPrice, String password);

        void queryGasTokenBalance(String chainId, boolean isEth);

        /**
         * This is the only Presenter member that returns its answer directly instead of through a
         * View2 callback.
         */
        boolean isValidAddress(String address);

        void approveToken(String chainId, String address, String tokenAddress);

        /**
         * Amounts, gas price and gas limit all arrive as strings, so any parsing or range check is
         * left to the implementation.
         */
        void submitSwap(String fromAddress,
                        String fromId,
                        String toId,
                        String fromChainId,
                        String toChainId,
                        String fromToken,
                        String toToken,
                        String fromAmount,
                        String toAddress,
                        String GasPrice,
                        String GasLimit);

        void loadTransLogDetail(String logId);
    }
}
