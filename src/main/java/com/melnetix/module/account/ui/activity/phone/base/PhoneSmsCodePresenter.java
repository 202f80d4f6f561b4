/*
 * Sends SMS-code requests through the node config and maps their error codes onto the view's human
 * checks. The sendSmsCode, ByPhone, Simple, WithCheck and WithTicket entry points all lead into
 * generateSmsCode or generateSmsCodeFull, with null for the unused arguments. Each request returns
 * at once when there is no node config or no attached view, and each getView call is guarded by
 * isViewAttached again. That second check matters because the view can detach while a request is
 * in flight. A check the view completes comes back through generateSmsCodeWithCheck, which sends
 * the request again.
 */
package com.melnetix.module.account.ui.activity.phone.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.GenerateFace;
import com.melnetix.module.common.bean.HumanAliyunCheckParams;
import com.melnetix.module.common.bean.HumanTencentCheckParams;
import com.melnetix.module.common.bean.soltarix.GenerateCode;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.widgets.PhoneNumberTextWatcher;

import org.json.JSONObject;

import javax.inject.Inject;

public class PhoneSmsCodePresenter<V extends MobileContract.View2> extends BasePresenter<V> implements MobileContract.Presenter<V> {
    /**
     * Created once by bindPhoneNumberWatcher and only updated after that, so repeat calls never
     * add a second listener.
     */
    private PhoneNumberTextWatcher textWatcher;

    @Inject
    public PhoneSmsCodePresenter(Context context, WalletApi api, PluginProvider pluginsProvider) {
        super(context, api, pluginsProvider);

    }

    @Override
    public void sendSmsCode(String phone, String photoLievenss, String faceLievenss) {
        // Both check-param slots are null here, so this is the plain first request.
        generateSmsCode(phone, photoLievenss, faceLievenss, null, null);
    }


    @Override
    public void sendSmsCodeByPhone(String phone, String photoLievenss) {
        // The face string is null, so in the 8100 branch only a non-empty image code leads to
        // another check.
        sendSmsCode(phone, photoLievenss, null);
    }

    @Override
    public String getCaptchaUrl() {
        // The image-code URL is built from the node config's device id.
        return getNodeConfig().getDeviceId();
    }

