/*
 * Declares the view and presenter pair for a transfer screen: transfer takes the transaction
 * details, a password and a gas limit, and the view receives the success and signed-hash
 * callbacks.
 */
package app.presenter.contextfactory;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.TransactionExtra;

public class VeChainTransferContract {
    public interface VeChainTransferView extends BaseView {
        void openTransferSuccessActivity(TransactionExtra transactionExtra);
        void returnSignHashValue();
    }

    public interface VeChainTransferPresenter<V extends VeChainTransferView> extends MvpPresenter<V> {
        void transfer(TransactionExtra transactionExtra, String password, double gasLimit);
    }
}
