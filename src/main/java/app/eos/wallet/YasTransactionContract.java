/*
 * Declares a two-step contract for EOS-style transactions. signTransaction hands a packed, signed
 * transaction to the view through returnSignedTransactionSuccess, and pushTransaction later sends
 * a package, with success reported as a transaction id. Failures arrive as a code with a message
 * or as failure text.
 */
package app.eos.wallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;

import java.util.ArrayList;

public class YasTransactionContract {

  public interface YasTransactionView extends BaseView {

    void returnErrorCallBack(String code, String msg);

    /**
     * 获取签名好的信息
     */
    void returnSignedTransactionSuccess(PackedTransaction packedTransaction);

    /**
     * 交易成功
     */
    void openTransferSuccessActivity(String tx);

    void returnNegativeFailed(String error);
  }

  public interface YasTransactionPresenter<V extends YasTransactionView> extends MvpPresenter<V> {

    /**
     * 获取账户
     */
    BosAccountBean getAccount();

    /**
     * 签名
     */
    void signTransaction(BosAccountBean account, ArrayList<Action> actions, String askTxt, String permissions);

    /**
     * 上链
     */
    void pushTransaction(PackedTransaction packedTransaction, boolean needNotify);
  }
}
