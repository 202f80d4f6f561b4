/*
 * Pairs the bind-once screen's view and presenter: bindExchange takes an exchange, an access key,
 * a private key and extra parameters, and the outcome comes back through returnBindStatus as true
 * or false.
 */
package com.melnetix.module.position.ui.activity.bindatonce;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.position.BindExchangeBean;

public class BindAtOnceContract {

    public interface View2 extends BaseView {

        void returnBindStatus(boolean isSuccess);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void bindExchange(BindExchangeBean bindExchangeBean, String accessKey, String privateKey, String extraParams);
    }
}
