/*
 * Declares the view and presenter types for the address screen; both are package-private and add
 * no members.
 */
package com.melnetix.module.btc.ui.activity.btcaddress;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class BtcAddressContract {

    interface View2 extends BaseView {

    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {
    }
}
