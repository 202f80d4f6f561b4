/*
 * Binds the twelve views of EosManageAccountActivity into its fields. Five of them also get a
 * debouncing click listener that forwards the tapped view to onViewClicked, which dispatches on
 * the view's id. unbind clears every field and removes those five listeners, using references kept
 * here because the activity's own fields are already null by then.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.module.eos.R;

public class EosManageAccountActivity_ViewBinding implements Unbinder {
  private EosManageAccountActivity target;

  /**
   * The five clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View deleteAccountView;

  private View accountPasswordView;

  private View managerPermissionView;

  private View managerPrivatekeyView;

  private View managerMnemonicView;

  @UiThread
  public EosManageAccountActivity_ViewBinding(EosManageAccountActivity target) {
    // The one-argument form searches the window's decor view, so it needs the content view set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosManageAccountActivity_ViewBinding(final EosManageAccountActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the raw View can be both cast into a field and given a
    // listener.
    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mManageAccountNameTv = Utils.findRequiredViewAsType(source, R.id.manage_account_name_tv, "field 'mManageAccountNameTv'", AppCompatTextView.class);
    // Lookup and cast are separate steps here because the uncast View is kept for the listener;
    // the message names both the field and the method for the error thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.delete_account_tv, "field 'mDeleteAccountTv' and method 'onViewClicked'");
    target.mDeleteAccountTv = Utils.castView(view, R.id.delete_account_tv, "field 'mDeleteAccountTv'", AppCompatTextView.class);
    deleteAccountView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_password_ll, "field 'mAccountPasswordLl' and method 'onViewClicked'");
    target.mAccountPasswordLl = Utils.castView(view, R.id.account_password_ll, "field 'mAccountPasswordLl'", LinearLayout.class);
    accountPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_permission_ll, "field 'mManagerPermissionLl' and method 'onViewClicked'");
    target.mManagerPermissionLl = Utils.castView(view, R.id.manager_permission_ll, "field 'mManagerPermissionLl'", LinearLayout.class);
    managerPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_privatekey_ll, "field 'mManagerPrivatekeyLl' and method 'onViewClicked'");
    target.mManagerPrivatekeyLl = Utils.castView(view, R.id.manager_privatekey_ll, "field 'mManagerPrivatekeyLl'", LinearLayout.class);
    managerPrivatekeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_mnenonic_ll, "field 'mManagerMnemonicLl' and method 'onViewClicked'");
    target.mManagerMnemonicLl = Utils.castView(view, R.id.manager_mnenonic_ll, "field 'mManagerMnemonicLl'", LinearLayout.class);
    managerMnemonicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are plain Views, so no cast to a widget type is needed.
    target.mViewMt = Utils.findRequiredView(source, R.id.view_mt24, "field 'mViewMt'");
    target.mViewGreyMt24 = Utils.findRequiredView(source, R.id.view_grey_mt24, "field 'mViewGreyMt24'");
    target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
    target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosManageAccountActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mManageAccountNameTv = null;
    target.mDeleteAccountTv = null;
    target.mAccountPasswordLl = null;
    target.mManagerPermissionLl = null;
    target.mManagerPrivatekeyLl = null;
    target.mManagerMnemonicLl = null;
    target.mViewMt = null;
    target.mViewGreyMt24 = null;
    target.mNoSecertPayTv = null;
    target.mNoSecertPayLl = null;

    // Removing the listeners drops the anonymous classes, each of which holds a reference to the
    // activity.
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    accountPasswordView.setOnClickListener(null);
    accountPasswordView = null;
    managerPermissionView.setOnClickListener(null);
    managerPermissionView = null;
    managerPrivatekeyView.setOnClickListener(null);
    managerPrivatekeyView = null;
    managerMnemonicView.setOnClickListener(null);
    managerMnemonicView = null;
  }
}
