/*
 * Binds the e-mail activity's views and click handler, then releases them. The constructor looks
 * up each view under the given root, writes it into the activity's fields and wires the update
 * view's click to onViewClicked. unbind clears those fields and the listener, and can run only
 * once per binding.
 */
package com.melnetix.module.account.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class AccountEmailActivity_ViewBinding implements Unbinder {
  private AccountEmailActivity target;

  private View updateEmailView;

  @UiThread
  public AccountEmailActivity_ViewBinding(AccountEmailActivity target) {
    // With only the activity given, the lookup root is the window's decor view, so every view in
    // the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountEmailActivity_ViewBinding(final AccountEmailActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAccountemailTv = Utils.findRequiredViewAsType(source, R.id.accountemail_tv, "field 'mAccountemailTv'", AppCompatTextView.class);
    target.mAccountemailStatusTv = Utils.findRequiredViewAsType(source, R.id.accountemail_status_tv, "field 'mAccountemailStatusTv'", AutofitTextView.class);
    // The update view is looked up once and then used both as a field and as the click source, so
    // the error message names both.
    View view = Utils.findRequiredView(source, R.id.update_accountemail_tv, "field 'mUpdateAccountemailTv' and method 'onViewClicked'");
    target.mUpdateAccountemailTv = Utils.castView(view, R.id.update_accountemail_tv, "field 'mUpdateAccountemailTv'", AppCompatTextView.class);
    // Kept so that unbind can detach the listener after the activity's field has been cleared.
    updateEmailView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not send two
    // update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountEmailActivity target = this.target;
    // A second unbind finds the target already null and throws, instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAccountemailTv = null;
    target.mAccountemailStatusTv = null;
    target.mUpdateAccountemailTv = null;

    // Detaching the listener stops clicks after unbinding from calling into an activity whose
    // views are gone.
    updateEmailView.setOnClickListener(null);
    updateEmailView = null;
  }
}
