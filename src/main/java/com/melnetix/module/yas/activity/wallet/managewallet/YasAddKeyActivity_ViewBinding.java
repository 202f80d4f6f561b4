/*
 * Connects the YasAddKeyActivity toolbar, key field, weight field and button to their views by id
 * under a root view, and clears them again on unbind. Each lookup is required and fails with the
 * field's name when the view is missing or has the wrong type.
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

public class YasAddKeyActivity_ViewBinding implements Unbinder {
  private YasAddKeyActivity target;

  @UiThread
  public YasAddKeyActivity_ViewBinding(YasAddKeyActivity target) {
    // The window's decor view is used as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasAddKeyActivity_ViewBinding(YasAddKeyActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInputKeyEdit = Utils.findRequiredViewAsType(source, R.id.input_key_edit, "field 'mInputKeyEdit'", AppCompatEditText.class);
    target.mSetKeyWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_key_weight_edit, "field 'mSetKeyWeightEdit'", AppCompatEditText.class);
    target.mAddKeyBtn = Utils.findRequiredViewAsType(source, R.id.add_key_btn, "field 'mAddKeyBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YasAddKeyActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mInputKeyEdit = null;
    target.mSetKeyWeightEdit = null;
    target.mAddKeyBtn = null;
  }
}
