/*
 * Declares the contract between an ETH transfer screen and its presenter: the presenter takes a
 * transfer and a password, and the view gets back either a completed transaction or a signed hex
 * string.
 */
package transfer.eth;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;

/**
 * ETH交易所用协约
 */
public class TransferContract {

    public interface TransferView extends BaseView {
        void openTransferSuccessActivity(TransactionExtra transactionExtra);

        void returnSignHashValue(String value);
    }

    public interface TransferActions<V extends TransferView> extends MvpPresenter<V> {

        void transfer(TransactionExtra transactionExtra, String psw);
    }
}
