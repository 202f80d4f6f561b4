/*
 * Declares the presenter and view pair for one EOS transfer, with or without a delay. In
 * EosTransferPresenter, transfer is transferWithDelay with a delay of 0. The view gets either a
 * transfer log record plus the transaction id, or an error code and message.
 */
package app.eos.transaction;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;

public class EosTransferContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void transferWithDelay(String authAccount, EosTransfer transfer, String account, long delay, String password, String permission);

        void transfer(String authAccount, EosTransfer transfer, String account, String password, String permission);
    }

    public interface View2 extends BaseView {
        void openTransferSuccessActivity(AppLogParamsTrans appLogParamsTrans, String txId);

        void returnErrorCallBack(String type, String msg);

    }
}
