/*
 * Binds AccountPhoneActivity's five views by id and sends clicks on the update button to its
 * no-argument onViewClicked. The single-argument constructor searches the window's decor view, so
 * it needs the layout already set. unbind clears the fields and the button listener once; a second
 * call throws IllegalStateException.
 */
package com.melnetix.module.account.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.res.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class AccountPhoneActivity_ViewBinding implements Unbinder {
  private AccountPhoneActivity target;

  /**
   * Kept only so unbind can remove the listener it holds.
   */
  private View view2131428837;

  @UiThread
  public AccountPhoneActivity_ViewBinding(AccountPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountPhoneActivity_ViewBinding(final AccountPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A missing id or wrong view type throws here, at bind time.
    target.mAccountphoneTv = Utils.findRequiredViewAsType(source, R.id.accountphone_tv, "field 'mAccountphoneTv'", AppCompatTextView.class);
    target.mAccountphoneStatusTv = Utils.findRequiredViewAsType(source, R.id.accountphone_status_tv, "field 'mAccountphoneStatusTv'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.update_accountphone_tv, "field 'mUpdateAccountphoneTv' and method 'onViewClicked'");
    target.mUpdateAccountphoneTv = Utils.castView(view, R.id.update_accountphone_tv, "field 'mUpdateAccountphoneTv'", AppCompatTextView.class);
    view2131428837 = view;
    // Repeat taps are dropped until the main thread has handled the first, so one tap sends one
    // update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail fast.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAccountphoneTv = null;
    target.mAccountphoneStatusTv = null;
    target.mUpdateAccountphoneTv = null;

    view2131428837.setOnClickListener(null);
    view2131428837 = null;
  }
}
