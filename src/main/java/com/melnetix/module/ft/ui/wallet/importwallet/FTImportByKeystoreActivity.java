package com.melnetix.module.ft.ui.wallet.importwallet;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.ft.ui.wallet.importwallet.base.FTImportWalletBaseActivity;

import g0.g;
import g0.r.b;
import g0.r.r;

import java.util.concurrent.TimeUnit;

import v.h.a.d.f;
import v.h.a.e.b0_2;
import v.h.a.e.j0;
import v.wallet.core.ft.R;
import v.wallet.core.ft.R2;

/**
 * Imports an FT wallet from keystore text and a password. The account name comes from the
 * "FT_ACCOUNTNAME" intent extra and is shown read-only.
 */
@Route(path = "/ft/importByKeystore")
public class FTImportByKeystoreActivity extends FTImportWalletBaseActivity {

    @BindView(R2.id.name_tv)
    AppCompatTextView nameTv;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_keystore_edit)
    AppCompatEditText mImportKeystoreEdit;
    @BindView(R2.id.import_keystore_password_edit)
    AppCompatEditText mImportKeystorePasswordEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R2.id.import_walletName_edit)
    AppCompatTextView mImportWalletNameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.ft_activity_importbykeystore;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_keystore_title);

        nameTv.setText(getString(R.string.account_name));

        String accountName = getIntent().getStringExtra("FT_ACCOUNTNAME");
        mImportWalletNameEdit.setText(accountName);

        g obs1 = b0_2.b(mServiceCheckbox);
        g obs2 = j0.l(mImportKeystoreEdit);
        g obs3 = j0.l(mImportKeystorePasswordEdit);

        // The result is true only when the checkbox value is true and both the keystore and the
        // password are non-blank after trimming. That value drives the import button through f.i.
        g.a(obs1, obs2, obs3, new r<Boolean,
                CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean a(Boolean aBoolean, CharSequence keystore, CharSequence password) {
                return aBoolean
                        && !TextUtils.isEmpty(keystore.toString().trim())
                        && !TextUtils.isEmpty(password.toString().trim());
            }
        }).a(bindLifecycle()).g(new b<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                f.i(mImportWalletBtn).call(aBoolean);
            }
        });
        f.e(mImportWalletBtn).n(2, TimeUnit.SECONDS).a(bindLifecycle()).d(g0.p.e.a.mainThread()).g(new b<Void>() {
            @Override
            public void call(Void aVoid) {
                setupToolbar();
            }
        });
    }

    /**
     * Despite its name, this starts the import. All three values are trimmed, so leading or
     * trailing spaces in the keystore password are dropped before the presenter sees them.
     */
    private void setupToolbar() {
        String keystore = mImportKeystoreEdit.getText().toString().trim();
        String password = mImportKeystorePasswordEdit.getText().toString().trim();
        String walletName = mImportWalletNameEdit.getText().toString().trim();
        presenter.importByKeystore(keystore, password, walletName);
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked(View view) {
        // Only service_tv is routed here. It opens the policy page.
        if (view.getId() == R.id.service_tv) {
            openPolicyWebViewActivity();
        }
    }
}
