/*
 * Defines the view and presenter for signing and pushing an EOS transfer action. Failures reach
 * returnErrorCallBack with the chain error code and message. Success reaches
 * openTransferSuccessActivity with log parameters and the transaction id.
 */
package app.transfer.eos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class EosTransferContract {

    public interface EosTransferView extends BaseView {

        void returnErrorCallBack(String code, String message);

        void openTransferSuccessActivity(com.melnetix.module.common.bean.applog.AppLogParamsTrans trans, String stransaction_id);
    }

    public interface EosTransferPresenterContract<V extends EosTransferView> extends MvpPresenter<V> {

        void signAndBroadcast(String from, com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer eostransfer, String codeName, long delaySec, String prviteKey, String permission);

        /**
         * Behaves like signAndBroadcast with a delay of zero seconds.
         */
        void signAndBroadcastDefault(String from, com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer eostransfer, String codeName, String prviteKey, String permission);
    }
}
