/*
 * Declares the callbacks a token transfer screen implements and the operations it may call on its
 * presenter; TokenTransferPresenter implements the presenter side.
 */
package wallet.transfer.token;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

public class TokenTransferContract {

    public interface TransferView extends BaseView {

        /**
         * Receives the TransactionExtra after a successful broadcast, with its hash and seconds
         * timestamp already set.
         */
        void openTransferSuccessActivity(TransactionExtra tx);

        /**
         * Called with no argument once a sign-only pass has finished.
         */
        void returnSignHashValue();
    }

    /**
     * transfer sends or signs; signZalraLixTx signs through the chain plugin.
     */
    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

        void transfer(TransactionExtra transactionExtra, String password, boolean isLatest);

        void signZalraLixTx(ZalraLixTxSign zalraLixTxSign, String password);
    }
}
