/*
 * Defines the two sides of the SMS-code flow. View2 is what the presenter calls to show the
 * image-code, face, Tencent or Aliyun checks and to report results. Presenter starts the requests
 * and binds the phone-number watcher.
 */
package com.melnetix.module.account.ui.activity.phone.base;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.HumanAliyunCheckParams;
import com.melnetix.module.common.bean.HumanTencentCheckParams;

public class MobileContract {
    /**
     * Callbacks the presenter drives; BaseMobileActivity implements all but returnGenerateFace and
     * returnVerifySuccess, which its subclasses must supply.
     */
    public interface View2 extends BaseView{
        void showTencentVerifyDialog(Context context, String countryCode, String phone, String faceCode);

        void showAliyunVerifyDialog(Context context, String countryCode, String photoUrl, String faceCode);

        void showGeneratePhoto();

        void showGenerateFace();

        void generateSmsCodeSuccess();

        void returnGenerateFace(String hash);

        void returnVerifySuccess(boolean b);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void sendSmsCode(String phone, String captchaCode, String faceCode);
        void sendSmsCodeByPhone(String phone, String captchaCode);

        /**
         * Returns the value the image-code URL is built from.
         */
        String getCaptchaUrl();

        /**
         * Either check-params argument may be null; PhoneSmsCodePresenter passes null for the
         * captcha that was not used.
         */
        void generateSmsCode(String countryCode,String phone, String captchaCode, HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams);

        void generateSmsCodeByPhone(String phone, String captchaCode);

        void generateFace(String phone, String privateKey);
        void generateSmsCodeSimple(String phone, String captchaCode, String faceCode);

        /**
         * 获取重发短信验证码
         */
        void generateSmsCodeWithCheck(String countryCode,String phone, String captchaCode, HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams);

        void generateSmsCodeWithTicket(String countryCode,String phone, String captchaCode, String ticketid);

        void generateSmsCodeFull(String countryCode,String phone, String captchaCode, String ticketid, HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams);

        /**
         * Attaches phone formatting for countryId and id to editText, and enables button only
         * while the text is non-empty.
         */
        void bindPhoneNumberWatcher(AppCompatEditText editText,
                                    final AppCompatButton button,String countryId,int id);
    }

}
