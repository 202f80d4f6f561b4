package app.eos.wallet2;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;

import java.util.ArrayList;

public class TransferContract {

    public interface TransferView extends BaseView {

        void returnErrorCallBack(String code, String msg);

        void returnSignedTransactionSuccess(PackedTransaction packedTransaction);

        void openTransferSuccessActivity(String tx);

        void returnNegativeFailed(String error);
    }

    public interface Presenter<V extends TransferView> extends MvpPresenter<V> {

        EosAccountBean getAccountBean();

        void transfer(EosAccountBean account, ArrayList<Action> actions, String privateKey, String permission);

        void broadcast(PackedTransaction packedTransaction, boolean showError);
    }
}
