/*
 * Declares both sides of the Torrenix transfer screen: the view gets either a transaction hash
 * with a timestamp or a send-error callback, and the presenter exposes a single transfer call that
 * takes wallet info, token market data, transaction details and a password.
 */
package v.k.c.g.h.torrenix;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

/**
 * Contract between the Torrenix transfer screen and its presenter.
 */
public class TorrenixTransferContract {

    public interface TorrenixTransferView extends BaseView {
        void openTransferSuccessActivity(String hash, String timestamp);

        void onSendTokenError();

    }

    public interface TorrenixTransferPresenter<V extends TorrenixTransferView> extends MvpPresenter<V> {
        void transfer(TorrenixWalletInfoBean tokenWalletInfo, TokenMarketBean tokenMarketBean, TransactionExtra transactionExtra, String psw);
    }
}
