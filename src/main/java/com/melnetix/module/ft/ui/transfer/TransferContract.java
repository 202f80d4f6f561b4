/*
 * Declares the MVP pair for the transfer screen. The view receives account-existence, balance and
 * gas-price results. The presenter, bound to such a view through MvpPresenter, offers balance,
 * account-check, gas-price and token-list requests.
 */
package com.melnetix.module.ft.ui.transfer;

import app.callback.FlagCallback;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TransferContract {

    public interface TransferView extends BaseView {

        void returnAccountIsExit(boolean success);

        void returnCurrentBalance(String balance);

        void returnGasPrice(double gasPrice);
    }

    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

        void queryBalance(String address);

        /**
         * Unlike the view callbacks, this one takes its own FlagCallback for the result.
         */
        void checkAccount(String toName, FlagCallback flagCallback);

        void getGasPrice();

        /**
         * The only request that returns its result directly rather than through a void call.
         */
        List<TokenMarketBean> getTokenMarketList();
    }
}
