/*
 * Wires EnuManageAccountActivity's annotated view fields and its click handler to the inflated
 * layout through ButterKnife, and undoes that in unbind. The constructor looks up each view by id
 * and stores it on the target. For the four clickable views it also keeps a private reference and
 * installs a listener that forwards to onViewClicked. unbind clears the target fields and those
 * listeners, and may run only once.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.module.enu.R;

public class EnuManageAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses it to detect a second call.
   */
  private EnuManageAccountActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the click listeners after it
   * has nulled those fields.
   */
  private View deleteAccountView;
  private View accountPasswordView;
  private View managerPermissionView;
  private View managerPrivatekeyView;

  @UiThread
  public EnuManageAccountActivity_ViewBinding(EnuManageAccountActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnuManageAccountActivity_ViewBinding(final EnuManageAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of another type, throws with the quoted field name in the message,
    // so the layout must contain every id bound here.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mManageAccountNameTv = Utils.findRequiredViewAsType(source, R.id.manage_account_name_tv, "field 'mManageAccountNameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.delete_account_tv, "field 'mDeleteAccountTv' and method 'onViewClicked'");
    target.mDeleteAccountTv = Utils.castView(view, R.id.delete_account_tv, "field 'mDeleteAccountTv'", AppCompatTextView.class);
    deleteAccountView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap starts a flow only once. Each listener passes the clicked view on, and
    // onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_password_ll, "field 'mAccountPasswordLl' and method 'onViewClicked'");
    target.mAccountPasswordLl = Utils.castView(view, R.id.account_password_ll, "field 'mAccountPasswordLl'", LinearLayout.class);
    accountPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_permission_ll, "field 'mManagerPermissionLl' and method 'onViewClicked'");
    target.mManagerPermissionLl = Utils.castView(view, R.id.manager_permission_ll, "field 'mManagerPermissionLl'", LinearLayout.class);
    managerPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_privatekey_ll, "field 'mManagerPrivatekeyLl' and method 'onViewClicked'");
    target.mManagerPrivatekeyLl = Utils.castView(view, R.id.manager_privatekey_ll, "field 'mManagerPrivatekeyLl'", LinearLayout.class);
    managerPrivatekeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
    target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnuManageAccountActivity target = this.target;
    // A second unbind throws instead of dereferencing the listener views it has already nulled.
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

    // Removing the listeners drops the views' references to the activity.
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
