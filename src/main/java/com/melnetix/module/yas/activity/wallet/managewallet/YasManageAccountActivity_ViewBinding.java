/*
 * Connects the annotated fields of YasManageAccountActivity to views in its layout and wires four
 * click targets to onViewClicked. The constructor finds each view by id under the given root and
 * casts it to the field's type. When an id is absent it fails with the field name in the message.
 * The clickable views are also kept here, so unbind can remove their listeners after the
 * activity's fields are cleared. unbind works once; a second call throws.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class YasManageAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private YasManageAccountActivity target;

  /**
   * Kept apart from the target's fields because those are set to null before the listeners are
   * removed.
   */
  private View deleteAccountView;

  private View accountPasswordView;

  private View managerPermissionView;

  private View managerPrivatekeyView;

  @UiThread
  public YasManageAccountActivity_ViewBinding(YasManageAccountActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the window, the toolbar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasManageAccountActivity_ViewBinding(final YasManageAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mManageAccountNameTv = Utils.findRequiredViewAsType(source, R.id.manage_account_name_tv, "field 'mManageAccountNameTv'", AppCompatTextView.class);
    // Fetched as a plain View first, so the same instance can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.delete_account_tv, "field 'mDeleteAccountTv' and method 'onViewClicked'");
    target.mDeleteAccountTv = Utils.castView(view, R.id.delete_account_tv, "field 'mDeleteAccountTv'", AppCompatTextView.class);
    deleteAccountView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs onViewClicked only once.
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
    target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
    target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YasManageAccountActivity target = this.target;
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

    // Removing the listeners breaks the link from these views back to the activity that the
    // anonymous listeners held.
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
