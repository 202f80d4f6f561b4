/*
 * Wires AccountGoogleBindActivity's toolbar title, toolbar and clickable row to views in its
 * layout. No listener is set here, because the activity adds the row's click handling itself, so
 * unbind only clears fields.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;

public class AccountGoogleBindActivity_ViewBinding implements Unbinder {
  private AccountGoogleBindActivity target;

  /**
   * Searches from the window's decor view, so all three ids must be in the activity's content.
   */
  @UiThread
  public AccountGoogleBindActivity_ViewBinding(AccountGoogleBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountGoogleBindActivity_ViewBinding(AccountGoogleBindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs from the field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAccountGoogleBindLl = Utils.findRequiredViewAsType(source, R.id.account_google_bind_ll, "field 'mAccountGoogleBindLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountGoogleBindActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAccountGoogleBindLl = null;
  }
}
