/*
 * Declares the same view callbacks as the eth2 contract. Here the presenter's transfer takes a
 * gwei amount as a double instead of a nonce flag, and both presenter methods receive the wallet
 * password along with the request.
 */
package transfer.zalralix;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

public class TransferContract {

    public interface TransferView extends BaseView {

        /**
         * 交易提交成功后跳转到交易成功页面
         * @param extra
         */
        void openTransferSuccessActivity(TransactionExtra extra);

        void returnSignHashValue();
    }

    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {
        /**
         * 构造发送交易数据
         * @param extra 交易详情
         */
        void transfer(TransactionExtra extra, String password, double gwei);

        void signZalraLixTx(ZalraLixTxSign txSign, String password);
    }
}
