/*
 * Asks for an account name before a wallet import, checks its format locally, and then asks the
 * presenter whether the account exists. The import type from the launching intent is captured in a
 * VerificationAccountCallback, which picks the next import screen when the presenter answers. The
 * view fields are filled by the matching binding class, and initViews uses them directly.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.ShortNameValidator;
import com.melnetix.module.ft.ui.wallet.importwallet.base.FTImportWalletBaseActivity;

import java.util.concurrent.TimeUnit;

import app.wallet.core.ft.R;
import com.jakewharton.rxbinding.view.RxView;

@Route(path = "/ft/VerificationAccount")
public class FTVerificationAccountActivity extends FTImportWalletBaseActivity {

    @BindView(2131428356)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428342)
    Toolbar mToolbar;
    @BindView(2131428207)
    AppCompatEditText mSetAccountNameEdit;
    @BindView(2131427630)
    AppCompatButton mCreateNameBtn;

    /**
     * Extra key under which the account name is handed to each import screen.
     */
    public static final String FT_ACCOUNTNAME = "FT_ACCOUNTNAME";

    @Override
    public int getLayoutId() {
        return R.layout.ft_activity_verification_account;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_ft_account);
        // If the intent has no such extra this is 0, which matches none of the callback's branches
        // (1, 2 or 3).
        final int importType = getIntent().getIntExtra("import_type", 0);
        // throttleFirst keeps only the first tap in each 2-second window. Taps at 0 s, 0.5 s and
        // 2.1 s therefore trigger two checks, at 0 s and 2.1 s.
        RxView.clicks(mCreateNameBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Trimmed before validation, so "  abc " is both checked and sent as "abc".
                    String accountname = mSetAccountNameEdit.getText().toString().trim();
                    // 账户名格式限制
                    if (!ShortNameValidator.isValidName(accountname)) {
                        // An invalid name stops here with an error message and never reaches the
                        // presenter.
                        onError(getString(R.string.account_name_format_error));
                        return;
                    }
                    // A new callback on each accepted tap captures that tap's name along with the
                    // import type.
                    presenter.checkAccountExists(accountname, new VerificationAccountCallback(this, importType, accountname));
                });
    }

    @Override
    public Toolbar getToolbar() {
        return this.mToolbar;
    }

}
