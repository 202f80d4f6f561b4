/*
 * Declares the MVP contract for the simple-wallet screen. Presenter accepts the actions to process
 * and the action history, and exposes refresh, broadcast, TRX and ETH transfers and a token market
 * lookup. View2 declares the callbacks that deliver results back to the screen. Presenter's type
 * parameter is bounded by View2, so a presenter can only be attached to a view that implements
 * these callbacks. Most presenter methods return void, which leaves the View2 callbacks as the
 * route for their results.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.dapp.EosMemoBean;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleAction;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleTranscation;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;

import java.util.List;

public class SimpleWalletContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void setActions(List<SimpleAction> actions);
        void setActionHistory(List<SimpleAction> actions);
        void refresh();
        /**
         * This is the only presenter method that returns a value directly instead of through a
         * View2 callback. The Long time is boxed and therefore may be passed as null.
         */
        TokenMarketBean getTokenMarket(Long time, String symbol, int type);
        void  broadcast(String password, int type, String raw, String chain);
        void  transferTrx(String password, SimpleTranscation transcation, TrxWalletInfoBean trxWallet);
        void  transferEth(SimpleTranscation transcation, EthWalletInfoBean ethWalletInfoBean);
    }

    public interface View2 extends BaseView {
        void returnSimpleCallBack();
        /**
         * Success is a boxed Boolean, so implementations must handle a null value before unboxing
         * it.
         */
        void returnBroadCastSuccess(Boolean success, String raw);
        void tansferEthCallBack(TransactionExtra extra);
        void returnEthGasPrice(GasPriceOracle oracle);
        void returnEosParamsList(AppLogParamsTrans params, List<EosMemoBean> memos, String error);
        void simpleCallBack(int type, String raw, String dataHashOrContract);
    }
}
