/*
 * Connects TelosManageAccountActivity's fields to views in its layout and routes clicks on four of
 * those views to its onViewClicked method. The constructor looks up each view under the decor view
 * or a given root and throws if one is missing or has the wrong type. unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.telos.R;

public class TelosManageAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private TelosManageAccountActivity target;

  /**
   * The four clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View deleteAccountView;

  private View accountPasswordView;

  private View managerPermissionView;

  private View managerPrivatekeyView;

  @UiThread
  public TelosManageAccountActivity_ViewBinding(TelosManageAccountActivity target) {
    // Without an explicit root it searches the whole window decor view, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelosManageAccountActivity_ViewBinding(TelosManageAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted string names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mManageAccountNameTv = Utils.findRequiredViewAsType(source, R.id.manage_account_name_tv, "field 'mManageAccountNameTv'", AppCompatTextView.class);
    // For clickable views, the lookup and the cast are separate steps so the plain View can be
    // kept in deleteAccountView for removing its listener later.
    view = Utils.findRequiredView(source, R.id.delete_account_tv, "field 'mDeleteAccountTv' and method 'onViewClicked'");
    target.mDeleteAccountTv = Utils.castView(view, R.id.delete_account_tv, "field 'mDeleteAccountTv'", AppCompatTextView.class);
    deleteAccountView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not start the delete flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_password_ll, "field 'mAccountPasswordLl' and method 'onViewClicked'");
    target.mAccountPasswordLl = Utils.castView(view, R.id.account_password_ll, "field 'mAccountPasswordLl'", LinearLayout.class);
    accountPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_permission_ll, "field 'mManagerPermissionLl' and method 'onViewClicked'");
    target.mManagerPermissionLl = Utils.castView(view, R.id.manager_permission_ll, "field 'mManagerPermissionLl'", LinearLayout.class);
    managerPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_privatekey_ll, "field 'mManagerPrivatekeyLl' and method 'onViewClicked'");
    target.mManagerPrivatekeyLl = Utils.castView(view, R.id.manager_privatekey_ll, "field 'mManagerPrivatekeyLl'", LinearLayout.class);
    managerPrivatekeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two have no click handling; the activity passes them to the identity-status presenter.
    target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
    target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelosManageAccountActivity target = this.target;
    // unbind can run only once; a second call fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a reentrant call also fails the check
    // above.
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

    // Removing the listeners drops the views' references to the activity through the click
    // lambdas.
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
