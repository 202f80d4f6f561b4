package app.soltarix.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;

public class SoltaRixBackUpContract {

    public interface SoltaRixBackUpView extends BaseView {

        void openSoltaRixBackUpPrivateKeyActivity(String privateKey, String password);

        void returnPermission(String permission, String publicKey);

        void returnNegativeFailed(String message);

        void showDeleteWalletDialog(SoltaRixAccountBean account);
    }

    public interface SoltaRixBackUpPresenter<V extends SoltaRixBackUpView> extends MvpPresenter<V> {

        void loadAccountPermission(BaseWalletAbstract account);

        void loadAccountPermission(BaseWalletAbstract account, boolean verifyPassword);

        void backUp(String password, BackUpWay way);

        void setNeedsRefresh(boolean needsRefresh);
    }
}
