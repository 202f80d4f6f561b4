/*
 * Declares the ZalraLix transfer contract: the presenter can sign and send a transfer or sign one
 * through a plugin, and the view hears that signing finished or that a transfer succeeded.
 */
package app.transfer.zalralix;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

public class ZalraLixTransferContract {

    /**
     * Callbacks the ZalraLix transfer screen receives once a transfer has been signed or
     * broadcast.
     */
    public interface ZalraLixTransferView extends BaseView {
        void returnSignHashValue();

        void openTransferSuccessActivity(TransactionExtra transactionExtra);
    }

    public interface ZalraLixTransferPresenter<V extends ZalraLixTransferView> extends MvpPresenter<V> {
        /**
         * isNonce chooses whether the nonce is read at the latest or the pending block.
         */
        void sendTransaction(TransactionExtra transactionExtra, String password, boolean isNonce);

        void signZalraLixTransaction(ZalraLixTxSign txSign, String password);
    }

}
