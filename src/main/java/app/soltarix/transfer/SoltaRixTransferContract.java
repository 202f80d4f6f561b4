package app.soltarix.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;

import java.util.ArrayList;

public class SoltaRixTransferContract {

    public interface View2 extends BaseView {

        void returnSignedTransactionSuccess(PackedFeeTransaction packedTransaction);

        void openSoltaRixTransferSuccessActivity(String txId);

        void returnSoltaRixErrorCallBack(String code, String message);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void transfer(SoltaRixAccountBean account, ArrayList<Action> actions, String privateKey, String permission);

        void broadcast(PackedFeeTransaction packedTransaction, boolean showError);
    }

    public interface SoltaRixTransferView extends BaseView {

        void returnErrorCallBack(String code, String message);

        void openTransferSuccessActivity(AppLogParamsTrans trans, String txId);
    }

    public interface SoltaRixTransferPresenterContract<V extends SoltaRixTransferView> extends MvpPresenter<V> {

        void transfer(String from, String to, String quantity, String memo, String contract, String privateKey,
                      String fee, long delaySeconds, String permission);
    }
}
