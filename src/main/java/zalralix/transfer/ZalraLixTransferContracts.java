/*
 * Declares the zalralix transfer contract. The presenter either sends a TransactionExtra or signs
 * a ZalraLixTxSign, and both calls take the wallet password. The view receives two callbacks.
 */
package zalralix.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

/**
 * Pairs the view and presenter interfaces for the zalralix transfer screen.
 */
public class ZalraLixTransferContracts {

    public interface ZalraLixTransferView extends BaseView {
        void openTransferSuccessActivity(TransactionExtra transferParams);
        void returnSignHashValue();
    }

    public interface ZalraLixTransferPresenter<V extends ZalraLixTransferView> extends MvpPresenter<V> {
        /**
         * In ZalraLixTransferPresenterImpl, isEnableWeb3 only chooses between the latest and
         * pending block when the nonce is fetched.
         */
        void sendTransaction(TransactionExtra transferParams, String password, boolean isEnableWeb3);

        void signZalraLixTx(ZalraLixTxSign transferParams, String password);
    }
}
