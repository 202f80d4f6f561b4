/*
 * Presenter that asks the node config to send an email code and turns API error codes into extra
 * verification prompts on the view. requestEmailCode, submitEmailCodeSimple and
 * submitEmailCodeWithVerify all end in submitEmailCode with imgKey null. The view's captcha
 * dialogs call back into submitEmailCodeWithVerify with their params, so one request can pass
 * through several checks before generateEmailCodeSuccess is called. verifyEmailCode and
 * generateFace are separate calls that report through returnVerifySuccess and returnGenerateFace,
 * and every view call is guarded by isViewAttached, because responses can arrive after detachView.
 */
package com.melnetix.module.account.ui.activity.email.base;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.GenerateFace;
import com.melnetix.module.common.bean.HumanAliyunCheckParams;
import com.melnetix.module.common.bean.HumanTencentCheckParams;
import com.melnetix.module.common.bean.soltarix.GenerateCode;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.RegexUtils;
import com.wallet.module.account.R;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailCodePresenter<V extends EmailContract.EmailView> extends BasePresenter<V>
        implements EmailContract.EmailPresenter<V> {

    @Inject
    public EmailCodePresenter(Context context, WalletApi walletApi, PluginProvider pluginManager) {
        super(context, walletApi, pluginManager);
    }

    @Override
    public void requestEmailCode(String email, String photoCode) {
        // The plain request sends no face code and no captcha params.
        submitEmailCodeWithVerify(email, photoCode, null, null, null);
    }

    @Override
    public void submitEmailCode(String email, String photoCode, String faceCode, String imgKey, HumanTencentCheckParams tencentCheckParams, HumanAliyunCheckParams aliyunCheckParams) {
        // The format check runs before the attach check, so an invalid address reports an error
        // without any network call.
        if (!RegexUtils.isEmail(email)) {
            showErrorRes(R.string.please_input_email_true);
            return;
        }

        if (isViewAttached()) {
            // With no attached view or no node config, the request is dropped without any message.
            if (getNodeConfig() != null) {
                applyRxSchedulers(getNodeConfig().generateEmailCode(email, photoCode, faceCode, imgKey, tencentCheckParams, aliyunCheckParams))
                        .subscribe(new ProgressSubscriber<GenerateCode>(getContext()) {
                            @Override
                            public void onApiError(ApiException apiException) {
                                super.onApiError(apiException);
                                // These error codes ask the user for an extra verification step
                                String code = apiException.getCode();
                                // 8100 picks the prompt that matches what was already sent. A
                                // photo code leads to a new image; failing that, a face code leads
                                // to the face prompt; with neither, nothing beyond the base error
                                // handling happens.
                                if ("8100".equals(code)) {
                                    if (!TextUtils.isEmpty(photoCode)) {
                                        if (isViewAttached()) {
                                            getView().showGeneratePhoto();
                                        }
                                    } else if (!TextUtils.isEmpty(faceCode)) {
                                        if (isViewAttached()) {
                                            getView().showGenerateFace();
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
                                        // The current email, photo code and face code are passed
                                        // to the captcha prompt so its callback can resubmit them
                                        // along with the captcha params.
                                        getView().showTencentVerifyDialog(getContext(), email, photoCode, faceCode);
                                    }
                                } else if ("8105".equals(code)) {
                                    if (isViewAttached()) {
                                        getView().showAliyunVerifyDialog(getContext(), email, photoCode, faceCode);
                                    }
                                } else {
                                    // Any other code falls back to the generic toast.
                                    handleErrorWithToast(apiException);
                                }
                            }

                            @Override
                            public void onNext(GenerateCode generateCode) {
                                if (isViewAttached()) {
                                    getView().generateEmailCodeSuccess();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void submitEmailCodeWithVerify(String email, String photoCode, String faceCode, HumanTencentCheckParams tencentCheckParams, HumanAliyunCheckParams aliyunCheckParams) {
        submitEmailCode(email, photoCode, faceCode, null, tencentCheckParams, aliyunCheckParams);
    }

    /**
     * Not declared in EmailContract, so it is reached only through the concrete presenter type. An
     * empty response does nothing. A JSON body with success true reports true to the view;
     * otherwise its message is shown, and unparsable text is only printed.
     */
    public void verifyEmailCode(String email, String code, String photoCode) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().verifyEmailCode(email, code, photoCode))
                    .subscribe(new ProgressSubscriber<String>() {
                        @Override
                        public void onNext(String jsonStr) {
                            if (!TextUtils.isEmpty(jsonStr)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonStr);
                                    if (jsonObject.optBoolean("success")) {
                                        if (isViewAttached()) {
                                            getView().returnVerifySuccess(true);
                                        }
                                    } else {
                                        showErrorMessage(jsonObject.optString("message"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onApiError(ApiException apiException) {
                            super.onApiError(apiException);
                            handleErrorWithToast(apiException);
                        }
                    });

        }
    }

    @Override
    public String getCaptchaUrl() {
        // Returns the node config's device id, which the activity appends a timestamp to and
        // passes to ApiUrls.getVerifyPhotoUrl.
        return getNodeConfig().getDeviceId();
    }

    @Override
    public void generateFace(String email, String photoCode) {
        if (getNodeConfig() != null && isViewAttached()) {
            // Sends photoCode first, then email, then "2"; the hash in the response goes to
            // returnGenerateFace.
            applyRxSchedulers(getNodeConfig().generateFaceWith(photoCode, email, "2"))
                    .subscribe(new ProgressSubscriber<GenerateFace>(getContext()) {
                        @Override
                        public void onApiError(ApiException apiException) {
                            super.onApiError(apiException);
                            handleErrorWithToast(apiException);
                        }

                        @Override
                        public void onNext(GenerateFace generateFace) {
                            if (isViewAttached()) {
                                getView().returnGenerateFace(generateFace.getHash());
                            }
                        }
                    });
        }
    }

    @Override
    public void submitEmailCodeSimple(String email, String photoCode, String faceCode) {
        // The third argument is forwarded as faceCode, with no captcha params.
        submitEmailCodeWithVerify(email, photoCode, faceCode, null, null);
    }
}
