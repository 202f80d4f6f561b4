/*
 * Connects BosManageAccountActivity's view fields to the views in its layout. The four action
 * views (delete, password, permission, private key) get click listeners that call onViewClicked.
 * The constructor needs the content view already set, because every lookup is required and fails
 * when a view is missing. unbind undoes this: it clears the fields, removes the listeners, and may
 * be called only once.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.R;

public class BosManageAccountActivity_ViewBinding implements Unbinder
{

    /**
     * Set to null by unbind, so a second unbind can detect that the bindings are already cleared.
     */
    private BosManageAccountActivity target;

    @UiThread
    public BosManageAccountActivity_ViewBinding(BosManageAccountActivity target)
    {
        // The window decor view serves as the lookup root, so the activity's layout must already
        // be inflated when this runs.
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public BosManageAccountActivity_ViewBinding(final BosManageAccountActivity target, View source)
    {
        this.target = target;

        // A required lookup throws when the id is missing or has the wrong type, and the quoted
        // field name appears in the error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source,
                R.id.toolbar_title_tv,
                "field 'mToolbarTitleTv'",
                AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mManageAccountNameTv = Utils.findRequiredViewAsType(source,
                R.id.manage_account_name_tv,
                "field 'mManageAccountNameTv'",
                AppCompatTextView.class);
        View view;
        // The view is found once, then cast for the field, so the same instance gets the click
        // listener and is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.delete_account_tv, "field 'mDeleteAccountTv' and method 'onViewClicked'");
        target.mDeleteAccountTv = Utils.castView(view, R.id.delete_account_tv, "field 'mDeleteAccountTv'", AppCompatTextView.class);
        deleteAccountView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // pending reset, so a quick double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_password_ll, "field 'mAccountPasswordLl' and method 'onViewClicked'");
        target.mAccountPasswordLl = Utils.castView(view, R.id.account_password_ll, "field 'mAccountPasswordLl'", LinearLayout.class);
        accountPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.manager_permission_ll, "field 'mManagerPermissionLl' and method 'onViewClicked'");
        target.mManagerPermissionLl = Utils.castView(view, R.id.manager_permission_ll, "field 'mManagerPermissionLl'", LinearLayout.class);
        managerPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.manager_privatekey_ll, "field 'mManagerPrivatekeyLl' and method 'onViewClicked'");
        target.mManagerPrivatekeyLl = Utils.castView(view, R.id.manager_privatekey_ll, "field 'mManagerPrivatekeyLl'", LinearLayout.class);
        managerPrivatekeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source,
                R.id.no_secert_pay_tv,
                "field 'mNoSecertPayTv'",
                AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source,
                R.id.no_secert_pay_ll,
                "field 'mNoSecertPayLl'",
                LinearLayout.class);
    }

    /**
     * Keeps the views that received listeners, so unbind can remove those listeners without going
     * through the target's fields.
     */
    private View deleteAccountView;
    private View accountPasswordView;
    private View managerPermissionView;
    private View managerPrivatekeyView;

    @Override
    @CallSuper
    public void unbind()
    {
        BosManageAccountActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mManageAccountNameTv = null;
        target.mDeleteAccountTv = null;
        target.mAccountPasswordLl = null;
        target.mManagerPermissionLl = null;
        target.mManagerPrivatekeyLl = null;
        target.mNoSecertPayTv = null;
        target.mNoSecertPayLl = null;

        // Removing the listeners stops the views from holding anonymous classes that still
        // reference the activity.
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
        accountPasswordView.setOnClickListener(null);
        accountPasswordView = null;
        managerPermissionView.setOnClickListener(null);
        managerPermissionView = null;
        managerPrivatekeyView.setOnClickListener(null);
        managerPrivatekeyView = null;
    }
}
