/*
 * Points BindExchangeActivity's five view fields at views looked up by id, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as the root for
 * every lookup. Each lookup is required, so a missing id or a view of the wrong class throws
 * during binding instead of leaving a null field.
 */
package com.melnetix.module.position.ui.activity.bindexchange;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.wallet.module.position.R;

public class BindExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private BindExchangeActivity target;

  @UiThread
  public BindExchangeActivity_ViewBinding(BindExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindExchangeActivity_ViewBinding(BindExchangeActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBindexchangeRlv = Utils.findRequiredViewAsType(source, R.id.bindexchange_rlv, "field 'mBindexchangeRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindExchangeActivity target = this.target;
    // unbind works once: the target is cleared first, so a second call throws instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mBindexchangeRlv = null;
  }
}
