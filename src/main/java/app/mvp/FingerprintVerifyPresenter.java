/*
 * Runs fingerprint checks behind a modal prompt and routes the outcome either to an ActionView
 * supplied by the caller or to the attached FingerprintView. Both prompt methods build a fresh
 * FingerprintIdentify, inflate the same dialog layout and show it, then wire a dismiss button for
 * cancelling and a dismiss listener that stops recognition. Recognition starts only while the
 * dialog is showing. PayConfirmView and PersonalSignView get their own result calls, while any
 * other ActionView only gets showLoading on cancel and hideLoading on success. Success and errors
 * from the listener are acted on only while a view is attached.
 */
package app.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.eth.PersonalMessage;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import javax.inject.Inject;

import app.common.R;
import app.remote.api.WalletApi;

public class FingerprintVerifyPresenter<V extends FingerprintContract.FingerprintView>
        extends BasePresenter<V> implements FingerprintContract.FingerprintPresenter<V> {

    @Inject
    public FingerprintVerifyPresenter(Context context, WalletApi walletApi, PluginProvider config) {
        super(context, walletApi, config);
    }

    /**
     * Builds a fresh FingerprintIdentify on every call. Returns true only when both isHardwareEnable() and isRegisteredFingerprint()
     * return true.
     */
    @Override
    public boolean isVerifyAvailable() {
        FingerprintIdentify mFingerprintIdentify = new FingerprintIdentify(getContext());
        mFingerprintIdentify.setSupportAndroidL(true);
        mFingerprintIdentify.init();
        return mFingerprintIdentify.isHardwareEnable() && mFingerprintIdentify.isRegisteredFingerprint();
    }

    /**
     * Starts a full-screen check with blank password and message, not watch-only and with no
     * ActionView, so the result reaches getView() as fingerVerifySuccess(true, "", false) or
     * fingerVerifyCancle().
     */
    @Override
    public void startVerify() {
        requestFingerprintVerify(true);
    }

    /**
     * Same prompt as requestFingerprintVerify, but results go to actionView instead of the
     * attached view; password and message are passed blank.
     */
    public void showFingerprintVerify(final boolean fullScreen, final ActionView actionView) {
        showFingerprintVerifyWithCallback(fullScreen, "", "", false, actionView);
    }

    public void requestFingerprintVerify(final boolean fullScreen) {
        showFingerprintVerifyWithCallback(fullScreen, "", "", false, null);
    }

    /**
     * password, message and isWatchOnly play no part in the check itself; they are only carried
     * through to the success or cancel callbacks.
     */
    public void showFingerprintVerifyWithCallback(final boolean fullScreen, final String password, final String message, final boolean isWatchOnly, final ActionView actionView) {
        final FingerprintIdentify mFingerprintIdentify = new FingerprintIdentify(getContext());
        mFingerprintIdentify.setSupportAndroidL(true);
        mFingerprintIdentify.init();

        // Inflated without a parent; the dialog takes the view through setView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.alertdialog_finger_verify, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.BDAlertDialog).create();
        dialog.setView(view);
        // Outside taps are ignored, so the prompt closes through dismiss(), which also fires the
        // dismiss listener set below.
        dialog.setCanceledOnTouchOutside(false);
        // Shown before the isShowing() check further down, which decides whether recognition
        // starts.
        dialog.show();

        Button dialogDismissBtn = view.findViewById(R.id.dialog_dismiss_btn);

        dialogDismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() leads to the dismiss listener, which cancels this call's recognition.
                dialog.dismiss();
                if (actionView != null) {
                    // On cancel, a PayConfirmView is handed message through showMessage, other
                    // ActionViews get showLoading, and without an ActionView the attached view's
                    // fingerVerifyCancle is called.
                    if (actionView instanceof PayConfirmView) {
                        ((PayConfirmView) actionView).showMessage(message);
                    } else {
                        actionView.showLoading();
                    }
                } else {
                    if (isViewAttached()) {
                        getView().fingerVerifyCancle();
                    }
                }
            }
        });

        // cancelIdentify() runs on this instance after every dismissal, whether from the button or after a
        // match.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mFingerprintIdentify.cancelIdentify();
            }
        });

        // Recognition starts only when the dialog reports that it is showing, so no scan runs
        // without the prompt on screen.
        if (dialog.isShowing()) {
            mFingerprintIdentify.startIdentify(3, new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    // If the view has detached, a match leaves the dialog open and reports
                    // nothing.
                    if (isViewAttached()) {
                        // Closing the dialog here also cancels recognition through the dismiss
                        // listener.
                        dialog.dismiss();
                        if (actionView != null) {
                            // A PayConfirmView receives every carried value through showResult,
                            // while the attached-view path below drops message.
                            if (actionView instanceof PayConfirmView) {
                                ((PayConfirmView) actionView).showResult(fullScreen, password, isWatchOnly, message);
                            } else {
                                actionView.hideLoading();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().fingerVerifySuccess(fullScreen, password, isWatchOnly);
                            }
                        }
                    }
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                    if (isViewAttached()) {
                        // The dialog stays open after this and the other error callbacks; only a
                        // message is shown.
                        showErrorRes(R.string.device_locked);
                    }
                }

                @Override
                public void onNotMatch(int i) {
                    if (isViewAttached()) {
                        // The count i from the library fills the placeholder in
                        // unable_to_recognize_fingerprint.
                        showErrorMessage(getContext().getString(R.string.unable_to_recognize_fingerprint, i));
                    }
                }

                @Override
                public void onFailed(boolean isUnrecoverableError) {
                    // isUnrecoverableError is not checked, so both kinds of failure show the same
                    // fingerprint_suspended text.
                    if (isViewAttached()) {
                        showErrorRes(R.string.fingerprint_suspended);
                    }
                }
            });
        }
    }

    /**
     * Signing variant of the prompt with the same setup and error handling, except that a
     * PersonalSignView receives the personal message data on both cancel and success.
     */
    public void showFingerprintSignVerify(final boolean fullScreen, final String password,
                                          final String message, final PersonalMessage personalMessage,
                                          final boolean isHashPrefix,
                                          final boolean isWatchOnly,
                                          final ActionView actionView) {
        final FingerprintIdentify mFingerprintIdentify = new FingerprintIdentify(getContext());
        mFingerprintIdentify.setSupportAndroidL(true);
        mFingerprintIdentify.init();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.alertdialog_finger_verify, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.BDAlertDialog).create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Button dialogDismissBtn = view.findViewById(R.id.dialog_dismiss_btn);

        dialogDismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (actionView != null) {
                    // On cancel, a PersonalSignView is asked to signPersonalMessage with message,
                    // personalMessage and isHashPrefix; other ActionViews only get showLoading.
                    if (actionView instanceof PersonalSignView) {
                        ((PersonalSignView) actionView).signPersonalMessage(message, personalMessage, isHashPrefix);
                    } else {
                        actionView.showLoading();
                    }
                } else {
                    if (isViewAttached()) {
                        getView().fingerVerifyCancle();
                    }
                }
            }
        });

        // Cancels this call's recognition whenever the dialog closes, as in the non-signing
        // prompt.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mFingerprintIdentify.cancelIdentify();
            }
        });

        // Same gate as in the non-signing prompt: no recognition unless the dialog is showing.
        if (dialog.isShowing()) {
            mFingerprintIdentify.startIdentify(3, new com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    if (isViewAttached()) {
                        dialog.dismiss();
                        if (actionView != null) {
                            // A PersonalSignView gets every carried value through onSignResult;
                            // without an ActionView, only fullScreen, password and isWatchOnly
                            // reach the attached view.
                            if (actionView instanceof PersonalSignView) {
                                ((PersonalSignView) actionView).onSignResult(fullScreen, password, isWatchOnly, message, personalMessage, isHashPrefix);
                            } else {
                                actionView.hideLoading();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().fingerVerifySuccess(fullScreen, password, isWatchOnly);
                            }
                        }
                    }
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                    if (isViewAttached()) {
                        showErrorRes(R.string.device_locked);
                    }
                }

                @Override
                public void onNotMatch(int i) {
                    if (isViewAttached()) {
                        // Same mismatch message as in the non-signing prompt, formatted with i.
                        showErrorMessage(getContext().getString(R.string.unable_to_recognize_fingerprint, i));
                    }
                }

                @Override
                public void onFailed(boolean isUnrecoverableError) {
                    if (isViewAttached()) {
                        showErrorRes(R.string.fingerprint_suspended);
                    }
                }
            });
        }
    }
}
