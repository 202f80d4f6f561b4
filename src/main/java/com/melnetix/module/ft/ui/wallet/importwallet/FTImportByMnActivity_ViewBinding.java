/*
 * Binds the views of an FTImportByMnActivity layout to the activity's fields and wires three of
 * them to its click handler, using Butter Knife's runtime helpers. The constructor looks up every
 * required view by id and stores it on the target. For the service text, the import button and the
 * path icon, it also keeps its own reference and installs a debounced listener that forwards to
 * target.onViewClicked. unbind reverses this: it clears the target's fields, detaches those three
 * listeners and drops the stored views. It may run only once per binding.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.ft.R;

/**
 * The constructor does all the binding at once, so the target's view fields are usable as soon as
 * it returns and until unbind is called.
 */
public class FTImportByMnActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind; unbind treats null as meaning the bindings
     * were already cleared.
     */
    private FTImportByMnActivity target;

    /**
     * These hold the views that received click listeners, so unbind can remove those listeners
     * without going through the target, whose fields it has already nulled.
     */
    private View viewServiceTv;
    private View viewImportWalletBtn;
    private View viewMnpathIv;

    @UiThread
    public FTImportByMnActivity_ViewBinding(FTImportByMnActivity target) {
        // With no explicit root, the search starts at the window's decor view, so every id in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FTImportByMnActivity_ViewBinding(final FTImportByMnActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the source tree or the view is
        // not of the given class. A layout lacking any one of these ids therefore makes
        // construction fail instead of leaving a null field. The quoted string only names the
        // field in that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImportMnEdit = Utils.findRequiredViewAsType(source, R.id.import_mn_edit, "field 'mImportMnEdit'", AppCompatEditText.class);
        target.mMnPathEdit = Utils.findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'", AppCompatEditText.class);
        target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
        target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        // Clickable views are fetched untyped first, because the same View object is needed for
        // the listener and the stored reference. castView then applies the type check for the
        // field.
        view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        viewServiceTv = view;
        // The listener passes the clicked view itself, so the single onViewClicked can branch on
        // its id. The same pattern is repeated for the import button and the path icon.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
        target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
        viewImportWalletBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.mnpath_iv, "field 'mMnpathIv' and method 'onViewClicked'");
        target.mMnpathIv = Utils.castView(view, R.id.mnpath_iv, "field 'mMnpathIv'", AppCompatImageView.class);
        viewMnpathIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The walletName id is bound as a plain text view, which matches the type the activity
        // declares for this field.
        target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatTextView.class);
        target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
        target.mSwitchMnemonicTv = Utils.findRequiredViewAsType(source, R.id.switch_mnemonic_tv, "field 'mSwitchMnemonicTv'", AppCompatTextView.class);
        target.mInputMnErrorTv = Utils.findRequiredViewAsType(source, R.id.input_mn_error_tv, "field 'mInputMnErrorTv'", AppCompatTextView.class);
        target.mnPathLl = Utils.findRequiredViewAsType(source, R.id.mn_path_ll, "field 'mnPathLl'", LinearLayout.class);
        target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FTImportByMnActivity target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target reference first means a repeated or reentrant unbind hits the check
        // above instead of running twice.
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mImportMnEdit = null;
        target.mMnPathEdit = null;
        target.mSetWalletPasswordEdit = null;
        target.mPasswordSatusTv = null;
        target.mSetWalletPasswordAgainEdit = null;
        target.mServiceCheckbox = null;
        target.mServiceTv = null;
        target.mImportWalletBtn = null;
        target.mPasswordSameIv = null;
        target.mMnpathIv = null;
        target.mSetWalletNameEdit = null;
        target.mPasswordRequireIv1 = null;
        target.mPasswordRequireIv2 = null;
        target.mPasswordRequireIv3 = null;
        target.mPasswordRequireIv4 = null;
        target.mSwitchMnemonicTv = null;
        target.mInputMnErrorTv = null;
        target.mnPathLl = null;
        target.titleNameTv = null;

        // Each anonymous listener captures the activity, so it is detached here to stop the view
        // from keeping the activity reachable after unbinding.
        viewServiceTv.setOnClickListener(null);
        viewServiceTv = null;
        viewImportWalletBtn.setOnClickListener(null);
        viewImportWalletBtn = null;
        viewMnpathIv.setOnClickListener(null);
        viewMnpathIv = null;
    }
}
