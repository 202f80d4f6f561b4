/*
 * Runs the screen for turning on Google verification. The presenter supplies a secret key for a
 * text field, the user can copy it to the clipboard, and a dialog collects a code that goes back
 * to the presenter for binding. The activity is both the presenter's view and the owner of
 * mPresenter: it is injected in initActivityComponent, attached in initInjector and detached in
 * onDestroy. A successful bind callback closes the screen, and a help link opens a
 * language-specific page through the web view route.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import app.wallet.AppDataManager;
import com.melnetix.module.common.widgets.dialog.AccountGoogleCopyDialog;
import com.melnetix.module.common.widgets.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxbinding.view.RxView;

/**
 * Reached from AccountSettingActivity's Google row when the user's isGoogleAuthStatus flag is
 * false.
 */
@Route(path = "/account/accountGooglePath")
public class AccountGoogleActivity extends AccountActivity implements GoogleVerifyContract.GoogleVerifyView {

    @Inject
    GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView> mPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.account_google_copy_tv)
    AppCompatTextView mAccountCopyTv;
    @BindView(R2.id.account_google_copy_bt)
    AppCompatButton mAccountCopyBt;
    @BindView(R2.id.account_google_pk_et)
    AppCompatEditText mAccountSkEt;
    @BindView(R2.id.account_google_click_tv)
    AppCompatTextView mAccountGoogleClickTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_google_verify;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Must run before initInjector, because attachView there needs the mPresenter this injection
     * sets.
     */
    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        getAccountActivityComponent().injectAccountGoogleActivity(this);
    }

    @Override
    public void initInjector() {
        super.initInjector();
        mPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.account_google_verify);
        // Called with no code when the screen opens; the key field is filled only later, through
        // the returnGoogleSK callback.
        mPresenter.bindGoogleVerifyCode(null);
        // throttleFirst passes the first tap and drops the rest for two seconds: taps at 0 s, 1 s
        // and 2.5 s copy at 0 s and 2.5 s only, and bindLifecycle ends the stream with the
        // activity.
        RxView.clicks(mAccountCopyTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> copySecretKey());

        RxView.clicks(mAccountCopyBt)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showCopyDialog());
    }

    /**
     * Copies the trimmed text of the key field, so it copies whatever the field holds, even if
     * returnGoogleSK has not filled it yet; nothing happens if no clipboard service is returned.
     */
    private void copySecretKey() {
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clipData = ClipData.newPlainText("title", mAccountSkEt.getText().toString()
                    .trim());
            cm.setPrimaryClip(clipData);
            onCompleted(R.string.copied);
        }
    }

    /**
     * Builds a new dialog on each tap; its callback receives the entered code.
     */
    private void showCopyDialog() {
        AccountGoogleCopyDialog accountGoogleCopyDialog = new AccountGoogleCopyDialog(this);
        accountGoogleCopyDialog.setCallback(code -> {
            // Bind only while Google authentication is still off
            if (!mPresenter.getUserData2().isGoogleAuthStatus()) {
                mPresenter.bindGoogleVerifyCode(code);
            }
        });
        // The popup is destroyed when dismissed and can be closed with the back button.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .asCustom(accountGoogleCopyDialog)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Nothing happens here; this screen reacts only to the bind result and the returned key.
     */
    @Override
    public void closeGoogleVerify(boolean isSuccess) {

    }

    /**
     * A failed bind keeps the screen open so the user can enter another code.
     */
    @Override
    public void bindGoogleVerifyCodeSuccess(boolean isSuccess) {
        if (isSuccess) {
            finish();
        }
    }

    @Override
    public void returnGoogleSK(@NotNull String sk) {
        mAccountSkEt.setText(sk);
    }

    /**
     * Picks one of two help pages from the app's language setting and opens it in the web view
     * route under the "URL" extra.
     */
    @OnClick(R2.id.account_google_click_tv)
    public void onViewClicked() {
        if (AppDataManager.getInstance().getLanguage().isCn()) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", "http://blog.helpdesk-cn.example/?p=2148").navigation();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", "http://blog.helpdesk.example/?p=904").navigation();
        }
    }
}
