package app.eos.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;

/**
 * Contract between the EOS-style transfer screen and its presenter. Success and failure are both
 * reported back through View2.
 */
public class EosTransferContract {

    /**
     * returnErrorCallBack receives the ChainException code and message when the chain call fails.
     */
    public interface View2 extends BaseView {
        /**
         * open transfer success activity
         *
         * @param trans         trans appLog info
         * @param transactionId transactionId
         */
        void openTransferSuccessActivity(AppLogParamsTrans trans, String transactionId);

        /**
         * error
         *
         * @param id  error code
         * @param msg error msg
         */
        void returnErrorCallBack(String id, String msg);
    }

    /**
     * The overload without expiration passes 0. In the presenter this argument becomes the
     * transaction's delay_sec, not its expiry time.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * transfer eos.
         *
         * @param accountName eos account name
         * @param transfer    transfer data
         * @param contract    contract
         * @param password    eos password
         */
        void transfer(String accountName, EosTransfer transfer, String contract, long expiration, String password, String permission);

        /**
         * transfer eos.
         *
         * @param accountName eos account name
         * @param transfer    transfer data
         * @param contract    contract
         * @param password    eos password
         */
        void transfer(String accountName, EosTransfer transfer, String contract, String password, String permission);

    }

}
