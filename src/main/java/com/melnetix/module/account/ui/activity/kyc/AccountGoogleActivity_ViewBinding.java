/*
 * Wires AccountGoogleActivity's fields to views in its layout and sends clicks on the help text to
 * onViewClicked. The binding holds the activity until unbind, which clears every field it set and
 * the one listener it added, so unbind can succeed only once.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;

public class AccountGoogleActivity_ViewBinding implements Unbinder {
  private AccountGoogleActivity target;

  /**
   * Kept so that unbind can remove the click listener it put on the help text.
   */
  private View view2131427433;

  /**
   * Searches from the window's decor view, so every id must be somewhere in the activity's
   * content.
   */
  @UiThread
  public AccountGoogleActivity_ViewBinding(AccountGoogleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountGoogleActivity_ViewBinding(final AccountGoogleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so layout and
    // field types must agree.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAccountCopyTv = Utils.findRequiredViewAsType(source, R.id.account_google_copy_tv, "field 'mAccountCopyTv'", AppCompatTextView.class);
    target.mAccountCopyBt = Utils.findRequiredViewAsType(source, R.id.account_google_copy_bt, "field 'mAccountCopyBt'", AppCompatButton.class);
    target.mAccountSkEt = Utils.findRequiredViewAsType(source, R.id.account_google_pk_et, "field 'mAccountSkEt'", AppCompatEditText.class);
    // Looked up once as a plain View because it serves both the field cast below and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.account_google_click_tv, "field 'mAccountGoogleClickTv' and method 'onViewClicked'");
    target.mAccountGoogleClickTv = Utils.castView(view, R.id.account_google_click_tv, "field 'mAccountGoogleClickTv'", AppCompatTextView.class);
    view2131427433 = view;
    // The debouncing listener drops quick repeat taps before it calls onViewClicked.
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
    // Nulling target first makes a second call fail with the exception instead of clearing again.
    AccountGoogleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAccountCopyTv = null;
    target.mAccountCopyBt = null;
    target.mAccountSkEt = null;
    target.mAccountGoogleClickTv = null;

    // Removing the listener stops the view from calling back into a released activity.
    view2131427433.setOnClickListener(null);
    view2131427433 = null;
  }
}
