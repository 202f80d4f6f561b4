/*
 * Looks up every view of EthCreateWalletActivity by id, stores each in its matching field, and
 * wires the service text's click to onViewClicked; unbind reverses all of it. All lookups run at
 * once in the constructor against the given root, so the layout must already be inflated.
 */
package com.melnetix.module.eth.ui.activity.wallet.createwallet;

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

import com.wallet.core.resources.R;

public class EthCreateWalletActivity_ViewBinding implements Unbinder {
    private EthCreateWalletActivity target;

    private View serviceTvView;


    @UiThread
    public EthCreateWalletActivity_ViewBinding(EthCreateWalletActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EthCreateWalletActivity_ViewBinding(final EthCreateWalletActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the root or the view has a
        // different type; the quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
        target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
        target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
        target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        // service_tv is found as a plain View first because it backs both a field and a click
        // handler. The reference is kept in serviceTvView so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        serviceTvView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so quick
        // repeated taps open the privacy page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }

        });
        target.mCreateWalletBtn = Utils.findRequiredViewAsType(source, R.id.create_wallet_btn, "field 'mCreateWalletBtn'", AppCompatButton.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        target.mInviteCodeLl = Utils.findRequiredViewAsType(source, R.id.invite_code_ll, "field 'mInviteCodeLl'", LinearLayout.class);
        target.mInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_edit, "field 'mInviteCodeEt'", AppCompatEditText.class);
        target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);

    }


    @Override
    @CallSuper
    public void unbind() {
        EthCreateWalletActivity target = this.target;
        // A second unbind throws; clearing target first is what makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mSetWalletNameEdit = null;
        target.mSetWalletPasswordEdit = null;
        target.mSetWalletPasswordAgainEdit = null;
        target.mServiceCheckbox = null;
        target.mServiceTv = null;
        target.mCreateWalletBtn = null;
        target.mPasswordSatusTv = null;
        target.mPasswordSameIv = null;
        target.mInviteCodeLl = null;
        target.mInviteCodeEt = null;
        target.mPasswordRequireIv1 = null;
        target.mPasswordRequireIv2 = null;
        target.mPasswordRequireIv3 = null;
        target.mPasswordRequireIv4 = null;

        // Removes the click listener so the text view no longer calls into the activity.
        this.serviceTvView.setOnClickListener(null);
        this.serviceTvView = null;


    }
}
