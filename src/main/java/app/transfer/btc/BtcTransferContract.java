/*
 * Declares the presenter and view pair for sending a BTC transaction. The presenter takes the
 * wallet info, a transaction extra, token market data, a gas price string and a BackUpWay. The
 * view either opens a success screen with the resulting record or is told that sending failed.
 */
package app.transfer.btc;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

public class BtcTransferContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void sendBtcTransaction(BtcWalletInfoBean walletInfoBean, TransactionExtra transactionExtra, TokenMarketBean
                tokenBean, String gasPrice, BackUpWay way);
    }

    public interface View2 extends BaseView {
        void openTransferSuccessActivity(BtcTransactionRecord btcTransactionRecord);

        void onSendTokenError();
    }
}
