package com.melnetix.module.dalritor.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.dalritor.DalritorPendingTransactionBean;
import com.melnetix.module.common.bean.dalritor.DalritorTransactionBean;

import java.util.List;

/**
 * View and presenter of the DalriTor asset detail screen: the balance and the pending and
 * confirmed messages of the active address.
 */
public class DalriTorAssetDetailContract {

    public interface View2 extends BaseView {
        void returnBalance(String balance);

        void returnErc20TokenBalance(BalanceAndIndex balance);

        void returnDalritorTransation(List<DalritorPendingTransactionBean> transactionBeans,
                                      List<DalritorTransactionBean.MessagesBean> transactionAccounts);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void getBalance();

        void loadTransactions(List<DalritorPendingTransactionBean> pending, int page);
    }
}
