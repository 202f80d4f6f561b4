/*
 * Declares the pair of interfaces through which the transfer screen's presenter and view
 * communicate. Each presenter call starts one lookup, and a matching view method receives its
 * result: address info, a TRC20 balance string, account info or a new-account flag. The
 * presenter's type parameter is bound to View2, so it can only be attached to such a view.
 */
package com.melnetix.module.trx.ui.activity.transfer;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class TrxTransferContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * 获取账户信息
         */
        void getAddressInfo(String type, String address);

        /**
         * 查询trc20代币余额
         *
         * @param tokenMarket 代币信息
         */
        void queryTrc20Balance(TokenMarketBean tokenMarket);

        void queryAccountInfo();

        /**
         * 是否为新账户
         */
        void checkIsNewAccount(String address);
    }

    public interface View2 extends BaseView {

        void getAddressInfoSuccess(AddressInfo address);

        void returnTrc20Token(String tokenBalance);

        void returnTrxAccountInfo(TrxAccountInfoBean accountInfoBean);

        void returnIsNewTrxAccount(boolean isNewTrxAccount);
    }
}
