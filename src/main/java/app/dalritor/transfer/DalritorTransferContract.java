/*
 * Pairs a presenter, which takes a wallet password to send, sign or broadcast a transaction, with
 * a view that gets the sent transaction and an estimated gas fee cap.
 */
package app.dalritor.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.utils.b2.StringResultListener;

public class DalritorTransferContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * 发送交易
         *
         * @param from     地址
         * @param extra    转账信息
         * @param password 密码
         */
        void sendTransaction(String from, TransactionExtra extra, String password, String gasFeeCap, boolean isSend);

        /**
         * Signs without pushing; the listener gets the signature as JSON.
         */
        void signTransaction(TransactionExtra extra, String password, StringResultListener listener);

        /**
         * Signs and pushes with the nonce already on extra; the listener gets the hash as JSON.
         */
        void broadcastTransaction(TransactionExtra extra, String password, StringResultListener listener);

    }

    public interface View2 extends BaseView {

        void openTransferSuccessActivity(TransactionExtra transaction);

        void returnSignHashValue();

        void returnGasFeeCap(String value);

    }
}
