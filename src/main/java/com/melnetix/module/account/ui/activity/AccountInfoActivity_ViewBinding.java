/*
 * Binds AccountInfoActivity's views by resource id into its fields and sends clicks on the email,
 * phone, exit and portrait rows to onViewClicked. The single-argument constructor uses the
 * window's decor view as the search root, so it must run after the activity's layout is set.
 * unbind reverses everything: it clears each field, removes the four click listeners and drops the
 * activity reference, and it may be called only once.
 */
package com.melnetix.module.account.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.res.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private AccountInfoActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View view2131427833;

  private View view2131428388;

  private View view2131427937;

  private View view2131428400;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails here at bind time rather than
    // later with a null field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'mEmailTv'", AutofitTextView.class);
    // Rows that take clicks are first found as plain views, so the same object can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.email_item_ll, "field 'mEmailItemLl' and method 'onViewClicked'");
    target.mEmailItemLl = Utils.castView(view, R.id.email_item_ll, "field 'mEmailItemLl'", LinearLayout.class);
    view2131427833 = view;
    // The debouncing listener drops repeat taps until the main thread has handled the first, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, whose id onViewClicked uses to choose the action.
        target.onViewClicked(p0);
      }
    });
    target.mPhonenumberTv = Utils.findRequiredViewAsType(source, R.id.phonenumber_tv, "field 'mPhonenumberTv'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.phone_item_ll, "field 'mPhoneItemLl' and method 'onViewClicked'");
    target.mPhoneItemLl = Utils.castView(view, R.id.phone_item_ll, "field 'mPhoneItemLl'", LinearLayout.class);
    view2131428388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", AutofitTextView.class);
    target.mCredentialsTv = Utils.findRequiredViewAsType(source, R.id.credentials_tv, "field 'mCredentialsTv'", AutofitTextView.class);
    target.mCardnumberTv = Utils.findRequiredViewAsType(source, R.id.cardnumber_tv, "field 'mCardnumberTv'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.exit_account_tv, "field 'mExitAccountTv' and method 'onViewClicked'");
    target.mExitAccountTv = Utils.castView(view, R.id.exit_account_tv, "field 'mExitAccountTv'", AppCompatTextView.class);
    view2131427937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKycLl = Utils.findRequiredViewAsType(source, R.id.kyc_ll, "field 'mKycLl'", LinearLayout.class);
    target.mPortraitIv = Utils.findRequiredViewAsType(source, R.id.portrait_iv, "field 'mPortraitIv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.portrait_item_ll, "field 'mPortraitItemLl' and method 'onViewClicked'");
    target.mPortraitItemLl = Utils.castView(view, R.id.portrait_item_ll, "field 'mPortraitItemLl'", LinearLayout.class);
    view2131428400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMathAddressTv = Utils.findRequiredViewAsType(source, R.id.mathAddress_tv, "field 'mMathAddressTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, so the activity keeps no references to a torn-down
    // layout.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mEmailTv = null;
    target.mEmailItemLl = null;
    target.mPhonenumberTv = null;
    target.mPhoneItemLl = null;
    target.mNameTv = null;
    target.mCredentialsTv = null;
    target.mCardnumberTv = null;
    target.mExitAccountTv = null;
    target.mKycLl = null;
    target.mPortraitIv = null;
    target.mPortraitItemLl = null;
    target.mMathAddressTv = null;

    // Listeners are removed as well, since they capture the activity.
    view2131427833.setOnClickListener(null);
    view2131427833 = null;
    view2131428388.setOnClickListener(null);
    view2131428388 = null;
    view2131427937.setOnClickListener(null);
    view2131427937 = null;
    view2131428400.setOnClickListener(null);
    view2131428400 = null;
  }
}
