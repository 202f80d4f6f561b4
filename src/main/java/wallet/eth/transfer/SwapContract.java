/*
 * Declares view and presenter interfaces for a swap screen, shaped like the ETH transfer contract:
 * a transfer with a password, answered by a success screen or a signed hex string.
 */
package wallet.eth.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;

public class SwapContract {
    public interface SwapView extends BaseView {
        void openTransferSuccessActivity(TransactionExtra transactionExtra);

        void returnSignHashValue(String value);
    }

    public interface SwapActions<V extends SwapView> extends MvpPresenter<V> {

        void transfer(TransactionExtra transactionExtra, String psw);
    }
}
