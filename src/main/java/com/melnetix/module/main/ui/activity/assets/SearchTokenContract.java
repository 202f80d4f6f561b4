/*
 * Declares a view/presenter interface pair: the presenter queries token accounts and submits an
 * add-token transaction, and the view receives the account result, the submission's hash and a
 * minimum balance.
 */
package com.melnetix.module.main.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;

public class SearchTokenContract {
    public interface View2 extends BaseView {
        /**
         * 获取代币账户
         */
        void hasTokenAccount(SolanaTokenAccounts solanaTokenAccounts);

        /**
         * 提交交易成功
         */
        void submitTraSuccess(String txHash);


        /**
         * Receives the minimum balance as a long.
         */
        void setMinimumBalance(long minimumBalance);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * Queries the token accounts for the given address.
         */
        void queryTokenAccounts(String address);

        void requestTokenAccounts();

        /**
         * 提交交易
         */
        void submitAddToken(String password, String token, long minimumBalance);

    }
}
