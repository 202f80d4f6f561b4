/*
 * Binds the rename activity's four view fields from a root view and routes debounced clicks on the
 * toolbar action to onViewClicked. unbind reverses all of this. The one-argument constructor uses
 * the window's decor view as the root.
 */
package com.melnetix.module.main.ui.activity.identity.modify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.main.R;

public class ModifyIdentityNameActivity_ViewBinding implements Unbinder {
  private ModifyIdentityNameActivity target;

  private View viewToolbarActionTv;

  @UiThread
  public ModifyIdentityNameActivity_ViewBinding(ModifyIdentityNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyIdentityNameActivity_ViewBinding(final ModifyIdentityNameActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so the layout must keep every bound id.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    // Kept so unbind can still remove the listener after the field on target has been nulled.
    viewToolbarActionTv = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditWalletname = Utils.findRequiredViewAsType(source, R.id.edit_walletname, "field 'mEditWalletname'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyIdentityNameActivity target = this.target;
    // A second unbind throws, because target is cleared just below and stays null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mEditWalletname = null;

    viewToolbarActionTv.setOnClickListener(null);
    viewToolbarActionTv = null;
  }
}
