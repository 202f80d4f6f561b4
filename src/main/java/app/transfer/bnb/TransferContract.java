/*
 * Pairs the view and presenter for the BNB transfer flow. signZalraLixTx answers through
 * returnZalraLixTxStruct, and broadcastTransaction answers through jumpTransferSuccessActivity
 * with the transaction hash.
 */
package app.transfer.bnb;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

public class TransferContract {
    public interface TransferView extends BaseView {

        /**
         * Receives the unsigned structure together with the password that was passed to
         * signZalraLixTx.
         */
        void returnZalraLixTxStruct(ZalraLixTxSign signResult,String pwd);

        void jumpTransferSuccessActivity(String hash);
    }


    public interface TransferPresenterContract<V extends TransferView> extends MvpPresenter<V> {

        /**
         * Builds the transfer to be signed. The result comes back through returnZalraLixTxStruct.
         */
        void signZalraLixTx(TransactionExtra extra,String pwd);

        //广播交易
        void broadcastTransaction(String signedTx, TransactionExtra extra);


    }
}
