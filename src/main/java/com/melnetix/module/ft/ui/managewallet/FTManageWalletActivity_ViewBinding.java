/*
 * Binds the views of FTManageWalletActivity by id and wires the six option rows to its
 * onViewClicked through debouncing click listeners. On unbind it nulls every field and removes
 * those listeners. The six clickable views are kept in fields of their own because unbind still
 * needs them after the activity's fields are cleared.
 */
package com.melnetix.module.ft.ui.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.modules.ft.R;

public class FTManageWalletActivity_ViewBinding implements Unbinder {
    private FTManageWalletActivity target;

    /**
     * Held only so unbind can detach the click listeners; the target fields are nulled before that
     * happens.
     */
    private View accountPasswordView;
    private View managerPrivatekeyView;
    private View managerMnenonicView;
    private View managerPermissionView;
    private View managerKeystoreView;
    private View deleteAccountView;

    @UiThread
    public FTManageWalletActivity_ViewBinding(FTManageWalletActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FTManageWalletActivity_ViewBinding(final FTManageWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view is absent or of another type; the quoted text
        // names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.toolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'toolbarActionTv'", AppCompatTextView.class);
        target.toolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'toolbarAddIv'", AppCompatImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.manageAccountNameTv = Utils.findRequiredViewAsType(source, R.id.manage_account_name_tv, "field 'manageAccountNameTv'", AppCompatTextView.class);
        // Clickable rows are first found as a plain View and then cast, so the same instance fills
        // the field and receives the listener. The message names both the field and the method for
        // the missing-view error.
        view = Utils.findRequiredView(source, R.id.account_password_ll, "field 'accountPasswordLl' and method 'onViewClicked'");
        target.accountPasswordLl = Utils.castView(view, R.id.account_password_ll, "field 'accountPasswordLl'", LinearLayout.class);
        accountPasswordView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // double tap does not trigger the action twice. Every row forwards to the same
        // onViewClicked, which dispatches on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern for the permission row; each listener captures the final target parameter.
        view = Utils.findRequiredView(source, R.id.manager_permission_ll, "field 'managerPermissionLl' and method 'onViewClicked'");
        target.managerPermissionLl = Utils.castView(view, R.id.manager_permission_ll, "field 'managerPermissionLl'", LinearLayout.class);
        managerPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.manager_privatekey_ll, "field 'managerPrivatekeyLl' and method 'onViewClicked'");
        target.managerPrivatekeyLl = Utils.castView(view, R.id.manager_privatekey_ll, "field 'managerPrivatekeyLl'", LinearLayout.class);
        managerPrivatekeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.manager_mnenonic_ll, "field 'managerMnenonicLl' and method 'onViewClicked'");
        target.managerMnenonicLl = Utils.castView(view, R.id.manager_mnenonic_ll, "field 'managerMnenonicLl'", LinearLayout.class);
        managerMnenonicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.manager_keystore_ll, "field 'managerKeystoreLl' and method 'onViewClicked'");
        target.managerKeystoreLl = Utils.castView(view, R.id.manager_keystore_ll, "field 'managerKeystoreLl'", LinearLayout.class);
        managerKeystoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The delete row is a text view, so it is cast to AppCompatTextView rather than
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.delete_account_tv, "field 'deleteAccountTv' and method 'onViewClicked'");
        target.deleteAccountTv = Utils.castView(view, R.id.delete_account_tv, "field 'deleteAccountTv'", AppCompatTextView.class);
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The no-secret-pay views get no listener here; initViews hands them to the no-secret-pay
        // presenter.
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FTManageWalletActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.toolbarActionTv = null;
        target.toolbarAddIv = null;
        target.mToolbar = null;
        target.manageAccountNameTv = null;
        target.accountPasswordLl = null;
        target.managerPermissionLl = null;
        target.managerPrivatekeyLl = null;
        target.managerMnenonicLl = null;
        target.managerKeystoreLl = null;
        target.deleteAccountTv = null;
        target.mNoSecertPayTv = null;
        target.mNoSecertPayLl = null;

        // Removing the listeners drops the references they hold to the activity through the
        // captured target.
        accountPasswordView.setOnClickListener(null);
        accountPasswordView = null;
        managerPermissionView.setOnClickListener(null);
        managerPermissionView = null;
        managerPrivatekeyView.setOnClickListener(null);
        managerPrivatekeyView = null;
        managerMnenonicView.setOnClickListener(null);
        managerMnenonicView = null;
        managerKeystoreView.setOnClickListener(null);
        managerKeystoreView = null;
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
    }
}
