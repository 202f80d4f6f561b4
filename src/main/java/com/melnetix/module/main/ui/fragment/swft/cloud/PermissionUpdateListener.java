/*
 * Declares the two-sided contract for the cloud swap screen. The presenter interface holds the
 * requests the screen can start, and the view interface holds the callbacks that return their
 * results. In the implementation below, each request checks for an attached view and a node
 * config, runs one call and answers through a view callback; several callbacks receive null when
 * their request fails.
 */
package com.melnetix.module.main.ui.fragment.swft.cloud;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.CloudOrderHistoryBean;
import com.melnetix.module.common.bean.CloudSwapOrderBean;
import com.melnetix.module.common.bean.SystemSittingsBean;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.bean.cloud.KLineBean;
import com.melnetix.module.common.bean.cloud.KLineTypeBean;
import com.melnetix.module.common.bean.cloud.SwapListBean;
import com.melnetix.module.common.bean.cloud.SwapPriceBean;

import java.util.List;

/**
 * Holds no state or behaviour; it only nests the presenter and view contracts.
 */
public class PermissionUpdateListener {

    public interface SwftCloudPresenter<V extends TransferView> extends MvpPresenter<V> {
        void loadSwapPairs(String tag);
        /**
         * The text view is passed in so the presenter can put a loading label on it before the
         * price request starts.
         */
        void fetchSwapPrice(String fromSymbol,
                            String toSymbol, AppCompatTextView refreshButton);
        void createSwapOrder(String fromSymbol,
                             String toSymbol, String fromSymbolContract,
                             String toSymbolContract, String amount);
        void loadSwitchSetting();
        User.UserDataBean getUserData();
        void loadTokens(String symbol);
        void loadKLineTypes();
        void checkPinStatus();
        void loadKLineData(String symbol,String tokenAddress,String type);
        void startOrderPolling();
        void stopOrderPolling();
        /**
         * Takes a page number; the implementation treats anything below 1 as page 1.
         */
        void loadOrderHistory(int i);
    }

    public interface TransferView extends BaseView{
        void onTokensLoaded(List<CloudTokenBean> list);
        void onSwapPriceLoaded(SwapPriceBean swapPriceBean);
        void onOrderSubmitted(CloudSwapOrderBean orderBean);
        void onSystemSettingLoaded(SystemSittingsBean systemSittingsBean);
        void returnPinedStatus(boolean pined);
        void onKLineTypesLoaded(List<KLineTypeBean> result);
        void onKLineDataLoaded(List<KLineBean> result);
        void onSwapListLoaded(List<SwapListBean> result);
        void showOrderHistory(List<CloudOrderHistoryBean> bean);
        void updateOrderStatus(List<CloudOrderHistoryBean> bean);
        void refreshOrders();
        void showUserExpiredDialog();
        /**
         * Supplies the ids the order poller asks about; an empty string means nothing is pending,
         * and each polling tick is then skipped.
         */
        String getPendingOrderIds();
    }
}
