/*
 * Connects ImportPelvofenWalletByMnActivity's view fields to views found under a given root and
 * routes clicks on service_tv and mnpath_iv to the activity's onViewClicked. The constructor looks
 * up every field by id and expected class. unbind reverses all of it: it nulls the fields, removes
 * both listeners, and may be called only once.
 */
package com.melnetix.module.pelvofen.activity.wallet.importwallet;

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

import com.melnetix.module.pelvofen.R;

public class ImportPelvofenWalletByMnActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private ImportPelvofenWalletByMnActivity activity;
    /**
     * Kept so that unbind can remove the listener installed on it.
     */
    private View serviceTvView;
    /**
     * mnpath_iv has no field in the activity, so this reference is the only handle to it.
     */
    private View mnpathIvView;

    @UiThread
    public ImportPelvofenWalletByMnActivity_ViewBinding(ImportPelvofenWalletByMnActivity activity) {
        // Uses the window's decor view as the lookup root, so any view in the activity's layout
        // can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ImportPelvofenWalletByMnActivity_ViewBinding(final ImportPelvofenWalletByMnActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. The quoted text names the field in that error.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mImportMnEdit = Utils.findRequiredViewAsType(source, R.id.import_mn_edit, "field 'mImportMnEdit'", AppCompatEditText.class);
        activity.mMnPathLl = Utils.findRequiredViewAsType(source, R.id.mn_path_ll, "field 'mMnPathLl'", LinearLayout.class);
        activity.mMnPathEdit = Utils.findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'", AppCompatEditText.class);
        activity.mMnPathTitleTv = Utils.findRequiredViewAsType(source, R.id.mn_path_title_tv, "field 'mMnPathTitleTv'", AppCompatTextView.class);
        activity.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
        activity.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        activity.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
        activity.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        // service_tv is looked up once and serves both as the mServiceTv field and as the click
        // source, so the message names both the field and the method.
        serviceTvView = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        activity.mServiceTv = Utils.castView(serviceTvView, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        // DebouncingOnClickListener ignores a click that arrives before the reset posted by the
        // previous click has run, so a fast double tap reaches onViewClicked once.
        serviceTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.mImportWalletBtn = Utils.findRequiredViewAsType(source, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
        activity.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        activity.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
        activity.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        activity.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        activity.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        activity.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
        activity.mSwitchMnemonicTv = Utils.findRequiredViewAsType(source, R.id.switch_mnemonic_tv, "field 'mSwitchMnemonicTv'", AppCompatTextView.class);
        activity.mInputMnErrorTv = Utils.findRequiredViewAsType(source, R.id.input_mn_error_tv, "field 'mInputMnErrorTv'", AppCompatTextView.class);
        // mnpath_iv is bound only for its click, which reaches showCryptoTypeDialog through
        // onViewClicked.
        mnpathIvView = Utils.findRequiredView(source, R.id.mnpath_iv, "method 'onViewClicked'");
        mnpathIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportPelvofenWalletByMnActivity activity = this.activity;
        if (activity == null) {
            // A second unbind fails here, because the first one already cleared the activity
            // reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulling these fields drops the activity's references to its views.
        activity.mToolbarTitleTv = null;
        activity.mToolbar = null;
        activity.mImportMnEdit = null;
        activity.mMnPathLl = null;
        activity.mMnPathEdit = null;
        activity.mMnPathTitleTv = null;
        activity.mSetWalletPasswordEdit = null;
        activity.mPasswordSatusTv = null;
        activity.mSetWalletPasswordAgainEdit = null;
        activity.mServiceCheckbox = null;
        activity.mServiceTv = null;
        activity.mImportWalletBtn = null;
        activity.mPasswordSameIv = null;
        activity.mSetWalletNameEdit = null;
        activity.mPasswordRequireIv1 = null;
        activity.mPasswordRequireIv2 = null;
        activity.mPasswordRequireIv3 = null;
        activity.mPasswordRequireIv4 = null;
        activity.mSwitchMnemonicTv = null;
        activity.mInputMnErrorTv = null;
        // Both listeners capture the activity, so removing them breaks the link from these views
        // back to it.
        serviceTvView.setOnClickListener(null);
        serviceTvView = null;
        mnpathIvView.setOnClickListener(null);
        mnpathIvView = null;
    }
}
