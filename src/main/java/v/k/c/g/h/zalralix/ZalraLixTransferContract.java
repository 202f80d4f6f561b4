/*
 * Declares the ZalraLix transfer screen: its view is told of a finished transfer through its
 * TransactionExtra or that a sign step is done, and its presenter declares one call that signs a
 * ZalraLixTxSign with a password.
 */
package v.k.c.g.h.zalralix;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

/**
 * Contract between the ZalraLix transfer screen and its presenter.
 */
public class ZalraLixTransferContract {

    public interface ZalraLixTransferView extends BaseView {
        void openTransferSuccessActivity(TransactionExtra transactionExtra);

        void returnSignHashValue();
    }

    public interface ZalraLixTransferPresenter<V extends ZalraLixTransferView> extends MvpPresenter<V> {
        void signZalraLixTx(ZalraLixTxSign sign, String psw);
    }
}
