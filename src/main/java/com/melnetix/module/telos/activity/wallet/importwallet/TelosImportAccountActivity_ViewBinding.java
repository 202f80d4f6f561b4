/*
 * Binds each view of the import-account screen to its activity field by id, and wires clicks on
 * the terms text and on the account row to onViewClicked. Every lookup is required, so a missing
 * id or a view of another type makes the constructor throw. unbind reverses all of it: it drops
 * the target, nulls every field and removes both listeners.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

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

import com.wallet.app.telos.R;

public class TelosImportAccountActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled in unbind; null marks the bindings as cleared, so a second
     * unbind throws.
     */
    private TelosImportAccountActivity target;

    /**
     * Kept beyond the constructor only so unbind can remove their click listeners.
     */
    private View view_service_tv;
    private View view_account_name_ll;

    /**
     * Uses the window's decor view as the search root, so the activity's content must be set
     * before this runs.
     */
    @UiThread
    public TelosImportAccountActivity_ViewBinding(TelosImportAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TelosImportAccountActivity_ViewBinding(final TelosImportAccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSetAccountPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_edit, "field 'mSetAccountPasswordEdit'", AppCompatEditText.class);
        target.mSetAccountPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_again_edit, "field 'mSetAccountPasswordAgainEdit'", AppCompatEditText.class);
        target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        // Looked up as a plain View first, because the same reference serves both the field cast
        // and the listener.
        view_service_tv = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view_service_tv, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        // Butter Knife's debouncing listener drops clicks that arrive before the previous one has
        // been handled, then forwards the view to onViewClicked.
        view_service_tv.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onViewClicked(view);

            }
        });


        // The field mImportAccountBtn is bound to the create_account_btn id; the name and the id
        // differ.
        target.mImportAccountBtn = Utils.findRequiredViewAsType(source, R.id.create_account_btn, "field 'mImportAccountBtn'", AppCompatButton.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        target.mImportWalletLl = Utils.findRequiredViewAsType(source, R.id.createwallet_ll, "field 'mImportWalletLl'", LinearLayout.class);
        target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'mTitleNameTv'", AppCompatTextView.class);
        target.mTitlePasswordTv = Utils.findRequiredViewAsType(source, R.id.title_password_tv, "field 'mTitlePasswordTv'", AppCompatTextView.class);
        target.mTitlePasswordRepeatTv = Utils.findRequiredViewAsType(source, R.id.title_password_repeat_tv, "field 'mTitlePasswordRepeatTv'", AppCompatTextView.class);
        target.mSelectAccountNameTv = Utils.findRequiredViewAsType(source, R.id.select_account_name_tv, "field 'mSelectAccountNameTv'", AppCompatTextView.class);
        // Bound the same way as the terms text: one reference for the field cast and the click
        // listener.
        view_account_name_ll = Utils.findRequiredView(source, R.id.account_name_ll, "field 'mAccountNameLl' and method 'onViewClicked'");
        target.mAccountNameLl = Utils.castView(view_account_name_ll, R.id.account_name_ll, "field 'mAccountNameLl'", LinearLayout.class);
        view_account_name_ll.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onViewClicked(view);

            }
        });


        // These four icons are put into a list by the activity in this order.
        target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'",
                AppCompatImageView.class);
        target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'",
                AppCompatImageView.class);
        target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'",
                AppCompatImageView.class);
        target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'",
                AppCompatImageView.class);
    }

    /**
     * Clears the activity first and then every field, so the activity holds no view references
     * after teardown.
     */
    @Override
    @CallSuper
    public void unbind() {
        TelosImportAccountActivity _this  = this.target;
        // Guards against a second unbind, since target is null after the first one.
        if (_this == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        _this.mToolbarTitleTv = null;
        _this.mToolbar = null;
        _this.mSetAccountPasswordEdit = null;
        _this.mSetAccountPasswordAgainEdit = null;
        _this.mServiceCheckbox = null;
        _this.mServiceTv = null;
        _this.mImportAccountBtn = null;
        _this.mPasswordSatusTv = null;
        _this.mPasswordSameIv = null;
        _this.mImportWalletLl = null;
        _this.mTitleNameTv = null;
        _this.mTitlePasswordTv = null;
        _this.mTitlePasswordRepeatTv = null;
        _this.mSelectAccountNameTv = null;
        _this.mAccountNameLl = null;

        _this.mPasswordRequireIv1 = null;
        _this.mPasswordRequireIv2 = null;
        _this.mPasswordRequireIv3 = null;
        _this.mPasswordRequireIv4 = null;

        // Removing the listeners stops the views from keeping this binding and its activity
        // reachable.
        view_service_tv.setOnClickListener(null);
        view_service_tv = null;
        view_account_name_ll.setOnClickListener(null);
        view_account_name_ll = null;


    }
}
