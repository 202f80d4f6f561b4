/*
 * Pairs the transfer screen's callbacks with the presenter calls that drive them. requestNonce
 * answers through returnNonce, and transfer ends in openTransferSuccessActivity once broadcasting
 * and recording succeed.
 */
package app.ft.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;

public class TransferContract {

    public interface TransferView extends BaseView {
        void returnNonce(double nonce);
        void openTransferSuccessActivity(TransactionExtra extra);
        void returnSignHashValue(String value);
    }

    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {
        void requestNonce(String walletAddress);
        void transfer(TransactionExtra extra, String password);
    }
}
