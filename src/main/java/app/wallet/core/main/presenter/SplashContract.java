package app.wallet.core.main.presenter;

import com.melnetix.module.common.base.BaseView;

public interface SplashContract {

    interface View extends BaseView {

        void toNoWallet();

        void toLock(int lockWay);

        void toMain();
    }
}
