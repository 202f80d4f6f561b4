/*
 * Declares the view and presenter interfaces for KYC upload: the view takes a face string and a
 * success signal, and the presenter takes the face string and the full upload.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.net.Uri;

import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.common.base.MvpPresenter;

public class KycUploadContract {

    public interface View2 extends AccountContract.View2 {

        void returnGenerateFace(String createOrderImageBase64);

        void showUploadSuccessDialog();
    }

    public interface Presenter<V extends KycUploadContract.View2> extends MvpPresenter<V> {

        void uploadKyc(KycUploadActivity kycUploadActivity, String name, String cardType, String idCard, Uri photoUri, String bestFace);

        void submitBestFace(String createOrderImageBase64);
    }
}
