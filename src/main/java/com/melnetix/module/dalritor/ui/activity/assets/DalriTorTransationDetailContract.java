package com.melnetix.module.dalritor.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.dalritor.DalriTorMessageDetailBean;

/**
 * View and presenter of the DalriTor transaction (message) detail screen.
 */
public class DalriTorTransationDetailContract {

    public interface View2 extends BaseView {
        void returnGetChainExplorers(GetChainExplorers chainExplorers);

        void returnHasInvokePay(boolean invokePay);

        void returnTimeExpend(long timeExpend);

        void returnMessageDetail(DalriTorMessageDetailBean bean);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadMessageDetail(String cid);

        void loadChainExplorers(String address);

        void checkHasInvokePay(String txId);
    }
}
