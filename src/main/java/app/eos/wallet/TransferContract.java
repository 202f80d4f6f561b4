/*
 * Declares the view and presenter for sending an EOS transfer. The presenter signs and sends, and
 * the view gets either an error code with its message or the logged action with its transaction
 * id.
 */
package app.eos.wallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;

public class TransferContract {

    public interface TransferView extends BaseView {

        void returnErrorCallBack(String code, String msg);

        /**
         * 转账成功
         */
        void openTransferSuccessActivity(AppLogParamsTrans trans, String tx);

    }

    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

        void transfer(String account, EosTransfer eosTransfer, String contractName, String privateKey, String permissionsName);

        /**
         * delay is the transaction delay in seconds; the five-argument form uses 0.
         */
        void transfer(String account, EosTransfer eosTransfer, String contractName, long delay, String privateKey, String permissionsName);


    }

}
