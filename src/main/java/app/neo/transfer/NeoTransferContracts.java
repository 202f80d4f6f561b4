/*
 * Declares the contract for a NEO transfer screen. The presenter's sendTransaction takes transfer
 * parameters, a password and a TokenMarketBean. The view exposes two callbacks: one takes a
 * NeoTransactionRecord and the other takes no arguments.
 */
package app.neo.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;

public class NeoTransferContracts {
    public interface NeoTransferView extends BaseView {
        void openTransferSuccessActivity(NeoTransactionRecord transactionRecord);

        void onSendTokenError();
    }

    public interface NeoTransferPresenter<V extends NeoTransferView> extends MvpPresenter<V> {
        void sendTransaction(TransactionExtra params, String pwd, TokenMarketBean tokenMarketBean);

    }
}
