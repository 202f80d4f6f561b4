/*
 * Pairs the view callbacks and presenter actions for the transfer screen. The view is told when a
 * transfer succeeded or when a signature is ready. The presenter takes transaction details, a
 * password and a flag that chooses between latest and pending nonce counts.
 */
package transfer.eth2;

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
         * @param password 密码
         * @param isLatest 随机数是否拿最新的
         */
        void transfer(TransactionExtra extra,String password, boolean isLatest);

        void signZalraLixTx(ZalraLixTxSign txSign, String password);
    }
}
