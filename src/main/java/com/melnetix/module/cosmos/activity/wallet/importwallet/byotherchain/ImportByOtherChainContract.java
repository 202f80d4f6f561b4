/*
 * MVP contract for the chain-selection screen: the View adds nothing to BaseView, and the
 * Presenter adds nothing to MvpPresenter.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class ImportByOtherChainContract {

    public interface View extends BaseView {

    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
    }

}
