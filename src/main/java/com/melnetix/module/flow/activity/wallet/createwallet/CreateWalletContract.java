/*
 * Groups the two interfaces that connect the Flow wallet creation screen with its presenter.
 * Presenter carries the account lookup and the two wallet-creation requests. View2 receives their
 * results: a fetched account, a stored wallet's address, or a new wallet together with its
 * mnemonic.
 */
package com.melnetix.module.flow.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.flow.FlowAccount;

public class CreateWalletContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V>{
        void fetchAccount(String address);
        void saveWallet(KeypairsBean keypairsBean,String password);
        void createWalletWithMnemonic(KeypairsBean keypairsBean, String password);
    }

    public interface View2 extends BaseView {
        void backUpMnemonicSuccess(String address);
        void openCreateWalletSuccessActivity(BaseWalletAbstract wallet, String mnemonic);
        void toNext(FlowAccount mFlowAccount);
    }


}
