/*
 * Declares the view and presenter interfaces for the Solana exchange screen. The presenter loads
 * markets, token pairs and accounts, and places, submits or cancels orders. The view receives the
 * results as order lists, a bid and ask order book, dropdown data, decoded account info, balances
 * and open orders. Both interfaces are package-private, so only classes in this package can
 * implement them.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaExchangeDecodedAccountInfo;
import com.melnetix.module.common.bean.solana.SolanaExchangeOpenOrderBean;
import com.melnetix.module.common.bean.solana.SolanaExchangeOrderInfo;
import com.melnetix.module.common.bean.solana.SolanaExchangeTokenPairBean;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.utils.Triple;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SolanaExchangeContract {

    interface SolanaExchangeView extends BaseView {
        /**
         * Receives the list of orders to display.
         */
        void showOrders(List<SolanaExchangeOrderInfo> orders);

        /**
         * Bids and asks arrive as separate lists for the two sides of the order book.
         */
        void showOrderBook(List<SolanaExchangeOrderInfo> bidOrders, List<SolanaExchangeOrderInfo> askOrders);

        /**
         * The map groups dropdown entries under each horizontal item, and the token pair list is
         * passed alongside them.
         */
        void showDropDownData(List<SolanaExchangeTokenPairBean> tokenPairBeans, List<DropBean.HorizontalData> horizontalDataList, Map<DropBean.HorizontalData, List<DropBean>> dropBeanListHashMap);

        void showAccountInfo(SolanaExchangeDecodedAccountInfo decodedAccountInfo);

        void showTokenPair(SolanaExchangeTokenPairBean solanaExchangeTokenPairBean);

        /**
         * The Triple carries one SolanaBalance and two SolanaTokenAccounts, passed together with
         * the base and quote decimals.
         */
        void showBalances(Triple<SolanaBalance, SolanaTokenAccounts, SolanaTokenAccounts> triple, int baseDecimal, int quoteDecimal);

        /**
         * The balance is an unscaled BigInteger paired with the public key it belongs to.
         */
        void showTokenBalance(String publicKey, BigInteger balance);

        void showOpenOrders(List<SolanaExchangeOpenOrderBean> openOrders);
    }

    interface SolanaExchangePresenter<V extends SolanaExchangeView> extends MvpPresenter<V> {
        void refreshAccounts();

        void loadMarket(String name);

        /**
         * Takes a list of select items and returns a list of the same type.
         */
        ArrayList<SelectItem> buildSelectItems(ArrayList<SelectItem> selectItems);

        /**
         * Takes the decoded account info, the order to cancel and the password.
         */
        void cancelOrder(SolanaExchangeDecodedAccountInfo accountInfo, SolanaExchangeOrderInfo item, String password);

        /**
         * Unlike submitOrder, this takes a private key and mint addresses directly instead of a
         * password.
         */
        void placeOrder(SolanaExchangeDecodedAccountInfo accountInfo, String privateKey, String baseMint, String quoteMint, String marketAddress, int baseDecimals, int quoteDecimals);

        void selectTokenPair(SolanaExchangeTokenPairBean solanaExchangeTokenPairBean);

        /**
         * Called from SolanaExchangeCallback once a password is known; price and size come from
         * the form's text fields and isBuy selects the order side.
         */
        void submitOrder(String baseAccountPubkey, String quoteAccountPubkey, SolanaExchangeDecodedAccountInfo accountInfo, String password, String tokenPair, String address, int baseDecimals, int quoteDecimals, Double price, Double size, boolean isBuy);

    }
}
