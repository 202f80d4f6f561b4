/*
 * Connects the create-way menu's layout to its five fields and sends taps on its three rows to the
 * activity's single onViewClicked handler. Each view is looked up by id in the root, and the
 * lookup fails at once if the view is missing or has the wrong type. The rows are also kept in
 * fields of their own so that unbind, after clearing the activity's fields, can remove their
 * listeners. unbind works once and throws on a second call.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import v.wallet.module.eos.R;

public class EosCreateAccountWayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private EosCreateAccountWayActivity target;

  /**
   * This view and the two below are kept only so unbind can remove their click listeners.
   */
  private View createByInvitecodeView;

  private View createByExchangeView;

  private View createByScanView;

  @UiThread
  public EosCreateAccountWayActivity_ViewBinding(EosCreateAccountWayActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosCreateAccountWayActivity_ViewBinding(final EosCreateAccountWayActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Fetched untyped first because the same View is cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.create_account_by_invitecode_ll, "field 'mCreateAccountByInvitecodeLl' and method 'onViewClicked'");
    target.mCreateAccountByInvitecodeLl = Utils.castView(view, R.id.create_account_by_invitecode_ll, "field 'mCreateAccountByInvitecodeLl'", LinearLayout.class);
    createByInvitecodeView = view;
    // Each row passes the tapped view, so the handler can branch on its id, and debouncing drops a
    // quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_account_by_exchange_ll, "field 'mCreateAccountByExchangeLl' and method 'onViewClicked'");
    target.mCreateAccountByExchangeLl = Utils.castView(view, R.id.create_account_by_exchange_ll, "field 'mCreateAccountByExchangeLl'", LinearLayout.class);
    createByExchangeView = view;
    // Same handler as the first row; only the view passed in differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_account_by_scan_ll, "field 'mCreateAccountByScanLl' and method 'onViewClicked'");
    target.mCreateAccountByScanLl = Utils.castView(view, R.id.create_account_by_scan_ll, "field 'mCreateAccountByScanLl'", LinearLayout.class);
    createByScanView = view;
    // The third row reuses the same handler, and the id decides which TYPE value is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EosCreateAccountWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails the check above.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mCreateAccountByInvitecodeLl = null;
    target.mCreateAccountByExchangeLl = null;
    target.mCreateAccountByScanLl = null;

    // Listeners are removed through the kept views because the activity's fields were already set
    // to null above.
    createByInvitecodeView.setOnClickListener(null);
    createByInvitecodeView = null;
    createByExchangeView.setOnClickListener(null);
    createByExchangeView = null;
    createByScanView.setOnClickListener(null);
    createByScanView = null;
  }
}
