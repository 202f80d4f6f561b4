/*
 * Declares the avatar-upload pair on top of the base account view and MVP presenter contracts: the
 * presenter takes a local image path and answers its view with the uploaded image URL.
 */
package com.melnetix.module.account.ui.activity;

import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.common.base.MvpPresenter;

public class AccountInfoContract {

    public interface View2 extends AccountContract.View2 {

        void returnUploadHeadImgSuccess(String url);

    }

    public interface Presenter<V extends AccountInfoContract.View2> extends MvpPresenter<V> {

        void uploadHeadImg(String path);

    }

}
