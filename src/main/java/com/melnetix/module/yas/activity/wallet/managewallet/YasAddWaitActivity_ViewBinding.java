/*
 * Connects the YasAddWaitActivity toolbar, wait field, weight field and button to their views by
 * id under a root view, and sets them back to null on unbind. Each lookup is required and fails
 * with the field's name when a view is missing or has the wrong type.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class YasAddWaitActivity_ViewBinding implements Unbinder {
  private YasAddWaitActivity target;

  @UiThread
  public YasAddWaitActivity_ViewBinding(YasAddWaitActivity target) {
    // The window's decor view is the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasAddWaitActivity_ViewBinding(YasAddWaitActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetWaitEdit = Utils.findRequiredViewAsType(source, R.id.set_wait_edit, "field 'mSetWaitEdit'", AppCompatEditText.class);
    target.mSetWaitWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_wait_weight_edit, "field 'mSetWaitWeightEdit'", AppCompatEditText.class);
    target.mAddWaitBtn = Utils.findRequiredViewAsType(source, R.id.add_wait_btn, "field 'mAddWaitBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YasAddWaitActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSetWaitEdit = null;
    target.mSetWaitWeightEdit = null;
    target.mAddWaitBtn = null;
  }
}
