/*
 * Declares the contract for an EOS transfer: the presenter signs and sends a transfer, optionally
 * delayed, and the view receives either the transaction id with its log parameters or an error
 * code and message.
 */
package app.eos.wallet2;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;

public class EosTransferContract {

    public interface TransferPresenterContract<V extends TransferView> extends MvpPresenter<V> {

        void transfer(String account, EosTransfer transfer, String symbol, String wif, String permission);
        /**
         * Delay is given in seconds; transfer passes zero.
         */
        void transferWithDelay(String account, EosTransfer transfer, String symbol, long delaySeconds,
                               String wif, String permission);
    }

    public interface TransferView extends BaseView {
        void openTransferSuccessActivity(AppLogParamsTrans trans, String txID);
        void returnErrorCallBack(String code, String message);
    }
}
