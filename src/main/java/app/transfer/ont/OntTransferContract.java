/*
 * Declares the two sides of an ONT transfer: the presenter signs and sends a transfer with a
 * password and token data, and the view receives either a finished transaction record or a send
 * error.
 */
package app.transfer.ont;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;

public class OntTransferContract {

    public interface OntTransferView extends BaseView {
        void openTransferSuccessActivity(OntTransactionRecord ontTransaction);

        void onSendTokenError();

    }

    public interface OntTransferPresenter<V extends BaseView> extends MvpPresenter<V> {
        void sendTokenTransfer(final TransactionExtra transactionExtra, String password, TokenMarketBean
                currencyToken);
    }

}
