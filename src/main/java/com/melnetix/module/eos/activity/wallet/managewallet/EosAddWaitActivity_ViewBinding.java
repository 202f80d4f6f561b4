/*
 * Looks up the five views of EosAddWaitActivity by resource id, casts each one to its widget type
 * and stores it in the activity's fields. unbind clears those fields again.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.eos.R;

public class EosAddWaitActivity_ViewBinding implements Unbinder {
  private EosAddWaitActivity target;

  @UiThread
  public EosAddWaitActivity_ViewBinding(EosAddWaitActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosAddWaitActivity_ViewBinding(EosAddWaitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type; the quoted text
    // names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetWaitEdit = Utils.findRequiredViewAsType(source, R.id.set_wait_edit, "field 'mSetWaitEdit'", AppCompatEditText.class);
    target.mSetWaitWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_wait_weight_edit, "field 'mSetWaitWeightEdit'", AppCompatEditText.class);
    target.mAddWaitBtn = Utils.findRequiredViewAsType(source, R.id.add_wait_btn, "field 'mAddWaitBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosAddWaitActivity target = this.target;
    // unbind works once. A second call throws instead of silently clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSetWaitEdit = null;
    target.mSetWaitWeightEdit = null;
    target.mAddWaitBtn = null;
  }
}
