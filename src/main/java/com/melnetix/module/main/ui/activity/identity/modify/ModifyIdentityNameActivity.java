/*
 * Lets the user rename the identity passed in the "identity" intent extra. initViews fills the
 * field with the current name and enables the toolbar done action only while the trimmed text is
 * non-blank. On a done click, the trimmed text is compared with the stored name. If it differs,
 * the new name is written onto the identity, the identity goes to the injected presenter, and a
 * WalletSession event is posted before the screen closes. The presenter is attached after
 * injection and detached in onDestroy.
 */
package com.melnetix.module.main.ui.activity.identity.modify;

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
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.R;
import com.melnetix.module.main.R2;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/main/modifyIdentityName")
public class ModifyIdentityNameActivity extends MainLockActivity {

    @Inject
    WalletPresenter<BaseView> presenter;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.edit_walletname)
    AppCompatEditText mEditWalletname;
    private IdentityDb identity;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_modifywalletname;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, otherwise presenter would still be null. The base
        // initInjector runs last.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        mToolbarTitleTv.setText(R.string.math_identity_name_update);
        mToolbarActionTv.setText(R.string.done);
        mEditWalletname.setHint(R.string.math_identity_name_placeholder);
        mToolbarActionTv.setVisibility(View.VISIBLE);
        // May be null. The field then stays empty and the done click does nothing.
        identity = getIntent().getParcelableExtra("identity");
        if (identity != null) {
            mEditWalletname.setText(identity.getWalletName());
            // Puts the cursor at the trimmed length, which never exceeds the full length, so the
            // index stays in range. For "Alice " (6 chars) the cursor lands at position 5, after
            // the e.
            mEditWalletname.setSelection(mEditWalletname.getText().toString().trim().length());
        }
        // enable the done action only while the name field is not blank
        RxTextView.textChanges(mEditWalletname).compose(this.<CharSequence>bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // A name of only spaces counts as blank, so typing "   " disables the
                        // action.
                        RxView.enabled(mToolbarActionTv).call(!TextUtils.isEmpty(mEditWalletname.getText().toString().trim()));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in initInjector and runs before the base teardown.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R2.id.toolbar_action_tv)
    public void onViewClicked() {
        if (identity != null) {
            // Compares trimmed text, so " Bob " against a stored "Bob" counts as unchanged. The
            // screen just closes, with no presenter call and no event.
            if (mEditWalletname.getText().toString().trim().equals(identity.getWalletName())) {
                finish();
            } else {
                // The name is set on the identity first, so both the presenter call and the event
                // below carry the new value.
                identity.setWalletName(mEditWalletname.getText().toString().trim());
                presenter.restoreIdentityWallets(identity);
                // notify listeners that the identity name changed
                org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(48, identity.getWalletName()));
                finish();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path, so the slide-out animation replaces the default exit
        // transition. It must follow super.finish().
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
