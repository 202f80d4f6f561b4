/*
 * Binds AccountLogHistoryActivity's toolbar title, toolbar and RecyclerView fields to views found
 * by id, and clears them again in unbind. Lookup starts from the given root view, or from the
 * window's decor view when the one-argument constructor is used.
 */
package com.melnetix.module.account.ui.activity.kyc.loghistory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wallet.module.core.account.R;

public class AccountLogHistoryActivity_ViewBinding implements Unbinder {
  private AccountLogHistoryActivity target;

  @UiThread
  public AccountLogHistoryActivity_ViewBinding(AccountLogHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLogHistoryActivity_ViewBinding(AccountLogHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found or the view has a
    // different type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.account_log_history_rl, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLogHistoryActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
