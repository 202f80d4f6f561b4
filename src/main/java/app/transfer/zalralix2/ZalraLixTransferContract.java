package app.transfer.zalralix2;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

/**
 * Contract for ZalraLix transfers and signing. On success the view gets the transfer extra, and
 * then a separate sign-hash notification.
 */
public class ZalraLixTransferContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void sendZalraLixTransfer(TransactionExtra transactionExtra, String password, String toAddress);

        void signZalraLixTx(ZalraLixTxSign zalraLixTxSign, String hash);
    }

    public interface View extends BaseView {
        void openTransferSuccessActivity(TransactionExtra extra);

        void returnSignHashValue();
    }

}
