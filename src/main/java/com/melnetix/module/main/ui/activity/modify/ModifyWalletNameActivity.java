/*
 * Screen for renaming a wallet. It pre-fills the name field from the wallet passed in the intent
 * and enables the toolbar's done action only while the trimmed name is non-blank. On done it takes
 * one of three paths: it closes if the name is unchanged; it shows an error if the name is taken
 * in the same wallet class; otherwise it writes the new name, posts a WalletSession event when the
 * wallet is the active one, and returns the name as the activity result.
 */
package com.melnetix.module.main.ui.activity.modify;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import javax.inject.Inject;

import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/main/modifyWalletName")
public class ModifyWalletNameActivity extends MainLockActivity implements BaseView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.edit_walletname)
    AppCompatEditText mEditWalletname;
    @Inject
    WalletPresenter<BaseView> presenter;


    private BaseWalletAbstract walletInfo;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_modifywalletname;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        mToolbarTitleTv.setText(R.string.wallet_nickname_update);
        mToolbarActionTv.setText(R.string.done);
        mToolbarActionTv.setVisibility(View.VISIBLE);
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        if (walletInfo != null) {
            mEditWalletname.setText(walletInfo.getWalletName());
            // The cursor goes to the length of the trimmed name, which is never longer than the
            // text; a stored name ending in spaces puts the cursor before those spaces.
            mEditWalletname.setSelection(mEditWalletname.getText().toString().trim().length());
        }

        // Reads the field rather than charSequence, which holds the same text; because textChanges
        // emits the current text on subscribe, the initial enabled state matches the pre-filled
        // name.
        RxTextView.textChanges(mEditWalletname).compose(bindLifecycle()).subscribe(charSequence -> {
            com.jakewharton.rxbinding.view.RxView.enabled(mToolbarActionTv).call(!TextUtils.isEmpty(mEditWalletname.getText().toString().trim()));
        });
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R2.id.toolbar_action_tv)
    public void onViewClicked() {
        if (walletInfo != null) {
            // The comparison uses the trimmed text, so typing "Main " for a wallet named "Main"
            // closes without saving.
            if (mEditWalletname.getText().toString().trim().equals(walletInfo.getWalletName())) {
                finish();
            } else {
                // When hasWalletRecords reports a record for this wallet class and trimmed name,
                // the rename is refused with the name-taken error.
                if (presenter.hasWalletRecords(walletInfo.getWalletClass(), mEditWalletname.getText().toString().trim())) {
                    onError(getString(R.string.the_name_is_taken));
                } else {
                    // The name is set on walletInfo before the presenter call, so it stays changed
                    // in memory even if that call returns false.
                    walletInfo.setWalletName(mEditWalletname.getText().toString().trim());
                    if (presenter.removeWallet(walletInfo)) {
                        // Only a rename of the active wallet is broadcast, matched by address.
                        if (walletInfo.getAddress().equals(presenter.getActiveWalletAddress())) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(16, walletInfo.getWalletName()));
                        }
                        Intent intent = new Intent();
                        intent.putExtra("WALLETNAME_RESULTCODE", mEditWalletname.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        onError(getString(R.string.rename_wallet_failed));
                    }
                }
            }
        }
    }
}
