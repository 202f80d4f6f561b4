/*
 * Declares the two sides of a Harmony transfer screen. The presenter signs and sends transfers or
 * staking directives. The view opens a success screen and is told when signing has finished.
 */
package app.harmony.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.harmony.HarmonyWalletInfoBean;
import com.melnetix.module.common.utils.harmony.TransferListener;

import java.math.BigInteger;

public class HarmonyTransferContract {

	public interface TransferView extends BaseView {
		void openTransferSuccessActivity(TransactionExtra transactionExtra);

		void returnSignHashValue();
	}

	public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

		void signAndSendTransfer(TransactionExtra transactionExtra, String pwd, double gasPrice, int fid, int tid);

		/**
		 * The presenter treats an empty directive as a plain transfer and a numeric directive as a
		 * staking transaction, and returns the signature parts to transferListener instead of the
		 * view.
		 */
		void signAndSendDirective(HarmonyWalletInfoBean walletInfoBean,
								  String directive, String pwd,BigInteger nonce,
								  String create, String from, int fid, int tid,BigInteger amount,
								  String gasLimit, BigInteger tGasPrice, String data, int chainId,
								  TransferListener transferListener);
	}
}
