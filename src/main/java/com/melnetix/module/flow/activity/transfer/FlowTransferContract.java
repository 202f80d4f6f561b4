/*
 * Declares the presenter and view pair for a transfer screen. The presenter takes an address to
 * load a balance for, a key pair, and transfer data. The view receives the balance as a BigDecimal
 * and a success result string.
 */
package com.melnetix.module.flow.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;

import java.math.BigDecimal;

public class FlowTransferContract {

    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {
        void loadBalance(String address);

        void setKeypairs(KeypairsBean keypairs);

        void submitTransfer(String data);
    }

    public interface TransferView extends BaseView {
        void setCurrentBalance(BigDecimal balance);

        void submitTraSuccess(String result);
    }
}
