/*
 * Pairs the view and presenter interfaces of the NEO wallet screen. The presenter takes actions
 * such as account loading, paging, password transfers and refreshes. It reports results back
 * through the view callbacks for the unclaimed amount, the claim outcome, transactions, account
 * state and claim progress.
 */
package com.melnetix.module.main.ui.fragment.neo;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import com.melnetix.module.common.bean.neo.NeoTransactionBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NeoWalletContract {

    public interface NeoWalletView extends BaseView {

        void showUnclaimAmount(@NotNull String amount);

        void onClaimResult(boolean result);

        void addTransactions(@NotNull List<? extends NeoTransactionBean> transactions);

        void returnAccountState(NeoAccountAssets accountState);

        /**
         * The fragment's implementation maps pageTag to a transaction page and calls back into the
         * presenter's loadTransactions.
         */
        void loadPage(int pageTag, boolean isFullSync);

        void scheduleClaimCheck(int delayMinutes, boolean delayExecute);

        void updateClaimProgress(Long value);

    }

    public interface NeoWalletPresenter<V extends NeoWalletView> extends MvpPresenter<V> {
        void loadAccount(String address);

        void initPages();

        void transferWithPassword(Double amount, String password);

        void loadTransactions(int page, boolean reset);

        void refresh();

        void setLoadingState(boolean fullLoad);

    }
}
