/*
 * Declares the MVP contract for the cross-chain view: a presenter bound to its view type, with
 * neither interface adding methods.
 */
package com.melnetix.module.main.ui.activity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class CrossChainContract {

    interface CrossChainPresenterContract<V extends CrossChainView> extends MvpPresenter<V> {


    }

    public interface CrossChainView extends BaseView {

    }

}
