package app.zalralix.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

/**
 * View and presenter contract for ZalraLix transfers. The presenter reads the boolean of
 * signAndSendTransfer as the nonce tag: LATEST when true, PENDING when false.
 */
public class ZalraLixTransferContract {

	/**
	 * 转账View层
	 */
	public interface TransferView extends BaseView {
		void openTransferSuccessActivity(TransactionExtra transactionExtra);

		void returnSignHashValue();
	}

	/**
	 * 转账Presenter层
	 */
	public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

		void signAndSendTransfer(TransactionExtra transactionExtra, String pwd, boolean isCoin);

		void signZalraLixTransaction(ZalraLixTxSign zalraLixTxSign, String pwd);
	}
}
