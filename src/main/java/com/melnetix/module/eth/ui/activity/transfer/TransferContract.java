/*
 * Pairs a view interface of four result callbacks with a presenter interface of four requests. A
 * presenter bound to View2 reports gas price, generated-face, join-guarantee and order results
 * back to that view.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.JoinGuarantee;
import com.melnetix.module.common.bean.OrderResult;
import com.melnetix.module.common.bean.Product;
import com.melnetix.module.common.bean.TransactionExtra;

public class TransferContract {

    public interface View2 extends BaseView {
        void returnEthGasPrice(GasPriceOracle gas);

        void returnGenerateFace(String result);

        void returnJoinGuarantee(JoinGuarantee result);

        void returnOrderResult(OrderResult result);
    }

    /**
     * The bound V must be a View2, so any attached view can take all four callbacks.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void getEthGasPrice();

        void requestGenerateFace( String tokenstr,  String txid);

        void sendTransaction(TransactionExtra extra, String password);

        void submitProduct(Product product);
    }

}
