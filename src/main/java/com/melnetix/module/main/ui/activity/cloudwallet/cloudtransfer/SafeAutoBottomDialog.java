/*
 * Bottom popup that collects a password, a code and, when needAuth is set, a pasted authenticator
 * code, then hands them to a Callback. onCreate looks up the views, shows or hides the auth row,
 * and wires Rx streams. Each button's clicks are throttled, the text fields decide whether confirm
 * is enabled, paste copies the clipboard's first item, and send asks the callback for a code.
 * startCountdown then holds the send button disabled for a one-minute countdown, and detaching the
 * popup cancels it and restores the button.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnetix.module.common.widgets.xpopup.core.BottomPopupView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.module.common.res.R;

public class SafeAutoBottomDialog extends BottomPopupView {

    AppCompatTextView cancelTv, titleTv, pasteTv, sendCodeTv;
    AppCompatEditText passwordEt, codeEt, pasteEt;
    AppCompatButton confirmBt;
    LinearLayout authLl;

    /**
     * Fixed at construction. It decides the visibility of the auth row and also whether the pasted
     * code is required and passed to onConfirm.
     */
    private boolean needAuth = false;

    /**
     * Holds the running countdown, if any, so that a new countdown or detaching the popup can
     * cancel it.
     */
    private Subscription countdownSubscription;

    public SafeAutoBottomDialog(@NonNull Context context) {
        this(context, false);
    }

    public SafeAutoBottomDialog(@NonNull Context context, boolean needAuth) {
        super(context);
        this.needAuth = needAuth;
    }

    /**
     * Public and also settable through setCallback. The confirm handler calls it without a null
     * check, so it must be set before the user can press confirm.
     */
    public Callback callback;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_account_auth_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelTv = findViewById(R.id.account_google_cancle_tv);
        titleTv = findViewById(R.id.title_password_tv);
        passwordEt = findViewById(R.id.account_pay_ps_et);
        codeEt = findViewById(R.id.account_pay_code_et);
        sendCodeTv = findViewById(R.id.account_pay_send_tv);

        pasteEt = findViewById(R.id.account_google_paste_et);
        pasteTv = findViewById(R.id.account_google_paste_tv);

        confirmBt = findViewById(R.id.account_google_confirm_bt);
        authLl = findViewById(R.id.account_google_auth_ll);
        if (needAuth) {
            authLl.setVisibility(VISIBLE);
        } else {
            authLl.setVisibility(GONE);
        }
        // throttleFirst passes the first click and drops any others in the next two seconds; the
        // other three buttons use the same rule.
        RxView.clicks(cancelTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> dismiss());

        // The confirm button is enabled only when every required field has text
        Observable.combineLatest(RxTextView.textChanges(passwordEt)
                , RxTextView.textChanges(codeEt),
                RxTextView.textChanges(pasteEt),
                (password, code, googleCode) -> {
                    // textChanges emits the current text on subscribe, so the rule is applied to
                    // the initial text at once. Whitespace-only text counts as empty. When
                    // needAuth is false the paste field is ignored: for example, password "abc",
                    // code "123" and paste "" enables the button.
                    if (TextUtils.isEmpty(password.toString().trim())
                            || TextUtils.isEmpty(code.toString().trim())
                            || (needAuth && TextUtils.isEmpty(googleCode.toString().trim()))) {
                        return false;
                    }
                    return true;
                })
                .subscribe(aBoolean -> RxView.enabled(confirmBt)
                        .call(aBoolean));

        RxView.clicks(pasteTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Only the first clip item is used, trimmed. A missing service, an empty
                    // clipboard or a non-text item leaves the field unchanged.
                    ClipboardManager mClipboardManager = (ClipboardManager) getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    if (mClipboardManager != null) {
                        ClipData clip = mClipboardManager.getPrimaryClip();
                        if (clip != null && clip.getItemCount() > 0) {
                            ClipData.Item item = clip.getItemAt(0);
                            if (item != null) {
                                CharSequence text = item.getText();
                                if (text != null) {
                                    pasteEt.setText(text.toString().trim());
                                }
                            }
                        }
                    }
                });

        RxView.clicks(sendCodeTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // This only notifies the callback; the countdown starts only when
                    // startCountdown is called.
                    if (callback != null) {
                        callback.onSendCode();
                    }
                });

        RxView.clicks(confirmBt)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Trimmed values are sent. The third argument is an empty string, not null,
                    // when needAuth is false.
                    callback.onConfirm(passwordEt.getText().toString().trim(),
                            codeEt.getText().toString().trim(),
                            needAuth ? pasteEt.getText().toString().trim() : "");

                });
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing keeps onCompleted from running, so the button's label, enabled state and
        // colour are reset here by hand to match onCompleted.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
            sendCodeTv.setText(R.string.cloud_send_code);
            sendCodeTv.setEnabled(true);
            sendCodeTv.setTextColor(getContext().getResources()
                    .getColor(R.color.primary_colors_teal_blue));
        }
    }

    public void startCountdown() {
        final int durationSeconds = 60;
        // Counts down once per second; the send button stays disabled until it completes
        if (countdownSubscription != null) {
            // A previous countdown is cancelled first so that two timers never write to the button
            // at once. The doOnSubscribe below disables the button again.
            countdownSubscription.unsubscribe();
        }
        // interval(0, 1s) emits 0 at once and then once per second. take(61) keeps 0 through 60,
        // and map turns them into 60, 59, ... 0, so the label shows 60 immediately and onCompleted
        // runs about 60 seconds later.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(durationSeconds + 1)
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long t) {
                        return durationSeconds - t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        sendCodeTv.setTextColor(getContext().getResources()
                                .getColor(R.color.neutral_colors_grey_50));
                        sendCodeTv.setEnabled(false);
                    }
                })
                .subscribe(new rx.Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        sendCodeTv.setText(R.string.cloud_send_code);
                        sendCodeTv.setEnabled(true);
                        sendCodeTv.setTextColor(getContext().getResources()
                                .getColor(R.color.primary_colors_teal_blue));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        String txt = String.format(getContext().getString(R.string.cloud_resend_code),aLong);
                        sendCodeTv.setText(txt);
                    }
                });
    }

    public interface Callback {
        void onSendCode();
        void onConfirm(String password, String code, String googleCode);
    }
}