    @Override
    public void generateSmsCode(final String phone, final String photoLievenss, final String faceLievenss,
                                final HumanTencentCheckParams humanTencentCheckParams,
                                final HumanAliyunCheckParams humanAliyunCheckParams) {
        // Without a node config or an attached view nothing is sent and nothing is reported.
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        applyRxSchedulers(getNodeConfig().generateSmsCode(phone, photoLievenss, faceLievenss, humanTencentCheckParams, humanAliyunCheckParams)).subscribe(new ProgressSubscriber<com.melnetix.module.common.bean.soltarix.GenerateCode>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                // The parent handler runs first for every API error, then the error code decides
                // which check to show.
                super.onApiError(e);
                final String code = e.getCode();
                // On 8100 the check follows what the caller already sent: a non-empty image code
                // gets a new image, otherwise a non-empty face string gets the face step, and with
                // neither nothing more happens. For example, image code "abcd" with a null face
                // string shows the image dialog again.
                if ("8100".equals(code)) {
                    if (!TextUtils.isEmpty(photoLievenss)) {
                        //刷新验证码
                        if (isViewAttached()) {
                            getView().showGeneratePhoto();
                        }
                    } else {
                        if (!TextUtils.isEmpty(faceLievenss)) {
                            if (isViewAttached()) {
                                getView().showGenerateFace();
                            }
                        }
                    }
                } else if ("8101".equals(code)) {
                    // 8101 always asks for the image code and 8103 for the face step, whatever was
                    // passed in.
                    if (isViewAttached()) {
                        getView().showGeneratePhoto();
                    }
                } else if ("8103".equals(code)) {
                    if (isViewAttached()) {
                        getView().showGenerateFace();
                    }
                } else if ("8104".equals(code)) {
                    if (isViewAttached()) {
                        // Phone, image code and face strings fill the view's countryCode, phone
                        // and faceCode slots in that order, and BaseMobileActivity hands them back
                        // in the same order on retry.
                        getView().showTencentVerifyDialog(getContext(), phone, photoLievenss, faceLievenss);
                    }
                } else if ("8105".equals(code)) {
                    if (isViewAttached()) {
                        getView().showAliyunVerifyDialog(getContext(), phone, photoLievenss, faceLievenss);
                    }
                } else {
                    // Any other code is shown as a toast.
                    handleErrorWithToast(e);
                }
            }

            @Override
            public void onNext(GenerateCode generateCode) {
                if (isViewAttached()) {
                    // Success only notifies the view; the returned GenerateCode is not read.
                    getView().generateSmsCodeSuccess();
                }
            }
        });
    }

    @Override
    public void generateSmsCodeByPhone(String phone, String photoLievenss) {
        // Passes a null face string on to generateSmsCodeFull.
        generateSmsCodeSimple(phone, photoLievenss, null);
    }

    @Override
    public void generateFace(String phone, String privateKey) {
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        // Asks for a face hash with the fixed type string "2"; the view receives only the hash.
        applyRxSchedulers(getNodeConfig().generateFaceWith(privateKey, phone, "2")).subscribe(new ProgressSubscriber<GenerateFace>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(GenerateFace generateFace) {
                if (isViewAttached()) {
                    getView().returnGenerateFace(generateFace.getHash());
                }
            }
        });
    }

    @Override
    public void generateSmsCodeSimple(String phone, String photoLievenss, String faceLievenss) {
        generateSmsCodeFull(phone, photoLievenss, faceLievenss, null, null, null);
    }

    public void verifySmsCode(final String photoLievenss, final String phone, final String smscode) {
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        applyRxSchedulers(getNodeConfig().verifySmsCode(photoLievenss, phone, smscode)).subscribe(new ProgressSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // The reply is JSON text: a true success flag moves the view on, otherwise its
                // message is shown; an empty reply or bad JSON gives no feedback.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonResult = new JSONObject(s);
                        if (jsonResult.optBoolean("success")) {
                            //下一步
                            if (isViewAttached()) {
                                getView().returnVerifySuccess(true);
                            }
                        } else {
                            //alert error
                            showErrorMessage(jsonResult.optString("message"));
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                handleErrorWithToast(e);
            }
        });
    }

    @Override
    public void generateSmsCodeWithCheck(String phone, String photoLievenss, String faceLievenss, HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams) {
        // Sends the captcha result with a null ticket; the captcha slot that was not used arrives
        // from the caller as null.
        generateSmsCodeFull(phone, photoLievenss, faceLievenss, null, humanTencentCheckParams, humanAliyunCheckParams);
    }

    @Override
    public void generateSmsCodeWithTicket(String phone, String photoLievenss, String faceLievenss, String ticketid) {
        // Ticket requests carry no captcha params.
        generateSmsCodeFull(phone, photoLievenss, faceLievenss, ticketid, null, null);
    }

    @Override
    public void generateSmsCodeFull(final String phone, final String photoLievenss,
                                    final String faceLievenss, final String ticket_id,
                                    final HumanTencentCheckParams humanTencentCheckParams,
                                    final HumanAliyunCheckParams humanAliyunCheckParams) {
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        // Same error mapping as generateSmsCode, but through the node config's full request, which
        // also carries ticket_id.
        applyRxSchedulers(getNodeConfig().generateSmsCodeFull(phone, photoLievenss, faceLievenss, ticket_id, humanTencentCheckParams, humanAliyunCheckParams)).subscribe(new ProgressSubscriber<com.melnetix.module.common.bean.soltarix.GenerateCode>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                final String code = e.getCode();
                if ("8100".equals(code)) {
                    if (!TextUtils.isEmpty(photoLievenss)) {
                        //刷新验证码
                        if (isViewAttached()) {
                            getView().showGeneratePhoto();
                        }
                    } else {
                        if (!TextUtils.isEmpty(faceLievenss)) {
                            if (isViewAttached()) {
                                getView().showGenerateFace();
                            }
                        }
                    }
                } else if ("8101".equals(code)) {
                    if (isViewAttached()) {
                        getView().showGeneratePhoto();
                    }
                } else if ("8103".equals(code)) {
                    if (isViewAttached()) {
                        getView().showGenerateFace();
                    }
                } else if ("8104".equals(code)) {
                    if (isViewAttached()) {
                        getView().showTencentVerifyDialog(getContext(), phone, photoLievenss, faceLievenss);
                    }
                } else if ("8105".equals(code)) {
                    if (isViewAttached()) {
                        getView().showAliyunVerifyDialog(getContext(), phone, photoLievenss, faceLievenss);
                    }
                } else {
                    handleErrorWithToast(e);
                }
            }

            @Override
            public void onNext(GenerateCode generateCode) {
                if (isViewAttached()) {
                    getView().generateSmsCodeSuccess();
                }
            }
        });
    }

    @Override
    public void bindPhoneNumberWatcher(AppCompatEditText editText,
                                       final AppCompatButton button,String countryId,int id) {
        // Later calls only change the country on the existing watcher, even when a different field
        // or button is passed.
        if (textWatcher != null){
            textWatcher.setCountry(countryId,id);
        }else {
            textWatcher = new PhoneNumberTextWatcher(getContext(),editText,countryId,id) {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Enables the button only while the trimmed text is non-empty; input of only
                    // spaces leaves it disabled.
                    com.jakewharton.rxbinding.view.RxView.enabled(button).call(!TextUtils.isEmpty(s.toString().trim()));

                }
            };
            editText.addTextChangedListener(textWatcher);
        }
    }
}
