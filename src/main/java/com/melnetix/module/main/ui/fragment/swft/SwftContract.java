/*
 * Declares the contract between a view and its presenter for the swft screen. View2 lists the
 * callbacks a presenter uses to hand results back: coin lists, pairs, balances, gas prices,
 * records, orders, errors and load state. Presenter lists the requests a view can make. Presenter
 * is bound to any V that extends View2, so an implementation can only be attached to a view that
 * accepts every one of these callbacks.
 */
package com.melnetix.module.main.ui.fragment.swft;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;
import com.melnetix.module.common.bean.swft.SwftCoinInfoBean;
import com.melnetix.module.common.bean.swft.SwftCoinListBean;
import com.melnetix.module.common.bean.swft.SwftDataBean;
import com.melnetix.module.common.bean.swft.SwftOrderBean;
import com.melnetix.module.common.bean.swft.SwftRecordBean;
import com.melnetix.module.common.bean.trx.TrxTotalBalance;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class SwftContract {

    public interface View2 extends BaseView {

        void showCoinList(SwftCoinListBean swftCoinList);

        void showPair(String pair, String data);

        void showBalance(BalanceAndIndex balance);

        void showBtcBalance(BtcBalanceBean bean);

        void showTokenBalance(TokenMarketBean cache, TrxTotalBalance trx);

        void showCoinInfo(SwftCoinInfoBean swftCoinInfoBean);

        void closeLoad();

        void showError(String s);

        void onLoadComplete();

        void onLoadFailed();

        void showSwftData(List<SwftDataBean> swftDataList);

        void returnEth(String result);

        void returnEthGasPrice(GasPriceOracle gasPriceOracle);

        void showBtcGasPrice(BtcGasPriceBean btcGasPriceBean);

        void hideLoading2();

        void showTokenMarket(TokenMarketBean tokenMarketBean);

        /**
         * The boolean tells the view whether these records come from a refresh; it is the only
         * load-mode flag among the View2 callbacks.
         */
        void showRecord(SwftRecordBean swftRecordBean, boolean isRefresh);

        void showOrder(SwftOrderBean swftOrderBean);

        void showAddress(String message);
    }


    /**
     * The generic bound lets a presenter be declared for a narrower view type while still being
     * able to call every View2 callback on it.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadCoinList(int index);

        void loadPair(String coin1, String coin2, boolean isCoin1);

        void refreshBalance();

        void setLoading(int index, boolean loading);

        void loadCoinInfo();

        /**
         * Takes the cached market bean together with an index and the rate as text, so parsing the
         * rate is left to the implementation.
         */
        void loadTokenRate(TokenMarketBean cache, int index, String rate);

        void refreshRate();

        void loadRecords();

        /**
         * Takes the order's two coins, three addresses (from, to and refund), a numeric limit and
         * the amount as text; walletType is a plain int, so callers must pass whatever code the
         * implementation expects.
         */
        void createSwftOrder(int walletType, String fromCoin, String toCoin, String fromAddress, String toAddress, String refundAddress, double limit, String amount, String memo);

        void checkOrder();
    }
}
