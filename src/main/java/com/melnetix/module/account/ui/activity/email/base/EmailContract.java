/*
 * Pairs the email presenter and view interfaces. The presenter sends code requests and, on a
 * verification error, calls one of the view's show methods; those dialogs send their results back
 * through submitEmailCodeWithVerify or the screen's own code request.
 */
package com.melnetix.module.account.ui.activity.email.base;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.HumanAliyunCheckParams;
import com.melnetix.module.common.bean.HumanTencentCheckParams;

public class EmailContract {

    public interface EmailPresenter<V extends EmailView> extends MvpPresenter<V> {
        String getCaptchaUrl();

        void requestEmailCode(String email, String photoCode);

        void submitEmailCode(String email, String photoCode, String faceCode, String imgKey, HumanTencentCheckParams tencentCheckParams, HumanAliyunCheckParams aliyunCheckParams);

        /**
         * Same as submitEmailCode except that it takes no imgKey, which the implementation passes
         * as null.
         */
        void submitEmailCodeWithVerify(String email, String photoCode, String faceCode, HumanTencentCheckParams tencentCheckParams, HumanAliyunCheckParams aliyunCheckParams);

        void generateFace(String email, String photoCode);

        void submitEmailCodeSimple(String email, String photoCode, String faceHash);
    }

    public interface EmailView extends BaseView {
        void showGeneratePhoto();

        void generateEmailCodeSuccess();

        void showTencentVerifyDialog(Context context, String email, String photoCode, String faceCode);

        void showAliyunVerifyDialog(Context context, String email, String photoCode, String faceCode);

        void showGenerateFace();

        /**
         * returnVerifySuccess and returnGenerateFace carry the results of verifyEmailCode and
         * generateFace.
         */
        void returnVerifySuccess(boolean result);

        void returnGenerateFace(String faceHash);
    }

}
