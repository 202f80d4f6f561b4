/*
 * Declares the view and presenter pair for a signing screen: signTx takes the signing request and
 * a password, and the view receives the success and signed-hash callbacks.
 */
package signing.zalralix;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

public class ZalraLixTransferContract {
    public interface ZalraLixTransferView extends BaseView {
        void openTransferSuccessActivity(TransactionExtra transactionExtra);
        void returnSignHashValue();
    }

    public interface ZalraLixTransferPresenter<V extends ZalraLixTransferView> extends MvpPresenter<V> {
        void signTx(ZalraLixTxSign zalraLixTxSign, String password);
    }
}
