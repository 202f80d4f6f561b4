/*
 * Pairs each call a NEAR transfer presenter makes with the view callback that answers it.
 * fetchAccountNonce is answered by setCurrentAccountNonce, which gets back the same key pair it
 * was given. submitTransaction is answered by submitTraSuccess with the transaction hash.
 * fetchBalance is answered by setCurrentBalance with an amount the presenter has already scaled.
 */
package com.melnetix.module.near.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyInfo;

import java.math.BigDecimal;

public class NearTransferContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void fetchAccountNonce(KeypairsBean keypairsBean);

        void submitTransaction(String signedTrx);

        void fetchBalance(String account);
    }

    public interface View2 extends BaseView {
        void setCurrentAccountNonce(NearAccountAccessKeyInfo nearAccountAccessKeyInfo, KeypairsBean keypairsBean);

        void submitTraSuccess(String trxhash);

        void setCurrentBalance(BigDecimal nearAccountInfo);

    }

}
